package com.fenlelix.chat.aiviews;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenlelix.chat.MyPopup;
import com.fenlelix.chat.R;
import com.fenlelix.chat.SharedPrefs;
import com.fenlelix.chat.StatusBarCompat.StatusBarCompat;
import com.fenlelix.chat.profile.ui.VerifyPasscodeActivityKt;
import com.fenlelix.chat.userChat.model.InternetErrorResponse;
import com.fenlelix.chat.userChat.model.LoadingResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

/**
 * Base of the app's screens: the chosen language, the status bar colour, the shared popups, the
 * click debounce, and the app lock.
 *
 * App lock: when the last of the app's activities stops (the app goes to the background) while a
 * six-digit PIN is set, the app is locked, unless the user left on purpose for another app
 * (SharedPrefs.isGoingOutWithPermission, set before such launches and cleared on return). The next
 * screen that resumes while locked opens VerifyPasscodeActivity, which clears the lock on success.
 *
 * The socket's state (MyApp posts InternetErrorResponse and LoadingResponse on EventBus): a screen
 * that registers itself on EventBus shows the connection and loading popups while it is registered.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Named, not referenced, so this base class does not depend on one of its own subclasses.
     */
    private static final String VERIFY_PASSCODE_ACTIVITY = "com.fenlelix.chat.profile.ui.VerifyPasscodeActivity";
    private static final int PIN_LENGTH = 6;

    /**
     * The lock screen last started, to tell a live one from one that is already finishing.
     */
    private static WeakReference<Activity> lockScreen = new WeakReference<>(null);

    private MyPopup popup;

    /**
     * Counts the started activities of the process, library screens included; 0 means the app is
     * in the background. Registered by the first screen.
     */
    private static final class StartedActivities implements Application.ActivityLifecycleCallbacks {
        private static int count = 0;
        private static boolean registered = false;

        static void register(Application application) {
            if (!registered) {
                registered = true;
                application.registerActivityLifecycleCallbacks(new StartedActivities());
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            count++;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            count = Math.max(0, count - 1);
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StartedActivities.register(getApplication());
        if (isLockScreen()) {
            lockScreen = new WeakReference<>(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.setLocale(base, LocaleHelper.getLanguage(base)));
    }

    /**
     * The loading, dialog and alert popups of this screen, made on first use.
     */
    public MyPopup getPopup() {
        if (popup == null) {
            popup = new MyPopup(this);
        }
        return popup;
    }

    /**
     * The content view of this screen, the anchor the popups are shown on.
     */
    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    /**
     * No connection shows the connection popup; connected dismisses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternetErrorResponse(InternetErrorResponse response) {
        if (response.isConnected()) {
            getPopup().dismissPopupInternet();
        } else {
            getPopup().popupInternetIssue(getRootView());
        }
    }

    /**
     * Loading shows the loading popup with the response's text; done dismisses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingResponse(LoadingResponse response) {
        if (response.isLoading()) {
            MyPopup loadingPopup = getPopup();
            View root = getRootView();
            loadingPopup.popupLoading(root);
            // popupLoading clears the text when its post runs; this post runs after it.
            root.post(() -> loadingPopup.updatePopupLoadingText(response.getLoadingText()));
        } else {
            getPopup().dismissPopupLoading();
        }
    }

    public void setStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black), false);
    }

    /**
     * Ignores further clicks on v for 800 ms, which absorbs double taps, and hides the keyboard.
     */
    public void buttonOneClick(View v) {
        v.setClickable(false);
        v.postDelayed(() -> v.setClickable(true), 800);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLockScreen()) {
            return;
        }
        // Back from another app the user went to on purpose.
        if (SharedPrefs.INSTANCE.isGoingOutWithPermission()) {
            SharedPrefs.INSTANCE.setGoingOutWithPermission(false);
        }
        showLockIfDue();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (StartedActivities.count == 0 && !isChangingConfigurations()) {
            onAppInBackground();
        }
    }

    private void onAppInBackground() {
        if (SharedPrefs.INSTANCE.isGoingOutWithPermission()) {
            return;
        }
        if (isPinSet()) {
            SharedPrefs.INSTANCE.setLockedWithPasscode(true);
        }
    }

    private void showLockIfDue() {
        if (!SharedPrefs.INSTANCE.isLockedWithPasscode() || !isPinSet()) {
            return;
        }
        // The flag is persisted; a lock screen that is finishing no longer covers the app.
        Activity shown = lockScreen.get();
        boolean lockScreenAlive = shown != null && !shown.isFinishing();
        if (SharedPrefs.INSTANCE.isAlreadyShowingVerifyPasscode() && lockScreenAlive) {
            return;
        }
        SharedPrefs.INSTANCE.setAlreadyShowingVerifyPasscode(true);
        Intent intent = new Intent();
        intent.setClassName(this, VERIFY_PASSCODE_ACTIVITY);
        startActivityForResult(intent, VerifyPasscodeActivityKt.REQUEST_VERIFY_PASSCODE);
    }

    private boolean isLockScreen() {
        return VERIFY_PASSCODE_ACTIVITY.equals(getClass().getName());
    }

    private static boolean isPinSet() {
        String pin = SharedPrefs.INSTANCE.getPinCode();
        return pin != null && pin.length() == PIN_LENGTH;
    }
}
