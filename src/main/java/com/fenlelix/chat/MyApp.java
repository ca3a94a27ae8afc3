/*
 * Runs the client side of the chat from the application object. onCreate configures the default
 * Realm with ChatMigration, starts the push-token thread and builds the socket; each socket frame
 * is parsed and handed to processResponse, whose dispatch switch routes every server event name to
 * a handler that writes Realm through its own instance, posts EventBus events for the screens,
 * sends socket acknowledgements and mirrors the change to the web companion with sendRTCMessage. A
 * login reply starts the retry timers and the catch-up HTTP calls, whose batch replies return
 * through the same dispatcher. Requests from the web companion come in through
 * processDataChannalResponse and are answered from Realm or passed on to the socket.
 */
package com.fenlelix.chat;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.NetworkResponse;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenlelix.chat.Utils.Constants;
import com.fenlelix.chat.Utils.FilesUtils;
import com.fenlelix.chat.Utils.HashUtils;
import com.fenlelix.chat.Utils.SyncMemberListService;
import com.fenlelix.chat.Utils.SyncMemberListServiceKt;
import com.fenlelix.chat.Utils.TimeUtils;
import com.fenlelix.chat.aiviews.LocaleHelper;
import com.fenlelix.chat.api.NetworkManager;
import com.fenlelix.chat.api.ResourceAPI;
import com.fenlelix.chat.api.StatusAPI;
import com.fenlelix.chat.contacts.adapter.ContactExsistenceResponse;
import com.fenlelix.chat.contacts.model.ChatFromContactResponse;
import com.fenlelix.chat.home.model.Author;
import com.fenlelix.chat.home.model.CallHistory;
import com.fenlelix.chat.home.model.ChatRoom;
import com.fenlelix.chat.home.model.DeleteRoomForYou;
import com.fenlelix.chat.home.model.Message;
import com.fenlelix.chat.home.model.MessageInfoData;
import com.fenlelix.chat.home.model.ProductProvider;
import com.fenlelix.chat.home.model.response.ActiveCallResponse;
import com.fenlelix.chat.home.model.response.AppVersionUpdatedResponse;
import com.fenlelix.chat.home.model.response.BlockUserResponse;
import com.fenlelix.chat.home.model.response.CheckUserOnlineStatusResponse;
import com.fenlelix.chat.home.model.response.ConfirmTacChangePhonenum;
import com.fenlelix.chat.home.model.response.CountryCodesResponse;
import com.fenlelix.chat.home.model.response.CountryListResponse2;
import com.fenlelix.chat.home.model.response.DeleteRoomForYouResponse;
import com.fenlelix.chat.home.model.response.DeleteRoomResponse;
import com.fenlelix.chat.home.model.response.GetAppCommunityResponse;
import com.fenlelix.chat.home.model.response.GetGroupInfoResponse;
import com.fenlelix.chat.home.model.response.GetMemberListResponse;
import com.fenlelix.chat.home.model.response.GetRoomHashResponse;
import com.fenlelix.chat.home.model.response.GetSuspendedListResponse;
import com.fenlelix.chat.home.model.response.GroupAddAdminForYouResponse;
import com.fenlelix.chat.home.model.response.GroupAddAdminResponse;
import com.fenlelix.chat.home.model.response.GroupAddAdminYouResponse;
import com.fenlelix.chat.home.model.response.GroupAddUserForYou;
import com.fenlelix.chat.home.model.response.GroupAddUserResponse;
import com.fenlelix.chat.home.model.response.GroupAddUserYouResponse;
import com.fenlelix.chat.home.model.response.GroupAddUsersResponse;
import com.fenlelix.chat.home.model.response.GroupCreateForYouResponse;
import com.fenlelix.chat.home.model.response.GroupCreateResponse;
import com.fenlelix.chat.home.model.response.GroupData;
import com.fenlelix.chat.home.model.response.GroupDeleteResponse;
import com.fenlelix.chat.home.model.response.GroupImageChangeResponse;
import com.fenlelix.chat.home.model.response.GroupLeftForYouResponse;
import com.fenlelix.chat.home.model.response.GroupLeftResponse;
import com.fenlelix.chat.home.model.response.GroupMuteMemberForYouResponse;
import com.fenlelix.chat.home.model.response.GroupMuteMemberResponse;
import com.fenlelix.chat.home.model.response.GroupMuteMemberYouResponse;
import com.fenlelix.chat.home.model.response.GroupMuteNotificationNotifyResponse;
import com.fenlelix.chat.home.model.response.GroupRemoveAdminForYouResponse;
import com.fenlelix.chat.home.model.response.GroupRemoveAdminResponse;
import com.fenlelix.chat.home.model.response.GroupRemoveAdminYouResponse;
import com.fenlelix.chat.home.model.response.GroupRemoveUserForYouResponse;
import com.fenlelix.chat.home.model.response.GroupRemoveUserResponse;
import com.fenlelix.chat.home.model.response.GroupRemoveUserYouResponse;
import com.fenlelix.chat.home.model.response.GroupUnMuteMemberForYouResponse;
import com.fenlelix.chat.home.model.response.GroupUnMuteMemberResponse;
import com.fenlelix.chat.home.model.response.GroupUnMuteMemberYouResponse;
import com.fenlelix.chat.home.model.response.HomeResponse;
import com.fenlelix.chat.home.model.response.LoginDeleteMsgEventResponse;
import com.fenlelix.chat.home.model.response.LoginPendingEventsResponse;
import com.fenlelix.chat.home.model.response.MissedCallForYouResponse;
import com.fenlelix.chat.home.model.response.MySignalCallAccepted;
import com.fenlelix.chat.home.model.response.MySignalCallLeave;
import com.fenlelix.chat.home.model.response.MySignalCallRejected;
import com.fenlelix.chat.home.model.response.PendingMessagesResponse;
import com.fenlelix.chat.home.model.response.PendingMissedCallResponse;
import com.fenlelix.chat.home.model.response.PendingReadAcknowledgmentResponse;
import com.fenlelix.chat.home.model.response.PendingReceiveAcknowledgmentResponse;
import com.fenlelix.chat.home.model.response.ProfileImageChangeResponse;
import com.fenlelix.chat.home.model.response.RequestTacChangePhoneNo;
import com.fenlelix.chat.home.model.response.SignalGetStunResponse;
import com.fenlelix.chat.home.model.response.SuspendResponse;
import com.fenlelix.chat.home.model.response.SuspendYouResponse;
import com.fenlelix.chat.home.model.response.SuspendedForYouResponse;
import com.fenlelix.chat.home.model.response.UserEventRequestResponse;
import com.fenlelix.chat.home.model.response.UserStatusResponse;
import com.fenlelix.chat.home.ui.SplashActivity;
import com.fenlelix.chat.profile.model.response.ConfirmTACResponse;
import com.fenlelix.chat.profile.model.response.GetUserInfoResponse;
import com.fenlelix.chat.profile.model.response.LoginResponse;
import com.fenlelix.chat.profile.model.response.LogoutResponse;
import com.fenlelix.chat.profile.model.response.MyInfoResponse;
import com.fenlelix.chat.profile.model.response.NickNameAvailabilityResponse;
import com.fenlelix.chat.profile.model.response.PhoneAvailabilityResponse;
import com.fenlelix.chat.profile.model.response.RequestTacResponse;
import com.fenlelix.chat.profile.model.response.SaveProfileNameResponse;
import com.fenlelix.chat.profile.model.response.SaveProfileStatusResponse;
import com.fenlelix.chat.profile.model.response.UploadConfirmResponse;
import com.fenlelix.chat.profile.model.response.UploadRequestResponse;
import com.fenlelix.chat.repository.ChatMigration;
import com.fenlelix.chat.userChat.model.ClearHistoryForMe;
import com.fenlelix.chat.userChat.model.ClearRoomResponse;
import com.fenlelix.chat.userChat.model.ContactChangePhoneForRoom;
import com.fenlelix.chat.userChat.model.ContactChangePhoneResponse;
import com.fenlelix.chat.userChat.model.DeleteChatForMeResponse;
import com.fenlelix.chat.userChat.model.DeleteMessageForMe;
import com.fenlelix.chat.userChat.model.DeleteMessageForYouResponse;
import com.fenlelix.chat.userChat.model.InternetErrorResponse;
import com.fenlelix.chat.userChat.model.LoadingResponse;
import com.fenlelix.chat.userChat.model.MsgByRoomResponse;
import com.fenlelix.chat.userChat.model.ReadMessageAckBundleResponse;
import com.fenlelix.chat.userChat.model.ReadMessageAckResponse;
import com.fenlelix.chat.userChat.model.ReceiveMessageAcknowledgeResponse;
import com.fenlelix.chat.userChat.model.ReceivedMessageResponse;
import com.fenlelix.chat.userChat.model.ReceiverReadMessageBundleResponse;
import com.fenlelix.chat.userChat.model.ReceiverReadMessageResponse;
import com.fenlelix.chat.userChat.model.ReceiverReceivedMessageResponse;
import com.fenlelix.chat.userChat.model.SendChatResponse;
import com.fenlelix.chat.userChat.model.SendMessageAckResponse;
import com.fenlelix.chat.userChat.model.SenderReceiveMessageAck;
import com.fenlelix.chat.userChat.ui.ChatRoomActivity;
import com.fenlelix.chat.webchat.ChatWebService;
import com.fenlelix.chat.webchat.response.AuthorizeWebResponse;
import com.fenlelix.chat.webchat.response.RTCChatFromContactResponse;
import com.fenlelix.chat.webchat.response.RTCClearHistoryResponse;
import com.fenlelix.chat.webchat.response.RTCCreateGroupResponse;
import com.fenlelix.chat.webchat.response.RTCDeleteMessageResponse;
import com.fenlelix.chat.webchat.response.RTCDeleteRoomResponse;
import com.fenlelix.chat.webchat.response.RTCForwardMessageResponse;
import com.fenlelix.chat.webchat.response.RTCGroupAddAdminResponse;
import com.fenlelix.chat.webchat.response.RTCGroupAddUserResponse;
import com.fenlelix.chat.webchat.response.RTCGroupMuteMemberResponse;
import com.fenlelix.chat.webchat.response.RTCGroupRemoveAdminResponse;
import com.fenlelix.chat.webchat.response.RTCGroupRemoveUserResponse;
import com.fenlelix.chat.webchat.response.RTCGroupUnmuteMemberResponse;
import com.fenlelix.chat.webchat.response.RTCGroupUpdateInfoResponse;
import com.fenlelix.chat.webchat.response.RTCPrivateRoomInfoResponse;
import com.fenlelix.chat.webchat.response.RTCReadMessageAckBundleResponse;
import com.fenlelix.chat.webchat.response.RTCReadMessageAckResponse;
import com.fenlelix.chat.webchat.response.RTCScrollToMessageResponse;
import com.fenlelix.chat.webchat.response.RTCStoreMyInfoAwayStatusResponse;
import com.fenlelix.chat.webchat.response.RTCStoreMyInfoDisplayNameResponse;
import com.fenlelix.chat.webchat.response.RTCSuspendResponse;
import com.fenlelix.chat.webchat.response.RTCUnsuspendResponse;
import com.fenlelix.chat.webchat.response.RtcRoomMessageListResponse;
import com.fenlelix.chat.webchat.response.RtcSearchRoomListResponse;
import com.fenlelix.chat.webchat.response.RtcSendMessageResponse;
import com.fenlelix.chat.webchat.response.SendRtcMessage;
import com.fenlelix.chat.webchat.response.WebAnsReceivedResponse;
import com.fenlelix.chat.webchat.response.WebIceCandidateResponse;
import com.fenlelix.chat.webchat.response.WebsignalAskReconncectResponse;
import com.fenlelix.chat.webrtc.AnswerReceivedResponse;
import com.fenlelix.chat.webrtc.CallInvite;
import com.fenlelix.chat.webrtc.IceCandidateReceivedResponse;
import com.fenlelix.chat.webrtc.IncomingCallNotificationService;
import com.fenlelix.chat.webrtc.OfferReceivedResponse;
import com.fenlelix.chat.webrtc.response.SignalCallLeaveResponse;
import com.fenlelix.chat.webrtc.response.SignalCallResponse;
import com.fenlelix.chat.webrtc.response.SignalCallYouResponse;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.socket.client.IO;
import io.socket.client.Socket;
import kotlin.jvm.internal.Ref;

/**
 * The application: it opens the database, keeps the one socket to the chat server, dispatches
 * every event the server sends (processResponse) and every request the web companion sends over
 * the data channel (processDataChannalResponse), and drives the background retries and the
 * catch-up after login.
 *
 * Threads: processResponse runs on the worker thread of each socket frame (SocketEventThread) or
 * of a replay thread; every Realm write there uses its own Realm.getDefaultInstance(), closed
 * afterwards, never mRealm (the main-thread instance).
 */
public class MyApp extends Application {

    private static final String TAG = "MyApp";

    /** The address used when SharedPrefs.recentSocketAddress is unset (SplashActivity's global one). */
    public static final String GLOBAL_SOCKET_ADDRESS = "https://chat-api.global.example/";

    /**
     * JVM system property naming a replacement server ("http://127.0.0.1:3000"). When set, every
     * address the app builds (socket, API, country list, content) has its scheme://host[:port]
     * replaced by it; see redirect.
     */
    public static final String SERVER_PROPERTY = "fenlelix.server";

    /** Realm schema version; ChatMigration migrates 1 to 27 (its last step keeps 27). */
    public static final long REALM_SCHEMA_VERSION = 27L;

    /** How often the retry timers run, and how often one message is tried at most. */
    private static final long PENDING_MESSAGES_PERIOD = 10_000L;
    /**
     * Files are retried every 30 s, three times the text period, and a file retry may start a
     * whole new upload request.
     */
    private static final long PENDING_FILES_PERIOD = 30_000L;
    /**
     * Delay between a login (or a push wake-up) and the catch-up calls; a new start cancels a run
     * still pending, so logins close together give one catch-up.
     */
    private static final long LOGIN_PENDING_EVENTS_DELAY = 1_000L;
    /**
     * Each own message is tried at most this many times, counted in sendLimit; onSendMessageAck
     * sets sendLimit to this value to end retries for a blocked user or a missing group.
     */
    private static final int MAX_SEND_LIMIT = 5;
    /**
     * Page size sent as "limit" by the paged catch-up calls; a reply as long as its limit makes
     * the handler ask for another page.
     */
    private static final int PENDING_PAGE_LIMIT = 50;

    /** The application instance, set first thing in onCreate. */
    public static MyApp contextApp;

    /** Localised strings for services (the language chosen in the app, not only the system one). */
    public static ResourceProvider resourceProvider;

    /**
     * Null until onCreate has run; code reaching the application statically must not run before
     * that.
     */
    public static Context getContextApp() {
        return contextApp;
    }

    /** The main-thread Realm instance (opened in onCreate). */
    public Realm mRealm;

    /**
     * Created in onCreate after Realm is configured; the handlers give it uploads, downloads,
     * profile updates and the group and mute transactions.
     */
    public AppRepository appRepository;

    /** The address (before redirect) the current socket was built for. */
    public String recentSocketAddress;

    /**
     * Each timer is null until started; stopTimers cancels all three and sets them back to null,
     * so startPendingTimers and startLoginPendingEvents can create new ones after a later login.
     */
    public Timer loginPendingEventsTimer;
    public Timer pendingMessagesTimer;
    public Timer pendingMessagesFileTimer;

    /** FM radio player, kept across activities, and its saved state. */
    public ExoPlayer player;
    /**
     * Playback state kept beside the player: the play-when-ready flag, the playlist index and the
     * position in ms; the defaults mean the first item from its start, playing.
     */
    public boolean playWhenReady = true;
    public int currentItem = 0;
    public long playbackPosition = 0L;

    /**
     * Never null: setCountryList replaces it with an empty list for null.
     */
    private List<CountryListResponse2.Country> countryList = new ArrayList<>();
    /**
     * volatile because the call service sets it while onCallYou reads it on a socket worker
     * thread.
     */
    private volatile boolean callIncoming = false;

    /**
     * Replaced only inside synchronized setupSocket; send and isSocketConnected copy it into a
     * local once, so a rebuild on another thread cannot change it between the null check and the
     * use.
     */
    private Socket socket;
    /**
     * One Gson for every thread; Gson instances hold no per-call state and can be shared.
     */
    private final Gson gson = new Gson();
    /**
     * Runs on the main looper the work that the worker threads hand over: alerts, downloader
     * starts, service starts, the member-list GET and repository profile updates.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so a finished activity can still be collected; onActivityDestroyed clears it only when
     * it points to the destroyed one.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Started-but-not-stopped activities; lifecycle callbacks run on the main thread, which is the
     * only place it changes.
     */
    private int startedActivities = 0;

    // ---------------------------------------------------------------------------------------
    // The address setting
    // ---------------------------------------------------------------------------------------

