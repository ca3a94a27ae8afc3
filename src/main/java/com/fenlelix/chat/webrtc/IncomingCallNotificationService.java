/*
 * Runs as a started Android service that turns incoming call invites into call notifications and
 * passes the user's answer or decline on to VoiceCallActivity. onStartCommand dispatches on the
 * intent action. The two incoming actions store the invite in one of two parallel slots, "current"
 * and "new". On Android O and later they also put the service in the foreground with a
 * notification whose Answer and Decline buttons are PendingIntents back to this service, carrying
 * the matching accept or reject action. Those handlers remove the notification and start
 * VoiceCallActivity with the invite, its notification id and the caller's Author from Realm.
 * EventBus subscribers read the current slot to reject that call or to drop its notification, so
 * registration happens on the first start command and unregistration in onDestroy.
 */
package com.fenlelix.chat.webrtc;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenlelix.chat.MyApp;
import com.fenlelix.chat.R;
import com.fenlelix.chat.home.model.Author;
import com.fenlelix.chat.home.model.response.ActiveCallResponse;
import com.fenlelix.chat.home.model.response.MySignalCallAccepted;
import com.fenlelix.chat.home.model.response.MySignalCallLeave;
import com.fenlelix.chat.home.model.response.MySignalCallRejected;
import com.fenlelix.chat.webrtc.response.SignalCallLeaveResponse;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomingCallNotificationService extends Service {

    private static final String TAG = "IncomingCallNotificationService";
    /**
     * Invite behind the current-slot notification. handleIncomingCall sets it; accept, reject and
     * handleCancelledCall clear it to null. Every EventBus handler below acts only while it is
     * non-null.
     */
    CallInvite currentCallInvite = null;

    /**
     * Notification id paired with currentCallInvite. -1 marks that no current-slot call is
     * pending, and the EventBus handlers check for it together with the null invite.
     */
    Integer currentCallNotificationId;

    /**
     * Call SID of the current-slot invite, recorded by handleIncomingCall.
     */
    String currentCallCAllId;

    /**
     * Second-slot counterpart of currentCallInvite, set by handleNewIncomingCall so a second
     * incoming call is held apart from the first.
     */
    CallInvite newCurrentCallInvite;

    Integer newCurrentCallNotificationId;

    String newCurrentCallCAllId;

    /**
     * Both id slots start at -1 and the other fields at null; currentCallInvite already starts
     * null from its initializer.
     */
    public IncomingCallNotificationService() {
        currentCallNotificationId = -1;
        currentCallCAllId = null;
        newCurrentCallInvite = null;
        newCurrentCallNotificationId = -1;
        newCurrentCallCAllId = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on every startService call, and EventBus throws if the same
        // subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both invite extras and both id extras are read whatever the action. Original-slot
        // actions use the "INCOMING_CALL_*" keys and new-slot actions use the
        // "INCOMING_NEW_CALL_*" keys. A key absent from the intent gives null for the invite or 0
        // for the id.
        final String action = intent.getAction();
        if (action != null) {
            CallInvite callInvite = intent.getParcelableExtra("INCOMING_CALL_INVITE");
            CallInvite newCallInvite = intent.getParcelableExtra("INCOMING_NEW_CALL_INVITE");
            int notificationId = intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 0);
            int notificationId2 = intent.getIntExtra("INCOMING_NEW_CALL_NOTIFICATION_ID", 0);
            switch (action) {
                case "ACTION_ACCEPT":
                    accept(callInvite, notificationId);
                    break;
                case "ACTION_REJECT":
                    reject(callInvite, notificationId);
                    break;
                case "ACTION_INCOMING_CALL":
                    handleIncomingCall(callInvite, notificationId);
                    break;
                case "ACTION_CANCEL_CALL":
                    // The whole intent is passed on so handleCancelledCall can rebroadcast it
                    // unchanged.
                    handleCancelledCall(intent);
                    break;

                case "ACTION_NEW_ACCEPT":
                    newAccept(newCallInvite, notificationId2);
                    break;
                case "ACTION_NEW_INCOMING_CALL":
                    handleNewIncomingCall(newCallInvite, notificationId2);
                    break;
                case "ACTION_NEW_REJECT":
                    newReject(newCallInvite, notificationId2);
                    break;
                default:
                    break;
            }
        }
        // If the process is killed, the system does not recreate the service, so a pending call
        // depends on a fresh start intent.
        return START_NOT_STICKY;
    }

    /**
     * Records the invite in the new slot. Only on Android O and later does it show a notification,
     * by going foreground. Unlike handleIncomingCall, it never starts the activity directly.
     */
    private void handleNewIncomingCall(CallInvite newCallInvite, int notificationId) {
        newCurrentCallCAllId = newCallInvite.getCallSid();
        newCurrentCallInvite = newCallInvite;
        newCurrentCallNotificationId = notificationId;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            setNewCallInProgressNotification(newCallInvite, notificationId);
    }

    private void setNewCallInProgressNotification(CallInvite newCallInvite,
                                                  int notificationId) {
        // A visible app (at least STARTED) gets the low-importance channel. Otherwise the
        // high-importance channel is used, so the heads-up and full-screen intent can interrupt
        // the user.
        if (isAppVisible()) {
            startForeground(notificationId, createNewNotification(newCallInvite, notificationId, NotificationManager.IMPORTANCE_LOW));
        } else {
            startForeground(notificationId, createNewNotification(newCallInvite, notificationId, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * Builds the new-slot notification. The caller name falls back to the raw "from" string when
     * no Author matches. The tap intent carries the Author under "target_new_authour" and the SID
     * under "new_call_reference". On O and later it delegates to buildNewNotification, whose
     * buttons target the new-slot actions. Below O it builds a compat notification with no
     * buttons.
     */
    private Notification createNewNotification(CallInvite newCallInvite, int notificationId, int channelImportance) {

        // findAuthor queries Realm synchronously on the calling thread.
        Author target = findAuthor(newCallInvite.getFrom());
        String callerName = target != null ? target.getAuthourName() : newCallInvite.getFrom();
        //Create intent to launch activity
        Intent intent = new Intent(getApplicationContext(), VoiceCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("target_new_authour", target);
        intent.putExtra("target_new_authour", bundle);
        intent.putExtra("is_incomming_call", true);
        intent.putExtra("is_from_fcm", true);
        intent.putExtra("new_call_reference", newCallInvite.getCallSid());
        intent.setAction("ACTION_INCOMING_CALL_NOTIFICATION");
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.putExtra("INCOMING_CALL_INVITE", newCallInvite);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from M on. Below M, FLAG_UPDATE_CURRENT lets these extras replace
        // those of an existing matching PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The notification id doubles as the request code. PendingIntent matching ignores
            // extras, so calls with ids 5 and 6 would otherwise share one PendingIntent and the
            // second's extras would be lost.
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // This bundle is always empty; it is still attached to the notification.
        Bundle extras = new Bundle();

        // From O on, a notification needs a channel; createChannel registers one and returns its
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return buildNewNotification(callerName + " is calling.",
                    pendingIntent,
                    extras,
                    newCallInvite, notificationId, createChannel(channelImportance));
        } else {
            // The pre-O path has no channel and no answer or decline actions. Tapping opens the
            // activity, and auto-cancel removes the notification.
            return new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_outgoing)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(callerName + " is calling.")
                    .setAutoCancel(true)
                    .setExtras(extras)
                    .setContentIntent(pendingIntent)
                    .setGroup("test_app_notification")
                    .setColor(Color.rgb(214, 10, 37)).build();
        }


    }

    /**
     * Same as createNewNotification but for the original slot. It uses the "target_authour" and
     * "call_reference" keys and buildNotification, whose buttons send ACTION_ACCEPT and
     * ACTION_REJECT.
     */
    private Notification createNotification(CallInvite newCallInvite, int notificationId, int channelImportance) {

        Author target = findAuthor(newCallInvite.getFrom());
        String callerName = target != null ? target.getAuthourName() : newCallInvite.getFrom();
        //Create intent to launch activity
        Intent intent = new Intent(getApplicationContext(), VoiceCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("target_authour", target);
        intent.putExtra("target_authour", bundle);
        intent.putExtra("is_incomming_call", true);
        intent.putExtra("is_from_fcm", true);
        intent.putExtra("call_reference", newCallInvite.getCallSid());
        intent.setAction("ACTION_INCOMING_CALL_NOTIFICATION");
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.putExtra("INCOMING_CALL_INVITE", newCallInvite);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Bundle extras = new Bundle();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return buildNotification(callerName + " is calling.",
                    pendingIntent,
                    extras,
                    newCallInvite, notificationId, createChannel(channelImportance));
        } else {
            return new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_outgoing)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(callerName + " is calling.")
                    .setAutoCancel(true)
                    .setExtras(extras)
                    .setContentIntent(pendingIntent)
                    .setGroup("test_app_notification")
                    .setColor(Color.rgb(214, 10, 37)).build();
        }


    }

    /*
     * Build a notification.
     *
     * @param text          the text of the notification
     * @param pendingIntent the body, pending intent for the notification
     * @param extras        extras passed with the notification
     * @return the notification
     */
    @TargetApi(Build.VERSION_CODES.O)
    private Notification buildNewNotification(String text, PendingIntent pendingIntent,
                                              Bundle extras, CallInvite newCallInvite, int notificationId, String channelId) {

        // The Decline button starts this service with "ACTION_NEW_REJECT" and the new-slot keys,
        // which onStartCommand routes to newReject.
        Intent rejectIntentNew = new Intent(getApplicationContext(), IncomingCallNotificationService.class);
        rejectIntentNew.setAction("ACTION_NEW_REJECT");
        rejectIntentNew.putExtra("INCOMING_NEW_CALL_INVITE", newCallInvite);
        rejectIntentNew.putExtra("INCOMING_NEW_CALL_NOTIFICATION_ID", notificationId);

        PendingIntent piRejectNew;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The accept and decline PendingIntents share notificationId as their request code.
            // They stay distinct because their actions differ, and actions are part of
            // PendingIntent matching.
            piRejectNew = PendingIntent.getService(getApplicationContext(), notificationId, rejectIntentNew, PendingIntent.FLAG_IMMUTABLE);
        } else {
            piRejectNew = PendingIntent.getService(getApplicationContext(), notificationId, rejectIntentNew, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Intent acceptIntentNew = new Intent(getApplicationContext(), IncomingCallNotificationService.class);
        acceptIntentNew.setAction("ACTION_NEW_ACCEPT");
        acceptIntentNew.putExtra("INCOMING_NEW_CALL_INVITE", newCallInvite);
        acceptIntentNew.putExtra("INCOMING_NEW_CALL_NOTIFICATION_ID", notificationId);
        PendingIntent piAcceptNew;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piAcceptNew = PendingIntent.getService(getApplicationContext(), notificationId, acceptIntentNew, PendingIntent.FLAG_IMMUTABLE);
        } else {
            piAcceptNew = PendingIntent.getService(getApplicationContext(), notificationId, acceptIntentNew, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // CATEGORY_CALL with a high-priority full-screen intent lets the system launch
        // VoiceCallActivity directly when the device is locked. Decline is added before Answer,
        // which sets the button order.
        return new Notification.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.ic_outgoing)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setCategory(Notification.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true)
                .setExtras(extras)
                .setAutoCancel(true)
                .addAction(android.R.drawable.ic_menu_delete,
                        getString(R.string.decline), piRejectNew)
                .addAction(android.R.drawable.ic_menu_call,
                        getString(R.string.answer), piAcceptNew)
                .setFullScreenIntent(pendingIntent, true)
                .build();
    }

    /*
     * Build a notification.
     *
     * @param text          the text of the notification
     * @param pendingIntent the body, pending intent for the notification
     * @param extras        extras passed with the notification
     * @return the notification
     */
    @TargetApi(Build.VERSION_CODES.O)
    private Notification buildNotification(String text, PendingIntent pendingIntent,
                                           Bundle extras, CallInvite callInvite, int notificationId, String channelId) {

        // Original-slot twin of buildNewNotification. Decline sends "ACTION_REJECT" and Answer
        // sends "ACTION_ACCEPT", both with the "INCOMING_CALL_*" keys, so onStartCommand routes
        // them to reject and accept.
        Intent rejectIntentNew = new Intent(getApplicationContext(), IncomingCallNotificationService.class);
        rejectIntentNew.setAction("ACTION_REJECT");
        rejectIntentNew.putExtra("INCOMING_CALL_INVITE", callInvite);
        rejectIntentNew.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);

        PendingIntent piRejectNew;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piRejectNew = PendingIntent.getService(getApplicationContext(), notificationId, rejectIntentNew, PendingIntent.FLAG_IMMUTABLE);
        } else {
            piRejectNew = PendingIntent.getService(getApplicationContext(), notificationId, rejectIntentNew, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Intent acceptIntentNew = new Intent(getApplicationContext(), IncomingCallNotificationService.class);
        acceptIntentNew.setAction("ACTION_ACCEPT");
        acceptIntentNew.putExtra("INCOMING_CALL_INVITE", callInvite);
        acceptIntentNew.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);

        PendingIntent piAcceptNew;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piAcceptNew = PendingIntent.getService(getApplicationContext(), notificationId, acceptIntentNew, PendingIntent.FLAG_IMMUTABLE);
        } else {
            piAcceptNew = PendingIntent.getService(getApplicationContext(), notificationId, acceptIntentNew, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return new Notification.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.ic_outgoing)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setCategory(Notification.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true)
                .setExtras(extras)
                .setAutoCancel(true)
                .addAction(android.R.drawable.ic_menu_delete,
                        getString(R.string.decline), piRejectNew)
                .addAction(android.R.drawable.ic_menu_call,
                        getString(R.string.answer), piAcceptNew)
                .setFullScreenIntent(pendingIntent, true)
                .build();
    }

    /*
     * Create a notification channel
     */
    private String createChannel(int channelImportance) {
        // Each importance has its own fixed id, because re-creating an existing channel cannot
        // change its importance. Any value other than IMPORTANCE_LOW gets the high channel.
        String callInviteChannelId = "notification-channel-high-importance";
        NotificationChannel callInviteChannel = new NotificationChannel(callInviteChannelId,
                "Primary Voice Channel", NotificationManager.IMPORTANCE_HIGH);

        if (channelImportance == NotificationManager.IMPORTANCE_LOW) {
            callInviteChannelId = "notification-channel-low-importance";
            callInviteChannel = new NotificationChannel(callInviteChannelId,
                    "Primary Voice Channel", NotificationManager.IMPORTANCE_LOW);
        }
        callInviteChannel.setLightColor(Color.GREEN);
        callInviteChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // This runs for every notification; for an id that already exists it does not create a
        // second channel.
        notificationManager.createNotificationChannel(callInviteChannel);
        return callInviteChannelId;
    }

    /**
     * stopForeground(true) removes the notification. FLAG_ACTIVITY_SINGLE_TOP delivers the intent
     * to an existing top VoiceCallActivity through onNewIntent instead of stacking a second one.
     * The action and invite keys are the new-slot ones, while Author and SID go under
     * "target_authour" and "call_reference".
     */
    private void newAccept(CallInvite callInvite, int notificationId) {
        endForeground();
        ((MyApp) getApplication()).setCallIncoming(true);
        Author target = findAuthor(callInvite.getFrom());
        Intent intent = new Intent(getApplicationContext(), VoiceCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("target_authour", target);
        intent.putExtra("target_authour", bundle);
        intent.putExtra("is_incomming_call", true);
        intent.putExtra("is_from_fcm", true);
        intent.putExtra("call_reference", callInvite.getCallSid());
        intent.putExtra("INCOMING_NEW_CALL_INVITE", callInvite);
        intent.putExtra("INCOMING_NEW_CALL_NOTIFICATION_ID", notificationId);
        intent.setAction("ACTION_NEW_ACCEPT");
        startActivity(intent);
    }

    /**
     * Clears the current slot before launching. From then on, EventBus events no longer reject
     * this call or remove its notification.
     */
    private void accept(CallInvite callInvite, int notificationId) {
        endForeground();
        currentCallInvite = null;
        currentCallNotificationId = -1;
        ((MyApp) getApplication()).setCallIncoming(true);
        Author target = findAuthor(callInvite.getFrom());
        Intent intent = new Intent(getApplicationContext(), VoiceCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("target_authour", target);
        intent.putExtra("target_authour", bundle);
        intent.putExtra("is_incomming_call", true);
        intent.putExtra("is_from_fcm", true);
        intent.putExtra("call_reference", callInvite.getCallSid());
        intent.putExtra("INCOMING_CALL_INVITE", callInvite);
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.setAction("ACTION_ACCEPT");
        startActivity(intent);
    }

    /**
     * Same shape as accept but with action "ACTION_REJECT". Within this class nothing signals the
     * decline beyond handing the invite to VoiceCallActivity. The EventBus handlers also call it
     * on a background thread.
     */
    private void reject(CallInvite callInvite, int notificationId) {
        endForeground();
        currentCallInvite = null;
        currentCallNotificationId = -1;
        ((MyApp) getApplication()).setCallIncoming(true);
        Author target = findAuthor(callInvite.getFrom());
        Intent intent = new Intent(getApplicationContext(), VoiceCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("target_authour", target);
        intent.putExtra("target_authour", bundle);
        intent.putExtra("is_incomming_call", true);
        intent.putExtra("is_from_fcm", true);
        intent.putExtra("call_reference", callInvite.getCallSid());
        intent.putExtra("INCOMING_CALL_INVITE", callInvite);
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.setAction("ACTION_REJECT");
        startActivity(intent);
    }

    /**
     * Launches VoiceCallActivity with "ACTION_NEW_REJECT" and the new-slot keys. This method does
     * not change the foreground state or any slot field.
     */
    private void newReject(CallInvite callInvite, int notificationId) {
        ((MyApp) getApplication()).setCallIncoming(true);
        Author target = findAuthor(callInvite.getFrom());
        Intent intent = new Intent(getApplicationContext(), VoiceCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("target_authour", target);
        intent.putExtra("target_authour", bundle);
        intent.putExtra("is_incomming_call", true);
        intent.putExtra("is_from_fcm", true);
        intent.putExtra("call_reference", callInvite.getCallSid());
        intent.putExtra("INCOMING_NEW_CALL_INVITE", callInvite);
        intent.putExtra("INCOMING_NEW_CALL_NOTIFICATION_ID", notificationId);
        intent.setAction("ACTION_NEW_REJECT");
        startActivity(intent);
    }

    /**
     * Only used as a started service; binding returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Strips every "-" from the caller id and matches authorPhoneNum exactly, so "12-34" looks up
     * "1234". A null from throws NullPointerException. The first match is copied out of Realm so
     * it survives the close and can go into a Bundle as Serializable.
     */
    private Author findAuthor(String from) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Author author = realm.where(Author.class).equalTo("authorPhoneNum", from.replace("-", "")).findFirst();
            return author != null ? realm.copyFromRealm(author) : null;
        } finally {
            // Runs even when the query throws; after this, only the detached copy is usable.
            realm.close();
        }
    }

    /**
     * Clears the current slot, removes the notification and rebroadcasts the same
     * "ACTION_CANCEL_CALL" intent to in-process LocalBroadcastManager receivers.
     */
    private void handleCancelledCall(Intent intent) {
        endForeground();
        currentCallInvite = null;
        currentCallNotificationId = -1;
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * On O and later it posts the foreground notification first, then tries to start the activity
     * as well.
     */
    private void handleIncomingCall(CallInvite callInvite, int notificationId) {
        currentCallCAllId = callInvite.getCallSid();
        currentCallInvite = callInvite;
        currentCallNotificationId = notificationId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            setCallInProgressNotification(callInvite, notificationId);
        sendCallInviteToActivity(callInvite, notificationId);
    }

    private void endForeground() {
        // true also removes the notification; the service itself keeps running until the system
        // stops it.
        stopForeground(true);
    }

    private void setCallInProgressNotification(CallInvite callInvite,
                                               int notificationId) {
        if (isAppVisible()) {
            startForeground(notificationId, createNotification(callInvite, notificationId, NotificationManager.IMPORTANCE_LOW));
        } else {
            startForeground(notificationId, createNotification(callInvite, notificationId, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    private void sendCallInviteToActivity(CallInvite callInvite, int notificationId) {
        // From Q on, background activity starts are restricted. When the app isn't visible, it
        // returns and relies on the full-screen notification, and it skips setCallIncoming too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isAppVisible()) {
                return;
            }
        }
        ((MyApp) getApplication()).setCallIncoming(true);
        Author target = findAuthor(callInvite.getFrom());
        //Create intent to launch activity
        Intent intent = new Intent(getApplicationContext(), VoiceCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("target_authour", target);
        intent.putExtra("target_authour", bundle);
        intent.putExtra("is_incomming_call", true);
        intent.putExtra("is_from_fcm", true);
        intent.putExtra("call_reference", callInvite.getCallSid());
        intent.setAction("ACTION_INCOMING_CALL");
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.putExtra("INCOMING_CALL_INVITE", callInvite);
        startActivity(intent);
    }

    private boolean isAppVisible() {
        // STARTED or RESUMED for the whole process means at least one activity is visible. Every
        // visibility check in this class goes through here.
        return ProcessLifecycleOwner
                .get()
                .getLifecycle()
                .getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * BACKGROUND mode keeps reject's Realm lookup and activity launch off the main thread. A false
     * status while a current call is pending rejects it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onActiveCallResponse(ActiveCallResponse activeCallResponse) {
        if (!activeCallResponse.getStatus() && currentCallInvite != null && !currentCallNotificationId.equals(-1)) {
            reject(currentCallInvite, currentCallNotificationId);
        }
    }

    /**
     * Any leave response rejects the pending current-slot call, without comparing call SIDs.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSignalResponse(SignalCallLeaveResponse signalCallLeaveResponse) {

        if (currentCallInvite != null && !currentCallNotificationId.equals(-1)) {
            reject(currentCallInvite, currentCallNotificationId);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMySignalResponse(MySignalCallRejected mySignalCallRejected) {

        // Acts only when the callback equals the current invite's SID. It only drops the
        // notification, and the slot stays set.
        if (currentCallInvite != null && !currentCallNotificationId.equals(-1) &&
                mySignalCallRejected.getCallBack() != null && mySignalCallRejected.getCallBack()
                .equals(currentCallInvite.getCallSid())) {

            endForeground();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMySignalLeave(MySignalCallLeave mySignalCallLeave) {

        // Drops the notification for any leave event while a current call is pending, keeping the
        // slot fields.
        if (currentCallInvite != null && !currentCallNotificationId.equals(-1)) {

            endForeground();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMySignalAccepted(MySignalCallAccepted mySignalCallAccepted) {

        // Same as the leave handler: any accepted signal removes the notification while a current
        // call is pending.
        if (currentCallInvite != null && !currentCallNotificationId.equals(-1)) {

            endForeground();
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onStartCommand, so a destroyed instance receives no
        // further events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
