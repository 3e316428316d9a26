/*
 * Runs the sign-in panel as one shared instance tied to the activity given to init. buildDialog
 * creates the main dialog and wires its buttons once; after that, showPage picks which of the six
 * page views is visible. Each action first passes the per-name click debounce, then checks its
 * fields and shows a blocking progress line before handing off to AccountStore, NetworkUtils or
 * the PhoneRegisterTask in registerClient, whose callbacks move the panel on. registerClient is
 * shared state: findPassword creates it, and verifyCode, resetPassword and both resend buttons all
 * use whichever one is current. The main dialog and the progress dialog are separate windows, so
 * closing one leaves the other up.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavevio.minigame.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-in panel: one dialog whose pages are the login form, phone registration (phone and
 * password, then the SMS code), the registration success page, and the password reset (phone, then
 * code and new password). A second small dialog shows progress or a short notice, and a floating
 * change-account button can sit over the game for a moment after a login. The outcome goes to the
 * AuthCallback given to init.
 */
public class UserSdkPanel {
    /**
     * The activity whose resources text() reads and on which login and findPassword run; init
     * replaces it on every call.
     */
    static Activity activity;
    /**
     * The AuthCallback from the latest init call; a second init with the same activity only swaps
     * this.
     */
    static AuthCallback listener;
    /** Set by the change-account button: a login made meanwhile is reported as onCancel. */
    static boolean isChangingAccount;

    /**
     * One panel per activity: init keeps it while the activity is the same and drops it when the
     * activity changes.
     */
    private static UserSdkPanel instance;
    /**
     * Last allowed time per control name for isClickAllowed; there is one entry per distinct name
     * and entries are never removed.
     */
    private static final Map<String, Long> lastClicks = new HashMap<String, Long>();
    /** Two clicks of one control closer than this count as one. */
    private static final long CLICK_INTERVAL = 500L;
    /**
     * Given as the app id to the PhoneRegisterTask that findPassword creates.
     */
    private static final String APP_ID = "APP_ID_PLACEHOLDER";

    /**
     * Null until the first showLoginDialog; once it is set, buildDialog returns at once, so the
     * pages and listeners are wired just once per panel.
     */
    Dialog mainDialog;
    /**
     * At most one progress dialog at a time: showProgress dismisses the current one before making
     * a new one, and the delayed auto-dismiss compares its own dialog against this field.
     */
    Dialog progressDialog;
    /**
     * The floating button added by attachChangeAccountButton; null while none is attached.
     */
    View changeAccountView;
    /**
     * A single timer shared by the code page, the reset page and the two resend buttons; each
     * startCountdown call gets its own UI object.
     */
    CountdownTimer countdown;

    /**
     * Exactly one of these six is VISIBLE at a time; showPage sets every other one to GONE.
     */
    View loginLayout;
    View registerLayout;
    View verifyCodeLayout;
    View findPasswordLayout;
    View resetPasswordLayout;
    View registerSuccessLayout;

    /**
     * All eight inputs share one OnTouchHidePanels listener, set in buildDialog.
     */
    EditText accountInput;
    EditText passwordInput;
    EditText registerPhoneInput;
    EditText registerPasswordInput;
    EditText verifyCodeInput;
    EditText findPhoneInput;
    /** The SMS code field of the reset page. */
    EditText resetPhoneInput;
    EditText newPasswordInput;

    /**
     * Each page's show method sets its error text to INVISIBLE, so the space stays reserved;
     * showError makes it visible again.
     */
    TextView loginErrorText;
    TextView registerErrorText;
    TextView registerValidErrorText;
    TextView findPasswordErrorText;
    TextView resetErrorText;
    TextView verifyPhoneText;
    TextView resetPhoneText;
    TextView successPhoneText;

    /**
     * Both buttons restart a send on registerClient and a 60 count; they differ only in which
     * countdown UI class they pass.
     */
    Button resendButton;
    Button sendAgainButton;

    /**
     * findPassword replaces this with a new task on every request; the earlier task is dropped.
     */
    PhoneRegisterTask registerClient;
    /**
     * register stores the phone and password before the phone check so that its callback can read
     * them; findPassword overwrites registerPhone.
     */
    String registerPhone;
    String registerPassword;

