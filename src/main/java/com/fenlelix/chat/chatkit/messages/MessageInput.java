/*
 * Builds a chat compose bar: an EditText with send, attachment, camera and voice-record buttons,
 * plus a reply preview panel and an @-mention suggestion list. Each text change drives the bar's
 * state: onTextChanged swaps the send button for the camera and record buttons, raises a
 * start-typing event and re-arms a stop-typing timer, and filters the suggestion adapter when the
 * word at the cursor begins with "@". Clicks go through onClick to the InputListener,
 * AttachmentsListener or CameraListener, and a send clears the field only when the listener
 * accepts the text. Mention suggestions appear only after setGroupAuthourList has set an adapter,
 * and startReply fills the reply panel by message type until the close icon or stopReplay hides
 * it.
 */
package com.fenlelix.chat.chatkit.messages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;
import com.fenlelix.chat.Utils.TextUtils;
import com.fenlelix.chat.Utils.UserUtils;
import com.fenlelix.chat.home.model.Author;
import com.fenlelix.chat.home.model.Message;
import com.fenlelix.chat.userChat.adapter.GroupAuthourSuggestionAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.devlomi.record_view.OnRecordClickListener;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Telephone;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class MessageInput extends RelativeLayout implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    protected EditText messageInput;
    protected AppCompatImageView messageSendButton;
    protected AppCompatImageView attachmentButton;

    /**
     * Latest text seen by onTextChanged; onSubmit hands this value to the InputListener, so it
     * stays null until the first text change.
     */
    private CharSequence input;
    private InputListener inputListener;
    private TypingListener typingListener;
    private AttachmentsListener attachmentsListener;
    private CameraListener cameraListener;
    private CancelReplyListener cancelReplyListener;
    /**
     * Idle time before the stop-typing event fires; it stays 0 when the one-argument constructor
     * skips style parsing, so the timer then runs on the next message-loop pass.
     */
    private int delayTypingStatusMillis;
    /**
     * Previous focus state, used to fire the stop-typing event only on a true-to-false transition.
     */
    private boolean lastFocus;
    /**
     * True between an onStartTyping and its matching onStopTyping, so each burst of typing raises
     * each event once.
     */
    private boolean isTyping;
    /**
     * Text as of the last change that was not an @-mention word, reset to empty when the field is
     * cleared.
     */
    public String tmpTypedMessage = "";

    public HashMap<String,String> selectedContacts = new HashMap<>();
    private RelativeLayout replayLayout, suggestionLayout;
    private RecyclerView rvSuggestion;

    private AppCompatTextView srcMsgAuthour,srcMsg;
    private LinearLayout srcDoc;
    private AppCompatTextView srcDocName;
    private AppCompatImageView srcMsgAuthourRank;
    private AppCompatImageView srcImage;
    private AppCompatTextView srcPlayer;
    private AppCompatTextView srcContactName;
    private LinearLayout srcContact;
    private GroupAuthourSuggestionAdapter suggestionAdapter;

    private AppCompatImageView ivCloseReplay;
    private RecordView recordView;
    private RecordButton recordButton;
    private AppCompatImageView ivCamera;
    private OnRecordListener audioRecordListener;

    /**
     * Skips style parsing, so hint, colors, padding and typing delay keep the layout's defaults.
     */
    public MessageInput(Context context) {
        super(context);
        init(context);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Ends a typing burst; the isTyping guard makes repeated runs harmless, so it can be posted
     * from the timer, the send click and focus loss without double events.
     */
    private Runnable typingTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (isTyping) {
                isTyping = false;
                if (typingListener != null) {
                    typingListener.onStopTyping();
                }
            }
        }
    };

    /**
     * Builds a new suggestion adapter over the given authors and attaches it on the main thread,
     * since RecyclerView must be touched from the UI thread even if this is called elsewhere.
     */
    public void setGroupAuthourList(String msisdn, Realm realm, OrderedRealmCollection<Author> dialogList,
                                    GroupAuthourSuggestionAdapter.MySuggestionAuthourListListener suggestionAuthourListListener) {
        suggestionAdapter = new GroupAuthourSuggestionAdapter(realm,dialogList,true);
        suggestionAdapter.setListener(suggestionAuthourListListener);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                rvSuggestion.setAdapter(suggestionAdapter);
            }
        });
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    /**
     * Keeps a reference and forwards the listener to the record view, which reports the recording
     * events itself.
     */
    public void setRecordListener(OnRecordListener listener) {
        audioRecordListener = listener;
        recordView.setOnRecordListener(listener);
    }

    public void setAttachmentsListener(AttachmentsListener listener) {
        attachmentsListener = listener;
    }

    public void setCameraListener(CameraListener listener) {
        cameraListener = listener;
    }

    public void setCancelReplyListener(CancelReplyListener listener) {
        cancelReplyListener = listener;
    }

    public EditText getInputEditText() {
        return messageInput;
    }

    public AppCompatImageView getButton() {
        return messageSendButton;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, because this one listener is shared by the send,
        // attachment and camera buttons.
        int id = v.getId();
        if (id == R.id.messageSendButton) {
            // The field is cleared only when a listener exists and returns true, so a rejected
            // message stays editable.
            if (onSubmit()) {
                messageInput.setText("");
            }
            // Clearing the field does not end typing, so any pending delayed stop is dropped and
            // the stop event is posted to run at once on the next loop pass.
            removeCallbacks(typingTimerRunnable);
            post(typingTimerRunnable);
        } else if (id == com.fenlelix.chat.R.id.attachmentButton) {
            onAddAttachments();
        } else if (id == R.id.cameraButton) {
            onSelectCameraEvent();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every edit, including the programmatic setText calls in init and
        // setTypedMessage.
        input = charSequence;
        messageSendButton.setEnabled(charSequence.length() > 0);

        // Non-empty text shows the send button and hides camera and record; empty text restores
        // them in the else branch.
        if(input.length() > 0) {

            if (!isTyping) {
                isTyping = true;
                if (typingListener != null) {
                    typingListener.onStartTyping();
                }
            }
            // Re-arming on each keystroke means onStopTyping fires only after
            // delayTypingStatusMillis of no edits.
            removeCallbacks(typingTimerRunnable);
            postDelayed(typingTimerRunnable, delayTypingStatusMillis);

            messageSendButton.setVisibility(VISIBLE);
            ivCamera.setVisibility(GONE);
            recordButton.setVisibility(INVISIBLE);
            // Word being typed at the cursor, used for @-mention suggestions
            String lastWord = input.toString().substring(0,messageInput.getSelectionEnd() >= 0 ? messageInput.getSelectionEnd() : 0);
            int index = lastWord.lastIndexOf(" ");
            if (index != -1) {
                lastWord = lastWord.substring(index + 1);
            }

            // A bare "@" shows all authors through an empty filter; a word longer than two
            // characters is filtered with every "@" removed, so "@jo" filters on "jo".
            if (lastWord.startsWith("@") && suggestionAdapter != null) {
                suggestionLayout.setVisibility(VISIBLE);
                if (lastWord.length() == 1) {
                    suggestionAdapter.getFilter().filter("");
                }else if(lastWord.length() > 2) {
                    String lastWordOnly = lastWord.replace("@","");
                    suggestionAdapter.getFilter().filter(lastWordOnly);
                }
            }else {
                String diff = StringUtils.substringAfterLast(input.toString(), tmpTypedMessage);
                tmpTypedMessage = input.toString();
                suggestionLayout.setVisibility(GONE);
            }
        }else {
            tmpTypedMessage = "";
            messageSendButton.setVisibility(GONE);
            ivCamera.setVisibility(VISIBLE);
            recordButton.setVisibility(VISIBLE);
            suggestionLayout.setVisibility(GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        // Losing focus ends typing immediately instead of waiting for the timer, after cancelling
        // the pending delayed run.
        if (lastFocus && !focus) {
            removeCallbacks(typingTimerRunnable);
            typingTimerRunnable.run();
        }
        lastFocus = focus;
    }

    /**
     * With no InputListener the send is treated as rejected and the text is kept.
     */
    private boolean onSubmit() {
        return inputListener != null && inputListener.onSubmit(input);
    }

    private void onAddAttachments() {
        if (attachmentsListener != null)
            attachmentsListener.onAddAttachments();
    }

    private void onSelectCameraEvent() {
        if (cameraListener != null)
            cameraListener.onCameraClicked();
    }

    private void onCancelReply() {
        if (cancelReplyListener != null) {
            cancelReplyListener.onCancelReplyClicked();
        }
    }
    /**
     * The plain init must run first, because every style value below is applied to views it
     * inflates.
     */
    private void init(Context context, AttributeSet attrs) {
        init(context);
        MessageInputStyle style = MessageInputStyle.parse(context, attrs);
        messageInput.setMaxLines(style.getInputMaxLines());
        messageInput.setHint(style.getInputHint());
        messageInput.setText(style.getInputText());
        messageInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getInputTextSize());
        messageInput.setTextColor(style.getInputTextColor());
        messageInput.setHintTextColor(style.getInputHintColor());
        ViewCompat.setBackground(messageInput, style.getInputBackground());
        setCursor(style.getInputCursorDrawable());

        attachmentButton.setVisibility(style.showAttachmentButton() ? VISIBLE : GONE);
        attachmentButton.setImageDrawable(style.getAttachmentButtonIcon());
        attachmentButton.getLayoutParams().width = style.getAttachmentButtonWidth();
        attachmentButton.getLayoutParams().height = style.getAttachmentButtonHeight();

        messageSendButton.setImageDrawable(style.getInputButtonIcon());
        messageSendButton.getLayoutParams().width = style.getInputButtonWidth();
        messageSendButton.getLayoutParams().height = style.getInputButtonHeight();
        // Style padding is a fallback used only when no padding at all was set on the view, so any
        // explicit padding wins.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0
                && getPaddingTop() == 0 && getPaddingBottom() == 0) {

            setPadding(
                    style.getInputDefaultPaddingLeft(),
                    style.getInputDefaultPaddingTop(),
                    style.getInputDefaultPaddingRight(),
                    style.getInputDefaultPaddingBottom()
            );
        }

        delayTypingStatusMillis = style.getDelayTypingStatus();
    }

    private void init(Context context) {
        // Inflates the layout into this RelativeLayout, so all lookups below search the inflated
        // children.
        inflate(context, R.layout.view_message_input, this);
        messageInput = findViewById(R.id.messageInput);
        messageSendButton = findViewById(R.id.messageSendButton);
        attachmentButton = findViewById(com.fenlelix.chat.R.id.attachmentButton);
        recordView = findViewById(com.fenlelix.chat.R.id.record_view);
        recordButton = findViewById(R.id.record_button);
        replayLayout = findViewById(com.fenlelix.chat.R.id.replay);
        suggestionLayout = findViewById(R.id.suggestion);

        // Links the button to the record view so that pressing it drives the recording UI.
        recordButton.setRecordView(recordView);

        ivCloseReplay = findViewById(R.id.iv_close_replay);
        srcMsgAuthourRank = findViewById(R.id.iv_src_msg_authour_rank);
        srcMsgAuthour = findViewById(R.id.tv_src_msg_authour);
        srcMsg = findViewById(R.id.tv_src_msg);
        srcDoc = findViewById(R.id.ll_src_doc);
        srcDocName = findViewById(R.id.tv_src_doc_name);
        srcImage = findViewById(R.id.tv_src_image);
        srcPlayer = findViewById(R.id.tv_src_player);
        srcContact = findViewById(R.id.ll_src_contact);
        srcContactName = findViewById(R.id.tv_src_contact_name);

        rvSuggestion = findViewById(R.id.rv_suggestion);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        rvSuggestion.setLayoutManager(layoutManager);

        ivCamera = findViewById(R.id.cameraButton);

        // Listeners are attached only after every view that onTextChanged touches has been looked
        // up, so the text change from setText below runs without a null view.
        messageSendButton.setOnClickListener(this);
        attachmentButton.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        messageInput.addTextChangedListener(this);
        messageInput.setText("");
        messageInput.setOnFocusChangeListener(this);

        recordButton.setOnRecordClickListener(new OnRecordClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Hides the reply panel before notifying, so the host sees the panel already closed.
        ivCloseReplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                replayLayout.setVisibility(View.GONE);
                onCancelReply();
            }
        });
    }

    /**
     * Sets the cursor drawable through private TextView fields; a null drawable leaves the
     * default, and any reflection failure is swallowed with the same result.
     */
    private void setCursor(Drawable drawable) {
        if (drawable == null) return;
        try {
            Field drawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            drawableRes.setAccessible(true);

            Object drawableFromTextView;
            Class<?> drawableClass;
            // Before API 16 the cursor field sits on the TextView itself; later it sits on the
            // TextView's internal editor object, which is read first.
            if (Build.VERSION.SDK_INT < 16) {
                drawableFromTextView = messageInput;
                drawableClass = TextView.class;
            } else {
                Field mEditor = TextView.class.getDeclaredField("mEditor");
                mEditor.setAccessible(true);
                drawableFromTextView = mEditor.get(messageInput);
                drawableClass = drawableFromTextView.getClass();
            }

            Field drawableField = drawableClass.getDeclaredField("mCursorDrawable");
            drawableField.setAccessible(true);
            // The array holds two entries, and the same drawable fills both slots.
            drawableField.set(drawableFromTextView, new Drawable[]{drawable, drawable});
        } catch (Exception ignored) {}
    }

    public void setTypedMessage(String msg) {
        messageInput.setText(msg);
    }
    /**
     * Does nothing for a null message; otherwise shows the panel, sets the author line and shows
     * exactly one of the five preview views chosen by message type.
     */
    public void startReply(Message messageSource,String chatType,String fromAuthourName) {
        if (messageSource != null) {
            replayLayout.setVisibility(View.VISIBLE);
            // A non-empty chat type picks a rank icon; otherwise the icon is hidden and cleared so
            // an earlier reply's rank does not linger.
            if(chatType != null && !chatType.equals("")) {
                srcMsgAuthourRank.setVisibility(VISIBLE);
                srcMsgAuthourRank.setImageResource(UserUtils.Companion.getRankIcon(chatType));
            }else {
                srcMsgAuthourRank.setVisibility(GONE);
                srcMsgAuthourRank.setImageResource(0);
            }
            srcMsgAuthour.setText(fromAuthourName);
            switch (messageSource.getType()) {
                case "image":
                case "video":
                    srcMsg.setVisibility(GONE);
                    srcDoc.setVisibility(GONE);
                    srcImage.setVisibility(VISIBLE);
                    srcPlayer.setVisibility(GONE);
                    srcContact.setVisibility(GONE);
                    // With no image URL the preview keeps whatever image was loaded before; Glide
                    // rounds the corners with a radius of 16 pixels.
                    if (messageSource.getImageUrl() != null)
                        Glide.with(this).load(Uri.parse(messageSource.getImageUrl())).transforms(new RoundedCorners(16)).into(srcImage);
                    break;
                case "voice" :
                    srcMsg.setVisibility(GONE);
                    srcDoc.setVisibility(GONE);
                    srcImage.setVisibility(GONE);
                    srcPlayer.setVisibility(VISIBLE);
                    srcContact.setVisibility(GONE);

                    break;
                case "contact" :
                    srcMsg.setVisibility(GONE);
                    srcDoc.setVisibility(GONE);
                    srcImage.setVisibility(GONE);
                    srcPlayer.setVisibility(GONE);
                    srcContact.setVisibility(VISIBLE);

                    // The contact label is read from a vCard file on disk; if the path is null,
                    // the file has no card, or reading throws IOException, the label keeps its
                    // earlier text.
                    if (messageSource.getFilePathRef() != null) {
                        File vcfFile = new File(messageSource.getFilePathRef());

                        // Parsing the VCF file into a VCard object
                        VCard vcard = null;
                        try {
                            // Only the first card in the file is used, and the fallback name is
                            // the structured name's family part.
                            vcard = Ezvcard.parse(vcfFile).first();
                            String name = vcard != null && vcard.getStructuredName() != null ? vcard.getStructuredName().getFamily() : null;

                            // Get the first telephone number
                            Telephone telephone = vcard != null && !vcard.getTelephoneNumbers().isEmpty() ? (Telephone) vcard.getTelephoneNumbers().get(0) : null;
                            String telephoneNumber = telephone != null ? telephone.getText() : null;

                            // Prefer the name of a known author with this phone number
                            Author contactAuthor = null;
                            if (telephoneNumber != null) {
                                // The Realm is closed in finally, so the matching author is copied
                                // out first to keep it readable after close.
                                Realm realm = Realm.getDefaultInstance();
                                try {
                                    contactAuthor = realm.where(Author.class).equalTo("authorPhoneNum", telephoneNumber).findFirst();
                                    if (contactAuthor != null) {
                                        contactAuthor = realm.copyFromRealm(contactAuthor);
                                    }
                                } finally {
                                    realm.close();
                                }
                            }

                            // A stored author's name wins over the card's family name, and a null
                            // name on either side leaves the label as it was.
                            if (contactAuthor != null) {
                                if (contactAuthor.getAuthourName() != null) {
                                    srcContactName.setText(contactAuthor.getAuthourName());
                                }
                            } else {
                                if(name != null) {
                                    srcContactName.setText(name);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    break;

                case "docs" :
                    srcMsg.setVisibility(GONE);
                    srcDoc.setVisibility(VISIBLE);
                    srcImage.setVisibility(GONE);
                    srcPlayer.setVisibility(GONE);
                    srcContact.setVisibility(GONE);

                    // The label is the last path segment, so a URI ending in "/files/report.pdf"
                    // shows "report.pdf".
                    Uri uri = Uri.parse(messageSource.getFileUri());
                    String fileName = uri.getLastPathSegment();
                    if (fileName != null) {
                        srcDocName.setText(fileName);
                    }
                    break;

                case "text" :
                    srcMsg.setVisibility(VISIBLE);
                    srcDoc.setVisibility(GONE);
                    srcImage.setVisibility(GONE);
                    srcPlayer.setVisibility(GONE);
                    srcContact.setVisibility(GONE);
                    srcMsg.setText(messageSource.getText());
                    String replacedMessage = TextUtils.Companion.getReplacedText(messageSource.getText(),true);
                    // Newlines become <br /> because HTML parsing collapses raw line breaks into
                    // spaces.
                    String formattedMessage =TextUtils.Companion.getReplacedBoldText(replacedMessage).replace("\n","<br />");
                    srcMsg.setText(Html.fromHtml(formattedMessage));
                    // The movement method lets links added by Linkify respond to taps inside the
                    // preview.
                    srcMsg.setMovementMethod(LinkMovementMethod.getInstance());
                    Linkify.addLinks(srcMsg, Linkify.ALL);
                    break;



                // Any other type shows plain text taken from getMessage rather than getText,
                // without HTML or link handling.
                default:
                    srcMsg.setVisibility(VISIBLE);
                    srcDoc.setVisibility(GONE);
                    srcImage.setVisibility(GONE);
                    srcPlayer.setVisibility(GONE);
                    srcContact.setVisibility(GONE);
                    String msg = TextUtils.Companion.getReplacedText(messageSource.getMessage(),false);
                    srcMsg.setText(msg);
                    break;
            }
        }
    }

    /**
     * Only hides the panel; it does not notify the CancelReplyListener, unlike the close icon.
     */
    public void stopReplay() {
        replayLayout.setVisibility(GONE);
    }

    /**
     * Hides the list without clearing the adapter's filter, so the next "@" word filters again.
     */
    public void stopSuggesting() {
        suggestionLayout.setVisibility(GONE);
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    /**
     * Returning true tells the view the message was accepted and the field should be cleared.
     */
    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    public interface CameraListener {
        void onCameraClicked();
    }

    /**
     * Called once at the start and once at the end of each typing burst, as guarded by isTyping.
     */
    public interface TypingListener {
        void onStartTyping();
        void onStopTyping();
    }

    public interface CancelReplyListener {
        void onCancelReplyClicked();
    }
}