    /**
     * Returns url unchanged unless the system property fenlelix.server is set, in which case the
     * scheme://host[:port] of url is replaced by that address; path, query and fragment stay.
     * "https://chat-api.global.example/login?a=1" with "http://127.0.0.1:3000" gives
     * "http://127.0.0.1:3000/login?a=1".
     */
    public static String redirect(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.trim().isEmpty()) return url;
        // Trailing slashes are dropped so the server joined with "/login?a=1" gives one slash, not
        // two.
        server = server.trim();
        while (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        int schemeEnd = url.indexOf("://");
        // A url without "://" (a relative path or a plain key) is returned unchanged, even with
        // the property set.
        if (schemeEnd < 0) return url;
        int authorityStart = schemeEnd + 3;
        int end = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = url.indexOf(c, authorityStart);
            if (i >= 0 && i < end) end = i;
        }
        // Everything from the end of the authority on is kept, so path, query and fragment stay as
        // they were.
        return server + url.substring(end);
    }

    /** The server address the socket uses (SharedPrefs.recentSocketAddress or the global one). */
    public static String socketAddress() {
        String address = null;
        // SharedPrefs throws before init; that case, like an empty stored value, falls back to the
        // global address.
        try {
            address = SharedPrefs.INSTANCE.getRecentSocketAddress();
        } catch (Exception ignored) {
            // SharedPrefs not initialised yet.
        }
        // The stored or global address is returned unredirected; apiUrl and setupSocket apply
        // redirect themselves.
        return (address == null || address.isEmpty()) ? GLOBAL_SOCKET_ADDRESS : address;
    }

    /**
     * Address of an HTTP API path (Constants.API_*) on the chat server: the socket's host with the
     * path appended, redirected by the address setting.
     */
    public static String apiUrl(String path) {
        String base = socketAddress();
        if (!base.endsWith("/")) base = base + "/";
        return redirect(base + path);
    }

    // ---------------------------------------------------------------------------------------
    // Start-up
    // ---------------------------------------------------------------------------------------

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so every later step of onCreate and any thread it starts can
        // reach the application statically.
        contextApp = this;
        resourceProvider = new ResourceProvider(this);
        // SharedPrefs must be ready before setupSocket reads the stored address and before the
        // Realm helpers read the own number.
        SharedPrefs.INSTANCE.init(this);

        Realm.init(this);
        // Schema version and migration together mean an older database file is migrated when first
        // opened, instead of the open failing on a schema mismatch.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(Constants.DEFAULT_DB_NAME)
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new ChatMigration())
                .build();
        Realm.setDefaultConfiguration(config);
        // mRealm belongs to the main thread; a Realm instance may only be used on the thread that
        // opened it, so worker code opens its own.
        mRealm = Realm.getDefaultInstance();

        appRepository = new AppRepository(this);

        // Fresco draws the loading and success popups (SimpleDraweeView). It loads native code,
        // which a JVM host may lack; the app runs on without it then.
        try {
            Fresco.initialize(this);
        } catch (Throwable e) {
            Log.e(TAG, "Fresco.initialize", e);
        }

        // Registered before any activity of this process starts, so startedActivities counts from
        // the first one.
        registerActivityLifecycleCallbacks(new ActivityTracker());

        // The push token (GetTokenThread blocks, so it has its own thread).
        new GetTokenThread(this).start();

        // The socket comes last, once SharedPrefs, Realm and the repository exist, since its
        // connect handler may log in and its frames write to Realm.
        setupSocket();
    }

    /** Localised getString for services; the language is the one LocaleHelper keeps. */
    public static final class ResourceProvider {
        private final Context context;

        ResourceProvider(Context context) {
            this.context = context;
        }

        public String getString(@StringRes int id) {
            try {
                // A copy of the current configuration with LocaleHelper's language, so strings
                // follow the language chosen in the app even when the context's own resources use
                // the system one.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(new Locale(LocaleHelper.getLanguage(context)));
                return context.createConfigurationContext(configuration).getString(id);
            } catch (Exception e) {
                // On any failure the string comes from the context in its current locale.
                return context.getString(id);
            }
        }
    }

    /** Keeps the activity in front (for alerts) and whether any activity is started. */
    private final class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Counted by start and stop: on a switch between activities the new one starts before
            // the old one stops, so the count does not fall to zero in between.
            startedActivities++;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // Guarded so a stop without a counted start cannot make the count negative.
            if (startedActivities > 0) startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Only the activity held is cleared; when a newer activity has already resumed, its
            // reference stays.
            if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
        }
    }

    /** True while one of the app's activities is started (the user sees the app). */
    public boolean isAppInForeground() {
        return startedActivities > 0;
    }

    // ---------------------------------------------------------------------------------------
    // Members the screens read
    // ---------------------------------------------------------------------------------------

    /** Countries for flags; empty until AppRepository.getCountryList() has loaded them. */
    public List<CountryListResponse2.Country> getCountryList() {
        // The list itself, not a copy; a later setCountryList replaces the field, so a caller
        // keeps the old list until it asks again.
        return countryList;
    }

    public void setCountryList(List<CountryListResponse2.Country> countryList) {
        // Null becomes an empty list, keeping getCountryList non-null.
        this.countryList = countryList == null ? new ArrayList<>() : countryList;
    }

    /** Product providers, kept in SharedPrefs.productList (filled from product/get-product-data). */
    public List<ProductProvider> getProductList() {
        return SharedPrefs.INSTANCE.getProductList();
    }

    public void setProductList(List<ProductProvider> productList) {
        // Null is stored as an empty list.
        SharedPrefs.INSTANCE.setProductList(productList == null ? new ArrayList<>() : productList);
    }

    /**
     * Phone keys (country code and number, digits only) of the community members: the recent ones
     * (recent = true) or the whole tree. Empty when nothing is stored.
     */
    public String[] getCommunityMemberPhoneNumberList(Boolean recent) {
        // recent is a Boolean: null, like false, selects the whole tree.
        List<GetAppCommunityResponse.CommunityMember> members = Boolean.TRUE.equals(recent)
                ? SharedPrefs.INSTANCE.getRecentCommunityMemberList()
                : SharedPrefs.INSTANCE.getCommunityMemberList();
        List<String> keys = new ArrayList<>();
        for (GetAppCommunityResponse.CommunityMember member : members) {
            // Members without a number are skipped.
            if (member == null || member.getMobileno() == null) continue;
            // Digits only: "+60-12 345" becomes "6012345"; a number with no digits at all is
            // dropped.
            String key = member.getMobileno().replaceAll("[^0-9]", "");
            if (!key.isEmpty()) keys.add(key);
        }
        return keys.toArray(new String[0]);
    }

    /** Set while an incoming call is presented (IncomingCallNotificationService). */
    public void setCallIncoming(boolean callIncoming) {
        this.callIncoming = callIncoming;
    }

    public boolean isCallIncoming() {
        return callIncoming;
    }

    // ---------------------------------------------------------------------------------------
    // The socket
    // ---------------------------------------------------------------------------------------

    /**
     * (Re)builds the socket for SharedPrefs.recentSocketAddress (the global address when unset):
     * the old socket is closed, the new one listens to "message" and to its connection events,
     * and connects.
     */
    public synchronized void setupSocket() {
        String address = socketAddress();
        if (socket != null) {
            // off() removes every listener first, so the old socket's disconnect cannot post an
            // offline event or run handlers once the new socket is in place.
            socket.off();
            socket.disconnect();
            socket = null;
        }
        IO.Options options = new IO.Options();
        // forceNew gives this socket its own manager, so a rebuild for another address does not
        // reuse the old connection.
        options.forceNew = true;
        // The client reconnects by itself; each reconnect fires EVENT_CONNECT again and so logs in
        // again.
        options.reconnection = true;
        Socket newSocket = IO.socket(URI.create(redirect(address)), options);
        newSocket.on(Socket.EVENT_CONNECT, args -> onSocketConnected());
        newSocket.on(Socket.EVENT_DISCONNECT, args -> onSocketDisconnected(args));
        newSocket.on(Socket.EVENT_CONNECT_ERROR, args -> onSocketConnectError(args));
        // Every server event arrives under this one event name; the kind of event is inside the
        // payload.
        newSocket.on(Constants.SOCKET_EVENT_SEND, this::onSocketMessage);
        socket = newSocket;
        // Keeps the address before redirect, the same value socketAddress read.
        recentSocketAddress = address;
        // connect() comes last, after every listener is attached, so no early event is lost.
        newSocket.connect();
    }

    public boolean isSocketConnected() {
        // Read once into a local, because setupSocket may replace the field from another thread.
        Socket s = socket;
        return s != null && s.connected();
    }

    private void onSocketMessage(Object... args) {
        // Frames with no payload are ignored.
        if (args == null || args.length == 0 || args[0] == null) return;
        String text = args[0].toString();
        Log.i(TAG, "message SOCKET_RECEIVE " + text);
        try {
            // Parsing here first means a frame that is not JSON is logged and dropped before any
            // thread is started or anything recorded.
            BaseResponse response = gson.fromJson(text, BaseResponse.class);
            recordSocketResponse(text);
            // Each frame gets a thread of its own, so frames may be handled at the same time and
            // finish in any order.
            new SocketEventThread(this, response, args).start();
        } catch (Exception e) {
            Log.e(TAG, "unreadable socket frame " + text, e);
        }
    }

    private void onSocketConnected() {
        Log.i(TAG, "socket connected to " + recentSocketAddress);
        // The connection-back event clears the offline state and LoadingResponse(false) hides the
        // loading state.
        EventBus.getDefault().post(new InternetErrorResponse(true));
        EventBus.getDefault().post(new LoadingResponse(false, null));
        // The server binds the session to the login event, so every (re)connect logs in again.
        if (isLoggedIn()) {
            sendLogin();
        }
    }

    private void onSocketDisconnected(Object... args) {
        String reason = args != null && args.length > 0 && args[0] != null ? args[0].toString() : "";
        Log.i(TAG, "socket disconnected " + reason);
        // Offline and loading shown until the next EVENT_CONNECT reverses them.
        EventBus.getDefault().post(new InternetErrorResponse(false));
        EventBus.getDefault().post(new LoadingResponse(true, null));
    }

    private void onSocketConnectError(Object... args) {
        String error = args != null && args.length > 0 && args[0] != null ? args[0].toString() : "connect_error";
        Log.w(TAG, "socket connect error " + error);
        recordSocketError(error);
        // Offline is shown, but loading is hidden, unlike on a disconnect.
        EventBus.getDefault().post(new InternetErrorResponse(false));
        EventBus.getDefault().post(new LoadingResponse(false, null));
    }

    /**
     * Emits json on the socket's "message" event; callable from any thread. While the socket is
     * disconnected (it reconnects by itself), the emit is buffered by the client and goes out on
     * connect.
     */
    public void send(String json) {
        Log.i(TAG, "message SOCKET_SENT " + json);
        // Recorded before the socket is touched, so a failing emit is still recorded.
        recordSocketRequest(json);
        Socket s;
        synchronized (this) {
            // Inside the lock, so two first sends from different threads cannot build two sockets.
            if (socket == null) setupSocket();
            s = socket;
        }
        Object payload;
        try {
            // Valid JSON goes out as a JSONObject so the server gets an object; any other text
            // goes out as the raw string.
            payload = new JSONObject(json);
        } catch (JSONException e) {
            payload = json;
        }
        // Emitted outside the lock, so an emit does not hold up setupSocket or other senders.
        s.emit(Constants.SOCKET_EVENT_SEND, payload);
    }

    private void send(JsonObject json) {
        send(json.toString());
    }

    private void recordSocketRequest(String json) {
        try {
            new MyFirebaseCrashlytics().recordSocketRequest(json);
        } catch (Exception e) {
            // Recording is best effort; the request goes out regardless.
            Log.w(TAG, "recordSocketRequest: " + e);
        }
    }

    private void recordSocketResponse(String json) {
        try {
            new MyFirebaseCrashlytics().recordSocketResponse(json);
        } catch (Exception e) {
            Log.w(TAG, "recordSocketResponse: " + e);
        }
    }

    private void recordSocketError(String error) {
        try {
            new MyFirebaseCrashlytics().recordSocketErrorResponse(error);
        } catch (Exception e) {
            Log.w(TAG, "recordSocketErrorResponse: " + e);
        }
    }

    private boolean isLoggedIn() {
        try {
            // Any exception (SharedPrefs not ready) counts as logged out, so no login or catch-up
            // is tried.
            return SharedPrefs.INSTANCE.isLogin();
        } catch (Exception e) {
            return false;
        }
    }

    /** The login event as the sign-in screens send it, from the stored account. */
    private void sendLogin() {
        JsonObject json = new JsonObject();
        json.addProperty("ev", Constants.SOCKET_EVENT_LOGIN);
        String countryCode = SharedPrefs.INSTANCE.getCountryCode();
        String phoneNum = SharedPrefs.INSTANCE.getPhoneNum();
        // Missing stored values are left out of the event rather than sent as null.
        if (countryCode != null) json.addProperty("countryid", countryCode);
        if (phoneNum != null) json.addProperty("phoneno", phoneNum);
        // The device id is sent on every login.
        json.addProperty("deviceid", NetworkUtils.INSTANCE.getDeviceId(this));
        String token = SharedPrefs.INSTANCE.getToken();
        // The stored token goes as "hashing"; onConfirmChangePhone stores a new one after a number
        // change.
        if (token != null) json.addProperty("hashing", token);
        send(json);
    }

    /** Sends the device's push token: {"ev":"update_device_token","dvcToken":..,"dvcType":1}. */
    public void updateDeviceToken(String token) {
        // Before login the token stays in SharedPrefs.fcmToken; onLoggedIn sends it.
        if (token == null || token.isEmpty() || !isLoggedIn()) return;
        JsonObject json = new JsonObject();
        json.addProperty("ev", Constants.SOCKET_EVENT_UPDATE_DEVICE_TOKEN);
        // Token and device type are sent under their constant keys.
        json.addProperty(Constants.S_ARG_FCM_TOKEN, token);
        json.addProperty(Constants.S_ARG_FCM_DEVICE_TYPE, Constants.MY_DEVICE_TYPE);
        send(json);
    }

    /**
     * A "message" push arrived (the app may just have been started by it): make sure there is a
     * socket and fetch what is pending. A socket still connecting logs in on connect, and the
     * login reply starts the same catch-up.
     */
    public void wakeUpPush() {
        if (!isLoggedIn()) return;
        synchronized (this) {
            // A socket is built only if none exists; a socket that is reconnecting is left to its
            // own EVENT_CONNECT and login.
            if (socket == null) setupSocket();
        }
        if (isSocketConnected()) {
            // startLoginPendingEvents cancels a run still waiting, so a push that comes right
            // after a login does not fetch twice.
            startLoginPendingEvents();
        }
    }

    /**
     * Forwards an event to the web companion; ChatWebService sends it over the data channel. With
     * no web session nobody subscribes and the post is dropped. Never blocks (called inside Realm
     * transactions).
     */
    public void sendRTCMessage(JsonObject json) {
        if (json == null) return;
        EventBus.getDefault().post(new SendRtcMessage(json));
    }

    private void post(Object event) {
        EventBus.getDefault().post(event);
    }

    private void sendAck(String ev, String key, Object value) {
        JsonObject json = new JsonObject();
        json.addProperty("ev", ev);
        // Numbers keep their JSON number type, so a call id stays numeric; other values go as
        // strings, and a null value leaves the key out.
        if (value instanceof Number) json.addProperty(key, (Number) value);
        else if (value != null) json.addProperty(key, value.toString());
        send(json);
    }

    private void sendRoomAck(String ev, String roomHash) {
        sendAck(ev, Constants.S_ARG_ROOM_HASH, roomHash);
    }

    // ---------------------------------------------------------------------------------------
    // HTTP calls of MyApp
    // ---------------------------------------------------------------------------------------

    private HashMap<String, String> apiBody() {
        // Starts from the network manager's default fields, then adds the account's identity;
        // values missing in SharedPrefs are left out.
        HashMap<String, String> body = NetworkManager.Companion.getInstance().apiBodyDefaults();
        putIfNotNull(body, "countryid", SharedPrefs.INSTANCE.getCountryCode());
        putIfNotNull(body, "phoneno", SharedPrefs.INSTANCE.getPhoneNum());
        putIfNotNull(body, "hashing", SharedPrefs.INSTANCE.getToken());
        putIfNotNull(body, "deviceid", NetworkUtils.INSTANCE.getDeviceId(this));
        return body;
    }

    private static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (value != null) map.put(key, value);
    }

    /** POSTs an API path; its reply is dispatched through processResponse under apiName. */
    private void callApiToDispatch(String apiName, HashMap<String, String> body) {
        NetworkManager.Companion.getInstance().callAPI(apiUrl(apiName),
                NetworkManager.Companion.getInstance().apiHeaderDefaults(), body,
                (html, resource) -> {
                    // Only successful replies are dispatched; errors and loading callbacks end
                    // here, so a failed catch-up call is not retried by this method.
                    if (resource.getStatus() == StatusAPI.SUCCESS) {
                        // The API path is passed as the event name, so each path used here must
                        // match a case of dispatch; the reply is handled on its own thread, like a
                        // socket frame.
                        new Thread(() -> processResponse(apiName, html)).start();
                    }
                }, false);
    }

    /**
     * Asks the server for one user's info (API get_user_info); GetUserInfoListener updates the own
     * profile (own number) or that author.
     */
    public void getUserInfo(String countryCode, String phoneNum) {
        // Both parts of the number are needed; with either null nothing is asked.
        if (countryCode == null || phoneNum == null) return;
        HashMap<String, String> body = apiBody();
        body.put("targetcountryid", countryCode);
        body.put("targetphoneno", phoneNum);
        // The listener is given the target's country code and number, which it uses to tell the
        // own profile from another author.
        NetworkManager.Companion.getInstance().callAPI(apiUrl(Constants.API_GET_USER_INFO),
                NetworkManager.Companion.getInstance().apiHeaderDefaults(), body,
                new GetUserInfoListener(countryCode, phoneNum, this), false);
    }

    /** The catch-up after login: the pending events, deletions, messages, calls and acks. */
    private void fetchLoginPendingEvents() {
        // The calls are independent and their replies come back in any order, each dispatched by
        // its own path name.
        callApiToDispatch(Constants.API_LOGIN_PENDING_EVENTS, pageBody(null));
        callApiToDispatch(Constants.API_LOGIN_DELETE_MSG_EVENT, apiBody());
        callApiToDispatch(Constants.API_PENDING_MESSAGES, pageBody(null));
        callApiToDispatch(Constants.API_PENDING_MISSED_CALL, apiBody());
        callApiToDispatch(Constants.API_PENDING_RECEIVE_ACKNOWLEDGEMENT, apiBody());
        callApiToDispatch(Constants.API_PENDING_READ_ACKNOWLEDGEMENT, apiBody());
        // The user-event request goes on the socket; its reply reaches onUserEvent.
        JsonObject userEvents = new JsonObject();
        userEvents.addProperty("ev", Constants.SOCKET_EVENT_USER_EVENT_REQUEST);
        send(userEvents);
    }

    private HashMap<String, String> pageBody(Integer offset) {
        HashMap<String, String> body = apiBody();
        body.put("limit", String.valueOf(PENDING_PAGE_LIMIT));
        // No offset on the first page.
        if (offset != null) body.put("offset", String.valueOf(offset));
        return body;
    }

    /** Runs the catch-up once, shortly, on loginPendingEventsTimer. */
    private synchronized void startLoginPendingEvents() {
        // A run still waiting is cancelled and its timer dropped, so back-to-back logins or pushes
        // lead to one catch-up.
        if (loginPendingEventsTimer != null) {
            loginPendingEventsTimer.cancel();
            loginPendingEventsTimer.purge();
        }
        // Daemon thread, so the timer does not keep the process alive.
        loginPendingEventsTimer = new Timer("loginPendingEvents", true);
        loginPendingEventsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Exceptions are caught here, because an uncaught exception in a TimerTask ends
                // the timer's thread.
                try {
                    fetchLoginPendingEvents();
                } catch (Exception e) {
                    Log.e(TAG, "login pending events", e);
                }
            }
        }, LOGIN_PENDING_EVENTS_DELAY);
    }

    /** Starts the retry timers of outgoing messages and files (after a successful login). */
    private synchronized void startPendingTimers() {
        // Created only when null, so repeated logins do not stack timers; stopTimers resets them
        // to null.
        if (pendingMessagesTimer == null) {
            pendingMessagesTimer = new Timer("pendingMessages", true);
            // First run one period after login, then every period; while offline each run returns
            // at once.
            pendingMessagesTimer.schedule(new SendPendingMsgTask(this), PENDING_MESSAGES_PERIOD, PENDING_MESSAGES_PERIOD);
        }
        if (pendingMessagesFileTimer == null) {
            pendingMessagesFileTimer = new Timer("pendingMessagesFile", true);
            pendingMessagesFileTimer.schedule(new SendPendingMsgFileTask(this), PENDING_FILES_PERIOD, PENDING_FILES_PERIOD);
        }
    }

    /** After a successful login: timers, STUN list, push token, stored receipts, catch-up. */
    private void onLoggedIn() {
        startPendingTimers();
        JsonObject stun = new JsonObject();
        // The STUN list is asked on every login; onStunList stores the reply.
        stun.addProperty("ev", Constants.SOCKET_EVENT_SIGNAL_GET_STUN);
        send(stun);
        // A push token that arrived before login waits in fcmToken and is sent now.
        String token = SharedPrefs.INSTANCE.getFcmToken();
        if (token != null && !token.isEmpty()) updateDeviceToken(token);
        // Receipts whose message is now stored are applied first; the catch-up follows one second
        // later.
        applyStoredReceipts();
        startLoginPendingEvents();
    }

    // ---------------------------------------------------------------------------------------
    // Outgoing retries (SendPendingMsgTask / SendPendingMsgFileTask, on their timer threads)
    // ---------------------------------------------------------------------------------------

    /** Resends own text messages the server has not acknowledged yet (bounded by sendLimit). */
    public void sendPendingMsg() {
        // Nothing happens logged out or offline, so no try is counted for an emit that could only
        // be buffered.
        if (!isLoggedIn() || !isSocketConnected()) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            String me = myPhoneKey();
            long now = TimeUtils.Companion.getCurrentTime();
            // An empty chatHash marks a message the server has not acknowledged; onSendMessageAck
            // fills it, which takes the message out of this query.
            RealmResults<Message> pending = realm.where(Message.class)
                    .equalTo("chatHash", "")
                    .equalTo("fileType", Constants.MSG_TYPE_TEXT)
                    .notEqualTo("isDeleted", true)
                    .findAll();
            List<JsonObject> toSend = new ArrayList<>();
            // The counters are raised and the JSON built inside one transaction, while the objects
            // are still live; the sends happen after it commits.
            realm.executeTransaction(r -> {
                for (Message message : pending) {
                    // Incoming messages can also have an empty hash; only those sent by the own
                    // number are resent.
                    if (message.getSender() == null || !me.equals(message.getSender().getAuthorPhoneNum())) continue;
                    if (message.getChatRoom() == null || message.getSendLimit() >= MAX_SEND_LIMIT) continue;
                    // At most one try per period: a message last tried at 12 000 ms is skipped
                    // until now reaches 22 000.
                    if (now - message.getLastResentTime() < PENDING_MESSAGES_PERIOD) continue;
                    message.setSendLimit(message.getSendLimit() + 1);
                    message.setLastResentTime(now);
                    toSend.add(buildSendMessageJson(message));
                }
            });
            // Sent after the transaction, so socket work is not done while holding the Realm write
            // lock.
            for (JsonObject json : toSend) send(json);
        } catch (Exception e) {
            Log.e(TAG, "sendPendingMsg", e);
        } finally {
            // Closed in finally; each timer run opens and closes its own instance on the timer
            // thread.
            realm.close();
        }
    }

    /**
     * Retries own file messages: an upload not finished asks for a new upload_request (as
     * SendFileTransaction does); an upload finished without a server ack resends send_msg.
     */
    public void sendPendingMsgFile() {
        if (!isLoggedIn() || !isSocketConnected()) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            String me = myPhoneKey();
            long now = TimeUtils.Companion.getCurrentTime();
            // File messages only: text and info lines are left out, and info lines would otherwise
            // match since their chatHash is empty and their sender is me.
            RealmResults<Message> pending = realm.where(Message.class)
                    .equalTo("chatHash", "")
                    .notEqualTo("fileType", Constants.MSG_TYPE_TEXT)
                    .notEqualTo("fileType", Constants.MSG_TYPE_INFO)
                    .notEqualTo("isDeleted", true)
                    .findAll();
            List<JsonObject> toSend = new ArrayList<>();
            realm.executeTransaction(r -> {
                for (Message message : pending) {
                    if (message.getSender() == null || !me.equals(message.getSender().getAuthorPhoneNum())) continue;
                    if (message.getChatRoom() == null || message.getSendLimit() >= MAX_SEND_LIMIT) continue;
                    // Failed and cancelled uploads are not retried; markUpload and
                    // onSendMessageAck set FAILED.
                    if (Constants.UPLOAD_STATUS_FAILED.equals(message.getUploadStatus())
                            || Constants.UPLOAD_STATUS_CANCELED.equals(message.getUploadStatus())) continue;
                    if (now - message.getLastResentTime() < PENDING_FILES_PERIOD) continue;
                    // Uploaded with an address in the content: only the send_msg is missing, so it
                    // is sent again; otherwise the upload starts over from the local file.
                    if (Constants.UPLOAD_STATUS_COMPLETED.equals(message.getUploadStatus())
                            && !TextUtils.isEmpty(message.getMessage())) {
                        toSend.add(buildSendMessageJson(message));
                    } else {
                        String path = message.getFilePathRef();
                        // A local file that is gone cannot be uploaded; the message is skipped
                        // without counting a try.
                        if (path == null || !new File(path).exists()) continue;
                        toSend.add(buildUploadRequestJson(message, new File(path)));
                    }
                    // The try is counted only for messages that produced an event.
                    message.setSendLimit(message.getSendLimit() + 1);
                    message.setLastResentTime(now);
                }
            });
            for (JsonObject json : toSend) send(json);
        } catch (Exception e) {
            Log.e(TAG, "sendPendingMsgFile", e);
        } finally {
            realm.close();
        }
    }

    /**
     * The send_msg event of an own message: target (private: targetcountryid + targetphoneno,
     * group: roomHash), msg {type, content, attachText, replyChatHash, isForward, oriSender},
     * senderchatid = tempMsgId and senderroomid = localRoomId (echoed by the server's ack).
     */
    public JsonObject buildSendMessageJson(Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("ev", Constants.SOCKET_EVENT_SEND_MESSAGE);
        ChatRoom room = message.getChatRoom();
        addTarget(json, room);
        JsonObject msg = new JsonObject();
        msg.addProperty(Constants.S_ARG_MSG_TYPE, message.getFileType());
        msg.addProperty(Constants.S_ARG_MSG_CONTENT, message.getMessage());
        // A missing caption goes as an empty string rather than being left out.
        msg.addProperty(Constants.S_ARG_ATTACH_TEX, message.getCaptchaText() == null ? "" : message.getCaptchaText());
        if (message.getReplayChatHash() != null) msg.addProperty(Constants.S_ARG_REPLAY_CHATHASH, message.getReplayChatHash());
        msg.addProperty(Constants.RTC_ARG_ISFORWARD, message.isForward());
        if (message.getOriSender() != null) msg.addProperty(Constants.RTC_ARG_ORI_SENDER, message.getOriSender());
        json.add(Constants.S_ARG_MSG, msg);
        // The temp id travels as senderchatid; the ack returns it as temMessageId, and
        // onSendMessageAck finds the message by it.
        json.addProperty(Constants.S_ARG_SENDER_CHAT_ID, message.getTempMsgId());
        // A message without a room sends 0 as the room id.
        json.addProperty(Constants.S_ARG_SENDER_ROOM_ID, room == null ? 0 : room.getLocalRoomId());
        return json;
    }

    /** Adds a room's target: targettype and, private, the opponent's number; group, roomHash. */
    private void addTarget(JsonObject json, ChatRoom room) {
        if (room == null) return;
        json.addProperty(Constants.S_ARG_TARGET_TYPE, room.getType());
        // Private rooms are addressed by the opponent's country code and number, groups by their
        // hash, which is the room identity.
        if (room.getType() == Constants.CHAT_TYPE_PRIVATE) {
            Author opponent = opponentOf(room);
            if (opponent != null) {
                json.addProperty(Constants.S_ARG_TARGET_COUNTRY_ID, opponent.getCountryCode());
                json.addProperty(Constants.S_ARG_TARGET_PHONE_NO, opponent.getPhoneNumber());
            }
        } else {
            json.addProperty(Constants.S_ARG_ROOM_HASH, room.getIdentity());
        }
    }

    /** The upload_request of a chat file, as SendFileTransaction builds it. */
    private JsonObject buildUploadRequestJson(Message message, File file) {
        JsonObject json = new JsonObject();
        json.addProperty("ev", Constants.SOCKET_EVENT_UPLOAD_REQUEST);
        json.addProperty("case", Constants.UPLOAD_CASE_CHAT);
        json.addProperty("name", file.getName());
        json.addProperty("type", message.getFileType());
        // The local path goes as key; the callback object comes back in the server's
        // upload_request reply.
        json.addProperty("key", file.getPath());
        JsonObject callback = new JsonObject();
        // roomId and chatId both carry the temp id; onUploadRequest reads chatId and markUpload
        // parses it to find the message.
        callback.addProperty("roomId", message.getTempMsgId());
        callback.addProperty("chatId", message.getTempMsgId());
        callback.addProperty("imgIndex", 0);
        callback.addProperty("uploadCase", Constants.UPLOAD_CASE_CHAT);
        callback.addProperty("mypath", file.getPath());
        callback.addProperty("fileName", file.getName());
        callback.addProperty("contentType", message.getFileType());
        json.add("callback", callback);
        return json;
    }

    // ---------------------------------------------------------------------------------------
    // Realm helpers (always inside a transaction of the caller's own Realm)
    // ---------------------------------------------------------------------------------------

    private interface RealmWork {
        void run(Realm realm);
    }

    /** Runs work in one transaction of a fresh default instance, closed afterwards. */
    private void write(RealmWork work) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // executeTransaction commits on normal return and cancels on an exception, which then
            // propagates after finally has closed the instance.
            realm.executeTransaction(work::run);
        } finally {
            realm.close();
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** The own phone key (country code and number), as the screens build it. */
    private String myPhoneKey() {
        // Country code and number joined with no separator: "60" and "123456" give "60123456";
        // with one of them missing, the other alone.
        return nz(SharedPrefs.INSTANCE.getCountryCode()) + nz(SharedPrefs.INSTANCE.getPhoneNum());
    }

    /** "60-123456" or "60123456" to the stored key "60123456". */
    private static String phoneKey(String phone) {
        // Every '-' and '+' is removed, so "+60-12-345" also gives "6012345"; null stays null.
        return phone == null ? null : phone.replace("-", "").replace("+", "").trim();
    }

    private boolean isMe(String phone) {
        String key = phoneKey(phone);
        // A null or unparsable phone is never me.
        return key != null && key.equals(myPhoneKey());
    }

    private static long nextLocalAuthorId(Realm realm) {
        // max + 1, so 1 on an empty table; call only inside a write transaction, where no other
        // writer can take the same id in between.
        Number max = realm.where(Author.class).max("localAuthorId");
        return (max == null ? 0L : max.longValue()) + 1L;
    }

    private static long nextLocalRoomId(Realm realm) {
        // Same max + 1 rule for room ids.
        Number max = realm.where(ChatRoom.class).max("localRoomId");
        return (max == null ? 0L : max.longValue()) + 1L;
    }

    private static long nextTempMsgId(Realm realm) {
        // Same max + 1 rule for message temp ids; since deleted rows free their ids, a new message
        // may reuse the id of a removed highest one.
        Number max = realm.where(Message.class).max("tempMsgId");
        return (max == null ? 0L : max.longValue()) + 1L;
    }

    /**
     * The Author of a server phone ("country-number", or the digits alone), created when
     * missing, as CatchGetGroupInfoTransaction does.
     */
    private Author findOrCreateAuthor(Realm realm, String phone) {
        String key = phoneKey(phone);
        if (key == null || key.isEmpty()) return null;
        // Authors are keyed by the digits-only key, so "60-123456" and "60123456" find the same
        // row.
        Author author = realm.where(Author.class).equalTo("authorPhoneNum", key).findFirst();
        if (author == null) {
            author = realm.createObject(Author.class, nextLocalAuthorId(realm));
            author.setAuthorPhoneNum(key);
            // With a dash the parts come from the phone itself: "60-12-345" gives country "60" and
            // number "12345".
            if (phone.contains("-")) {
                author.setCountryCode(phone.substring(0, phone.indexOf('-')).replace("+", ""));
                author.setPhoneNumber(phone.substring(phone.indexOf('-') + 1).replace("-", ""));
            } else if (key.equals(myPhoneKey())) {
                // My own number without a dash: the account fields from SharedPrefs.
                author.setCountryCode(nz(SharedPrefs.INSTANCE.getCountryCode()));
                author.setPhoneNumber(nz(SharedPrefs.INSTANCE.getPhoneNum()));
            } else {
                // Otherwise the split is unknown, so both fields hold the whole key.
                author.setCountryCode(key);
                author.setPhoneNumber(key);
            }
        }
        return author;
    }

    private Author findAuthor(Realm realm, String phone) {
        String key = phoneKey(phone);
        if (key == null || key.isEmpty()) return null;
        return realm.where(Author.class).equalTo("authorPhoneNum", key).findFirst();
    }

    private Author findAuthorByMemberId(Realm realm, Integer memberId) {
        // Null or negative ids match no one.
        if (memberId == null || memberId < 0) return null;
        return realm.where(Author.class).equalTo("memberId", memberId).findFirst();
    }

    /** The own Author, created from the stored account when missing. */
    private Author me(Realm realm) {
        String key = myPhoneKey();
        Author me = realm.where(Author.class).equalTo("authorPhoneNum", key).findFirst();
        // Created once from SharedPrefs; memberId, level and name are copied only at creation, so
        // later SharedPrefs changes do not reach an existing row.
        if (me == null) {
            me = realm.createObject(Author.class, nextLocalAuthorId(realm));
            me.setAuthorPhoneNum(key);
            me.setCountryCode(nz(SharedPrefs.INSTANCE.getCountryCode()));
            me.setPhoneNumber(nz(SharedPrefs.INSTANCE.getPhoneNum()));
            me.setMemberId(SharedPrefs.INSTANCE.getMemberId());
            me.setUserLevel(SharedPrefs.INSTANCE.getUserLevel());
            if (SharedPrefs.INSTANCE.getNickName() != null) me.setAuthourName(SharedPrefs.INSTANCE.getNickName());
        }
        return me;
    }

    private static ChatRoom findGroupRoom(Realm realm, String roomHash) {
        if (roomHash == null) return null;
        // Looks up identity without checking the type; private rooms keep their hash in identity
        // too, so the result may be a private room.
        return realm.where(ChatRoom.class).equalTo("identity", roomHash).findFirst();
    }

    /** A group room by roomHash; created (type 2) when missing, and its info requested. */
    private ChatRoom findOrCreateGroupRoom(Realm realm, String roomHash) {
        ChatRoom room = findGroupRoom(realm, roomHash);
        if (room == null && roomHash != null) {
            room = realm.createObject(ChatRoom.class, nextLocalRoomId(realm));
            room.setIdentity(roomHash);
            room.setType(Constants.CHAT_TYPE_GROUP);
            room.setLastUpdated(TimeUtils.Companion.getCurrentTime());
            // The room is created bare; the room-detail request asks the server for its name and
            // members, and the reply fills them in.
            requestRoomInfo(roomHash);
        }
        // A deleted group named by new activity comes back into the lists.
        if (room != null && room.isDeleted()) room.setDeleted(false);
        return room;
    }

    /** The private room with this opponent (the lowest id not deleted), or null. */
    private static ChatRoom findPrivateRoom(Realm realm, Author opponent) {
        if (opponent == null) return null;
        // Deleted private rooms are skipped, so a chat after a room deletion gets a new room;
        // among several live ones the lowest id wins.
        return realm.where(ChatRoom.class)
                .equalTo("type", Constants.CHAT_TYPE_PRIVATE)
                .equalTo("privateOpponent.localAuthorId", opponent.getLocalAuthorId())
                .notEqualTo("isDeleted", true)
                .sort("localRoomId", Sort.ASCENDING)
                .findFirst();
    }

    /** The private room with this opponent, created as SelectContactActivity creates it. */
    private ChatRoom findOrCreatePrivateRoom(Realm realm, Author opponent, String roomHash) {
        if (opponent == null) return null;
        ChatRoom room = findPrivateRoom(realm, opponent);
        if (room == null) {
            room = realm.createObject(ChatRoom.class, nextLocalRoomId(realm));
            // Without a server hash the identity is the SHA-256 of the current time followed by
            // the opponent's key, so rooms created at different moments get different identities.
            room.setIdentity(roomHash != null && !roomHash.isEmpty() ? roomHash
                    : HashUtils.INSTANCE.sha256(String.valueOf(TimeUtils.Companion.getCurrentTime()) + opponent.getAuthorPhoneNum()));
            room.setPrivateOpponent(opponent);
            room.setType(Constants.CHAT_TYPE_PRIVATE);
            // The user list holds the opponent only, so recipientCount gives 1 for a private room.
            RealmList<Author> users = new RealmList<>();
            users.add(opponent);
            room.setUserList(users);
            room.setLastUpdated(TimeUtils.Companion.getCurrentTime());
        }
        return room;
    }

    /** A private room's opponent: privateOpponent, else the first user. */
    private static Author opponentOf(ChatRoom room) {
        if (room == null) return null;
        if (room.getPrivateOpponent() != null) return room.getPrivateOpponent();
        // An empty user list gives null.
        return room.getUserList().isEmpty() ? null : room.getUserList().get(0);
    }

    /** The room a request names: roomHash for groups, else the private room of the phone. */
    private ChatRoom findRoom(Realm realm, int targetType, String roomHash, String phone) {
        // Groups are looked up by hash first, also for an unknown type when a hash is given; a
        // miss with no phone returns that miss.
        if (targetType == Constants.CHAT_TYPE_GROUP || (targetType != Constants.CHAT_TYPE_PRIVATE && roomHash != null)) {
            ChatRoom room = findGroupRoom(realm, roomHash);
            if (room != null || phone == null) return room;
        }
        if (phone != null) {
            ChatRoom room = findPrivateRoom(realm, findAuthor(realm, phone));
            if (room != null) return room;
        }
        // Last try by hash, which also finds a private room stored under that hash.
        return findGroupRoom(realm, roomHash);
    }

    private static Message findMessage(Realm realm, String chatHash) {
        // An empty hash matches nothing; every unacknowledged own message has an empty chatHash
        // and would otherwise match.
        if (chatHash == null || chatHash.isEmpty()) return null;
        return realm.where(Message.class).equalTo("chatHash", chatHash).findFirst();
    }

    /**
     * Sets the room's recentMessage and lastUpdated to its newest message that is not deleted (by
     * sent time, then by temp id), as SendFileTransaction does.
     */
    private static void refreshRecentMessage(Realm realm, ChatRoom room) {
        if (room == null) return;
        RealmResults<Message> messages = realm.where(Message.class)
                .equalTo("chatRoom.localRoomId", room.getLocalRoomId())
                .notEqualTo("isDeleted", true)
                .notEqualTo("isDeletedByMe", true)
                .findAll();
        Message latest = null;
        // Newest by sent time, ties broken by the higher temp id, the later insert.
        for (Message m : messages) {
            if (latest == null || m.getSent() > latest.getSent()
                    || (m.getSent() == latest.getSent() && m.getTempMsgId() > latest.getTempMsgId())) {
                latest = m;
            }
        }
        room.setRecentMessage(latest);
        // With no message left, recentMessage becomes null and lastUpdated keeps its old value.
        if (latest != null) room.setLastUpdated(latest.getSent());
    }

    /** Parses a server time (epoch ms or seconds, as number or text, or a date as TimeUtils reads it); now when absent. */
    private static long parseTime(String value) {
        if (value == null || value.isEmpty()) return TimeUtils.Companion.getCurrentTime();
        try {
            long t = Long.parseLong(value.trim());
            // Values under 100 000 000 000 are read as seconds: 1700000000 becomes 1700000000000
            // ms, while 1700000000000 stays as it is.
            return t < 100_000_000_000L ? t * 1000L : t;
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(value.trim());
                // Fractional text such as "1700000000.5" is truncated to whole units before the
                // same seconds test.
                long t = (long) d;
                return t < 100_000_000_000L ? t * 1000L : t;
            } catch (NumberFormatException e2) {
                // A date such as 2024-01-15T08:30:00.000Z; unparsable, the current time.
                return TimeUtils.Companion.convertToTimeStamp(value.trim(), true);
            }
        }
    }

    private static long parseTime(Long value) {
        // Null, zero or negative means now.
        if (value == null || value <= 0) return TimeUtils.Companion.getCurrentTime();
        return value < 100_000_000_000L ? value * 1000L : value;
    }

    /**
     * Adds an "info" message (a line such as "X added Y") to a room; the chat list shows it from
     * the string resource named stringName with value1/value2 in %1$s/%2$s.
     */
    private Message addInfoMessage(Realm realm, ChatRoom room, String stringName, String value1, String value2, long sent) {
        if (room == null) return null;
        // An info line is a normal message row with its own temp id and empty content; its text
        // lives in the MessageInfoData JSON.
        Message message = realm.createObject(Message.class, nextTempMsgId(realm));
        message.setChatRoom(room);
        message.setFileType(Constants.MSG_TYPE_INFO);
        message.setMessage("");
        message.setSent(sent);
        message.setDateTime(new Date(sent));
        // Sender is me and chatHash stays empty, which is why sendPendingMsgFile leaves info lines
        // out and sendPendingMsg, taking text only, never sees them.
        message.setSender(me(realm));
        // Marked completed, so nothing tries to download it.
        message.setUploadStatus(Constants.UPLOAD_STATUS_COMPLETED);
        MessageInfoData info = new MessageInfoData();
        info.setStringName(stringName);
        info.setValue1(value1);
        info.setValue2(value2);
        message.setMessageInfoDataString(gson.toJson(info));
        refreshRecentMessage(realm, room);
        return message;
    }

    /** A readable name of a phone for info messages: the author's name, else the number. */
    private String displayName(Realm realm, String phone) {
        // Me reads as the "you" string resource when the app has one, else "You".
        if (isMe(phone)) return resourceString("you", "You");
        Author author = findAuthor(realm, phone);
        if (author != null && !TextUtils.isEmpty(author.getAuthourName())) return author.getAuthourName();
        // Unknown numbers show their digits without dashes; null shows as empty.
        return phone == null ? "" : phone.replace("-", "");
    }

    private String resourceString(String name, String fallback) {
        // Looked up by name at run time; getIdentifier gives 0 for no match, and the fallback is
        // used then.
        int id = getResources().getIdentifier(name, "string", getPackageName());
        return id == 0 ? fallback : getString(id);
    }

    private void postCopy(Realm realm, Message message) {
        // Screens get an unmanaged copy, because a managed object may only be read on its Realm's
        // thread and this Realm is closed after the transaction.
        if (message != null) post(realm.copyFromRealm(message));
    }

    /** Asks the server for a group's info (its reply getRoomInfo fills the room). */
    private void requestRoomInfo(String roomHash) {
        JsonObject json = new JsonObject();
        json.addProperty("ev", Constants.SOCKET_EVENT_GET_ROOM_DETAIL);
        json.addProperty(Constants.S_ARG_ROOM_HASH, roomHash);
        send(json);
    }

    // ---------------------------------------------------------------------------------------
    // processResponse: the dispatcher of every event the server sends
    // ---------------------------------------------------------------------------------------

    private interface Getter<T> {
        T get();
    }

    /** Reads a lateinit property of a response; null when the frame lacked it. */
    private static <T> T opt(Getter<T> getter) {
        try {
            return getter.get();
        } catch (Exception e) {
            return null;
        }
    }

    private JsonObject parseObject(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            // Arrays, primitives and malformed text all give an empty object, so later str()
            // lookups return null.
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject json, String... keys) {
        for (String key : keys) {
            if (json != null && json.has(key) && !json.get(key).isJsonNull()) {
                JsonElement e = json.get(key);
                // The first present non-null key wins; primitives give their text ("12" for 12),
                // objects and arrays their JSON.
                if (e.isJsonPrimitive()) return e.getAsString();
                return e.toString();
            }
        }
        return null;
    }

    /**
     * Handles one event from the server, live (socket frame) or replayed (the items of a batch
     * reply): parses json into its response class, stores what it changes, posts the events the
     * screens wait for, sends the acknowledgements and tells the web companion.
     */
    public void processResponse(String ev, String json) {
        if (ev == null || json == null) return;
        try {
            dispatch(ev, json);
        } catch (Exception e) {
            // Every exception is logged and swallowed, so one bad item cannot stop a replay thread
            // that feeds several.
            Log.e(TAG, "processResponse " + ev + ": " + json, e);
        }
    }

    private void dispatch(String ev, String json) {
        // Read first as BaseResponse for status and code, before the event-specific class.
        BaseResponse base = gson.fromJson(json, BaseResponse.class);
        // The login event itself is excluded, so a failed login never triggers another login from
        // here.
        if (!base.getStatus() && Constants.SOCKET_ERROR_HAVENT_LOGIN.equals(base.getCode())
                && !Constants.SOCKET_EVENT_LOGIN.equals(ev) && isLoggedIn()) {
            // The server lost the session: log in again; the request is retried by its sender.
            sendLogin();
        }
        // Event names are literals; several come in two or three spellings that share one handler.
        switch (ev) {
            // -- sign-in -------------------------------------------------------------------
            case "login": onLogin(gson.fromJson(json, LoginResponse.class)); break;
            case "phone_availability": post(gson.fromJson(json, PhoneAvailabilityResponse.class)); break;
            case "request_tac": post(gson.fromJson(json, RequestTacResponse.class)); break;
            case "confirm_tac": post(gson.fromJson(json, ConfirmTACResponse.class)); break;
            case "logout": post(gson.fromJson(json, LogoutResponse.class)); break;
            case "get_my_info": onMyInfo(gson.fromJson(json, MyInfoResponse.class)); break;
            case "get_user_info": onUserInfo(json); break;
            // Nothing to store for a token update reply.
            case "update_device_token": break;
            // -- own profile ---------------------------------------------------------------
            case "store_my_info_display_name": onDisplayName(json, base); break;
            case "store_my_info_away_status": onAwayStatus(gson.fromJson(json, SaveProfileStatusResponse.class)); break;
            case "upload_request": onUploadRequest(gson.fromJson(json, UploadRequestResponse.class)); break;
            case "upload_confirm": onUploadConfirm(gson.fromJson(json, UploadConfirmResponse.class)); break;
            // -- messages ------------------------------------------------------------------
            case "send_msg": onSendMessageAck(gson.fromJson(json, SendMessageAckResponse.class), json); break;
            // Forward replies are only passed on to the web companion.
            case "forward_msg": sendRTCMessage(parseObject(json)); break;
            case "send_chat": onSendChat(gson.fromJson(json, SendChatResponse.class)); break;
            // The target phone is read from the raw JSON, taking the first of three key spellings
            // that is present.
            case "receive_msg": onReceiveMessage(gson.fromJson(json, ReceivedMessageResponse.class),
                    str(parseObject(json), "targetPhoneNo", "targetphoneno", "receiver")); break;
            case "receive_msg_acknowledge": post(gson.fromJson(json, ReceiveMessageAcknowledgeResponse.class)); break;
            case "receiver_receive_message": onReceiverReceived(gson.fromJson(json, ReceiverReceivedMessageResponse.class), true); break;
            case "receiver_read_message": onReceiverRead(gson.fromJson(json, ReceiverReadMessageResponse.class), true); break;
            case "receiver_read_message_bundle": onReceiverReadBundle(gson.fromJson(json, ReceiverReadMessageBundleResponse.class), true); break;
            // Single and bundle read acks both end in resetting the room's unread count.
            case "read_msg_acknowledge": onReadAck(gson.fromJson(json, ReadMessageAckResponse.class).getChatHash(), ev); break;
            case "read_msg_acknowledge_bundle": onReadAck(gson.fromJson(json, ReadMessageAckBundleResponse.class).getChatHash(), ev); break;
            case "sender_receive_message_ack":
            case "sender_read_message_ack":
            // The three sender acks are posted as one event class.
            case "sender_read_message_bundle_ack": post(gson.fromJson(json, SenderReceiveMessageAck.class)); break;
            case "delete_msg": onDeleteMessage(parseObject(json), false); break;
            case "delete_msg_4u": onDeleteMessageForYou(gson.fromJson(json, DeleteMessageForYouResponse.class)); break;
            case "delete_chat_for_me": onDeleteChatForMe(gson.fromJson(json, DeleteChatForMeResponse.class)); break;
            case "delete_room": onDeleteRoom(gson.fromJson(json, DeleteRoomResponse.class), json); break;
            case "delete_room_4u": onDeleteRoomForYou(gson.fromJson(json, DeleteRoomForYouResponse.class)); break;
            case "clear_room": onClearRoom(gson.fromJson(json, ClearRoomResponse.class)); break;
            // -- rooms ---------------------------------------------------------------------
            case "getRoomInfo":
            case "roomInfo": onRoomInfo(gson.fromJson(json, GetGroupInfoResponse.class)); break;
            case "getRoomHash": onRoomHash(gson.fromJson(json, GetRoomHashResponse.class)); break;
            case "home": onHome(gson.fromJson(json, HomeResponse.class)); break;
            case "msg_by_room": onMsgByRoom(gson.fromJson(json, MsgByRoomResponse.class)); break;
            // -- members -------------------------------------------------------------------
            case "get_member_list": onMemberList(gson.fromJson(json, GetMemberListResponse.class)); break;
            case "member_list_updated": onMemberListUpdated(gson.fromJson(json, GetMemberListResponse.class)); break;
            case "get_suspended_list": onSuspendedList(gson.fromJson(json, GetSuspendedListResponse.class)); break;
            case "suspended_list_updated": onSuspendedListUpdated(parseObject(json)); break;
            case "suspend": onSuspend(gson.fromJson(json, SuspendResponse.class), true); break;
            case "unsuspend": onSuspend(gson.fromJson(json, SuspendResponse.class), false); break;
            case "suspend_4u": onSuspendForYou(gson.fromJson(json, SuspendedForYouResponse.class), true); break;
            case "unsuspend_4u": onSuspendForYou(gson.fromJson(json, SuspendedForYouResponse.class), false); break;
            case "suspend_u": onSuspendYou(gson.fromJson(json, SuspendYouResponse.class)); break;
            case "country_codes": post(gson.fromJson(json, CountryCodesResponse.class)); break;
            case "chat_from_contact": onChatFromContact(gson.fromJson(json, ChatFromContactResponse.class), str(parseObject(json), "roomHash")); break;
            case "contact_existence": onContactExistence(gson.fromJson(json, ContactExsistenceResponse.class)); break;
            case "block_user": onBlockUser(gson.fromJson(json, BlockUserResponse.class)); break;
            case "userstatus": onUserStatus(gson.fromJson(json, UserStatusResponse.class), parseObject(json)); break;
            case "check_user_online_status":
            case "user_online_status": onOnlineStatus(gson.fromJson(json, CheckUserOnlineStatusResponse.class)); break;
            case "user_event":
            case "user_event_request": onUserEvent(gson.fromJson(json, UserEventRequestResponse.class)); break;
            case "contact_change_phone": onContactChangePhone(gson.fromJson(json, ContactChangePhoneResponse.class)); break;
            case "contact_change_phone_4room": onContactChangePhoneForRoom(gson.fromJson(json, ContactChangePhoneForRoom.class)); break;
            case "request_tac_changePhoneNo": post(gson.fromJson(json, RequestTacChangePhoneNo.class)); break;
            case "confirm_tac_changePhoneNo": onConfirmChangePhone(gson.fromJson(json, ConfirmTacChangePhonenum.class), parseObject(json)); break;
            // -- groups --------------------------------------------------------------------
            case "group_create": onGroupCreate(gson.fromJson(json, GroupCreateResponse.class), parseObject(json)); break;
            case "group_create_4u": onGroupCreateForYou(gson.fromJson(json, GroupCreateForYouResponse.class)); break;
            case "group_add_users": onGroupAddUsers(gson.fromJson(json, GroupAddUsersResponse.class)); break;
            case "group_add_user": onGroupAddUser(gson.fromJson(json, GroupAddUserResponse.class)); break;
            case "group_add_user_4u": onGroupAddUserForYou(gson.fromJson(json, GroupAddUserForYou.class)); break;
            case "group_add_user_u": onGroupAddUserYou(gson.fromJson(json, GroupAddUserYouResponse.class)); break;
            case "group_remove_user": onGroupRemoveUser(gson.fromJson(json, GroupRemoveUserResponse.class)); break;
            case "group_remove_user_4u": onGroupRemoveUserForYou(gson.fromJson(json, GroupRemoveUserForYouResponse.class)); break;
            case "group_remove_user_u": onGroupRemoveUserYou(gson.fromJson(json, GroupRemoveUserYouResponse.class)); break;
            // Role changes share onGroupRole: the plain event is the reply to my own request (no
            // ack), _4u tells me about someone else (ack sent), and _u is about me, with my own
            // key as target.
            case "group_add_admin": { GroupAddAdminResponse r = gson.fromJson(json, GroupAddAdminResponse.class);
                onGroupRole(ev, r.getStatus(), opt(r::getRoomHash), opt(r::getTargetPhone), null, opt(r::getCreated), Role.ADMIN, true, null); post(r); break; }
            case "group_add_admin_4u": { GroupAddAdminForYouResponse r = gson.fromJson(json, GroupAddAdminForYouResponse.class);
                onGroupRole(ev, r.getStatus(), opt(r::getRoomHash), opt(r::getTargetphone), opt(r::getChangeBy), opt(r::getCreated), Role.ADMIN, true, Constants.SOCKET_EVENT_GROUP_ADD_ADMIN_FOR_YOU_ACK); post(r); break; }
            case "group_add_admin_u": { GroupAddAdminYouResponse r = gson.fromJson(json, GroupAddAdminYouResponse.class);
                onGroupRole(ev, r.getStatus(), opt(r::getRoomHash), myPhoneKey(), opt(r::getChangeBy), opt(r::getCreated), Role.ADMIN, true, Constants.SOCKET_EVENT_GROUP_ADD_ADMIN_YOU_ACK); post(r); break; }
            case "group_remove_admin": { GroupRemoveAdminResponse r = gson.fromJson(json, GroupRemoveAdminResponse.class);
                onGroupRole(ev, r.getStatus(), opt(r::getRoomHash), opt(r::getTargetphone), null, opt(r::getCreated), Role.ADMIN, false, null); post(r); break; }
            case "group_remove_admin_4u": { GroupRemoveAdminForYouResponse r = gson.fromJson(json, GroupRemoveAdminForYouResponse.class);
                onGroupRole(ev, r.getStatus(), opt(r::getRoomHash), opt(r::getTargetphone), opt(r::getChangeBy), opt(r::getCreated), Role.ADMIN, false, Constants.SOCKET_EVENT_GROUP_REMOVE_ADMIN_FOR_YOU_ACK); post(r); break; }
            case "group_remove_admin_u": { GroupRemoveAdminYouResponse r = gson.fromJson(json, GroupRemoveAdminYouResponse.class);
                onGroupRole(ev, r.getStatus(), opt(r::getRoomHash), myPhoneKey(), opt(r::getChangeBy), opt(r::getCreated), Role.ADMIN, false, Constants.SOCKET_EVENT_GROUP_REMOVE_ADMIN_YOU_ACK); post(r); break; }
            case "group_mute_member": { GroupMuteMemberResponse r = gson.fromJson(json, GroupMuteMemberResponse.class);
                onGroupRole(ev, r.getStatus(), opt(r::getRoomHash), opt(r::getTargetPhone), null, opt(r::getCreated), Role.MUTED, true, null); post(r); break; }
            case "group_mute_member_4u": { GroupMuteMemberForYouResponse r = gson.fromJson(json, GroupMuteMemberForYouResponse.class);
                onGroupRole(ev, base.getStatus(), opt(r::getRoomHash), opt(r::getTargetphone), opt(r::getChangeBy), opt(r::getCreated), Role.MUTED, true, Constants.SOCKET_GROUP_MUTE_MEMBER_FOR_YOU_ACK); post(r); break; }
            case "group_mute_member_u": { GroupMuteMemberYouResponse r = gson.fromJson(json, GroupMuteMemberYouResponse.class);
                onGroupRole(ev, base.getStatus(), opt(r::getRoomHash), myPhoneKey(), opt(r::getChangeBy), opt(r::getCreated), Role.MUTED, true, Constants.SOCKET_GROUP_MUTE_MEMBER_YOU_ACK); post(r); break; }
            case "group_unmute_member": { GroupUnMuteMemberResponse r = gson.fromJson(json, GroupUnMuteMemberResponse.class);
                onGroupRole(ev, r.getStatus(), r.getRoomHash(), r.getTargetphone(), null, r.getCreated(), Role.MUTED, false, null); post(r); break; }
            case "group_unmute_member_4u": { GroupUnMuteMemberForYouResponse r = gson.fromJson(json, GroupUnMuteMemberForYouResponse.class);
                onGroupRole(ev, base.getStatus(), opt(r::getRoomHash), opt(r::getTargetphone), opt(r::getChangeBy), opt(r::getCreated), Role.MUTED, false, Constants.SOCKET_GROUP_UNMUTE_MEMBER_FOR_YOU_ACK); post(r); break; }
            case "group_unmute_member_u": { GroupUnMuteMemberYouResponse r = gson.fromJson(json, GroupUnMuteMemberYouResponse.class);
                onGroupRole(ev, base.getStatus(), r.getRoomHash(), myPhoneKey(), r.getChangeBy(), r.getCreated(), Role.MUTED, false, Constants.SOCKET_GROUP_UNMUTE_MEMBER_YOU_ACK); post(r); break; }
            case "group_left": onGroupLeft(gson.fromJson(json, GroupLeftResponse.class)); break;
            case "group_left_4u": onGroupLeftForYou(gson.fromJson(json, GroupLeftForYouResponse.class)); break;
            // Both forms share one handler; the _4u suffix decides the info line and the ack.
            case "group_update_info":
            case "group_update_info_4u": onGroupUpdateInfo(ev, base, parseObject(json)); break;
            case "group_image_change": onGroupImageChange(gson.fromJson(json, GroupImageChangeResponse.class)); break;
            case "mute_notify":
            case "mute_notify_setting": onMuteNotify(gson.fromJson(json, GroupMuteNotificationNotifyResponse.class)); break;
            // -- calls ---------------------------------------------------------------------
            case "missed_call_4u": onMissedCall(gson.fromJson(json, MissedCallForYouResponse.class)); break;
            case "signal_get_stun": onStunList(gson.fromJson(json, SignalGetStunResponse.class)); break;
            case "signal_call": post(gson.fromJson(json, SignalCallResponse.class)); break;
            case "signal_callYou":
            case "signalCallYou": onCallYou(gson.fromJson(json, SignalCallYouResponse.class), parseObject(json)); break;
            case "signal_offer":
            case "signalOffer": { OfferReceivedResponse r = gson.fromJson(json, OfferReceivedResponse.class);
                // Offers, answers and candidates without their payload are dropped.
                if (r.getOffer() != null) post(r); break; }
            case "signal_answer":
            case "signalAnswer": { AnswerReceivedResponse r = gson.fromJson(json, AnswerReceivedResponse.class);
                if (r.getAnswer() != null) post(r); break; }
            case "signal_candidate":
            case "signalCandidate": { IceCandidateReceivedResponse r = gson.fromJson(json, IceCandidateReceivedResponse.class);
                if (r.getCandidate() != null) post(r); break; }
            case "signal_callAccepted":
            case "signalCallAccepted":
            case "signal_call_accepted": post(gson.fromJson(json, MySignalCallAccepted.class)); break;
            case "signal_callRejected":
            case "signalCallRejected":
            case "signal_call_rejected": post(gson.fromJson(json, MySignalCallRejected.class)); break;
            case "signal_leave": post(gson.fromJson(json, MySignalCallLeave.class)); break;
            // The two leave spellings are posted as two different event classes.
            case "signalLeave": post(gson.fromJson(json, SignalCallLeaveResponse.class)); break;
            case "signal_check": post(gson.fromJson(json, ActiveCallResponse.class)); break;
            case "apps_version_updated": post(gson.fromJson(json, AppVersionUpdatedResponse.class)); break;
            // -- web companion -------------------------------------------------------------
            case "authorize_web": onAuthorizeWeb(gson.fromJson(json, AuthorizeWebResponse.class), parseObject(json)); break;
            case "websignal_answer_4u": onWebAnswer(gson.fromJson(json, WebAnsReceivedResponse.class)); break;
            case "websignal_candidate_4u": onWebCandidate(gson.fromJson(json, WebIceCandidateResponse.class)); break;
            case "websignal_ask_reconnect": onWebAskReconnect(gson.fromJson(json, WebsignalAskReconncectResponse.class)); break;
            case "websignal_offer":
            // Web signalling offers and candidates are not handled on this path.
            case "websignal_candidate": break;
            // -- batch replies (HTTP, or the same names on the socket) ------------------------
            case "login_pending_events": onLoginPendingEvents(gson.fromJson(json, LoginPendingEventsResponse.class)); break;
            // Batch replies arrive from callApiToDispatch under their API path name or as socket
            // events of the same name.
            case "login_delete_msg_event": onLoginDeleteMsgEvent(gson.fromJson(json, LoginDeleteMsgEventResponse.class)); break;
            case "pending_messages":
            case "login_pending_message": onPendingMessages(gson.fromJson(json, PendingMessagesResponse.class)); break;
            case "pending_missedcall":
            case "login_pending_missed_call": { PendingMissedCallResponse r = gson.fromJson(json, PendingMissedCallResponse.class);
                // Each non-empty batch is replayed on a new thread.
                if (r.getStatus() && !r.getData().isEmpty()) new PendingMissedCallsThread(r, this).start(); break; }
            case "pending_receive_acknowledgment":
            case "login_pending_receive_acknowledgment": { PendingReceiveAcknowledgmentResponse r = gson.fromJson(json, PendingReceiveAcknowledgmentResponse.class);
                if (r.getStatus() && !r.getData().isEmpty()) new PendingReceiveAcknowledgementsThread(r, this).start(); break; }
            case "pending_read_acknowledgment":
            case "login_pending_read_acknowledgment": { PendingReadAcknowledgmentResponse r = gson.fromJson(json, PendingReadAcknowledgmentResponse.class);
                if (r.getStatus() && !r.getData().isEmpty()) new PendingReadAcknowledgementsThread(r, this).start(); break; }
            default:
                // Unknown events are only logged.
                Log.w(TAG, "no handler for event " + ev);
        }
    }

    // -- sign-in and own profile ------------------------------------------------------------

    private void onLogin(LoginResponse response) {
        // Posted first, so the sign-in screens see the reply whatever happens next.
        post(response);
        if (response.getStatus()) {
            onLoggedIn();
        } else if (isLoggedIn()) {
            String code = response.getCode();
            // Only these three codes sign the user out; other failures keep the account and the
            // next reconnect logs in again.
            boolean lostAccount = SocketErrorcode.UN_SUPPORTED_COUNTRY.equals(code)
                    || Constants.SOCKET_ERROR_USER_NOT_FOUND.equals(code)
                    || Constants.SOCKET_ERROR_MISSING_PARAMETER.equals(code);
            Activity activity = currentActivity.get();
            // The splash screen handles its own login reply; elsewhere (a re-login after a
            // reconnect) an account the server no longer accepts is signed out here.
            if (lostAccount && activity != null && !(activity instanceof SplashActivity)) {
                // Timers stop before the alert, so no retries or catch-up run for an account being
                // signed out.
                stopTimers();
                String message = response.getResponseMessage();
                mainHandler.post(() -> {
                    // Checked when the post runs on the main thread, since the activity may have
                    // finished in between.
                    if (!activity.isFinishing()) {
                        com.fenlelix.chat.Utils.AlertUtils.INSTANCE.simpleAlert(activity, message,
                                new LogoutAlertListener(this), false);
                    }
                });
            }
        }
    }

    private synchronized void stopTimers() {
        // cancel stops future runs; purge drops the cancelled tasks from the queue.
        for (Timer timer : new Timer[]{loginPendingEventsTimer, pendingMessagesTimer, pendingMessagesFileTimer}) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
        }
        // Set to null because a cancelled Timer cannot be scheduled again; the next login creates
        // new ones.
        loginPendingEventsTimer = null;
        pendingMessagesTimer = null;
        pendingMessagesFileTimer = null;
    }

    private void onMyInfo(MyInfoResponse response) {
        if (response.getStatus() && response.getMyInfo() != null) {
            // The repository update runs later on the main thread, while the event is posted at
            // once, possibly before it.
            mainHandler.post(() -> appRepository.updateMyProfileInfo(response));
        }
        post(response);
    }

    /** The socket form of get_user_info: the same split as GetUserInfoListener. */
    private void onUserInfo(String json) {
        JsonObject object = parseObject(json);
        String countryId = str(object, "countryid", "targetcountryid");
        String phoneNo = str(object, "phoneno", "targetphoneno");
        // The own number is handled as get_my_info; anyone else goes to the repository.
        if (countryId != null && phoneNo != null && (countryId + phoneNo).equals(myPhoneKey())) {
            onMyInfo(gson.fromJson(json, MyInfoResponse.class));
        } else {
            GetUserInfoResponse response = gson.fromJson(json, GetUserInfoResponse.class);
            // callback becomes country id followed by number, "60" and "123456" giving "60123456".
            if (countryId != null && phoneNo != null) response.setCallback(countryId + phoneNo);
            if (response.getStatus()) mainHandler.post(() -> appRepository.catchGetUserInfo(response));
        }
    }

    private void onDisplayName(String json, BaseResponse base) {
        // The name screens go on (or show the suggestions) on this answer, whatever it is.
        post(gson.fromJson(json, NickNameAvailabilityResponse.class));
        // A name already taken stops here: the availability reply was posted and nothing is
        // stored.
        if (Constants.SOCKET_ERROR_CODE_NICKNAME_NOT_AVAILABLE.equals(base.getCode())) return;
        SaveProfileNameResponse response = gson.fromJson(json, SaveProfileNameResponse.class);
        if (response.getStatus() && response.getData() != null && response.getData().getDisplayName() != null) {
            String name = response.getData().getDisplayName();
            // The name is stored in SharedPrefs, on the own Author, and sent to the web, in that
            // order.
            SharedPrefs.INSTANCE.setNickName(name);
            write(realm -> me(realm).setAuthourName(name));
            JsonObject rtc = rtcEvent(Constants.RTC_EVENT_STORE_MY_DISPLAY_NAME);
            JsonObject data = new JsonObject();
            data.addProperty(Constants.RTC_ARG_DISPLAY_NAME, name);
            rtc.add(Constants.RTC_ARG_DATA, data);
            sendRTCMessage(rtc);
        }
        post(response);
    }

    private void onAwayStatus(SaveProfileStatusResponse response) {
        if (response.getStatus() && response.getSaveProfileStatus() != null) {
            String status = response.getSaveProfileStatus().getAwayStatus();
            // The away status may be null and is stored as given.
            write(realm -> me(realm).setAuthourAwayStatus(status));
            JsonObject rtc = rtcEvent(Constants.RTC_EVENT_STORE_MY_AWAY_STATUS);
            JsonObject data = new JsonObject();
            data.addProperty(Constants.RTC_ARG_AWAYSTATUS, status);
            rtc.add(Constants.RTC_ARG_DATA, data);
            sendRTCMessage(rtc);
        }
        post(response);
    }

    /**
     * Posts the upload request for the screens that asked (profile, group images), and runs the
     * uploads MyApp itself asked for: chat files, the contact list and the web companion's images.
     */
    private void onUploadRequest(UploadRequestResponse response) {
        // Posted first, so screens that asked see failures too.
        post(response);
        if (!response.getStatus()) {
            // A failed chat upload request marks its message FAILED, which also keeps
            // sendPendingMsgFile from trying it again.
            if (response.getCallback() != null && Constants.UPLOAD_CASE_CHAT.equals(response.getCallback().getUploadCase())) {
                markUpload(response.getCallback().getChatId(), Constants.UPLOAD_STATUS_FAILED, null);
            }
            return;
        }
        UploadRequestResponse.CallBack callback = response.getCallback();
        // The callback's uploadCase wins over the reply's own case field; with neither, nothing is
        // uploaded.
        String uploadCase = callback != null && !TextUtils.isEmpty(callback.getUploadCase()) ? callback.getUploadCase() : response.getCase();
        if (uploadCase == null) return;
        switch (uploadCase) {
            case Constants.UPLOAD_CASE_CHAT:
                if (callback != null && !TextUtils.isEmpty(callback.getChatId())) uploadChatFile(response);
                break;
            case Constants.UPLOAD_CASE_CONTACT_LIST:
                appRepository.uploadImageToAmazonS3(response, new UploadRequestContactListListener(response, appRepository));
                break;
            case Constants.UPLOAD_CASE_GROUP_UPDATE_IMAGE_FROM_RTC:
                appRepository.uploadImageToAmazonS3(response, new UploadRequestGroupProfileListener(response, appRepository));
                break;
            case Constants.UPLOAD_CASE_PROFILE_IMAGE_FROM_RTC:
                // Profile photo from the web: after the upload succeeds, upload_confirm goes out
                // with the uploaded key, and onUploadConfirm stores the resulting icon.
                appRepository.uploadImageToAmazonS3(response, (html, resource, header) -> {
                    if (resource.getStatus() != StatusAPI.SUCCESS) return;
                    JsonObject json = new JsonObject();
                    json.addProperty("ev", Constants.SOCKET_EVENT_UPLOAD_CONFIRM);
                    json.addProperty("case", Constants.UPLOAD_CASE_PROFILE);
                    json.addProperty("name", response.getField() == null ? null : response.getField().getKey());
                    json.addProperty("type", callback == null ? null : callback.getContentType());
                    send(json);
                });
                break;
            case Constants.UPLOAD_CASE_GROUP_IMAGE_FROM_RTC:
                // Group image from the web: the group is created only after the picture is
                // uploaded, with the name, participants and web room id the callback carried
                // through.
                appRepository.uploadImageToAmazonS3(response, (html, resource, header) -> {
                    if (resource.getStatus() != StatusAPI.SUCCESS) return;
                    JsonObject image = new JsonObject();
                    image.addProperty("key", response.getField() == null ? null : response.getField().getKey());
                    image.addProperty("type", callback == null ? null : callback.getContentType());
                    sendGroupCreate(callback == null ? null : callback.getGroupName(),
                            callback == null ? new ArrayList<>() : callback.getGroupParticipants(),
                            image, callback == null ? null : callback.getWebRoomId());
                });
                break;
            default:
                // profile, groupimage, groupProfile: the screen that asked uploads.
                break;
        }
    }

    /** S3 upload of a chat file, then send_msg with its address; the message shows progress. */
    private void uploadChatFile(UploadRequestResponse response) {
        String chatId = response.getCallback().getChatId();
        // IN_PROGRESS before the upload starts, so the bubble shows it at once.
        markUpload(chatId, Constants.UPLOAD_STATUS_IN_PROGRESS, null);
        appRepository.uploadImageToAmazonS3(response, (html, resource, header) -> {
            if (resource.getStatus() == StatusAPI.SUCCESS) {
                String location = null;
                if (header != null && header.headers != null) {
                    // The object's address comes from the Location header in either case; without
                    // the header it is built from the form action and the key.
                    location = header.headers.get("Location");
                    if (location == null) location = header.headers.get("location");
                }
                if (location == null && response.getBody() != null && response.getField() != null) {
                    String action = response.getBody().getAction();
                    // A slash is added between action and key when the action lacks one.
                    location = (action.endsWith("/") ? action : action + "/") + response.getField().getKey();
                }
                String url = location;
                new Thread(() -> {
                    JsonObject sendMsg = markUpload(chatId, Constants.UPLOAD_STATUS_COMPLETED, url);
                    if (sendMsg != null) send(sendMsg);
                }).start();
            } else if (resource.getStatus() != StatusAPI.LOADING) {
                // LOADING callbacks report progress; any other non-success status marks the
                // message FAILED.
                new Thread(() -> markUpload(chatId, Constants.UPLOAD_STATUS_FAILED, null)).start();
            }
        });
    }

    /**
     * Sets a chat file message's upload status (and, when uploaded, its address as content);
     * returns the send_msg to send once COMPLETED.
     */
    private JsonObject markUpload(String tempMsgId, String status, String url) {
        long id;
        try {
            // Temp ids travel as text in callbacks; one that is not a number matches no message
            // and nothing is written.
            id = Long.parseLong(tempMsgId);
        } catch (Exception e) {
            return null;
        }
        // One-element array, because the lambda cannot assign a local; the result leaves the
        // transaction through it.
        JsonObject[] sendMsg = new JsonObject[1];
        write(realm -> {
            Message message = realm.where(Message.class).equalTo("tempMsgId", id).findFirst();
            if (message == null) return;
            message.setUploadStatus(status);
            if (Constants.UPLOAD_STATUS_COMPLETED.equals(status)) {
                message.setUploadProgress(100L);
                if (url != null) message.setMessage(url);
                // send_msg only while the message has no chatHash yet, so an acknowledged message
                // is not sent twice.
                if (TextUtils.isEmpty(message.getChatHash())) sendMsg[0] = buildSendMessageJson(message);
            }
            postCopy(realm, message);
        });
        return sendMsg[0];
    }

    private void onUploadConfirm(UploadConfirmResponse response) {
        // The callback's case wins over the reply's own case.
        String uploadCase = response.getCallback() != null && !TextUtils.isEmpty(response.getCallback().getCase())
                ? response.getCallback().getCase() : response.getCase();
        // Only a successful profile upload with an icon updates the own avatar, in SharedPrefs, on
        // the own Author and on the web; other cases are only posted.
        if (response.getStatus() && Constants.UPLOAD_CASE_PROFILE.equals(uploadCase) && !TextUtils.isEmpty(response.getIcon())) {
            SharedPrefs.INSTANCE.setMyIcon(response.getIcon());
            write(realm -> me(realm).setAuthorAvatarUri(response.getIcon()));
            JsonObject rtc = rtcEvent(Constants.RTC_EVENT_STORE_MY_PROFILE_PHOTO);
            JsonObject data = new JsonObject();
            data.addProperty(Constants.RTC_ARG_AVATAR_URL, response.getIcon());
            rtc.add(Constants.RTC_ARG_DATA, data);
            sendRTCMessage(rtc);
        }
        post(response);
    }

    // -- messages ---------------------------------------------------------------------------

    /** The server stored an own message: chatHash and server time are set, the bubble updated. */
    private void onSendMessageAck(SendMessageAckResponse response, String json) {
        SendMessageAckResponse.SemdMessageAck ack = response.getSendMessageAck();
        // Without an ack body, or with a temp id that is not a number, no message can be matched
        // and the reply is only posted.
        if (ack == null) {
            post(response);
            return;
        }
        long tempId;
        try {
            tempId = Long.parseLong(ack.getTemMessageId());
        } catch (Exception e) {
            post(response);
            return;
        }
        write(realm -> {
            Message message = realm.where(Message.class).equalTo("tempMsgId", tempId).findFirst();
            if (message == null) return;
            if (response.getStatus()) {
                // Setting chatHash takes the message out of the retry queries, which look for an
                // empty hash.
                message.setChatHash(ack.getChatHash());
                // The server time is normalised to ms by parseTime and stored as text.
                message.setReachedServer(String.valueOf(parseTime(ack.getServerReceived())));
            } else if (Constants.SOCKET_ERROR_BLOCK_USER.equals(response.getCode())
                    || Constants.SOCKET_ERROR_GROUP_ROOM_NOT_FOUND.equals(response.getCode())) {
                // Block and missing-group errors end retries: sendLimit reaches the maximum and
                // the upload status becomes FAILED.
                message.setSendLimit(MAX_SEND_LIMIT);
                message.setUploadStatus(Constants.UPLOAD_STATUS_FAILED);
            }
            postCopy(realm, message);
            if (response.getStatus()) {
                JsonObject rtc = rtcEvent(Constants.RTC_EVENT_SEND_MSG);
                JsonObject data = messageToRtc(message, false);
                // The web message id (0 for a message typed on this phone) and the web room id are
                // added only when present.
                if (message.getWebMsgId() != 0) data.addProperty(Constants.RTC_ARG_WEB_MSG_ID, message.getWebMsgId());
                if (message.getChatRoom() != null && message.getChatRoom().getWebRoomId() != null) {
                    data.addProperty(Constants.RTC_ARG_WEB_ROOMID, message.getChatRoom().getWebRoomId());
                }
                rtc.add(Constants.RTC_ARG_DATA, data);
                sendRTCMessage(rtc);
            }
        });
        post(response);
    }

    /** The common part of receive_msg and send_chat (and of the room list replies). */
    private static final class Incoming {
        String chatHash;
        String roomHash;
        /**
         * Group or private, as the Constants chat types.
         */
        int targetType;
        String sender;
        String targetPhone;
        long created;
        String type;
        String content;
        String attachText;
        boolean forward;
        String oriSender;
        String replyChatHash;
        String replySender;
        String replyType;
        String replyContent;
        /**
         * A non-empty value other than "0" stores the message already deleted.
         */
        String deleteTime;
    }

    private static Incoming incoming(ReceivedMessageResponse r) {
        Incoming in = new Incoming();
        // receive_msg carries no target phone; onReceiveMessage sets it from the raw JSON.
        in.chatHash = r.getChatHash();
        in.roomHash = r.getRoomHash();
        in.targetType = r.getTargetType();
        in.sender = r.getSender();
        // Normalised to ms.
        in.created = parseTime(r.getCreated());
        in.deleteTime = r.getDeleteTime();
        ReceivedMessageResponse.Msg msg = r.getMsg();
        if (msg != null) {
            in.type = msg.getType();
            in.content = msg.getContent();
            in.attachText = msg.getCaptchaText();
            in.forward = msg.isForwarded();
            in.oriSender = msg.getOriSender();
            in.replyChatHash = msg.getReplayChatHash();
            if (msg.getReplayChat() != null) {
                in.replySender = msg.getReplayChat().getReplayContentSender();
                if (msg.getReplayChat().getReplayContentMessage() != null) {
                    in.replyType = msg.getReplayChat().getReplayContentMessage().getReplayContentType();
                    in.replyContent = msg.getReplayChat().getReplayContentMessage().getReplayContent();
                }
            }
        }
        return in;
    }

    private static Incoming incoming(SendChatResponse r) {
        Incoming in = new Incoming();
        in.chatHash = r.getChatHash();
        in.roomHash = r.getRoomHash();
        in.targetType = r.getTargetType();
        in.sender = r.getSender();
        // send_chat names the receiver, which becomes the opponent of a private room for my own
        // message.
        in.targetPhone = r.getTargetPhoneNo();
        in.created = parseTime(r.getCreated());
        SendChatResponse.Msg msg = r.getMsg();
        if (msg != null) {
            in.type = msg.getType();
            in.content = msg.getContent();
            in.attachText = msg.getCaptchaText();
            in.forward = msg.isForwarded();
            in.oriSender = msg.getOriSender();
            in.replyChatHash = msg.getReplayChatHash();
            if (msg.getReplayChat() != null) {
                in.replySender = msg.getReplayChat().getReplayContentSender();
                if (msg.getReplayChat().getReplayContentMessage() != null) {
                    in.replyType = msg.getReplayChat().getReplayContentMessage().getReplayContentType();
                    in.replyContent = msg.getReplayChat().getReplayContentMessage().getReplayContent();
                }
            }
        }
        return in;
    }

    private static boolean isFileType(String type) {
        // Contacts count as files, so they are downloaded like media.
        return Constants.MSG_TYPE_IMAGE.equals(type) || Constants.MSG_TYPE_VIDEO.equals(type)
                || Constants.MSG_TYPE_VOICE.equals(type) || Constants.MSG_TYPE_DOC.equals(type)
                || Constants.MSG_TYPE_CONTACT.equals(type);
    }

    /**
     * Stores a message from the server in its room (created when missing); returns it, or null
     * when it was already stored. ownMessage: sent by me (from another device).
     */
    private Message storeIncoming(Realm realm, Incoming in, boolean ownMessage) {
        // Duplicates by chatHash: a replay of a stored message returns null and changes nothing.
        if (findMessage(realm, in.chatHash) != null) return null;
        ChatRoom room;
        // For my own message the sender is me and the opponent is the target; for others' messages
        // the sender is the opponent.
        Author sender = ownMessage ? me(realm) : findOrCreateAuthor(realm, in.sender);
        if (in.targetType == Constants.CHAT_TYPE_GROUP) {
            room = findOrCreateGroupRoom(realm, in.roomHash);
        } else {
            Author opponent = ownMessage ? findOrCreateAuthor(realm, in.targetPhone) : sender;
            // A live private room already stored under the server hash is reused; a group or
            // deleted room under that hash is not.
            ChatRoom byHash = findGroupRoom(realm, in.roomHash);
            room = byHash != null && byHash.getType() == Constants.CHAT_TYPE_PRIVATE && !byHash.isDeleted()
                    ? byHash : findOrCreatePrivateRoom(realm, opponent, in.roomHash);
        }
        // Without a room or a sender nothing is stored.
        if (room == null || sender == null) return null;
        Message message = realm.createObject(Message.class, nextTempMsgId(realm));
        message.setChatRoom(room);
        message.setSender(sender);
        message.setChatHash(in.chatHash);
        // An empty or missing type means text.
        message.setFileType(in.type == null || in.type.isEmpty() ? Constants.MSG_TYPE_TEXT : in.type);
        message.setMessage(nz(in.content));
        message.setCaptchaText(in.attachText);
        message.setForward(in.forward);
        message.setOriSender(in.oriSender);
        message.setSent(in.created);
        message.setDateTime(new Date(in.created));
        message.setReachedServer(String.valueOf(in.created));
        if (in.replyChatHash != null && !in.replyChatHash.isEmpty()) {
            message.setReplayChatHash(in.replyChatHash);
            message.setReplayContent(in.replyContent);
            message.setReplayContentType(in.replyType);
            Message quoted = findMessage(realm, in.replyChatHash);
            // Quoted sender: the reply's own sender field, else the stored quoted message's
            // sender, else none.
            Author quotedSender = in.replySender != null ? findOrCreateAuthor(realm, in.replySender)
                    : (quoted != null ? quoted.getSender() : null);
            message.setReplayContentSender(quotedSender);
        }
        // Such a message is kept out of unread counts and the room's recent message.
        if (in.deleteTime != null && !in.deleteTime.isEmpty() && !"0".equals(in.deleteTime)) {
            message.setDeleted(true);
        }
        message.setUploadStatus(isFileType(message.getFileType()) ? Constants.UPLOAD_STATUS_FRESH : Constants.UPLOAD_STATUS_COMPLETED);
        if (ownMessage) {
            RealmList<String> recipients = new RealmList<>();
            // Recipients are every room user but the sender, by local author id.
            for (Author user : room.getUserList()) {
                if (user.getLocalAuthorId() != sender.getLocalAuthorId()) recipients.add(String.valueOf(user.getLocalAuthorId()));
            }
            message.setActualRecipients(recipients);
        }
        // A new message revives a room that was deleted.
        if (room.isDeleted()) room.setDeleted(false);
        refreshRecentMessage(realm, room);
        return message;
    }

    /** Where a received attachment goes: filesDir/Fenlelix/Media/<kind>. */
    private File mediaFolder(String type) {
        String kind;
        // Images and videos share one folder.
        if (Constants.MSG_TYPE_IMAGE.equals(type) || Constants.MSG_TYPE_VIDEO.equals(type)) kind = Constants.FILE_CHAT_IMAGES;
        else if (Constants.MSG_TYPE_VOICE.equals(type)) kind = Constants.FILE_CHAT_AUDIO;
        else if (Constants.MSG_TYPE_CONTACT.equals(type)) kind = Constants.FILE_CHAT_CONTACT;
        else kind = Constants.FILE_CHAT_FILES;
        // Under internal files storage, in the app's media folder; folders are created on demand.
        File folder = new File(getFilesDir(), File.separator + "Fenlelix" + File.separator + Constants.FILE_MEDIA + File.separator + kind);
        if (!folder.exists()) folder.mkdirs();
        return folder;
    }

    /** A local file name for a downloaded url, keeping its extension. */
    private static String downloadFileName(String prefix, String url) {
        // The query is dropped before the extension is read: "a.jpg?x=1" gives "jpg".
        String path = url == null ? "" : url.split("\\?")[0];
        String last = path.substring(path.lastIndexOf('/') + 1);
        String extension = last.contains(".") ? last.substring(last.lastIndexOf('.') + 1) : "";
        // An extension longer than five characters is dropped; "x.jpeg" with prefix "IMAGE" gives
        // "IMAGE_" plus nanoTime plus ".jpeg".
        if (extension.isEmpty() || extension.length() > 5) {
            extension = "";
        }
        // nanoTime keeps names apart when several downloads have the same prefix and extension.
        return prefix + "_" + System.nanoTime() + (extension.isEmpty() ? "" : "." + extension);
    }

    private void onReceiveMessage(ReceivedMessageResponse response, String targetPhone) {
        // A failed reply with a real error code is only posted; status false with an empty or
        // "200" code is still stored.
        if (!response.getStatus() && !TextUtils.isEmpty(response.getCode()) && !"200".equals(response.getCode())) {
            post(response);
            return;
        }
        Incoming in = incoming(response);
        in.targetPhone = targetPhone;
        // History pages are stored without unread count, notification or receipt.
        boolean fromHistory = Boolean.TRUE.equals(response.isFromMsgByRoom());
        // My own message from another device is stored under me.
        boolean own = isMe(in.sender);
        boolean[] stored = new boolean[1];
        boolean[] notify = new boolean[1];
        String[] notificationText = new String[2];
        long[] roomId = new long[1];
        JsonObject[] rtc = new JsonObject[1];
        write(realm -> {
            Message message = storeIncoming(realm, in, own);
            if (message == null) return;
            stored[0] = true;
            ChatRoom room = message.getChatRoom();
            // Unread count and notification data only for a new, live, not deleted message from
            // someone else.
            if (!own && !fromHistory && !message.isDeleted()) {
                room.setUnreadedCount(room.getUnreadedCount() + 1);
                // Muted rooms still count unread but do not notify.
                notify[0] = !room.isMuteNotification();
                notificationText[0] = room.getDialogName();
                roomId[0] = room.getLocalRoomId();
                // Text is decoded for the notification; other types show the "attachment" string,
                // or the type name when that resource is missing.
                notificationText[1] = Constants.MSG_TYPE_TEXT.equals(message.getFileType())
                        ? com.fenlelix.chat.Utils.TextUtils.Companion.getDecodedText(message.getMessage())
                        : resourceString("attachment", message.getFileType());
            }
            postCopy(realm, message);
            JsonObject event = rtcEvent(Constants.RTC_EVENT_RECEIVE_MESSAGE);
            event.add(Constants.RTC_ARG_DATA, messageToRtc(message, false));
            rtc[0] = event;
        });
        if (!stored[0]) {
            // Already stored (a replay): only the receipt is repeated for a live frame.
            if (!own && !fromHistory) sendAck(Constants.SOCKET_EVENT_RECEIVE_MESSAGE_ACK, Constants.S_ARG_MSG_CHATHASH, in.chatHash);
            return;
        }
        if (rtc[0] != null) sendRTCMessage(rtc[0]);
        // Files with an http address are downloaded, and for these no receipt is sent here: the
        // listener gets updateReceiveAck set only for live messages from others.
        if (isFileType(in.type) && !TextUtils.isEmpty(in.content) && in.content.startsWith("http")) {
            String url = redirect(in.content);
            Ref.BooleanRef updateReceiveAck = new Ref.BooleanRef();
            updateReceiveAck.element = !own && !fromHistory;
            File folder = mediaFolder(in.type);
            String fileName = downloadFileName(in.type.toUpperCase(Locale.ROOT), in.content);
            // Downloads are started on the main thread.
            mainHandler.post(() -> PRDownloader.download(url, folder.getPath(), fileName).build()
                    .start(new ReceivedMessageDownloadListener(appRepository, response, folder, fileName, updateReceiveAck)));
        } else if (!own && !fromHistory) {
            sendAck(Constants.SOCKET_EVENT_RECEIVE_MESSAGE_ACK, Constants.S_ARG_MSG_CHATHASH, in.chatHash);
        }
        // Notifications only while no activity is started; in the foreground the posted message is
        // all there is.
        if (notify[0] && !isAppInForeground()) {
            showNotification(notificationText[0], notificationText[1], roomId[0]);
        }
    }

    /** A message I sent from another device (the web): stored as mine, the file downloaded. */
    private void onSendChat(SendChatResponse response) {
        Incoming in = incoming(response);
        boolean[] stored = new boolean[1];
        // Stored as mine with the receiver as opponent; no unread count, no receipt.
        write(realm -> {
            Message message = storeIncoming(realm, in, true);
            if (message == null) return;
            stored[0] = true;
            postCopy(realm, message);
        });
        if (stored[0] && isFileType(in.type) && !TextUtils.isEmpty(in.content) && in.content.startsWith("http")) {
            File folder = mediaFolder(in.type);
            String fileName = downloadFileName(in.type.toUpperCase(Locale.ROOT), in.content);
            mainHandler.post(() -> PRDownloader.download(redirect(in.content), folder.getPath(), fileName).build()
                    .start(new SendChatMessageDownloadListener(appRepository, response, folder, fileName)));
        }
    }

    /** Adds phone (once) with its time to a recipients list pair. */
    private static void addRecipient(RealmList<String> phones, RealmList<String> times, String phone, String time) {
        // Duplicates are ignored, so a repeated receipt keeps its first time.
        if (phone == null || phones.contains(phone)) return;
        phones.add(phone);
        // A missing receipt time becomes now.
        times.add(time == null ? String.valueOf(TimeUtils.Companion.getCurrentTime()) : time);
    }

    /** How many of the room's users (other than me) must have the message. */
    private int recipientCount(ChatRoom room) {
        if (room == null) return 1;
        String me = myPhoneKey();
        int count = 0;
        for (Author user : room.getUserList()) {
            if (!me.equals(user.getAuthorPhoneNum())) count++;
        }
        // At least 1, so a room whose list holds only me still needs one receipt; a group of me
        // and three others needs 3.
        return Math.max(count, 1);
    }

    private void onReceiverReceived(ReceiverReceivedMessageResponse response, boolean live) {
        // The receiver's number is reduced to the digits-only key used in the recipient lists.
        String phone = phoneKey(response.getPhoneNum());
        boolean[] found = new boolean[1];
        write(realm -> {
            Message message = findMessage(realm, response.getChatHash());
            if (message == null) return;
            found[0] = true;
            addRecipient(message.getReachedRecipients(), message.getReachedRecipientsTimes(), phone, response.getReceivedReceiver());
            // allReached only once the distinct receivers reach the count: 2 of 3 group members
            // keeps it false.
            message.setAllReached(message.getReachedRecipients().size() >= recipientCount(message.getChatRoom()));
            postCopy(realm, message);
            sendRTCMessage(receiptToRtc(Constants.RTC_EVENT_RECEIVER_RECEIVE_MSG, message));
        });
        // A live receipt for a message not stored yet is kept in SharedPrefs; applyStoredReceipts
        // tries it again after the next login.
        if (!found[0] && live) {
            List<ReceiverReceivedMessageResponse> pending = new ArrayList<>(SharedPrefs.INSTANCE.getPendingReceiverReceivedMessageResponseList());
            pending.add(response);
            SharedPrefs.INSTANCE.setPendingReceiverReceivedMessageResponseList(pending);
        }
        // Only live receipts are acknowledged; replays from applyStoredReceipts were acknowledged
        // when they first arrived.
        if (live) sendAck(Constants.SOCKET_EVENT_SENDER_RECEIVED_MESSAGE_ACK, Constants.S_ARG_MSG_CHATHASH, response.getChatHash());
        post(response);
    }

    private void onReceiverRead(ReceiverReadMessageResponse response, boolean live) {
        String phone = phoneKey(response.getPhoneno());
        boolean[] found = new boolean[1];
        write(realm -> {
            Message message = findMessage(realm, response.getChatHash());
            if (message == null) return;
            found[0] = true;
            markRead(message, phone, response.getReaded());
            postCopy(realm, message);
            sendRTCMessage(receiptToRtc(Constants.RTC_EVENT_RECEIVER_READ_MESSAGE, message));
        });
        if (!found[0] && live) {
            List<ReceiverReadMessageResponse> pending = new ArrayList<>(SharedPrefs.INSTANCE.getPendingReceiverReadMessageResponseList());
            pending.add(response);
            SharedPrefs.INSTANCE.setPendingReceiverReadMessageResponseList(pending);
        }
        if (live) sendAck(Constants.SOCKET_EVENT_SENDER_READ_MESSAGE_ACK, Constants.S_ARG_MSG_CHATHASH, response.getChatHash());
        post(response);
    }

    private void markRead(Message message, String phone, String time) {
        // Reading implies reaching: the reader goes into both lists with the same time.
        addRecipient(message.getReachedRecipients(), message.getReachedRecipientsTimes(), phone, time);
        addRecipient(message.getReadedRecipients(), message.getReadedRecipientsTimes(), phone, time);
        int count = recipientCount(message.getChatRoom());
        message.setAllReached(message.getReachedRecipients().size() >= count);
        message.setAllReaded(message.getReadedRecipients().size() >= count);
    }

    /** The reader has read this message and every earlier own message of the room. */
    private void onReceiverReadBundle(ReceiverReadMessageBundleResponse response, boolean live) {
        String phone = phoneKey(response.getPhoneNumber());
        boolean[] found = new boolean[1];
        write(realm -> {
            Message last = findMessage(realm, response.getChatHash());
            if (last == null || last.getChatRoom() == null) return;
            found[0] = true;
            String me = myPhoneKey();
            // Every message of the room up to the read one's sent time, others' included; the loop
            // skips those not sent by me.
            RealmResults<Message> messages = realm.where(Message.class)
                    .equalTo("chatRoom.localRoomId", last.getChatRoom().getLocalRoomId())
                    .lessThanOrEqualTo("sent", last.getSent())
                    .findAll();
            for (Message message : messages) {
                if (message.getSender() == null || !me.equals(message.getSender().getAuthorPhoneNum())) continue;
                // Already all read with this reader listed: nothing changes.
                if (message.isAllReaded() && message.getReadedRecipients().contains(phone)) continue;
                markRead(message, phone, response.getReaded());
                postCopy(realm, message);
            }
            // One web event for the whole bundle, about the last message read.
            sendRTCMessage(receiptToRtc(Constants.RTC_EVENT_RECEIVER_READ_MESSAGE_BUNDLE, last));
        });
        if (!found[0] && live) {
            List<ReceiverReadMessageBundleResponse> pending = new ArrayList<>(SharedPrefs.INSTANCE.getPendingReceiverReadMessageBundleResponseList());
            pending.add(response);
            SharedPrefs.INSTANCE.setPendingReceiverReadMessageBundleResponseList(pending);
        }
        if (live) sendAck(Constants.SOCKET_EVENT_SENDER_READ_MESSAGE_BUNDLE_ACK, Constants.S_ARG_MSG_CHATHASH, response.getChatHash());
        post(response);
    }

    /**
     * Receipts that arrived before their message (kept in SharedPrefs) are applied again; those
     * whose message is still unknown stay.
     */
    private void applyStoredReceipts() {
        List<ReceiverReceivedMessageResponse> received = SharedPrefs.INSTANCE.getPendingReceiverReceivedMessageResponseList();
        List<ReceiverReadMessageResponse> read = SharedPrefs.INSTANCE.getPendingReceiverReadMessageResponseList();
        List<ReceiverReadMessageBundleResponse> bundles = SharedPrefs.INSTANCE.getPendingReceiverReadMessageBundleResponseList();
        // Nothing stored: no Realm is opened.
        if (received.isEmpty() && read.isEmpty() && bundles.isEmpty()) return;
        List<ReceiverReceivedMessageResponse> keptReceived = new ArrayList<>();
        List<ReceiverReadMessageResponse> keptRead = new ArrayList<>();
        List<ReceiverReadMessageBundleResponse> keptBundles = new ArrayList<>();
        // This instance only checks whether the message exists; each handler writes through its
        // own.
        Realm realm = Realm.getDefaultInstance();
        try {
            for (ReceiverReceivedMessageResponse r : received) {
                // Replayed with live false: no second ack, and a still-unknown message is not
                // stored again.
                if (findMessage(realm, r.getChatHash()) == null) keptReceived.add(r); else onReceiverReceived(r, false);
            }
            for (ReceiverReadMessageResponse r : read) {
                if (findMessage(realm, r.getChatHash()) == null) keptRead.add(r); else onReceiverRead(r, false);
            }
            for (ReceiverReadMessageBundleResponse r : bundles) {
                if (findMessage(realm, r.getChatHash()) == null) keptBundles.add(r); else onReceiverReadBundle(r, false);
            }
        } finally {
            realm.close();
        }
        // The lists are replaced by the entries still unmatched.
        SharedPrefs.INSTANCE.setPendingReceiverReceivedMessageResponseList(keptReceived);
        SharedPrefs.INSTANCE.setPendingReceiverReadMessageResponseList(keptRead);
        SharedPrefs.INSTANCE.setPendingReceiverReadMessageBundleResponseList(keptBundles);
    }

    /** My read receipt reached the server: the room's unread count is reset. */
    private void onReadAck(String chatHash, String ev) {
        write(realm -> {
            Message message = findMessage(realm, chatHash);
            if (message == null || message.getChatRoom() == null) return;
            ChatRoom room = message.getChatRoom();
            // Any read ack resets the whole room's unread count to 0.
            room.setUnreadedCount(0);
            JsonObject rtc = rtcEvent(Constants.RTC_EVENT_UPDATE_UNREAD_COUNT);
            JsonObject data = new JsonObject();
            data.addProperty(Constants.RTC_ARG_IDENTITY, room.getIdentity());
            data.addProperty(Constants.RTC_ARG_TYPE, room.getType());
            data.addProperty(Constants.RTC_ARG_UNREADED_COUNT, 0);
            data.addProperty(Constants.RTC_ARG_CHATHASH, chatHash);
            rtc.add(Constants.RTC_ARG_DATA, data);
            sendRTCMessage(rtc);
        });
    }

    /** A message deleted for everyone (my delete_msg reply, or forYou from the sender). */
    private void onDeleteMessage(JsonObject json, boolean forYou) {
        String chatHash = str(json, "chatHash");
        // status from the raw JSON; missing or null reads as false.
        boolean status = json.has("status") && !json.get("status").isJsonNull() && json.get("status").getAsBoolean();
        // My own delete is applied only on success; a delete from the sender is always applied.
        if (!status && !forYou) return;
        write(realm -> {
            Message message = findMessage(realm, chatHash);
            if (message == null) return;
            message.setDeleted(true);
            // deletedBy is the sender's key.
            message.setDeletedBy(message.getSender() == null ? null : message.getSender().getAuthorPhoneNum());
            // The recent message is recomputed, since deleted messages are excluded from it.
            refreshRecentMessage(realm, message.getChatRoom());
            postCopy(realm, message);
            JsonObject rtc = rtcEvent(forYou ? Constants.RTC_EVENT_DELETE_MESSAGE_FOR_YOU : Constants.RTC_EVENT_DELETE_MESSAGE);
            JsonObject data = new JsonObject();
            data.addProperty(Constants.RTC_ARG_CHATHASH, chatHash);
            data.addProperty(Constants.RTC_ARG_ISDELETED, true);
            if (message.getChatRoom() != null) data.addProperty(Constants.RTC_ARG_IDENTITY, message.getChatRoom().getIdentity());
            rtc.add(Constants.RTC_ARG_DATA, data);
            sendRTCMessage(rtc);
        });
    }

    private void onDeleteMessageForYou(DeleteMessageForYouResponse response) {
        JsonObject json = new JsonObject();
        json.addProperty("chatHash", response.getChatHash());
        // Reuses onDeleteMessage with a built object; the ack goes even when the message is
        // unknown.
        onDeleteMessage(json, true);
        sendAck(Constants.SOCKET_EVENT_DELETE_MESSAGE_FOR_U_ACK, Constants.S_ARG_MSG_CHATHASH, response.getChatHash());
    }

    private void onDeleteChatForMe(DeleteChatForMeResponse response) {
        write(realm -> {
            Message message = findMessage(realm, response.getChatHash());
            if (message == null) return;
            // Hidden for me only; the row stays and the recent message is recomputed without it.
            message.setDeletedByMe(true);
            refreshRecentMessage(realm, message.getChatRoom());
            post(new DeleteMessageForMe(realm.copyFromRealm(message)));
        });
    }

    /** Marks a room deleted for me: its messages go, it leaves the chat lists. */
    private void deleteRoomLocally(Realm realm, ChatRoom room) {
        // Messages are removed from the database, not flagged.
        realm.where(Message.class).equalTo("chatRoom.localRoomId", room.getLocalRoomId()).findAll().deleteAllFromRealm();
        room.setRecentMessage(null);
        room.setUnreadedCount(0);
        // The room row stays, flagged deleted; a new group message revives it through
        // findOrCreateGroupRoom.
        room.setDeleted(true);
        room.setLastClearHistoryTime(TimeUtils.Companion.getCurrentTime());
    }

    private void onDeleteRoom(DeleteRoomResponse response, String json) {
        if (response.getStatus()) {
            DeleteRoomResponse.CallBack callback = response.getCallback();
            // Hash from the reply, else from the callback; type and target from the callback when
            // it has them.
            String roomHash = response.getRoomHash() != null ? response.getRoomHash() : (callback == null ? null : callback.getRoomHash());
            int type = callback != null && callback.getTargetType() > 0 ? callback.getTargetType() : response.getType();
            // Target key is country id followed by number; without a number no private room is
            // looked up.
            String phone = callback == null || callback.getTargetPhoneNo() == null ? null
                    : nz(callback.getTargetCountryId()) + callback.getTargetPhoneNo();
            String[] identity = new String[1];
            write(realm -> {
                ChatRoom room = findRoom(realm, type, roomHash, phone);
                if (room == null) return;
                identity[0] = room.getIdentity();
                deleteRoomLocally(realm, room);
                JsonObject rtc = rtcEvent(Constants.RTC_EVENT_GROUP_DELETE_ROOM);
                JsonObject data = new JsonObject();
                data.addProperty(Constants.RTC_ARG_IDENTITY, room.getIdentity());
                data.addProperty(Constants.RTC_ARG_TYPE, room.getType());
                rtc.add(Constants.RTC_ARG_DATA, data);
                sendRTCMessage(rtc);
            });
            // Posted with the stored identity when the room was found, else with the hash.
            post(new DeleteRoomForYou(identity[0] != null ? identity[0] : roomHash));
        }
        // Posted for the screens whatever the status.
        post(gson.fromJson(json, GroupDeleteResponse.class));
    }

    private void onDeleteRoomForYou(DeleteRoomForYouResponse response) {
        DeleteRoomForYouResponse.DeleteRoomData data = response.getData();
        String roomHash = response.getRoomHash() != null ? response.getRoomHash() : (data == null ? null : data.getRoomHash());
        // Type from the reply when positive, else from data, else -1.
        int type = response.getType() > 0 ? response.getType() : (data == null ? -1 : data.getType());
        String phone = response.getPhoneno() != null ? response.getPhoneno() : (data == null ? null : data.getPhoneno());
        String[] identity = new String[1];
        write(realm -> {
            ChatRoom room = findRoom(realm, type, roomHash, phone);
            if (room == null) return;
            identity[0] = room.getIdentity();
            deleteRoomLocally(realm, room);
            JsonObject rtc = rtcEvent(Constants.RTC_EVENT_DELETE_ROOM_FOR_YOU);
            JsonObject rtcData = new JsonObject();
            rtcData.addProperty(Constants.RTC_ARG_IDENTITY, room.getIdentity());
            rtcData.addProperty(Constants.RTC_ARG_TYPE, room.getType());
            rtc.add(Constants.RTC_ARG_DATA, rtcData);
            sendRTCMessage(rtc);
        });
        post(new DeleteRoomForYou(identity[0] != null ? identity[0] : roomHash));
        // The ack carries whichever of hash and phone is known.
        JsonObject ack = new JsonObject();
        ack.addProperty("ev", Constants.SOCKET_EVENT_DELETE_ROOM_4U_ACK);
        if (roomHash != null) ack.addProperty(Constants.S_ARG_ROOM_HASH, roomHash);
        if (phone != null) ack.addProperty(Constants.S_ARG_PHONENO, phone);
        send(ack);
    }

    private void onClearRoom(ClearRoomResponse response) {
        if (!response.getStatus()) return;
        String phone = response.getTargetphoneno();
        write(realm -> {
            // A hash in the reply means a group; none means the private room of targetphoneno.
            ChatRoom room = findRoom(realm, response.getRoomHash() != null ? Constants.CHAT_TYPE_GROUP : Constants.CHAT_TYPE_PRIVATE,
                    response.getRoomHash(), phone);
            if (room == null) return;
            // Unlike deleteRoomLocally, the room stays listed and is not flagged deleted.
            realm.where(Message.class).equalTo("chatRoom.localRoomId", room.getLocalRoomId()).findAll().deleteAllFromRealm();
            room.setRecentMessage(null);
            room.setUnreadedCount(0);
            room.setLastClearHistoryTime(TimeUtils.Companion.getCurrentTime());
            post(new ClearHistoryForMe(realm.copyFromRealm(room)));
            JsonObject rtc = rtcEvent(Constants.RTC_EVENT_CLEAR_HISTORY);
            JsonObject data = new JsonObject();
            data.addProperty(Constants.RTC_ARG_IDENTITY, room.getIdentity());
            rtc.add(Constants.RTC_ARG_DATA, data);
            sendRTCMessage(rtc);
        });
    }

    // -- rooms --------------------------------------------------------------------------------

    /** Lists of a GroupData that the server may leave out become empty (the transaction needs them). */
    private static void completeGroupData(GroupData data) {
        if (data.getParticipants() == null) data.setParticipants(new ArrayList<>());
        if (data.getAdmins() == null) data.setAdmins(new ArrayList<>());
        if (data.getTier1List() == null) data.setTier1List(new ArrayList<>());
        if (data.getTier2List() == null) data.setTier2List(new ArrayList<>());
        if (data.getMutedList() == null) data.setMutedList(new ArrayList<>());
        if (data.getCreator() == null) {
            // Without a creator the first admin is taken; with no admins, the empty string.
            data.setCreator(data.getAdmins().isEmpty() ? "" : data.getAdmins().get(0));
        }
    }

    /**
     * Writes a group's info into its room (created when missing) through
     * CatchGetGroupInfoTransaction; returns whether the room was new.
     */
    private boolean storeGroup(GroupData data) {
        if (data == null || data.getRoomHash() == null) return false;
        completeGroupData(data);
        boolean[] created = new boolean[1];
        Realm realm = Realm.getDefaultInstance();
        try {
            // Two transactions: the first makes sure the room exists and is not deleted, the
            // second lets CatchGetGroupInfoTransaction fill it.
            realm.executeTransaction(r -> {
                ChatRoom room = findGroupRoom(r, data.getRoomHash());
                if (room == null) {
                    room = r.createObject(ChatRoom.class, nextLocalRoomId(r));
                    room.setIdentity(data.getRoomHash());
                    room.setType(Constants.CHAT_TYPE_GROUP);
                    // A new room's lastUpdated is the group's creation time.
                    room.setLastUpdated(parseTime(data.getCreated()));
                    created[0] = true;
                }
                room.setDeleted(false);
            });
            realm.executeTransaction(new CatchGetGroupInfoTransaction(data, appRepository));
        } finally {
            realm.close();
        }
        // True only when this call created the room; callers add the "added you" line only then.
        return created[0];
    }

    private void onRoomInfo(GetGroupInfoResponse response) {
        if (response.getStatus() && response.getGroupdata() != null) {
            storeGroup(response.getGroupdata());
        }
        post(response);
    }

    /** A message summary of a room list reply, stored like a received message (no receipt). */
    private Incoming incoming(String chatHash, String roomHash, int targetType, String sender, String receiver,
                              Long created, String type, String content, String attachText, boolean forward,
                              String oriSender, String replyChatHash) {
        Incoming in = new Incoming();
        in.chatHash = chatHash;
        in.roomHash = roomHash;
        in.targetType = targetType;
        in.sender = sender;
        in.targetPhone = receiver;
        // Seconds or ms; null means now.
        in.created = parseTime(created);
        in.type = type;
        in.content = content;
        in.attachText = attachText;
        in.forward = forward;
        in.oriSender = oriSender;
        in.replyChatHash = replyChatHash;
        return in;
    }

    /** A room of a room list reply, with its last message and unread count. */
    private void storeRoomSummary(Realm realm, Incoming in, int unreadCount, String senderName) {
        ChatRoom room;
        if (in.targetType == Constants.CHAT_TYPE_GROUP) {
            room = findOrCreateGroupRoom(realm, in.roomHash);
        } else {
            // For a private room the opponent is whichever of sender and receiver is not me.
            String other = isMe(in.sender) ? in.targetPhone : in.sender;
            Author opponent = findOrCreateAuthor(realm, other);
            // The nickname fills a nameless opponent only when that opponent sent the last
            // message.
            if (opponent != null && !isMe(in.sender) && senderName != null && TextUtils.isEmpty(opponent.getAuthourName())) {
                opponent.setAuthourName(senderName);
            }
            room = findOrCreatePrivateRoom(realm, opponent, in.roomHash);
        }
        if (room == null) return;
        // The last message is stored like any other, mine or theirs; a message already stored is
        // skipped by its hash.
        if (!TextUtils.isEmpty(in.chatHash) && in.sender != null) {
            storeIncoming(realm, in, isMe(in.sender));
        }
        // The server's unread count replaces the local one.
        room.setUnreadedCount(unreadCount);
    }

    private void onRoomHash(GetRoomHashResponse response) {
        if (response.getStatus() && response.getData() != null) {
            write(realm -> {
                for (GetRoomHashResponse.RoomHashData item : response.getData()) {
                    GetRoomHashResponse.RoomHashData.Msg msg = item.getMsg();
                    Incoming in = incoming(item.getChatHash(), item.getRoomHash(), item.getTargetType(), item.getSender(),
                            item.getReceiver(), item.getCreated(), msg == null ? null : msg.getType(),
                            msg == null ? null : msg.getContent(), msg == null ? null : msg.getCaptchaText(),
                            msg != null && msg.isForwarded(), msg == null ? null : msg.getOriSender(),
                            msg == null ? null : msg.getReplayChatHash());
                    storeRoomSummary(realm, in, item.getUnreadCount(), item.getSenderNickName());
                }
            });
        }
        post(response);
    }

    private void onHome(HomeResponse response) {
        if (response.getStatus() && response.getData() != null) {
            write(realm -> {
                for (HomeResponse.HomeData item : response.getData()) {
                    HomeResponse.HomeData.Msg msg = item.getMsg();
                    Incoming in = incoming(item.getChatHash(), item.getRoomHash(), item.getTargetType(), item.getSender(),
                            item.getReceiver(), item.getCreated(), msg == null ? null : msg.getType(),
                            msg == null ? null : msg.getContent(), msg == null ? null : msg.getCaptchaText(),
                            msg != null && msg.isForwarded(), msg == null ? null : msg.getOriSender(),
                            msg == null ? null : msg.getReplayChatHash());
                    // Home items carry deleteTime, so a deleted last message is stored as deleted.
                    in.deleteTime = item.getDeleteTime();
                    storeRoomSummary(realm, in, item.getUnreadCount(), item.getSenderNickName());
                }
            });
        }
        post(response);
    }

    /** A page of a room's history: posted first (the chat screen resets), then replayed. */
    private void onMsgByRoom(MsgByRoomResponse response) {
        MsgByRoomResponse.CallBack callback = response.getCallback();
        if (callback != null && callback.getTargetPhoneNo() != null) {
            // Items lacking a target get "country-number" from the request callback, so own
            // messages in the page find their private room.
            String target = nz(callback.getTargetCountryId()) + "-" + callback.getTargetPhoneNo();
            for (JsonObject item : response.getReturnData()) {
                if (!item.has("targetphoneno")) item.addProperty("targetphoneno", target);
            }
        }
        post(response);
        if (response.getStatus() && !response.getReturnData().isEmpty()) {
            // Only a successful, non-empty page starts the replay thread.
            new MsgByRoomThread(response, this).start();
        }
    }

    // -- batch replies ------------------------------------------------------------------------

    private void onLoginPendingEvents(LoginPendingEventsResponse response) {
        LoginPendingEventsResponse.LoginPendingEventsData data = response.getLoginPendingEventsData();
        if (!response.getStatus() || data == null || data.getOtherEventObj().isEmpty()) return;
        new LoginPendingEventsThread(data, response, this).start();
        // A full page (size at least the limit) asks for another with offset equal to this page's
        // size: 50 items with limit 50 ask offset 50.
        if (data.getLimit() > 0 && data.getOtherEventObj().size() >= data.getLimit()) {
            callApiToDispatch(Constants.API_LOGIN_PENDING_EVENTS, pageBody(data.getOtherEventObj().size()));
        }
    }

    private void onLoginDeleteMsgEvent(LoginDeleteMsgEventResponse response) {
        if (response.getStatus() && response.getLoginDeleteMsgEventData() != null) {
            new LoginDeleteMsgEventThread(response, this).start();
        }
    }

    private void onPendingMessages(PendingMessagesResponse response) {
        if (!response.getStatus() || response.getReturnData().isEmpty()) return;
        new PendingMessagesThread(response, this).start();
        // Same paging rule as the pending events.
        if (response.getLimit() > 0 && response.getReturnData().size() >= response.getLimit()) {
            callApiToDispatch(Constants.API_PENDING_MESSAGES, pageBody(response.getReturnData().size()));
        }
    }

    // -- members ------------------------------------------------------------------------------

    /**
     * Starts the member sync when the list is newer (or a refresh was asked); after an earlier sync, a newer
     * list brings only the members changed since (user_updated_log). Else tells the screen.
     */
    private void onMemberList(GetMemberListResponse response) {
        // refreshing comes from the request's callback.
        boolean refreshing = response.getCallback() != null && response.getCallback().isRefreshing();
        // Sync only with a file to fetch and either a newer lastUpdated or a refresh request.
        boolean needSync = response.getStatus() && response.getFileUrl() != null
                && (refreshing || SharedPrefs.INSTANCE.getLastContactUpdated() < response.getLastUpdated());
        // After a first sync (stored time above 0), a plain update asks user_updated_log for the
        // changes since the stored time instead of the whole file.
        if (needSync && !refreshing && SharedPrefs.INSTANCE.getLastContactUpdated() > 0) {
            HashMap<String, String> body = apiBody();
            body.put("last_update", String.valueOf(SharedPrefs.INSTANCE.getLastContactUpdated()));
            NetworkManager.Companion.getInstance().callAPI(apiUrl(Constants.API_USER_UPDATED_LOG),
                    NetworkManager.Companion.getInstance().apiHeaderDefaults(), body,
                    new UserUpdatedLogListener(response.getLastUpdated(), this), false);
            post(response);
        } else if (needSync) {
            Bundle bundle = new Bundle();
            // The reply travels to the service as a Serializable inside a Bundle.
            bundle.putSerializable(SyncMemberListServiceKt.GET_MEMBER_LIST_RESPONSE, response);
            Intent intent = new Intent(this, SyncMemberListService.class);
            intent.putExtra(SyncMemberListServiceKt.GET_MEMBER_LIST_RESPONSE, bundle);
            mainHandler.post(() -> {
                try {
                    // A foreground start on Android O and later, where background service starts
                    // are restricted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(intent);
                    else startService(intent);
                } catch (Exception e) {
                    Log.e(TAG, "member sync", e);
                    // If the service cannot start, the screen still gets the reply.
                    post(response);
                }
            });
        } else {
            post(response);
        }
    }

    private void onMemberListUpdated(GetMemberListResponse response) {
        // A negative lastUpdated or a newer one asks for the list again, not as a refresh.
        if (response.getLastUpdated() < 0 || response.getLastUpdated() > SharedPrefs.INSTANCE.getLastContactUpdated()) {
            JsonObject json = new JsonObject();
            json.addProperty("ev", Constants.SOCKET_EVENT_GET_MEMBER_LIST);
            JsonObject callback = new JsonObject();
            callback.addProperty("isRefreshing", false);
            json.add("callback", callback);
            send(json);
        }
    }

    private void onSuspendedList(GetSuspendedListResponse response) {
        if (!response.getStatus() || response.getFileUrl() == null) return;
        // Lists not newer than the stored time are ignored; a negative time always loads.
        if (response.getLastUpdated() >= 0 && response.getLastUpdated() <= SharedPrefs.INSTANCE.getLastSuspendedUpdated()) return;
        String url = redirect(response.getFileUrl());
        long lastUpdated = response.getLastUpdated();
        // The list file is fetched with a GET started on the main thread.
        mainHandler.post(() -> NetworkManager.Companion.getInstance().callGETAPI(url,
                new SuspendedMembersListListener(new MutableLiveData<>(), lastUpdated, appRepository), false));
    }

    private void onSuspendedListUpdated(JsonObject json) {
        String value = str(json, Constants.RTC_ARG_LAST_SUSPENDED_UPDATED, "lastUpdate");
        // No time in the frame: always ask again; otherwise only when newer, with text times
        // normalised to ms by parseTime.
        long updated = value == null ? -1L : parseTime(value);
        if (value == null || updated > SharedPrefs.INSTANCE.getLastSuspendedUpdated()) {
            JsonObject request = new JsonObject();
            request.addProperty("ev", Constants.SOCKET_EVENT_GET_SUSPENDED_LIST);
            send(request);
        }
    }

    private void setSuspended(String phone, boolean suspended, String rtcEvent) {
        write(realm -> {
            Author author = findAuthor(realm, phone);
            // Unknown authors are skipped: nothing stored, nothing sent to the web.
            if (author == null) return;
            author.setSuspended(suspended);
            JsonObject rtc = rtcEvent(rtcEvent);
            JsonObject data = new JsonObject();
            data.addProperty(Constants.RTC_ARG_MEMBER_ID, author.getMemberId());
            data.addProperty(Constants.RTC_ARG_IS_SUSPENDED, suspended);
            rtc.add(Constants.RTC_ARG_DATA, data);
            sendRTCMessage(rtc);
        });
    }

    private void onSuspend(SuspendResponse response, boolean suspend) {
        if (response.getStatus()) {
            // callBack holds the target's key, which rtcSuspend puts there.
            setSuspended(response.getCallBack(), suspend, suspend ? Constants.RTC_EVENT_SUSPEND : Constants.RTC_EVENT_UNSUSPEND);
        }
        post(response);
    }

    private void onSuspendForYou(SuspendedForYouResponse response, boolean suspend) {
        setSuspended(response.getPhoneNum(), suspend, suspend ? Constants.RTC_EVENT_SUSPEND_FOR_YOU : Constants.RTC_EVENT_UNSUSPENDED_FOR_YOU);
        // The ack goes whether or not the author is known.
        sendAck(suspend ? Constants.SOCKET_GROUP_SUSPEND_FOR_YOU_ACK : Constants.SOCKET_GROUP_UNSUSPEND_FOR_YOU_ACK,
                Constants.S_ARG_PHONENO, response.getPhoneNum());
        post(response);
    }

    /** I am suspended. */
    private void onSuspendYou(SuspendYouResponse response) {
        // The own Author is flagged, created first when missing.
        write(realm -> me(realm).setSuspended(true));
        sendRTCMessage(rtcEvent(Constants.RTC_EVENT_SUSPEND_U));
        post(response);
    }

    /** A contact a chat is started with (by the web page): its Author and private room (roomHash), which the web page gets; then the screen. */
    private void onChatFromContact(ChatFromContactResponse response, String roomHash) {
        ChatFromContactResponse.ChatFromContact data = response.getChatFromContact();
        if (response.getStatus() && data != null) {
            // Phone from the data, else "country-number" from the reply.
            String phone = !TextUtils.isEmpty(data.getPhoneNum()) ? data.getPhoneNum()
                    : response.getCountryId() + "-" + response.getPhoneNo();
            String[] icon = new String[2];
            write(realm -> {
                Author author = findOrCreateAuthor(realm, phone);
                if (author == null) return;
                if (!TextUtils.isEmpty(response.getCountryId())) author.setCountryCode(response.getCountryId());
                if (!TextUtils.isEmpty(response.getPhoneNo())) author.setPhoneNumber(response.getPhoneNo());
                if (!TextUtils.isEmpty(data.getDisplayName())) {
                    author.setAuthourName(data.getDisplayName());
                    author.setAuthourDisplayName(data.getDisplayName());
                }
                author.setAuthourAwayStatus(data.getAwayStatus());
                if (data.getRanking() != null) author.setRanking(data.getRanking());
                author.setCurrentPackage(data.getCurrentPackage());
                author.setProtectedStatus(data.getProtectedStatus());
                author.setLastSeen(data.getLastSeen());
                // youBlock 1 means blocked; any other value unblocks.
                author.setUserBlocked(data.getYouBlock() == 1);
                // Marked as having an account in the app.
                author.setHaveAiAcc(true);
                if (data.getJoinDate() != null) author.setJoinDate(parseTime(data.getJoinDate()));
                if (data.getCallBack() != null && !TextUtils.isEmpty(data.getCallBack().getContactRefId())) {
                    author.setContactReferenceId(data.getCallBack().getContactRefId());
                }
                ChatRoom room = findOrCreatePrivateRoom(realm, author, roomHash);
                // Sent to the web inside the transaction, with the room as it now stands.
                replyRtc(Constants.RTC_EVENT_CHAT_FROM_CONTACT, roomToRtc(room));
                // An http icon that differs from the stored uri is downloaded after the
                // transaction.
                if (!TextUtils.isEmpty(data.getIcon()) && data.getIcon().startsWith("http")
                        && !data.getIcon().equals(author.getAuthorAvatarUri())) {
                    icon[0] = data.getIcon();
                    icon[1] = author.getAuthorPhoneNum();
                }
            });
            if (icon[0] != null) downloadAvatar(icon[0], icon[1]);
        }
        post(response);
    }

    /** Downloads an author's avatar into filesDir/Fenlelix/Media/ChatProfile and links it. */
    private void downloadAvatar(String url, String phoneKey) {
        File folder = new File(getFilesDir(), File.separator + "Fenlelix" + File.separator + Constants.FILE_MEDIA
                + File.separator + Constants.FILE_CHAT_PROFILE);
        if (!folder.exists()) folder.mkdirs();
        String fileName = downloadFileName("IMG_PROFILE", url);
        // Started on the main thread; the name keeps the url's extension.
        mainHandler.post(() -> PRDownloader.download(redirect(url), folder.getPath(), fileName).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                File file = new File(folder, fileName);
                String uri = FilesUtils.getUriToFile(MyApp.this, file).toString();
                new Thread(() -> write(realm -> {
                    Author author = findAuthor(realm, phoneKey);
                    if (author == null) return;
                    // Path and content uri are stored together on the author found by key.
                    author.setAuthourAvatarPath(file.getPath());
                    author.setAuthorAvatarUri(uri);
                })).start();
            }

            @Override
            public void onError(Error error) {
                // Failures are only logged; the author keeps its old avatar.
                Log.w(TAG, "avatar download failed " + url);
            }
        }));
    }

    private void onContactExistence(ContactExsistenceResponse response) {
        if (response.getStatus()) {
            write(realm -> {
                for (String phone : response.getAvailableNums()) {
                    Author author = findAuthor(realm, phone);
                    // Only authors already stored are flagged; unknown numbers are not created.
                    if (author != null) author.setHaveAiAcc(true);
                }
            });
        }
        post(response);
    }

    private void onBlockUser(BlockUserResponse response) {
        BlockUserResponse.CallBack callback = response.getCallback();
        if (response.getStatus() && callback != null) {
            // Case 1 blocks; any other value or none unblocks.
            boolean blocked = callback.getCase() != null && callback.getCase() == 1;
            write(realm -> {
                Author author = findAuthor(realm, callback.getAuthourPhoneNum());
                if (author == null) return;
                author.setUserBlocked(blocked);
                JsonObject rtc = rtcEvent(Constants.RTC_EVENT_BLOCK_USER);
                JsonObject data = new JsonObject();
                data.addProperty(Constants.RTC_ARG_MEMBER_ID, author.getMemberId());
                data.addProperty(Constants.RTC_ARG_BLOCK_CASE, blocked ? 1 : 0);
                rtc.add(Constants.RTC_ARG_DATA, data);
                sendRTCMessage(rtc);
            });
        }
        post(response);
    }

    /** Someone's status (online 1 / offline 0); the frame names them by phone or callback. */
    private void onUserStatus(UserStatusResponse response, JsonObject json) {
        String phone = str(json, "phoneno", "phone", "callback", "targetphoneno");
        String country = str(json, "countryid", "targetcountryid");
        if (response.getStatus() && response.getData() != null && phone != null) {
            // The country is put in front when the number has no dash and does not already start
            // with it: "60" and "123456" give "60123456".
            String key = country != null && !phone.contains("-") && !phone.startsWith(country) ? country + phone : phone;
            // Status 1 is online, anything else offline.
            boolean online = response.getData().getStatus() == 1;
            write(realm -> {
                Author author = findAuthor(realm, key);
                if (author == null) return;
                author.setOnline(online);
                author.setOnlineStatus(online);
            });
        }
        post(response);
    }

    private void onOnlineStatus(CheckUserOnlineStatusResponse response) {
        // Looked up by member id; ids of 0 or less are ignored.
        if (response.getStatus() && response.getUserId() > 0) {
            write(realm -> {
                Author author = findAuthorByMemberId(realm, response.getUserId());
                if (author == null) return;
                author.setOnline(response.getOnlineStatus());
                author.setOnlineStatus(response.getOnlineStatus());
                if (response.getData() != null && response.getData().getLastSeen() != null) {
                    author.setLastSeen(response.getData().getLastSeen());
                }
            });
        }
        post(response);
    }

    /** An own or a contact's number changed: the Author takes the new key. */
    private void rekeyAuthor(Realm realm, String oldPhone, String newPhone) {
        Author author = findAuthor(realm, oldPhone);
        String newKey = phoneKey(newPhone);
        if (author == null || newKey == null || newKey.isEmpty()) return;
        // No re-key when the new number already has an Author; both rows stay as they are.
        if (findAuthor(realm, newPhone) != null) return;
        author.setAuthorPhoneNum(newKey);
        // Country and number are split only for dashed input; otherwise they keep their old
        // values.
        if (newPhone.contains("-")) {
            author.setCountryCode(newPhone.substring(0, newPhone.indexOf('-')));
            author.setPhoneNumber(newPhone.substring(newPhone.indexOf('-') + 1).replace("-", ""));
        }
    }

    private void onContactChangePhone(ContactChangePhoneResponse response) {
        if (response.getChangeNumDetails() == null) return;
        String oldPhone = response.getChangeNumDetails().getOldNum();
        String newPhone = response.getChangeNumDetails().getNewNum();
        write(realm -> {
            // The old name is read before re-keying, while the old number still finds the author.
            String oldName = displayName(realm, oldPhone);
            rekeyAuthor(realm, oldPhone, newPhone);
            Author author = findAuthor(realm, newPhone);
            // The line goes into the private room with that contact; without such a room
            // addInfoMessage returns null and postCopy skips it.
            ChatRoom room = findPrivateRoom(realm, author);
            Message info = addInfoMessage(realm, room, "info_change_phone_number", oldName, phoneKey(newPhone),
                    TimeUtils.Companion.getCurrentTime());
            postCopy(realm, info);
        });
    }

    private void onContactChangePhoneForRoom(ContactChangePhoneForRoom response) {
        if (response.getChangeNumDetails() == null) return;
        String oldPhone = response.getChangeNumDetails().getOldNum();
        String newPhone = response.getChangeNumDetails().getNewNum();
        write(realm -> {
            // Same as the private case, but the line goes into the group named by the reply.
            String oldName = displayName(realm, oldPhone);
            rekeyAuthor(realm, oldPhone, newPhone);
            Message info = addInfoMessage(realm, findGroupRoom(realm, response.getRoomHash()), "info_change_phone_number",
                    oldName, phoneKey(newPhone), TimeUtils.Companion.getCurrentTime());
            postCopy(realm, info);
        });
    }

    /** My number changed: the new token (and number, when the reply names it) are kept. */
    private void onConfirmChangePhone(ConfirmTacChangePhonenum response, JsonObject json) {
        if (response.getStatus()) {
            if (!TextUtils.isEmpty(response.getHashing())) SharedPrefs.INSTANCE.setToken(response.getHashing());
            // The new number sits under phone and then the new-phone key in the raw JSON; only
            // both parts present change the stored number.
            JsonObject phone = json.has("phone") && json.get("phone").isJsonObject() ? json.getAsJsonObject("phone") : null;
            JsonObject newPhone = phone != null && phone.has(Constants.S_ARG_NEW_PHONE) && phone.get(Constants.S_ARG_NEW_PHONE).isJsonObject()
                    ? phone.getAsJsonObject(Constants.S_ARG_NEW_PHONE) : null;
            String countryId = str(newPhone, "countryid");
            String phoneNo = str(newPhone, "phoneno");
            if (countryId != null && phoneNo != null) {
                // The old key is read before SharedPrefs changes.
                String oldKey = myPhoneKey();
                write(realm -> rekeyAuthor(realm, oldKey, countryId + "-" + phoneNo));
                SharedPrefs.INSTANCE.setCountryCode(countryId);
                // countryid goes both to the country code and to the country phone code.
                SharedPrefs.INSTANCE.setCountryPhoneCode(countryId);
                SharedPrefs.INSTANCE.setPhoneNum(phoneNo);
            }
        }
        post(response);
    }

    // -- groups -------------------------------------------------------------------------------

    private void onGroupCreate(GroupCreateResponse response, JsonObject json) {
        if (response.getStatus() && response.getData() != null) {
            GroupData data = response.getData();
            storeGroup(data);
            // A web room id in the request callback is kept on the room, so later web events can
            // name it.
            String webRoomId = str(json.has("callback") && json.get("callback").isJsonObject() ? json.getAsJsonObject("callback") : null,
                    Constants.RTC_ARG_WEB_ROOMID);
            write(realm -> {
                ChatRoom room = findGroupRoom(realm, data.getRoomHash());
                if (room == null) return;
                if (webRoomId != null) room.setWebRoomId(webRoomId);
                // My own "group created" line, at the group's creation time.
                postCopy(realm, addInfoMessage(realm, room, "info_group_created", displayName(realm, myPhoneKey()),
                        data.getGroupName(), parseTime(data.getCreated())));
            });
        }
        post(response);
    }

    private void onGroupCreateForYou(GroupCreateForYouResponse response) {
        GroupData data = response.getGroupdata();
        if (data != null) {
            boolean created = storeGroup(data);
            // The "added you" line only when the room is new, so a repeated event adds no second
            // line.
            if (created) {
                write(realm -> postCopy(realm, addInfoMessage(realm, findGroupRoom(realm, data.getRoomHash()), "info_group_added_you",
                        displayName(realm, data.getCreator()), data.getGroupName(), parseTime(data.getCreated()))));
            }
            // Acknowledged even when the room existed.
            sendRoomAck(Constants.SOCKET_EVENT_CREATE_GROUP_FOR_YOU_ACK, data.getRoomHash());
        }
        post(response);
    }

    /**
     * USER is plain membership; removing it clears the other lists as well.
     */
    private enum Role { USER, ADMIN, MUTED }

    private static RealmList<Author> listOf(ChatRoom room, Role role) {
        switch (role) {
            // group_add_admin makes a tier-2 host: the group screens read tier2List.
            case ADMIN: return room.getTier2List();
            case MUTED: return room.getMutedList();
            default: return room.getUserList();
        }
    }

    /** Adds or removes phone in a role list of a group (removing a user clears every role). */
    private void changeMember(Realm realm, ChatRoom room, String phone, Role role, boolean add) {
        if (room == null || phone == null) return;
        // Adding may create the Author; removing only looks it up, so an unknown number changes
        // nothing.
        Author author = add ? findOrCreateAuthor(realm, phone) : findAuthor(realm, phone);
        if (author == null) return;
        RealmList<Author> list = listOf(room, role);
        if (add) {
            if (!list.contains(author)) list.add(author);
            // Any role also makes the author a member.
            if (role != Role.USER && !room.getUserList().contains(author)) room.getUserList().add(author);
        } else {
            list.remove(author);
            if (role == Role.USER) {
                // Leaving membership clears admin, both tier lists and mute.
                room.getAdminList().remove(author);
                room.getTier1List().remove(author);
                room.getTier2List().remove(author);
                room.getMutedList().remove(author);
            }
        }
    }

    private static String infoName(String ev) {
        // Only events told by others or about me have a line; replies to my own requests return
        // null and add none.
        switch (ev) {
            case "group_add_user_4u": return "info_group_add_user";
            case "group_add_user_u": return "info_group_added_you";
            case "group_remove_user_4u": return "info_group_remove_user";
            case "group_remove_user_u": return "info_group_removed_you";
            case "group_add_admin_4u": return "info_group_add_admin";
            case "group_add_admin_u": return "info_group_made_you_admin";
            case "group_remove_admin_4u": return "info_group_remove_admin";
            case "group_remove_admin_u": return "info_group_removed_you_admin";
            case "group_mute_member_4u": return "info_group_mute_member";
            case "group_mute_member_u": return "info_group_muted_you";
            case "group_unmute_member_4u": return "info_group_unmute_member";
            case "group_unmute_member_u": return "info_group_unmuted_you";
            case "group_left_4u": return "info_group_left";
            default: return null;
        }
    }

    /**
     * A member's role in a group changed (ack given: told by someone else, with an info line and
     * the acknowledgement; no ack: the reply to my own request).
     */
    private void onGroupRole(String ev, boolean status, String roomHash, String phone, String changeBy, String created,
                             Role role, boolean add, String ack) {
        // Events with an ack are applied whatever their status; replies to my own requests only on
        // success.
        if ((ack != null || status) && roomHash != null) {
            write(realm -> {
                // A group not known yet is created and its info asked from the server.
                ChatRoom room = findOrCreateGroupRoom(realm, roomHash);
                changeMember(realm, room, phone, role, add);
                String info = infoName(ev);
                if (info != null) {
                    // The line names changeBy first and the target second; a null changeBy shows
                    // as empty.
                    postCopy(realm, addInfoMessage(realm, room, info, displayName(realm, changeBy), displayName(realm, phone),
                            parseTime(created)));
                }
                sendRTCMessage(groupMemberRtc(realm, ev, room, phone, changeBy));
            });
        }
        // The ack is sent after the transaction has committed.
        if (ack != null) sendRoomAck(ack, roomHash);
    }

    private JsonObject groupMemberRtc(Realm realm, String ev, ChatRoom room, String phone, String changeBy) {
        // The web event carries the server event name as it came.
        JsonObject rtc = rtcEvent(ev);
        JsonObject data = new JsonObject();
        if (room != null) data.addProperty(Constants.RTC_ARG_ROOMHASH, room.getIdentity());
        {
            Author target = findAuthor(realm, phone);
            // Members are named by member id; authors not stored are left out.
            if (target != null) data.addProperty(Constants.RTC_ARG_MEMBER_ID, target.getMemberId());
            Author by = findAuthor(realm, changeBy);
            if (by != null) data.addProperty(Constants.RTC_ARG_CHANGE_BY, by.getMemberId());
        }
        rtc.add(Constants.RTC_ARG_DATA, data);
        return rtc;
    }

    private void onGroupAddUsers(GroupAddUsersResponse response) {
        if (response.getStatus() && response.getRoomHash() != null && response.getUsers() != null) {
            write(realm -> {
                ChatRoom room = findOrCreateGroupRoom(realm, response.getRoomHash());
                for (String user : response.getUsers()) {
                    // One line per added user, each attributed to me at the current time.
                    changeMember(realm, room, user, Role.USER, true);
                    postCopy(realm, addInfoMessage(realm, room, "info_group_add_user", displayName(realm, myPhoneKey()),
                            displayName(realm, user), TimeUtils.Companion.getCurrentTime()));
                }
            });
        }
        post(response);
    }

    private void onGroupAddUser(GroupAddUserResponse response) {
        // Reply to my own add: no ack and, since infoName has no entry, no line.
        onGroupRole("group_add_user", response.getStatus(), opt(response::getRoomHash), opt(response::getTargetPhoneNum),
                null, null, Role.USER, true, null);
        post(response);
    }

    private void onGroupAddUserForYou(GroupAddUserForYou response) {
        onGroupRole("group_add_user_4u", response.getStatus(), opt(response::getRoomHash), opt(response::getTargetPhone),
                opt(response::getChangedBy), null, Role.USER, true, Constants.SOCKET_EVENT_GROUP_ADD_USER_FOR_YOU_ACK);
        post(response);
    }

    /** I was added to a group: the room comes with the reply. */
    private void onGroupAddUserYou(GroupAddUserYouResponse response) {
        // The group data may be missing; then nothing is stored and no ack is sent.
        GroupData data = opt(response::getGroupData);
        if (data != null) {
            storeGroup(data);
            // The line names changedBy, else the creator.
            write(realm -> postCopy(realm, addInfoMessage(realm, findGroupRoom(realm, data.getRoomHash()), "info_group_added_you",
                    displayName(realm, data.getChangedBy() != null ? data.getChangedBy() : data.getCreator()),
                    data.getGroupName(), TimeUtils.Companion.getCurrentTime())));
            sendRoomAck(Constants.SOCKET_EVENT_GROUP_ADD_USER_YOU_ACK, data.getRoomHash());
        }
        post(response);
    }

    private void onGroupRemoveUser(GroupRemoveUserResponse response) {
        onGroupRole("group_remove_user", response.getStatus(), opt(response::getRoomHash), opt(response::getTargetPhone),
                null, null, Role.USER, false, null);
        post(response);
    }

    private void onGroupRemoveUserForYou(GroupRemoveUserForYouResponse response) {
        onGroupRole("group_remove_user_4u", response.getStatus(), opt(response::getRoomHash), opt(response::getTargetphone),
                opt(response::getChangeBy), null, Role.USER, false, Constants.SOCKET_EVENT_GROUP_REMOVE_USER_FOR_YOU_ACK);
        post(response);
    }

    private void onGroupRemoveUserYou(GroupRemoveUserYouResponse response) {
        // The target is my own key, so changeMember takes me off the room's lists.
        onGroupRole("group_remove_user_u", response.getStatus(), opt(response::getRoomHash), myPhoneKey(),
                opt(response::getChangeBy), null, Role.USER, false, Constants.SOCKET_EVENT_GROUP_REMOVE_USER_YOU_ACK);
        post(response);
    }

    /** I left a group (reply to my group_left). */
    private void onGroupLeft(GroupLeftResponse response) {
        String roomHash = opt(response::getRoomHash);
        if (response.getStatus() && roomHash != null) {
            write(realm -> {
                ChatRoom room = findGroupRoom(realm, roomHash);
                // My own Author is taken off every list; the room row stays.
                changeMember(realm, room, myPhoneKey(), Role.USER, false);
                JsonObject rtc = rtcEvent(Constants.RTC_EVENT_GROUP_LEFT);
                JsonObject data = new JsonObject();
                data.addProperty(Constants.RTC_ARG_ROOMHASH, roomHash);
                rtc.add(Constants.RTC_ARG_DATA, data);
                sendRTCMessage(rtc);
            });
        }
        post(response);
    }

    private void onGroupLeftForYou(GroupLeftForYouResponse response) {
        String phone = opt(response::getTargetPhone);
        // The leaver is both target and changeBy, so the line names them in both places.
        onGroupRole("group_left_4u", response.getStatus(), opt(response::getRoomHash), phone, phone, opt(response::getCreated),
                Role.USER, false, Constants.SOCKET_EVENT_GROUP_LEFT_FOR_YOU_ACK);
        post(response);
    }

    /** A group's name or description changed (type "name"/"about" and value, or GroupData fields). */
    private void onGroupUpdateInfo(String ev, BaseResponse base, JsonObject json) {
        boolean forYou = ev.endsWith("_4u");
        // Fields come from "data" when it is an object, else from the top level; roomHash may sit
        // at either level.
        JsonObject source = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : json;
        String roomHash = str(source, "roomHash");
        if (roomHash == null) roomHash = str(json, "roomHash");
        String type = str(source, "type");
        String value = str(source, "value");
        // A type naming the name carries it in value; otherwise a groupname field is used, and the
        // description works the same way.
        String name = Constants.S_ARG_UPDATE_GROUP_NAME.equals(type) ? value : str(source, "groupname");
        String about = Constants.S_ARG_UPDATE_GROUP_DESC.equals(type) ? value : str(source, "description");
        String changeBy = str(source, "changeBy");
        // Effectively final copy for the lambda.
        String hash = roomHash;
        if ((forYou || base.getStatus()) && hash != null) {
            write(realm -> {
                ChatRoom room = findOrCreateGroupRoom(realm, hash);
                if (name != null) room.setRoomName(name);
                if (about != null) room.setGroupDescription(about);
                if (forYou) {
                    // With both present the line reports the name change.
                    postCopy(realm, addInfoMessage(realm, room, name != null ? "info_group_change_name" : "info_group_change_description",
                            displayName(realm, changeBy), name != null ? name : about, TimeUtils.Companion.getCurrentTime()));
                }
                JsonObject rtc = rtcEvent(forYou ? Constants.RTC_EVENT_GROUP_UPDATE_INFO_FOR_YOU : Constants.RTC_EVENT_GROUP_UPDATE_INFO);
                JsonObject data = new JsonObject();
                data.addProperty(Constants.RTC_ARG_ROOMHASH, hash);
                if (name != null) data.addProperty(Constants.RTC_ARG_GROUPNAME, name);
                if (about != null) data.addProperty(Constants.RTC_ARG_GROUP_DESCRIPTION, about);
                rtc.add(Constants.RTC_ARG_DATA, data);
                sendRTCMessage(rtc);
            });
        }
        if (forYou) sendRoomAck(Constants.SOCKET_EVENT_GROUP_UPDATE_INFO_FOR_YOU_ACK, roomHash);
    }

    /** A group's picture changed: downloaded, then the listener stores it and acknowledges. */
    private void onGroupImageChange(GroupImageChangeResponse response) {
        String roomHash = opt(response::getRoomHash);
        if (roomHash == null) return;
        String image = response.getImage();
        // An empty image clears the stored picture; the ack is sent here since no download
        // follows.
        if (image == null || image.trim().isEmpty()) {
            write(realm -> {
                ChatRoom room = findGroupRoom(realm, roomHash);
                if (room == null) return;
                room.setProfilePathRef(null);
                room.setProfilePathUri(null);
            });
            sendRoomAck(Constants.SOCKET_EVENT_GROUP_IMAGE_CHANGE_ACK, roomHash);
            return;
        }
        String url = redirect(image);
        File folder = new File(getFilesDir(), File.separator + "Fenlelix" + File.separator + Constants.FILE_MEDIA
                + File.separator + Constants.FILE_CHAT_PROFILE);
        if (!folder.exists()) folder.mkdirs();
        String fileName = downloadFileName("IMG_GROUP", url);
        // The download starts on the main thread; its listener handles the result.
        mainHandler.post(() -> PRDownloader.download(url, folder.getPath(), fileName).build()
                .start(new GroupImageChangeDownloadListener(folder, fileName, appRepository, response)));
        // The info line is written at once, not after the download; changes by me get no line.
        write(realm -> {
            ChatRoom room = findGroupRoom(realm, roomHash);
            String changeBy = opt(response::getChangeBy);
            if (room != null && changeBy != null && !isMe(changeBy)) {
                postCopy(realm, addInfoMessage(realm, room, "info_group_change_image", displayName(realm, changeBy), null,
                        TimeUtils.Companion.getCurrentTime()));
            }
        });
    }

    private void onMuteNotify(GroupMuteNotificationNotifyResponse response) {
        // Applied when the status is true or data is present.
        if (response.getStatus() || response.getData() != null) {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(new GroupMuteNotificationTransaction(response, appRepository));
            } finally {
                realm.close();
            }
        }
        post(response);
    }

    /**
     * user_event: a change told by code (evId 1..18, Constants.SOCKET_U_EVENT_*); user_event_request
     * may carry a list of them.
     */
    private void onUserEvent(UserEventRequestResponse response) {
        JsonElement data = response.getData();
        // A list: each object is read as its own event, and an item without data keeps the whole
        // object as data.
        if (data != null && data.isJsonArray()) {
            for (JsonElement item : data.getAsJsonArray()) {
                if (!item.isJsonObject()) continue;
                JsonObject object = item.getAsJsonObject();
                UserEventRequestResponse one = gson.fromJson(object, UserEventRequestResponse.class);
                if (one.getData() == null) one.setData(object);
                handleUserEvent(one.getEvId(), one.getData());
            }
        } else {
            handleUserEvent(response.getEvId(), data);
        }
    }

    private void handleUserEvent(int evId, JsonElement element) {
        // Data that is not an object becomes an empty one, so every lookup gives null and the
        // event changes nothing.
        JsonObject data = element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        // The person is the first present of phone, phoneno and changeBy.
        String phone = str(data, "phone", "phoneno", "changeBy");
        String roomHash = str(data, "roomHash");
        switch (evId) {
            case Constants.SOCKET_U_EVENT_CHANGE_IMAGE_PROFILE: {
                ProfileImageChangeResponse change = gson.fromJson(data, ProfileImageChangeResponse.class);
                // The image key is the first present of four names.
                String image = str(data, "image", "icon", "profile", "avatarUrl");
                // Without a phone on the parsed change or an image, nothing is downloaded.
                if (change.getPhone() == null || image == null || image.isEmpty()) break;
                String url = redirect(image);
                File folder = new File(getFilesDir(), File.separator + "Fenlelix" + File.separator + Constants.FILE_MEDIA
                        + File.separator + Constants.FILE_CHAT_PROFILE);
                if (!folder.exists()) folder.mkdirs();
                String fileName = downloadFileName("IMG_PROFILE", url);
                mainHandler.post(() -> PRDownloader.download(url, folder.getPath(), fileName).build()
                        .start(new ProfileChangeDownloadListener(folder, fileName, appRepository, change)));
                break;
            }
            case Constants.SOCKET_U_EVENT_CHANGE_DISPLAY_NAME: {
                String name = str(data, "displayName", "nickname", "value");
                if (phone == null || name == null) break;
                write(realm -> {
                    Author author = findAuthor(realm, phone);
                    if (author != null) {
                        author.setAuthourName(name);
                        author.setAuthourDisplayName(name);
                    }
                });
                break;
            }
            case Constants.SOCKET_U_EVENT_CHANGE_AWAY_STATUS: {
                String status = str(data, "awayStatus", "value");
                // The status may be null and is stored as given.
                if (phone == null) break;
                write(realm -> {
                    Author author = findAuthor(realm, phone);
                    if (author != null) author.setAuthourAwayStatus(status);
                });
                break;
            }
            case Constants.SOCKET_U_EVENT_GROUP_DELETE_MESSAGE_FOR_EVERYONE: {
                JsonObject json = new JsonObject();
                json.addProperty("chatHash", str(data, "chatHash"));
                onDeleteMessage(json, true);
                break;
            }
            case Constants.SOCKET_U_EVENT_NOTIFY_CHANGE_PHONE_NUMBER_TO_GROUP:
            case Constants.SOCKET_U_EVENT_NOTIFY_CHANGE_PHONE_NUMBER_TO_PRIVATE: {
                // Old and new number sit under "phone" when it is an object, else at the top
                // level.
                JsonObject phones = data.has("phone") && data.get("phone").isJsonObject() ? data.getAsJsonObject("phone") : data;
                String oldPhone = str(phones, Constants.S_ARG_OLD_PHONE);
                String newPhone = str(phones, Constants.S_ARG_NEW_PHONE);
                if (oldPhone == null || newPhone == null) break;
                write(realm -> {
                    String oldName = displayName(realm, oldPhone);
                    rekeyAuthor(realm, oldPhone, newPhone);
                    // Group form: the room named by roomHash; private form: the room with the
                    // re-keyed contact.
                    ChatRoom room = evId == Constants.SOCKET_U_EVENT_NOTIFY_CHANGE_PHONE_NUMBER_TO_GROUP
                            ? findGroupRoom(realm, roomHash) : findPrivateRoom(realm, findAuthor(realm, newPhone));
                    postCopy(realm, addInfoMessage(realm, room, "info_change_phone_number", oldName, phoneKey(newPhone),
                            TimeUtils.Companion.getCurrentTime()));
                });
                break;
            }
            default:
                // 4..15: group events; the room is refreshed from the server.
                if (evId >= Constants.SOCKET_U_EVENT_GROUP_CREATE && evId <= Constants.SOCKET_U_EVENT_GROUP_REMOVE_ADMIN_USER_TARGET
                        && roomHash != null) {
                    // Other codes in the group range only refresh the room from the server; codes
                    // outside it are ignored.
                    requestRoomInfo(roomHash);
                }
                break;
        }
    }

    // -- calls --------------------------------------------------------------------------------

    /** A call I missed while away: a call-log row, a notification and the acknowledgement. */
    private void onMissedCall(MissedCallForYouResponse response) {
        boolean[] stored = new boolean[1];
        String[] caller = new String[1];
        write(realm -> {
            // The caller's Author is created when unknown.
            Author callerAuthor = findOrCreateAuthor(realm, response.getCallerPhone());
            caller[0] = callerAuthor == null ? response.getCallerPhone() : displayName(realm, callerAuthor.getAuthorPhoneNum());
            // Rows are matched by call reference; a call id of 0 or less always gives a new row.
            CallHistory call = response.getCallId() > 0
                    ? realm.where(CallHistory.class).equalTo("callReference", response.getCallId()).findFirst() : null;
            if (call == null) {
                Number max = realm.where(CallHistory.class).max("id");
                // New ids are max + 1 inside the transaction.
                call = realm.createObject(CallHistory.class, (max == null ? 0 : max.intValue()) + 1);
                call.setCallReference(response.getCallId());
                call.setCaller(callerAuthor);
                call.setCallee(me(realm));
                call.setCreated(String.valueOf(parseTime(response.getCreated())));
                stored[0] = true;
            }
            // A call that never started gets an end time: the ended time, else the created time.
            if (call.getStartTime() == null) {
                call.setEndTime(String.valueOf(parseTime(response.getEnded() != null ? response.getEnded() : response.getCreated())));
            }
        });
        // Notification only for a new row, so a replay adds none, while the ack below always goes.
        if (stored[0]) {
            showNotification(caller[0], resourceString("missed_call", "Missed call"), null);
        }
        // The call id is sent as a number.
        sendAck(Constants.SOCKET_EVENT_MISSED_CALL_4U_ACK, Constants.S_ARG_CALL_ID, response.getCallId());
        post(response);
    }

    private void onStunList(SignalGetStunResponse response) {
        // Only a successful list is stored; the reply is posted either way.
        if (response.getStatus()) SharedPrefs.INSTANCE.setStunDetails(response);
        post(response);
    }

    /**
     * An incoming call while connected: the same invite the call push makes, handed to
     * IncomingCallNotificationService (the second call while one is ringing uses the "new" keys).
     */
    private void onCallYou(SignalCallYouResponse response, JsonObject json) {
        // Posted first, so call screens see errors too.
        post(response);
        if (!response.getStatus() && !TextUtils.isEmpty(response.getCode()) && !"200".equals(response.getCode())) return;
        // The caller is the first present of five field names; without one no invite is made.
        String from = str(json, "from", "callerPhone", "phoneno", "sender", "callerID");
        if (from == null) return;
        String callId = String.valueOf(response.getCallId());
        Map<String, String> map = new HashMap<>();
        map.put("twi_from", from);
        // The own number as "country-number".
        map.put("twi_to", nz(SharedPrefs.INSTANCE.getCountryCode()) + "-" + nz(SharedPrefs.INSTANCE.getPhoneNum()));
        map.put("twi_call_sid", callId);
        map.put("twi_bridge_token", "");
        map.put("twi_message_id", "");
        map.put("twi_params", "");
        // Kept as the last call id.
        SharedPrefs.INSTANCE.setLastCallId(callId);
        CallInvite callInvite = CallInvite.create(map);
        // Notification id from the clock, cut to an int.
        int notificationId = (int) System.currentTimeMillis();
        Intent intent = new Intent(this, IncomingCallNotificationService.class);
        if (callIncoming) {
            intent.setAction(Constants.ACTION_NEW_INCOMING_CALL);
            intent.putExtra(Constants.INCOMING_NEW_CALL_NOTIFICATION_ID, notificationId);
            intent.putExtra(Constants.INCOMING_NEW_CALL_INVITE, (Parcelable) callInvite);
        } else {
            intent.setAction(Constants.ACTION_INCOMING_CALL);
            intent.putExtra(Constants.INCOMING_CALL_NOTIFICATION_ID, notificationId);
            intent.putExtra(Constants.INCOMING_CALL_INVITE, (Parcelable) callInvite);
        }
        mainHandler.post(() -> {
            try {
                // Started from the main thread; failures are only logged.
                startService(intent);
            } catch (Exception e) {
                Log.e(TAG, "incoming call", e);
            }
        });
    }

    // -- web companion (signalling over the socket) -------------------------------------------

    private void onAuthorizeWeb(AuthorizeWebResponse response, JsonObject json) {
        if (response.getStatus()) {
            // The QR code under either key is kept before the web service starts.
            String qrCode = str(json, Constants.SOCKET_ARG_WEBSIGNAL_QRCODE, "qrcode");
            if (qrCode != null) SharedPrefs.INSTANCE.setLastScannedQr(qrCode);
            startWebService();
        }
        post(response);
    }

    private void startWebService() {
        Intent intent = new Intent(this, ChatWebService.class);
        intent.setAction(Constants.ACTION.START_ACTION);
        mainHandler.post(() -> {
            try {
                // A foreground start on Android O and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(intent);
                else startService(intent);
            } catch (Exception e) {
                Log.e(TAG, "web companion", e);
            }
        });
    }

    private void onWebAnswer(WebAnsReceivedResponse response) {
        WebAnsReceivedResponse.WebAnsReceivedResponseData data = response.getWebAnsReceivedResponseData();
        if (data == null || data.getAnswer() == null || data.getAnswer().getSdp() == null) return;
        // The answer is posted as a WebRTC SessionDescription.
        post(new SessionDescription(SessionDescription.Type.ANSWER, data.getAnswer().getSdp()));
    }

    private void onWebCandidate(WebIceCandidateResponse response) {
        WebIceCandidateResponse.WebIceCandidateResponseData data = response.getWebIceCandidateResponseData();
        if (data == null || data.getCandidate() == null || data.getCandidate().getCandidate() == null) return;
        WebIceCandidateResponse.WebIceCandidateResponseData.Candidate candidate = data.getCandidate();
        // Rebuilt as an IceCandidate from mid, line index and candidate text.
        post(new IceCandidate(candidate.getSdpMid(), candidate.getSdpMLineIndex(), candidate.getCandidate()));
    }

    private void onWebAskReconnect(WebsignalAskReconncectResponse response) {
        if (response.getData() != null && response.getData().getQrCode() != null) {
            SharedPrefs.INSTANCE.setLastScannedQr(response.getData().getQrCode());
        }
        // The service is started even when no new QR code came.
        startWebService();
    }

    // -- notifications ------------------------------------------------------------------------

    /** A tap opens the chat of localRoomId (as ChatRoomActivity reads it from a notification); null: the app. */
    private void showNotification(String title, String body, Long localRoomId) {
        try {
            // With a room the tap opens that chat; without one it opens the splash screen.
            Intent intent = new Intent(this, localRoomId == null ? SplashActivity.class : ChatRoomActivity.class);
            if (localRoomId != null) {
                intent.putExtra("extra_chatroom", localRoomId.longValue());
                intent.putExtra("is_from_notification", true);
            }
            // NEW_TASK is needed to start an activity from the application context; CLEAR_TOP
            // brings an existing instance forward.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // One clock-based id for both the request code and the notification, so each
            // notification is separate and keeps its own intent.
            int id = (int) System.currentTimeMillis();
            PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
            String channelId = getString(R.string.default_notification_channel_id);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists leaves it as it is, so this runs on every
                // call.
                manager.createNotificationChannel(new NotificationChannel(channelId, "Fenlelix", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title == null ? getString(R.string.app_name) : title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(pendingIntent);
            manager.notify(id, builder.build());
        } catch (Exception e) {
            // Any failure is only logged.
            Log.w(TAG, "notification: " + e);
        }
    }

    // ---------------------------------------------------------------------------------------
    // The web companion's requests (data channel, RTCClient)
    // ---------------------------------------------------------------------------------------

    private static JsonObject rtcEvent(String ev) {
        JsonObject json = new JsonObject();
        // Every web event starts with status true and code 200.
        json.addProperty(Constants.RTC_ARG_EVENT, ev);
        json.addProperty(Constants.RTC_ARG_STATUS, true);
        json.addProperty(Constants.RTC_ARG_CODE, 200);
        return json;
    }

    private String encodeFile(String path) {
        // No path or no file gives null, and callers then send no content.
        if (path == null || path.isEmpty() || !new File(path).exists()) return null;
        try {
            return appRepository.encodeBase64(path);
        } catch (Exception e) {
            return null;
        }
    }

    /** A message as the web companion reads it (the shape of chat_room_info's last_message). */
    private JsonObject messageToRtc(Message message, boolean withFile) {
        JsonObject json = new JsonObject();
        ChatRoom room = message.getChatRoom();
        json.addProperty(Constants.RTC_ARG_TARGET_TYPE, room == null ? 0 : room.getType());
        if (room != null) {
            json.addProperty(Constants.RTC_ARG_IDENTITY, room.getIdentity());
            if (room.getType() == Constants.CHAT_TYPE_PRIVATE) {
                Author opponent = opponentOf(room);
                if (opponent != null) json.addProperty(Constants.RTC_ARG_MEMBER_ID, opponent.getMemberId());
            } else {
                json.addProperty(Constants.RTC_ARG_ROOMHASH, room.getIdentity());
            }
        }
        JsonObject msg = new JsonObject();
        // Info lines use the web's own info type, and their content is the MessageInfoData JSON.
        msg.addProperty(Constants.RTC_ARG_MSG_TYPE, Constants.MSG_TYPE_INFO.equals(message.getFileType())
                ? Constants.MSG_TYPE_RTC_INFO : message.getFileType());
        if (message.getReplayChatHash() != null) msg.addProperty(Constants.RTC_ARG_REPLAYCHATHASH, message.getReplayChatHash());
        if (Constants.MSG_TYPE_INFO.equals(message.getFileType())) {
            msg.addProperty(Constants.RTC_ARG_MSG_CONTENT, message.getMessageInfoDataString());
        } else if (Constants.MSG_TYPE_TEXT.equals(message.getFileType())) {
            msg.addProperty(Constants.RTC_ARG_MSG_CONTENT, message.getMessage());
        } else {
            // File content only when asked; the web can fetch it later with get_file.
            if (withFile) {
                String data = encodeFile(message.getFilePathRef());
                if (data != null) msg.addProperty(Constants.RTC_ARG_MSG_CONTENT, data);
            }
            if (message.getFilePathRef() != null) msg.addProperty(Constants.RTC_ARG_FILE_NAME, new File(message.getFilePathRef()).getName());
            if (message.getCaptchaText() != null) msg.addProperty(Constants.RTC_ARG_CAPTCHA_TEXT, message.getCaptchaText());
        }
        json.add(Constants.RTC_ARG_MSG, msg);
        json.addProperty(Constants.RTC_ARG_IS_ALL_REACHED, message.isAllReached());
        json.addProperty(Constants.RTC_ARG_IS_ALL_READED, message.isAllReaded());
        json.addProperty(Constants.RTC_ARG_ISFORWARD, message.isForward());
        json.addProperty(Constants.RTC_ARG_ISDELETED, message.isDeleted());
        json.addProperty(Constants.RTC_ARG_ORI_SENDER, message.getOriSender());
        // The sender is named by member id.
        if (message.getSender() != null) json.addProperty(Constants.RTC_ARG_SENDER, message.getSender().getMemberId());
        json.addProperty(Constants.RTC_ARG_CREATED, message.getSent());
        json.addProperty(Constants.RTC_ARG_CHATHASH, message.getChatHash());
        json.addProperty(Constants.RTC_ARG_SERVER_RECEIVED, message.getReachedServer());
        return json;
    }

    private JsonObject receiptToRtc(String ev, Message message) {
        JsonObject rtc = rtcEvent(ev);
        JsonObject data = new JsonObject();
        data.addProperty(Constants.RTC_ARG_CHATHASH, message.getChatHash());
        data.addProperty(Constants.RTC_ARG_IS_ALL_REACHED, message.isAllReached());
        data.addProperty(Constants.RTC_ARG_IS_ALL_READED, message.isAllReaded());
        JsonArray reached = new JsonArray();
        // Lists of the phone keys that have the message and that have read it.
        for (String phone : message.getReachedRecipients()) reached.add(phone);
        data.add(Constants.RTC_ARG_REACHED_RECEIPIENTS, reached);
        JsonArray read = new JsonArray();
        for (String phone : message.getReadedRecipients()) read.add(phone);
        data.add(Constants.RTC_ARG_READED_RECEIPIENTS, read);
        rtc.add(Constants.RTC_ARG_DATA, data);
        return rtc;
    }

    /** A room as the web companion lists it. */
    private JsonObject roomToRtc(ChatRoom room) {
        JsonObject json = new JsonObject();
        json.addProperty(Constants.RTC_ARG_IDENTITY, room.getIdentity());
        json.addProperty(Constants.RTC_ARG_TYPE, room.getType());
        json.addProperty(Constants.RTC_ARG_DISPLAY_NAME, room.getDialogName());
        json.addProperty(Constants.RTC_ARG_UNREADED_COUNT, room.getUnreadedCount());
        json.addProperty(Constants.RTC_ARG_LAST_UPDATED, room.getLastUpdated());
        json.addProperty(Constants.RTC_ARG_GROUP_MUTE_PUSH_NOTIFICATION, room.isMuteNotification());
        if (room.getType() == Constants.CHAT_TYPE_PRIVATE) {
            Author opponent = opponentOf(room);
            if (opponent != null) {
                json.addProperty(Constants.RTC_ARG_MEMBER_ID, opponent.getMemberId());
                // Only https avatar uris are passed; local uris are not.
                if (opponent.getAuthorAvatarUri() != null && opponent.getAuthorAvatarUri().startsWith("https://")) {
                    json.addProperty(Constants.RTC_ARG_AVATAR_URL, opponent.getAuthorAvatarUri());
                }
            }
        } else {
            json.addProperty(Constants.RTC_ARG_ROOMHASH, room.getIdentity());
            json.addProperty(Constants.RTC_ARG_GROUPNAME, room.getRoomName());
            json.addProperty(Constants.RTC_ARG_GROUP_DESCRIPTION, room.getGroupDescription());
        }
        if (room.getRecentMessage() != null) json.add(Constants.RTC_ARG_LAST_MESSAGE, messageToRtc(room.getRecentMessage(), false));
        return json;
    }

    private ChatRoom roomByIdentity(Realm realm, String identity) {
        if (identity == null) return null;
        return realm.where(ChatRoom.class).equalTo("identity", identity).findFirst();
    }

    private void replyRtc(String ev, JsonElement data) {
        JsonObject rtc = rtcEvent(ev);
        rtc.add(Constants.RTC_ARG_DATA, data);
        sendRTCMessage(rtc);
    }

    /** Writes base64 content from the web into the cache folder; returns the file. */
    private File saveBase64(String base64, String fileName) throws IOException {
        // A data URL's head up to the comma is cut; plain base64 is used as is.
        String clean = base64.contains(",") && base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(clean, Base64.DEFAULT);
        // Only the name part of fileName is kept: "a/b/c.png" gives "c.png".
        String name = fileName == null ? null : new File(fileName).getName();
        // Without a name, one is made from nanoTime.
        File file = new File(getCacheDir(), name == null || name.isEmpty() ? "web_" + System.nanoTime() : name);
        // An existing file of that name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private void addMemberTarget(JsonObject json, Author author, String countryKey, String phoneKey) {
        json.addProperty(countryKey, author.getCountryCode());
        json.addProperty(phoneKey, author.getPhoneNumber());
    }

    /**
     * Handles one request of the web companion (reassembled by RTCClient from the data channel):
     * the phone answers from its database or does the request on the socket for the web.
     */
    public void processDataChannalResponse(String ev, String json) {
        if (ev == null || json == null) return;
        try {
            dispatchDataChannel(ev, json);
        } catch (Exception e) {
            Log.e(TAG, "processDataChannalResponse " + ev + ": " + json, e);
        }
    }

    private void dispatchDataChannel(String ev, String json) {
        JsonObject request = parseObject(json);
        // data is the request's "data" object, or an empty one.
        JsonObject data = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
        switch (ev) {
            case "user_data": rtcUserData(); break;
            case "room_list": rtcRoomList(data); break;
            case "room_message_list": rtcRoomMessageList(gson.fromJson(json, RtcRoomMessageListResponse.class)); break;
            case "search_room_list": rtcSearchRoomList(gson.fromJson(json, RtcSearchRoomListResponse.class)); break;
            case "search_message_list": rtcSearchMessageList(data); break;
            case "scroll_to_message": rtcScrollToMessage(gson.fromJson(json, RTCScrollToMessageResponse.class)); break;
            case "getRoomInfo":
            case "chat_room_info": rtcRoomInfo(gson.fromJson(json, RTCPrivateRoomInfoResponse.class)); break;
            // The contact list is built inside a write transaction.
            case "get_member_list": write(realm -> appRepository.generateContactListJson(realm)); break;
            case "get_file": rtcGetFile(data); break;
            case "send_msg": rtcSendMessage(gson.fromJson(json, RtcSendMessageResponse.class)); break;
            case "forward_msg": rtcForward(gson.fromJson(json, RTCForwardMessageResponse.class)); break;
            case "delete_msg": { RTCDeleteMessageResponse r = gson.fromJson(json, RTCDeleteMessageResponse.class);
                if (r.getRtcDeleteMessageResponseData() != null) rtcDeleteMessage(r.getRtcDeleteMessageResponseData().getChatHash()); break; }
            case "delete_room":
            case "delete_room_4u": rtcDeleteRoom(gson.fromJson(json, RTCDeleteRoomResponse.class)); break;
            case "clear_history": rtcClearHistory(gson.fromJson(json, RTCClearHistoryResponse.class)); break;
            case "create_group": rtcCreateGroup(gson.fromJson(json, RTCCreateGroupResponse.class)); break;
            case "group_update_info": rtcGroupUpdateInfo(gson.fromJson(json, RTCGroupUpdateInfoResponse.class)); break;
            case "group_add_user": { RTCGroupAddUserResponse r = gson.fromJson(json, RTCGroupAddUserResponse.class);
                if (r.getRTCGroupAddUserResponseData() != null) rtcGroupAddUsers(r.getRTCGroupAddUserResponseData().getRoomHash(),
                        r.getRTCGroupAddUserResponseData().getMemberIds()); break; }
            case "group_remove_user": { RTCGroupRemoveUserResponse r = gson.fromJson(json, RTCGroupRemoveUserResponse.class);
                if (r.getRTCGroupRemoveUserResponseData() != null) rtcGroupMember(Constants.SOCKET_EVENT_GROUP_REMOVE_USER,
                        r.getRTCGroupRemoveUserResponseData().getRoomHash(), r.getRTCGroupRemoveUserResponseData().getMemberId()); break; }
            case "group_add_admin": { RTCGroupAddAdminResponse r = gson.fromJson(json, RTCGroupAddAdminResponse.class);
                if (r.getRTCGroupAddAdminResponseData() != null) rtcGroupMember(Constants.SOCKET_EVENT_GROUP_ADD_ADMIN,
                        r.getRTCGroupAddAdminResponseData().getRoomHash(), r.getRTCGroupAddAdminResponseData().getMemberId()); break; }
            case "group_remove_admin": { RTCGroupRemoveAdminResponse r = gson.fromJson(json, RTCGroupRemoveAdminResponse.class);
                if (r.getRTCGroupRemoveAdminResponseData() != null) rtcGroupMember(Constants.SOCKET_EVENT_GROUP_REMOVE_ADMIN,
                        r.getRTCGroupRemoveAdminResponseData().getRoomHash(), r.getRTCGroupRemoveAdminResponseData().getMemberId()); break; }
            case "group_mute_member": { RTCGroupMuteMemberResponse r = gson.fromJson(json, RTCGroupMuteMemberResponse.class);
                if (r.getRTCGroupMuteMemberResponseData() != null) rtcGroupMember(Constants.SOCKET_GROUP_MUTE_MEMBER,
                        r.getRTCGroupMuteMemberResponseData().getRoomHash(), r.getRTCGroupMuteMemberResponseData().getMemberId()); break; }
            case "group_unmute_member": { RTCGroupUnmuteMemberResponse r = gson.fromJson(json, RTCGroupUnmuteMemberResponse.class);
                if (r.getRTCGroupUnmuteMemberResponseData() != null) rtcGroupMember(Constants.SOCKET_GROUP_UNMUTE_MEMBER,
                        r.getRTCGroupUnmuteMemberResponseData().getRoomHash(), r.getRTCGroupUnmuteMemberResponseData().getMemberId()); break; }
            // The leave request goes straight to the socket; the reply comes through onGroupLeft.
            case "group_left": {
                JsonObject out = new JsonObject();
                out.addProperty("ev", Constants.SOCKET_EVENT_GROUP_LEFT);
                out.addProperty(Constants.S_ARG_ROOM_HASH, str(data, "roomHash", "identity"));
                send(out);
                break;
            }
            case "suspend": { RTCSuspendResponse r = gson.fromJson(json, RTCSuspendResponse.class);
                if (r.getRTCSuspendResponseData() != null) rtcSuspend(Constants.SOCKET_GROUP_SUSPEND, r.getRTCSuspendResponseData().getMemberId()); break; }
            case "unsuspend": { RTCUnsuspendResponse r = gson.fromJson(json, RTCUnsuspendResponse.class);
                if (r.getRTCUnsuspendResponseData() != null) rtcSuspend(Constants.SOCKET_GROUP_UNSUSPEND, r.getRTCUnsuspendResponseData().getMemberId()); break; }
            case "read_msg_acknowledge": { RTCReadMessageAckResponse r = gson.fromJson(json, RTCReadMessageAckResponse.class);
                // Read acks from the web go to the server under this phone's session.
                if (r.getData() != null) sendAck(Constants.SOCKET_EVENT_READ_MESSAGE_ACK, Constants.S_ARG_MSG_CHATHASH, r.getData().getChatHash()); break; }
            case "read_msg_acknowledge_bundle": { RTCReadMessageAckBundleResponse r = gson.fromJson(json, RTCReadMessageAckBundleResponse.class);
                if (r.getData() != null) sendAck(Constants.SOCKET_EVENT_READ_MESSAGE_ACK_BUNDLE, Constants.S_ARG_MSG_CHATHASH, r.getData().getChatHash()); break; }
            case "store_my_info_display_name": { RTCStoreMyInfoDisplayNameResponse r = gson.fromJson(json, RTCStoreMyInfoDisplayNameResponse.class);
                if (r.getRTCStoreMyInfoDisplayNameResponseData() != null) sendAck(Constants.SOCKET_EVENT_SAVE_PROFILE_NAME,
                        Constants.S_ARG_PROFILE_NAME, r.getRTCStoreMyInfoDisplayNameResponseData().getDisplayName()); break; }
            case "store_my_info_away_status": { RTCStoreMyInfoAwayStatusResponse r = gson.fromJson(json, RTCStoreMyInfoAwayStatusResponse.class);
                if (r.getRTCStoreMyInfoAwayStatusResponseData() != null) sendAck(Constants.SOCKET_EVENT_SAVE_PROFILE_STATUS,
                        Constants.S_ARG_PROFILE_STATUS, r.getRTCStoreMyInfoAwayStatusResponseData().getAwayStatus()); break; }
            case "store_my_profile_photo": rtcProfilePhoto(data); break;
            case "chat_from_contact": { RTCChatFromContactResponse r = gson.fromJson(json, RTCChatFromContactResponse.class);
                if (r.getRTCChatFromContactResponseData() != null) rtcChatFromContact(r.getRTCChatFromContactResponseData().getMemberId()); break; }
            case "block_user": rtcBlockUser(data); break;
            case "mute_notify": rtcMuteNotify(data); break;
            // Acks from the web need no answer.
            case "user_data_ack":
            case "room_list_ack": break;
            default:
                Log.w(TAG, "no handler for web request " + ev);
        }
    }

    private void rtcUserData() {
        Realm realm = Realm.getDefaultInstance();
        try {
            JsonObject data = new JsonObject();
            // The own row is read, not created; without it away status and avatar are left out.
            Author me = realm.where(Author.class).equalTo("authorPhoneNum", myPhoneKey()).findFirst();
            data.addProperty(Constants.RTC_ARG_MEMBER_ID, SharedPrefs.INSTANCE.getMemberId());
            data.addProperty(Constants.RTC_ARG_NICKNAME, SharedPrefs.INSTANCE.getNickName());
            data.addProperty(Constants.RTC_ARG_USER_LEVEL, SharedPrefs.INSTANCE.getUserLevel());
            data.addProperty(Constants.RTC_ARG_COUNTRY_ID, SharedPrefs.INSTANCE.getCountryCode());
            data.addProperty(Constants.RTC_ARG_PHONENO, SharedPrefs.INSTANCE.getPhoneNum());
            if (me != null) {
                data.addProperty(Constants.RTC_ARG_AWAYSTATUS, me.getAuthourAwayStatus());
                // A local avatar goes as base64 with its file name; else the stored icon.
                String avatar = encodeFile(me.getAuthourAvatarPath());
                if (avatar != null) {
                    data.addProperty(Constants.RTC_ARG_AVATAR_URL, avatar);
                    data.addProperty(Constants.RTC_ARG_FILE_NAME, new File(me.getAuthourAvatarPath()).getName());
                } else if (SharedPrefs.INSTANCE.getMyIcon() != null) {
                    data.addProperty(Constants.RTC_ARG_AVATAR_URL, SharedPrefs.INSTANCE.getMyIcon());
                }
            }
            replyRtc(Constants.RTC_EVENT_USER_DATA, data);
        } finally {
            realm.close();
        }
    }

    /** Rooms not deleted, newest first; data.last_room_identity and page_count page it. */
    private List<ChatRoom> sortedRooms(Realm realm) {
        List<ChatRoom> rooms = new ArrayList<>(realm.where(ChatRoom.class).notEqualTo("isDeleted", true).findAll());
        // Newest lastUpdated first.
        Collections.sort(rooms, (a, b) -> Long.compare(b.getLastUpdated(), a.getLastUpdated()));
        return rooms;
    }

    private static List<ChatRoom> page(List<ChatRoom> rooms, String afterIdentity, int count) {
        // Starts after the given identity, or at 0 when it is unknown or absent; rooms A, B, C, D
        // after B with count 1 give C.
        int start = 0;
        if (afterIdentity != null) {
            for (int i = 0; i < rooms.size(); i++) {
                if (afterIdentity.equals(rooms.get(i).getIdentity())) {
                    start = i + 1;
                    break;
                }
            }
        }
        // At least one room per page; the result is a view on the list.
        return rooms.subList(Math.min(start, rooms.size()), Math.min(start + Math.max(count, 1), rooms.size()));
    }

    private void rtcRoomList(JsonObject data) {
        String after = str(data, "last_room_identity");
        String count = str(data, "page_count");
        Realm realm = Realm.getDefaultInstance();
        try {
            JsonArray list = new JsonArray();
            // Default page size 20.
            for (ChatRoom room : page(sortedRooms(realm), after, count == null ? 20 : Integer.parseInt(count))) list.add(roomToRtc(room));
            replyRtc(Constants.RTC_EVENT_ROOMLIST, list);
        } catch (NumberFormatException e) {
            // A page_count that is not a number sends no reply.
            Log.w(TAG, "room_list page_count " + count);
        } finally {
            realm.close();
        }
    }

    private void rtcSearchRoomList(RtcSearchRoomListResponse request) {
        RtcSearchRoomListResponse.RtcSearchRoomListResponseData data = request.getData();
        String query = data == null || data.getQuery() == null ? "" : data.getQuery().toLowerCase(Locale.ROOT);
        Realm realm = Realm.getDefaultInstance();
        try {
            List<ChatRoom> found = new ArrayList<>();
            for (ChatRoom room : sortedRooms(realm)) {
                // Case-insensitive substring match on the dialog name; an empty query matches
                // every room.
                if (room.getDialogName().toLowerCase(Locale.ROOT).contains(query)) found.add(room);
            }
            JsonArray list = new JsonArray();
            // Paged like the room list.
            for (ChatRoom room : page(found, data == null ? null : data.getLastRoomIdentity(), data == null ? 20 : data.getPageCount())) {
                list.add(roomToRtc(room));
            }
            replyRtc(Constants.RTC_EVENT_SEARCH_ROOM_LIST, list);
        } finally {
            realm.close();
        }
    }

    /** A room's messages (not deleted for me), newest first. */
    private List<Message> roomMessages(Realm realm, ChatRoom room) {
        List<Message> messages = new ArrayList<>(realm.where(Message.class)
                .equalTo("chatRoom.localRoomId", room.getLocalRoomId())
                .notEqualTo("isDeletedByMe", true)
                .sort("sent", Sort.DESCENDING)
                .findAll());
        return messages;
    }

    private static int parseCount(String count) {
        try {
            // Missing or not a number: 20.
            return count == null ? 20 : Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 20;
        }
    }

    /** A page of a room's messages before (or after) last_chat_hash. */
    private void rtcRoomMessageList(RtcRoomMessageListResponse request) {
        RtcRoomMessageListResponse.RtcRoomMessageListResponseData data = request.getRtcRoomMessageListResponseData();
        if (data == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            ChatRoom room = roomByIdentity(realm, data.getIdentity());
            JsonObject reply = new JsonObject();
            reply.addProperty(Constants.RTC_ARG_IDENTITY, data.getIdentity());
            reply.addProperty(Constants.RTC_ARG_TYPE, data.getType());
            JsonArray list = new JsonArray();
            if (room != null) {
                List<Message> messages = roomMessages(realm, room);
                int count = parseCount(data.getPageCopunt());
                int index = -1;
                for (int i = 0; i < messages.size(); i++) {
                    // Position of last_chat_hash in the newest-first list.
                    if (data.getLastChatHash() != null && data.getLastChatHash().equals(messages.get(i).getChatHash())) {
                        index = i;
                        break;
                    }
                }
                int from;
                int to;
                // Unknown or absent hash: the newest count messages.
                if (index < 0) {
                    from = 0;
                    to = Math.min(count, messages.size());
                } else if (data.isAfter()) {
                    // after: the newer messages just before it, so index 30 with count 20 gives
                    // positions 10 to 29.
                    from = Math.max(0, index - count);
                    to = index;
                } else {
                    // Otherwise the older ones after it: index 30 with count 20 gives 31 to 50.
                    from = index + 1;
                    to = Math.min(index + 1 + count, messages.size());
                }
                for (Message message : messages.subList(from, to)) list.add(messageToRtc(message, false));
            }
            reply.add(Constants.RTC_ARG_MSG, list);
            replyRtc(Constants.RTC_EVENT_ROOM_MESSAGE_LIST, reply);
        } finally {
            realm.close();
        }
    }

    /** The page of a room's messages around chat_hash, so the web can scroll to it. */
    private void rtcScrollToMessage(RTCScrollToMessageResponse request) {
        RTCScrollToMessageResponse.RTCScrollToMessageResponseData data = request.getRTCScrollToMessageResponseData();
        if (data == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            ChatRoom room = roomByIdentity(realm, data.getIdentity());
            JsonArray list = new JsonArray();
            if (room != null) {
                List<Message> messages = roomMessages(realm, room);
                int count = parseCount(data.getPageCopunt());
                // The target's position, 0 when not found.
                int index = 0;
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getChatHash().equals(data.getChatHash())) {
                        index = i;
                        break;
                    }
                }
                // From the newest message down to count past the target: index 30 with count 20
                // gives positions 0 to 49.
                int to = Math.min(messages.size(), index + count);
                for (Message message : messages.subList(0, to)) list.add(messageToRtc(message, false));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty(Constants.RTC_ARG_IDENTITY, data.getIdentity());
            reply.addProperty(Constants.RTC_ARG_TYPE, data.getType());
            reply.addProperty(Constants.RTC_ARG_CHATHASH, data.getChatHash());
            reply.add(Constants.RTC_ARG_MSG, list);
            replyRtc(Constants.RTC_EVENT_SCROLL_TO_MESSAGE, reply);
        } finally {
            realm.close();
        }
    }

    private void rtcSearchMessageList(JsonObject data) {
        String query = nz(str(data, "query")).toLowerCase(Locale.ROOT);
        String identity = str(data, "identity");
        int count = parseCount(str(data, "page_count"));
        Realm realm = Realm.getDefaultInstance();
        try {
            JsonArray list = new JsonArray();
            // An empty query gives an empty list.
            if (!query.isEmpty()) {
                RealmResults<Message> messages = realm.where(Message.class)
                        .equalTo("fileType", Constants.MSG_TYPE_TEXT)
                        .notEqualTo("isDeleted", true)
                        .notEqualTo("isDeletedByMe", true)
                        .sort("sent", Sort.DESCENDING)
                        .findAll();
                for (Message message : messages) {
                    // Stops once count results are collected.
                    if (list.size() >= count) break;
                    // With an identity only that room's messages are searched.
                    if (identity != null && (message.getChatRoom() == null || !identity.equals(message.getChatRoom().getIdentity()))) continue;
                    if (message.getMessage().toLowerCase(Locale.ROOT).contains(query)) list.add(messageToRtc(message, false));
                }
            }
            replyRtc(Constants.RTC_EVENT_SEARCH_MESSAGE_LIST, list);
        } finally {
            realm.close();
        }
    }

    /** chat_room_info for one room: groups through CatchGetGroupInfoTransaction's reply shape. */
    private void rtcRoomInfo(RTCPrivateRoomInfoResponse request) {
        if (request.getRTCPrivateRoomInfoResponseData() == null) return;
        String identity = request.getRTCPrivateRoomInfoResponseData().getRoomIdentity();
        Realm realm = Realm.getDefaultInstance();
        try {
            ChatRoom room = roomByIdentity(realm, identity);
            if (room == null) return;
            if (room.getType() == Constants.CHAT_TYPE_GROUP) {
                // For groups the server is asked; no reply is sent from here.
                requestRoomInfo(identity);
                return;
            }
            JsonObject data = roomToRtc(room);
            Author opponent = opponentOf(room);
            if (opponent != null) {
                // A local avatar file of the opponent goes as base64 with its name.
                String avatar = encodeFile(opponent.getAuthourAvatarPath());
                if (avatar != null) {
                    data.addProperty(Constants.RTC_ARG_AVATAR_URL, avatar);
                    data.addProperty(Constants.RTC_ARG_FILE_NAME, new File(opponent.getAuthourAvatarPath()).getName());
                }
            }
            replyRtc(Constants.RTC_EVENT_CHAT_ROOM_INFO, data);
        } finally {
            realm.close();
        }
    }

    private void rtcGetFile(JsonObject data) {
        String chatHash = str(data, "chatHash", "chat_hash");
        Realm realm = Realm.getDefaultInstance();
        try {
            Message message = findMessage(realm, chatHash);
            if (message == null) return;
            JsonObject reply = new JsonObject();
            reply.addProperty(Constants.RTC_ARG_CHATHASH, chatHash);
            String file = encodeFile(message.getFilePathRef());
            // A missing file sends empty data, still with the hash.
            reply.addProperty(Constants.RTC_ARG_FILE_DATA, file == null ? "" : file);
            if (message.getFilePathRef() != null) reply.addProperty(Constants.RTC_ARG_FILE_NAME, new File(message.getFilePathRef()).getName());
            replyRtc(Constants.RTC_EVENT_GET_FILE, reply);
        } finally {
            realm.close();
        }
    }

    /** The web sends a message: stored as mine (with its web ids) and sent, or uploaded first. */
    private void rtcSendMessage(RtcSendMessageResponse request) {
        RtcSendMessageResponse.RtcSendMessageResponseData data = request.getRtcSendMessageResponseData();
        if (data == null || data.getMsg() == null) return;
        RtcSendMessageResponse.RtcSendMessageResponseData.MSG msg = data.getMsg();
        boolean isFile = isFileType(msg.getType());
        File file = null;
        // A file is first written from base64 into the cache; a bad payload drops the request.
        if (isFile) {
            try {
                file = saveBase64(msg.getContent(), msg.getFilename());
            } catch (Exception e) {
                Log.e(TAG, "web file", e);
                return;
            }
        }
        File savedFile = file;
        JsonObject[] out = new JsonObject[1];
        write(realm -> {
            ChatRoom room = roomByIdentity(realm, data.getRoomIdentity());
            // Without a room of that identity, a private room is opened by member id.
            if (room == null && data.getMemmberId() != null) {
                room = findOrCreatePrivateRoom(realm, findAuthorByMemberId(realm, data.getMemmberId().intValue()), null);
            }
            if (room == null) return;
            // The web room id is kept for later events.
            if (data.getWebRoomId() != null) room.setWebRoomId(data.getWebRoomId());
            Message message = realm.createObject(Message.class, nextTempMsgId(realm));
            message.setChatRoom(room);
            message.setSender(me(realm));
            message.setFileType(msg.getType());
            message.setCaptchaText(msg.getCaptchaText());
            message.setForward(msg.isForwarded());
            message.setOriSender(data.getOriSender());
            long now = TimeUtils.Companion.getCurrentTime();
            message.setSent(now);
            message.setDateTime(new Date(now));
            if (data.getWebMsgId() != null) message.setWebMsgId(data.getWebMsgId());
            if (msg.getReplayChatHash() != null) {
                Message quoted = findMessage(realm, msg.getReplayChatHash());
                message.setReplayChatHash(msg.getReplayChatHash());
                if (quoted != null) {
                    // The quote is filled from the stored message when it is known.
                    message.setReplayContent(quoted.getMessage());
                    message.setReplayContentType(quoted.getFileType());
                    message.setReplayContentSender(quoted.getSender());
                }
            }
            RealmList<String> recipients = new RealmList<>();
            // Recipients here are every user of the room.
            for (Author user : room.getUserList()) recipients.add(String.valueOf(user.getLocalAuthorId()));
            message.setActualRecipients(recipients);
            if (savedFile != null) {
                message.setMessage("");
                message.setFilePathRef(savedFile.getPath());
                message.setFileUri(FilesUtils.getUriToFile(MyApp.this, savedFile).toString());
                message.setUploadStatus(Constants.UPLOAD_STATUS_FRESH);
                // Files go out as upload_request; send_msg follows when uploadChatFile finishes.
                out[0] = buildUploadRequestJson(message, savedFile);
            } else {
                message.setMessage(msg.getContent());
                message.setUploadStatus(Constants.UPLOAD_STATUS_COMPLETED);
                out[0] = buildSendMessageJson(message);
            }
            refreshRecentMessage(realm, room);
            postCopy(realm, message);
        });
        // Sent after the transaction commits.
        if (out[0] != null) send(out[0]);
    }

    /** Each forwarded message goes out again as a new own message marked forwarded. */
    private void rtcForward(RTCForwardMessageResponse request) {
        List<JsonObject> out = new ArrayList<>();
        write(realm -> {
            for (RTCForwardMessageResponse.RTCForwardMessageResponseData target : request.getData()) {
                ChatRoom room = roomByIdentity(realm, target.getIdentity());
                if (room == null) continue;
                for (RTCForwardMessageResponse.ChatProp prop : target.getChatProps()) {
                    // Originals not stored here are skipped.
                    Message original = findMessage(realm, prop.getOriChatHash());
                    if (original == null) continue;
                    Message message = realm.createObject(Message.class, nextTempMsgId(realm));
                    message.setChatRoom(room);
                    message.setSender(me(realm));
                    message.setFileType(original.getFileType());
                    message.setMessage(original.getMessage());
                    message.setCaptchaText(original.getCaptchaText());
                    message.setFilePathRef(original.getFilePathRef());
                    message.setFileUri(original.getFileUri());
                    message.setForward(true);
                    // The first sender is kept across repeated forwards.
                    message.setOriSender(original.getOriSender() != null ? original.getOriSender()
                            : (original.getSender() == null ? null : original.getSender().getAuthorPhoneNum()));
                    long now = TimeUtils.Companion.getCurrentTime();
                    message.setSent(now);
                    message.setDateTime(new Date(now));
                    message.setWebMsgId(prop.getWebMessageId());
                    // Content and file path are reused, so no new upload.
                    message.setUploadStatus(Constants.UPLOAD_STATUS_COMPLETED);
                    // Recomputed per message, so the last one forwarded becomes the recent
                    // message.
                    refreshRecentMessage(realm, room);
                    postCopy(realm, message);
                    out.add(buildSendMessageJson(message));
                }
            }
        });
        for (JsonObject json : out) send(json);
    }

    private void rtcDeleteMessage(String chatHash) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Message message = findMessage(realm, chatHash);
            JsonObject out = new JsonObject();
            out.addProperty("ev", Constants.SOCKET_EVENT_DELETE_MESSAGE);
            out.addProperty(Constants.S_ARG_MSG_CHATHASH, chatHash);
            // The target is added when the message is known; otherwise only the hash goes.
            if (message != null) addTarget(out, message.getChatRoom());
            send(out);
        } finally {
            realm.close();
        }
    }

    private void rtcDeleteRoom(RTCDeleteRoomResponse request) {
        if (request.getRTCDeleteRoomResponseData() == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            ChatRoom room = roomByIdentity(realm, request.getRTCDeleteRoomResponseData().getIdentity());
            if (room == null) return;
            JsonObject out = new JsonObject();
            out.addProperty("ev", Constants.SOCKET_EVENT_DELETE_ROOM);
            addTarget(out, room);
            JsonObject callback = new JsonObject();
            // The target is repeated in the callback, which onDeleteRoom reads to find the room.
            addTarget(callback, room);
            out.add(Constants.S_ARG_CALLBACK, callback);
            send(out);
        } finally {
            realm.close();
        }
    }

    private void rtcClearHistory(RTCClearHistoryResponse request) {
        if (request.getRtcClearHistoryData() == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            ChatRoom room = roomByIdentity(realm, request.getRtcClearHistoryData().getIdentity());
            if (room == null) return;
            JsonObject out = new JsonObject();
            out.addProperty("ev", Constants.SOCKET_EVENT_CLEAR_ROOM);
            // Groups are named by hash, private rooms by the opponent's number.
            if (room.getType() == Constants.CHAT_TYPE_GROUP) {
                out.addProperty(Constants.S_ARG_ROOM_HASH, room.getIdentity());
            } else {
                Author opponent = opponentOf(room);
                if (opponent != null) addMemberTarget(out, opponent, Constants.S_ARG_TARGET_COUNTRY_ID, Constants.S_ARG_TARGET_PHONE_NO);
            }
            send(out);
        } finally {
            realm.close();
        }
    }

    /** group_create with the participants (member ids) named by their numbers. */
    private void sendGroupCreate(String groupName, List<Long> memberIds, JsonObject image, String webRoomId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            JsonObject out = new JsonObject();
            out.addProperty("ev", Constants.SOCKET_EVENT_CREATE_GROUP);
            out.addProperty(Constants.S_ARG_GROUP_NAME, groupName);
            if (image != null) out.add(Constants.S_ARG_GROUP_IMAGE, image);
            JsonArray participants = new JsonArray();
            // Member ids with no stored author are left out of the participants.
            for (Long id : memberIds) {
                Author author = findAuthorByMemberId(realm, id == null ? null : id.intValue());
                if (author == null) continue;
                JsonObject participant = new JsonObject();
                addMemberTarget(participant, author, Constants.S_ARG_COUNTRY_ID, Constants.S_ARG_PHONENO);
                participants.add(participant);
            }
            out.add(Constants.S_ARG_GROUP_PARTICIPANTS, participants);
            // The web room id goes in the callback, which onGroupCreate reads back.
            if (webRoomId != null) {
                JsonObject callback = new JsonObject();
                callback.addProperty(Constants.RTC_ARG_WEB_ROOMID, webRoomId);
                out.add(Constants.S_ARG_CALLBACK, callback);
            }
            send(out);
        } finally {
            realm.close();
        }
    }

    /** An upload_request for a web image; its reply continues in onUploadRequest. */
    private void sendWebUploadRequest(String uploadCase, File file, String mimeType, JsonObject extra) {
        // Without a given type it is guessed from the file extension; an unknown extension gives
        // null.
        String type = mimeType != null ? mimeType
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        JsonObject out = new JsonObject();
        out.addProperty("ev", Constants.SOCKET_EVENT_UPLOAD_REQUEST);
        out.addProperty("case", uploadCase);
        out.addProperty("name", file.getName());
        out.addProperty("type", type);
        // The extra object is changed in place and becomes the callback.
        JsonObject callback = extra == null ? new JsonObject() : extra;
        callback.addProperty("uploadCase", uploadCase);
        callback.addProperty("mypath", file.getPath());
        callback.addProperty("fileName", file.getName());
        callback.addProperty("contentType", type);
        out.add("callback", callback);
        send(out);
    }

    private void rtcCreateGroup(RTCCreateGroupResponse request) {
        RTCCreateGroupResponse.RTCCreateGroupResponseData data = request.getRTCCreateGroupResponseData();
        if (data == null) return;
        // With an image the group waits for its upload; onUploadRequest's group-image case calls
        // sendGroupCreate.
        if (data.getImage() != null && !data.getImage().isEmpty()) {
            try {
                File file = saveBase64(data.getImage(), data.getFilename());
                JsonObject callback = new JsonObject();
                callback.addProperty("groupname", data.getGroupName());
                callback.addProperty("web_roomid", data.getWebRoomId());
                callback.add("participants", gson.toJsonTree(data.getParticipants()));
                sendWebUploadRequest(Constants.UPLOAD_CASE_GROUP_IMAGE_FROM_RTC, file, data.getMimetype(), callback);
                return;
            } catch (Exception e) {
                // If the image cannot be saved, the group is created without it.
                Log.e(TAG, "web group image", e);
            }
        }
        sendGroupCreate(data.getGroupName(), data.getParticipants(), null, data.getWebRoomId());
    }

    private void rtcGroupUpdateInfo(RTCGroupUpdateInfoResponse request) {
        RTCGroupUpdateInfoResponse.RTCGroupUpdateInfoResponseData data = request.getRTCGroupUpdateInfoResponseData();
        if (data == null) return;
        // An image change goes through an upload; name and description go straight to the socket.
        if (Constants.RTC_ARG_UPDATE_GROUP_IMAGE.equals(data.getType())) {
            try {
                File file = saveBase64(data.getValue(), data.getFilename());
                JsonObject callback = new JsonObject();
                callback.addProperty("roomHash", data.getRoomHash());
                sendWebUploadRequest(Constants.UPLOAD_CASE_GROUP_UPDATE_IMAGE_FROM_RTC, file, null, callback);
            } catch (Exception e) {
                Log.e(TAG, "web group image", e);
            }
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("ev", Constants.SOCKET_EVENT_GROUP_UPDATE_INFO);
        out.addProperty(Constants.S_ARG_ROOM_HASH, data.getRoomHash());
        out.addProperty("type", data.getType());
        out.addProperty(Constants.S_ARG_VALUE, data.getValue());
        send(out);
    }

    private void rtcGroupAddUsers(String roomHash, List<Integer> memberIds) {
        Realm realm = Realm.getDefaultInstance();
        try {
            JsonObject out = new JsonObject();
            out.addProperty("ev", Constants.SOCKET_EVENT_GROUP_ADD_USERS);
            out.addProperty(Constants.S_ARG_ROOM_HASH, roomHash);
            JsonArray users = new JsonArray();
            for (Integer id : memberIds) {
                // Unknown member ids are left out.
                Author author = findAuthorByMemberId(realm, id);
                if (author == null) continue;
                JsonObject user = new JsonObject();
                addMemberTarget(user, author, Constants.S_ARG_COUNTRY_ID, Constants.S_ARG_PHONENO);
                users.add(user);
            }
            out.add(Constants.S_ARG_USERS, users);
            send(out);
        } finally {
            realm.close();
        }
    }

    /** group_remove_user / add_admin / remove_admin / mute / unmute for one member id. */
    private void rtcGroupMember(String ev, String roomHash, Integer memberId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Author author = findAuthorByMemberId(realm, memberId);
            // Unknown member id: nothing is sent.
            if (author == null) return;
            JsonObject out = new JsonObject();
            out.addProperty("ev", ev);
            out.addProperty(Constants.S_ARG_ROOM_HASH, roomHash);
            addMemberTarget(out, author, Constants.S_ARG_COUNTRY_ID, Constants.S_ARG_PHONENO);
            send(out);
        } finally {
            realm.close();
        }
    }

    private void rtcSuspend(String ev, Integer memberId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Author author = findAuthorByMemberId(realm, memberId);
            if (author == null) return;
            JsonObject out = new JsonObject();
            out.addProperty("ev", ev);
            addMemberTarget(out, author, Constants.S_ARG_TARGET_COUNTRY_ID, Constants.S_ARG_TARGET_PHONE_NO);
            // The callback carries the phone key, which onSuspend reads back.
            out.addProperty(Constants.S_ARG_CALLBACK, author.getAuthorPhoneNum());
            send(out);
        } finally {
            realm.close();
        }
    }

    private void rtcChatFromContact(Integer memberId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Author author = findAuthorByMemberId(realm, memberId);
            if (author == null) return;
            JsonObject out = new JsonObject();
            out.addProperty("ev", Constants.SOCKET_EVENT_CHAT_FROM_CONTACT);
            addMemberTarget(out, author, Constants.S_ARG_COUNTRY_ID, Constants.S_ARG_PHONENO);
            JsonObject callback = new JsonObject();
            // A missing contact reference goes as an empty string.
            callback.addProperty(Constants.S_ARG_U_CALLBACK_CONTACT_REF, nz(author.getContactReferenceId()));
            callback.addProperty(Constants.S_ARG_U_CALLBACK_PHONE_CODE, author.getCountryCode());
            callback.addProperty(Constants.S_ARG_U_CALLBACK_PHONE_PHONE, author.getPhoneNumber());
            out.add(Constants.S_ARG_CALLBACK, callback);
            send(out);
        } finally {
            realm.close();
        }
    }

    private void rtcProfilePhoto(JsonObject data) {
        // The image is the first present of three keys.
        String image = str(data, "image", "file_data", "content");
        if (image == null) return;
        try {
            File file = saveBase64(image, str(data, "filename"));
            sendWebUploadRequest(Constants.UPLOAD_CASE_PROFILE_IMAGE_FROM_RTC, file, str(data, "mimetype"), null);
        } catch (Exception e) {
            Log.e(TAG, "web profile photo", e);
        }
    }

    private void rtcBlockUser(JsonObject data) {
        String memberId = str(data, Constants.RTC_ARG_MEMBER_ID);
        if (memberId == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            // A member id that is not a number ends in the catch below with nothing sent.
            Author author = findAuthorByMemberId(realm, Integer.valueOf(memberId));
            if (author == null) return;
            JsonObject out = new JsonObject();
            out.addProperty("ev", Constants.SOCKET_EVENT_BLOCK_USER);
            String blockCase = str(data, Constants.RTC_ARG_BLOCK_CASE);
            // No case given means 1.
            out.addProperty(Constants.S_ARG_BLOCK_CASE, blockCase == null ? 1 : Integer.parseInt(blockCase));
            addMemberTarget(out, author, Constants.S_ARG_COUNTRY_ID, Constants.S_ARG_PHONENO);
            send(out);
        } catch (NumberFormatException e) {
            Log.w(TAG, "block_user " + data);
        } finally {
            realm.close();
        }
    }

    private void rtcMuteNotify(JsonObject data) {
        String identity = str(data, "roomHash", "identity");
        String mute = str(data, Constants.JSON_ARG_MUTE);
        Realm realm = Realm.getDefaultInstance();
        try {
            ChatRoom room = roomByIdentity(realm, identity);
            if (room == null) return;
            // "true", "1" or "on" mean mute; anything else unmutes.
            boolean muted = "true".equals(mute) || "1".equals(mute) || "on".equals(mute);
            JsonObject out = new JsonObject();
            out.addProperty("ev", Constants.SOCKET_GROUP_EVENT_MUTE_NOTIFY);
            out.addProperty(Constants.S_ARG_MUTE_NOTIFY, muted ? "on" : "off");
            if (muted) {
                // Muting also turns notifications off with a duration of -1.
                out.addProperty(Constants.S_ARG_SHOW_NOTIFY, "off");
                out.addProperty(Constants.S_ARG_MUTE_NOTIFY_DURATION, "-1");
            }
            addTarget(out, room);
            JsonObject callback = new JsonObject();
            // The target is repeated in the callback.
            addTarget(callback, room);
            out.add(Constants.S_ARG_CALLBACK, callback);
            send(out);
        } finally {
            realm.close();
        }
    }
}