    public static void init(Activity act, AuthCallback authCallback) {
        // A panel built for another activity cannot show its dialogs in this one.
        if (instance != null && activity != act) {
            // The old panel's dialogs and floating button are closed before the reference is
            // dropped, since no other reference holds them afterwards.
            instance.dismissAllDialogs();
            instance.removeChangeAccountView();
            instance = null;
        }
        activity = act;
        listener = authCallback;
        // For the same activity the existing panel is kept, with its built dialog and whatever is
        // typed in its fields.
        if (instance == null)
            instance = new UserSdkPanel();
    }

    /**
     * Null until init has run once.
     */
    public static UserSdkPanel getInstance() {
        return instance;
    }

    /**
     * A click debounce per control name: false when the same name was allowed less than half a
     * second ago (the back key, for one, sends both its down and its up).
     */
    static boolean isClickAllowed(String name) {
        // uptimeMillis does not move when the wall clock is set. Example: clicks at 1000 and 1300
        // ms give true then false (300 < 500); a click at 1600 ms gives true, because 1600 - 1000
        // = 600.
        long now = SystemClock.uptimeMillis();
        Long last = lastClicks.get(name);
        if (last != null && now - last < CLICK_INTERVAL)
            return false;
        // Only an allowed click updates the stored time, so rapid taps get through once every 500
        // ms instead of being blocked for as long as they keep coming.
        lastClicks.put(name, now);
        return true;
    }

    /**
     * Sets the text and makes the view VISIBLE; it stays visible until its page is shown again or
     * OnTouchHidePanels hides it.
     */
    static void showError(UserSdkPanel panel, TextView errorView, String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads from the static activity, so init must already have run.
     */
    private static String text(int resId) {
        return activity.getResources().getString(resId);
    }

    /**
     * Because of the trim, a field holding only spaces counts as empty in every check below.
     */
    private static String valueOf(EditText input) {
        return input.getText().toString().trim();
    }

    public void showLoginDialog(Activity act) {
        // The dialog has to exist first, since showLoginForm uses the views that buildDialog
        // finds.
        buildDialog(act);
        showLoginForm();
        this.mainDialog.show();
    }

    /** The automatic login with a saved account: only a progress line naming the account shows. */
    public void loginFromActivity(Activity act, String account) {
        // A spinner with no title, so the text is only the message. Example: account "abc" gives
        // "abc " followed by the logging-in string.
        showProgress(true, act, "", account + " " + act.getResources().getString(R.string.egame_logining));
    }

    private void buildDialog(Activity act) {
        // Later calls reuse the dialog created with the activity of the first call, even when act
        // is a different one.
        if (this.mainDialog != null)
            return;
        Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.egame_user_sdk_main);
        // Back is handled page by page in OnBackKeyHandler, never by the dialog itself.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new OnBackKeyHandler(this));
        this.mainDialog = dialog;
        // Made together with the dialog, so a countdown exists whenever any page can be shown.
        this.countdown = new CountdownTimer();

        this.loginLayout = dialog.findViewById(R.id.egame_login_layout);
        this.registerLayout = dialog.findViewById(R.id.egame_register_layout);
        this.verifyCodeLayout = dialog.findViewById(R.id.egame_varify_code_layout);
        this.findPasswordLayout = dialog.findViewById(R.id.egame_find_password_layout);
        this.resetPasswordLayout = dialog.findViewById(R.id.egame_resert_password_layout);
        this.registerSuccessLayout = dialog.findViewById(R.id.egame_register_success_layout);

        this.accountInput = (EditText) dialog.findViewById(R.id.et_input_name);
        this.passwordInput = (EditText) dialog.findViewById(R.id.et_input_password);
        this.registerPhoneInput = (EditText) dialog.findViewById(R.id.egame_et_register_phone);
        this.registerPasswordInput = (EditText) dialog.findViewById(R.id.egame_et_register_password);
        this.verifyCodeInput = (EditText) dialog.findViewById(R.id.egame_et_varify_code);
        this.findPhoneInput = (EditText) dialog.findViewById(R.id.egame_findpwd_et_phone);
        this.resetPhoneInput = (EditText) dialog.findViewById(R.id.egame_et_resert_phone);
        this.newPasswordInput = (EditText) dialog.findViewById(R.id.egame_resertpwd_newpwd);

        this.loginErrorText = (TextView) dialog.findViewById(R.id.egame_tv_error);
        this.registerErrorText = (TextView) dialog.findViewById(R.id.egame_tv_regiest_error);
        this.registerValidErrorText = (TextView) dialog.findViewById(R.id.egame_register_valide_error);
        this.findPasswordErrorText = (TextView) dialog.findViewById(R.id.egame_findpwd_error);
        this.resetErrorText = (TextView) dialog.findViewById(R.id.egame_resertpwd_error);
        this.verifyPhoneText = (TextView) dialog.findViewById(R.id.egame_tv_varify_phone);
        this.resetPhoneText = (TextView) dialog.findViewById(R.id.egame_resertpwd_phone);
        this.successPhoneText = (TextView) dialog.findViewById(R.id.egame_register_success_phone);

        this.resendButton = (Button) dialog.findViewById(R.id.eagme_btn_resent);
        this.sendAgainButton = (Button) dialog.findViewById(R.id.btn_eagme_sent_again);

        OnTouchHidePanels hideErrors = new OnTouchHidePanels(this);
        EditText[] inputs = { this.accountInput, this.passwordInput, this.registerPhoneInput, this.registerPasswordInput,
                this.verifyCodeInput, this.findPhoneInput, this.resetPhoneInput, this.newPasswordInput };
        for (EditText input : inputs)
            input.setOnTouchListener(hideErrors);
        ((CheckBox) dialog.findViewById(R.id.cb_egame_password)).setOnCheckedChangeListener(new PasswordVisibilityToggle(this));

        dialog.findViewById(R.id.egame_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        dialog.findViewById(R.id.egame_register).setOnClickListener(new OnLoginClick(this));
        dialog.findViewById(R.id.egame_find_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFindPasswordPage();
            }
        });
        dialog.findViewById(R.id.egame_register_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
            }
        });
        dialog.findViewById(R.id.egame_register_back).setOnClickListener(new OnCancelClick(this));
        // Does nothing until registerClient exists. The send's outcome goes to an
        // EmptyRegisterCallback and the count restarts at 60.
        this.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (registerClient != null) {
                    registerClient.start(new EmptyRegisterCallback(UserSdkPanel.this));
                    countdown.startCountdown(new ResendCountdownUi(UserSdkPanel.this), 60);
                }
            }
        });
        dialog.findViewById(R.id.egame_varify_btn_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyCode();
            }
        });
        dialog.findViewById(R.id.egame_get_varify_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findPassword();
            }
        });
        dialog.findViewById(R.id.egame_findpwd_back).setOnClickListener(new OnReturnToLoginClick(this));
        this.sendAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (registerClient != null) {
                    registerClient.start(new EmptyRegisterCallback(UserSdkPanel.this));
                    countdown.startCountdown(new ResendCountdownUiThree(UserSdkPanel.this), 60);
                }
            }
        });
        dialog.findViewById(R.id.egame_resertpwd_resert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPassword();
            }
        });
        // The button on the success page closes the panel and any progress dialog.
        dialog.findViewById(R.id.egame_register_success_enter_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllDialogs();
            }
        });
    }

    /**
     * Example: showPage(registerLayout) makes the register page VISIBLE and the other five GONE.
     */
    private void showPage(View page) {
        View[] pages = { this.loginLayout, this.registerLayout, this.verifyCodeLayout, this.findPasswordLayout,
                this.resetPasswordLayout, this.registerSuccessLayout };
        for (View view : pages)
            view.setVisibility(view == page ? View.VISIBLE : View.GONE);
    }

    public void showLoginForm() {
        showPage(this.loginLayout);
        this.loginErrorText.setVisibility(View.INVISIBLE);
        String saved = AccountStore.getSavedAccount(activity);
        // The saved account is filled in only when the field is empty after the trim, so a typed
        // account is never overwritten.
        if (TextUtils.isEmpty(valueOf(this.accountInput)) && saved != null)
            this.accountInput.setText(saved);
    }

    public void showRegisterPage() {
        showPage(this.registerLayout);
        this.registerErrorText.setVisibility(View.INVISIBLE);
    }

    public void showFindPasswordPage() {
        showPage(this.findPasswordLayout);
        this.findPasswordErrorText.setVisibility(View.INVISIBLE);
    }

    /** The SMS code has been sent to this phone: the code page shows and the resend count starts. */
    public void showVerifyCodePage(String phone) {
        showPage(this.verifyCodeLayout);
        this.registerValidErrorText.setVisibility(View.INVISIBLE);
        this.verifyPhoneText.setText(text(R.string.egame_varify_phone) + phone);
        this.verifyCodeInput.setText("");
        // The count starts again at 60 each time this page is shown.
        this.countdown.startCountdown(new ResendCountdownUi(this), 60);
    }

    void showResetPasswordPage(String phone) {
        showPage(this.resetPasswordLayout);
        this.resetErrorText.setVisibility(View.INVISIBLE);
        this.resetPhoneText.setText(text(R.string.egame_varify_phone) + phone);
        // The code and the new password are cleared, so a reset always starts with empty fields.
        this.resetPhoneInput.setText("");
        this.newPasswordInput.setText("");
        this.countdown.startCountdown(new ResendCountdownUiTwo(this), 60);
    }

    public void showRegisterSuccess(String phone) {
        showPage(this.registerSuccessLayout);
        this.successPhoneText.setText(phone);
    }

    /** Login form: both fields must be filled; the sign-in step then runs (LoginStepCallback). */
    void login() {
        // Each action has its own name, so a quick login tap does not block a following register
        // tap.
        if (!isClickAllowed("login"))
            return;
        String account = valueOf(this.accountInput);
        String password = valueOf(this.passwordInput);
        if (TextUtils.isEmpty(account)) {
            showError(this, this.loginErrorText, text(R.string.egame_input_phone_num));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError(this, this.loginErrorText, text(R.string.egame_input_hint_password));
            return;
        }
        // The spinner goes up before signIn, so the form cannot be used again while it runs.
        showLoading(true, text(R.string.egame_logining));
        AccountStore.signIn(activity, account, password, new LoginStepCallback(this));
    }

    /** Register page: a phone and a 6 to 16 character password; the phone's form is checked first. */
    void register() {
        if (!isClickAllowed("register"))
            return;
        String phone = valueOf(this.registerPhoneInput);
        String password = valueOf(this.registerPasswordInput);
        if (TextUtils.isEmpty(phone)) {
            showError(this, this.registerErrorText, text(R.string.egame_input_phone_num));
            return;
        }
        // The length is counted after the trim: "abc12" (5) fails, 6 to 16 characters pass, and 17
        // fails.
        if (password.length() < 6 || password.length() > 16) {
            showError(this, this.registerErrorText, text(R.string.egame_register_name_digits));
            return;
        }
        this.registerPhone = phone;
        this.registerPassword = password;
        showLoading(true, text(R.string.egame_registering));
        // NetworkUtils checks the phone; PhoneRegisterCallback gets the result and reads
        // registerPhone and registerPassword.
        NetworkUtils.checkPhoneNumber(activity, phone, new PhoneRegisterCallback(this));
    }

    void verifyCode() {
        if (!isClickAllowed("verify"))
            return;
        String code = valueOf(this.verifyCodeInput);
        if (TextUtils.isEmpty(code)) {
            showError(this, this.registerValidErrorText, text(R.string.egame_input_varify));
            return;
        }
        showLoading(true, text(R.string.egame_registering));
        // registerClient must already be set here; no new task is created on this path.
        this.registerClient.verifyCode(code, new RegisterCodeCallback(this));
    }

    /** Find-password page: the reset code is sent to a phone that has an account. */
    void findPassword() {
        if (!isClickAllowed("find"))
            return;
        final String phone = valueOf(this.findPhoneInput);
        if (TextUtils.isEmpty(phone)) {
            showError(this, this.findPasswordErrorText, text(R.string.egame_input_phone_num));
            return;
        }
        this.registerPhone = phone;
        showLoading(true, text(R.string.egame_get_validate_code));
        // Each find request makes a new task with this phone and no password; the resend buttons
        // and resetPassword then use this one.
        this.registerClient = new PhoneRegisterTask(activity, APP_ID, phone, null, 103, "10070101");
        this.registerClient.start(new RegisterCallback() {
            @Override
            public void onSuccess(int result) {
                dismissProgress();
                // The progress closes before the reset page opens, and opening that page starts
                // its countdown.
                showResetPasswordPage(phone);
            }

            @Override
            public void onFailed(int code, String message) {
                dismissProgress();
                Logger.showOnScreen("USERSDK", "找回密码" + message);
                // Only a network error gets its own text; every other failure code is shown as
                // "phone not registered".
                showError(UserSdkPanel.this, findPasswordErrorText, text(code == AccountStore.NETWORK_ERROR
                        ? R.string.egame_name_network_error : R.string.egame_phone_no_register));
            }
        });
    }

    /** Reset page: the code is checked, then the new password is set and the account logs in. */
    void resetPassword() {
        if (!isClickAllowed("reset"))
            return;
        String code = valueOf(this.resetPhoneInput);
        final String password = valueOf(this.newPasswordInput);
        if (TextUtils.isEmpty(code)) {
            showError(this, this.resetErrorText, text(R.string.egame_input_varify));
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            showError(this, this.resetErrorText, text(R.string.egame_register_name_digits));
            return;
        }
        showLoading(true, text(R.string.egame_resert_password));
        // Two steps: the code is checked, then the new password is set on the same task. Between
        // them the spinner stays up until RegisterResultCallback handles the result.
        this.registerClient.verifyCode(code, new RegisterCallback() {
            @Override
            public void onSuccess(int result) {
                registerClient.setPassword(password, new RegisterResultCallback(UserSdkPanel.this));
            }

            @Override
            public void onFailed(int code, String message) {
                dismissProgress();
                // As in findPassword, only a network error has its own text; any other code shows
                // as an invalid code.
                showError(UserSdkPanel.this, resetErrorText, text(code == AccountStore.NETWORK_ERROR
                        ? R.string.egame_name_network_error : R.string.egame_register_valide_error));
            }
        });
    }

    /**
     * Shows the progress dialog with the message. When stays is true it has a spinner and stays until
     * dismissProgress; when false it is a notice that goes by itself after 2 seconds.
     */
    public void showProgress(boolean stays, Activity act, String title, String message) {
        // Closes the previous dialog first, so two progress windows never stack.
        dismissProgress();
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.egame_progress);
        dialog.setCancelable(false);
        // The spinner shows only for a dialog that stays. The text is the message alone when the
        // title is empty, or the title and the message on two lines.
        dialog.findViewById(R.id.egame_progress).setVisibility(stays ? View.VISIBLE : View.GONE);
        ((TextView) dialog.findViewById(R.id.egame_tv_text)).setText(TextUtils.isEmpty(title) ? message : title + "\n" + message);
        this.progressDialog = dialog;
        dialog.show();
        if (!stays) {
            // new Handler() binds to the calling thread's Looper, so this has to be called on a
            // thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The identity check keeps a newer dialog up: for a notice at 0 s and a
                    // spinner at 1 s, at 2 s the field holds the spinner, so nothing is dismissed.
                    if (progressDialog == dialog)
                        dismissProgress();
                }
            }, 2000L);
        }
    }

    public void showLoading(boolean stays, String message) {
        showProgress(stays, activity, "", message);
    }

    public void dismissProgress() {
        // Does nothing when no progress dialog is up.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /** Closes the panel and the progress dialog; the account-change flag is cleared just after. */
    public void dismissAllDialogs() {
        dismissProgress();
        // The main dialog is only dismissed, not cleared, so the next showLoginDialog shows the
        // same dialog with its fields as they were left.
        if (this.mainDialog != null)
            this.mainDialog.dismiss();
        // Posted rather than done at once, so code still running in the current message sees
        // isChangingAccount unchanged.
        new Handler().post(new ResetFlagRunnable(this));
    }

    /**
     * Puts the change-account button over the top of the game, naming the saved account. A tap on it
     * opens the login form for another account.
     */
    public void attachChangeAccountButton(final Activity act) {
        // Inflated without a parent; its layout comes from the LayoutParams passed to
        // addContentView.
        View view = LayoutInflater.from(act).inflate(R.layout.egame_change_account, null);
        ((TextView) view.findViewById(R.id.egame_tv_account)).setText(AccountStore.getSavedAccount(act));
        view.findViewById(R.id.egame_btn_change_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the login form opens, so a login made from it counts as an account
                // change.
                isChangingAccount = true;
                removeChangeAccountView();
                showLoginDialog(act);
            }
        });
        // The button wraps its content and sits at the top centre of the activity's content.
        act.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        this.changeAccountView = view;
    }

    public void removeChangeAccountView() {
        if (this.changeAccountView != null) {
            // Removed from whatever parent holds it, then the reference is cleared, so a second
            // call does nothing.
            ViewGroup parent = (ViewGroup) this.changeAccountView.getParent();
            if (parent != null)
                parent.removeView(this.changeAccountView);
            this.changeAccountView = null;
        }
    }

    /** Hides the change-account button, leaving it in place until it is removed. */
    public void hideChangeAccountButton(Activity act) {
        // GONE takes no space, but the view stays attached and the reference is kept, so
        // removeChangeAccountView can still remove it later.
        if (this.changeAccountView != null)
            this.changeAccountView.setVisibility(View.GONE);
    }
}
