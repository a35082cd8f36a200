/*
 * Screen where the user picks one of the server's accounts and then enters that account's
 * password. parseIntent validates the launch extras, and initViews binds the list, the adapter and
 * the submit button. Notifications schedule RefreshTask to reload the list after a short delay.
 * startPasswordInput opens the secure keypad for the selected row or hands off to another module.
 * onActivityResult turns a keypad result into an account request and sends it with
 * AccountApiCallback, while the registration screen started by AccountListCallback returns to the
 * same method under request code 1000.
 */
package o;

import app.AccountListAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.ustock.UstockBaseActivity;

public class SelectAccountActivity extends UstockBaseActivity {
    // Counters that drive the opaque branches below.
    static int branchState;
    static int branchSeed = 1;
    /**
     * Shared character table that decodeString reads from, starting at the offset it is given.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplier mixed into each character by the xor branch of decodeString.
     */
    private static long decodeKey = -2539838116690471681L;
    /**
     * Account number from the launch intent; onActivityResult copies it into the request it
     * builds.
     */
    private String accountNumber;
    /**
     * Null until initViews runs; onNotification checks it before scheduling a refresh, because
     * RefreshTask dereferences it.
     */
    app.SelectAccountBinding binding;
    /**
     * Password extra from the intent; parseIntent rejects an empty one, and getPassword exposes it
     * to other classes.
     */
    String password;
    /**
     * Parsed input-count extra; it is at least 1 whenever parseIntent has returned true.
     */
    int inputCount;
    /**
     * A single shared instance, so removeCallbacks in onNotification cancels exactly the refresh
     * that was posted earlier.
     */
    private Runnable refreshRunnable = new RefreshTask(this);

    public SelectAccountActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int next = branchSeed + 107;
        branchState = next % 128;
        super.onCreate(savedInstanceState);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // The decoded title, like every decoded string in this class, takes its length, mask and
        // table offset from the target SDK level, the package name or resource text at runtime.
        // Changing any of those changes the decoded text.
        actionBar.setTitle(decodeString(getApplicationInfo().targetSdkVersion - 14,
                (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(11) + 14145),
                getPackageName().codePointAt(16) + 28).intern());
        // Shows the up arrow while hiding the home icon.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        int after = branchState + 31;
        branchSeed = after % 128;
    }

    @Override
    public final void initViews() {
        // Stores the binding, so from here on refreshes, password input and the result handling
        // can reach the adapter.
        this.binding = (app.SelectAccountBinding) DataBindingUtil.setContentView(this, com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_select_account);
        // The adapter is created with the submit button and kept on the binding; every other
        // method reaches it through getCurrent().
        binding.setCurrent(new AccountListAdapter(this, binding.submitButton));
        // The footer is inflated without a parent, and the ListView places it below the account
        // rows.
        binding.list.addFooterView(View.inflate(this, com.torlavia.trading.R.layout.stockplus_trade_footerview_ustock_select_account, null));
        binding.submitButton.setOnClickListener(new ConfirmButtonClickListener(this));
        int next = branchSeed + 89;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final boolean parseIntent(Intent intent) {
        try {
            // The security-firm manager comes from a reflected static holder and its accessor. An
            // exception thrown inside the accessor is unwrapped to its real cause before being
            // rethrown.
            Object firmHolder = ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a'))
                        .getMethod("setDefaultImpl", null).invoke(firmHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SecurityFirmManager.Firm firm = manager.currentFirm;
            // With no current firm, no extras are read and none of the fields below are set.
            if (firm == null) {
                int next = branchState + 93;
                branchSeed = next % 128;
                return next % 2 == 0;
            }
            // Validation runs in a fixed order and stops at the first failure, each failure with
            // its own toast: account number, password, input count present, input count numeric,
            // input count positive.
            this.accountNumber = intent.getStringExtra(decodeString(getResources().getString(2131820602).substring(0, 14).codePointAt(5) - 51003,
                    (char) (getPackageName().length() - 18), getApplicationInfo().targetSdkVersion - 29).intern());
            if (TextUtils.isEmpty(this.accountNumber)) {
                showToastMessage(decodeString(getPackageName().codePointAt(6) - 94,
                        (char) (getPackageName().length() - 18), getPackageName().codePointAt(15) - 96).intern());
                return false;
            }
            this.password = intent.getStringExtra(decodeString(getApplicationInfo().targetSdkVersion - 20,
                    (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 16682),
                    getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 7).intern());
            // A present password continues validation; an empty one falls through to the toast
            // after this block.
            if (!TextUtils.isEmpty(this.password)) {
                String inputCount = intent.getStringExtra(decodeString(getPackageName().length() - 10,
                        (char) (getResources().getString(2131821070).substring(10, 11).length() + 57641),
                        getApplicationInfo().targetSdkVersion + 21).intern());
                // A missing or empty count gets its own toast, separate from the non-numeric and
                // non-positive cases.
                if (TextUtils.isEmpty(inputCount)) {
                    int next = branchState + 101;
                    branchSeed = next % 128;
                    showToastMessage(decodeString(getPackageName().codePointAt(6) - 95,
                            (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 17677),
                            getApplicationInfo().targetSdkVersion + 29).intern());
                    int after = branchState + 97;
                    branchSeed = after % 128;
                    if (after % 2 == 0) {
                        int trap = 29 / 0;
                    }
                    return false;
                }
                try {
                    // The local String shadows the field, so the parsed value is stored even when
                    // it is then rejected. Example: "3" becomes 3 and passes; "0" or "-2" parse
                    // but fail the check below; "abc" or " 3" throw NumberFormatException.
                    this.inputCount = Integer.parseInt(inputCount);
                    if (this.inputCount > 0) {
                        return true;
                    }
                    showToastMessage(decodeString(getApplicationInfo().targetSdkVersion - 8,
                            (char) (getPackageName().codePointAt(15) - 105),
                            getResources().getString(2131820609).substring(9, 10).length() + 72).intern());
                    return false;
                } catch (Exception e) {
                    showToastMessage(decodeString(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 17,
                            (char) (getResources().getString(2131820603).substring(4, 5).length() + 17708),
                            getResources().getString(2131820603).substring(4, 5).length() + 57).intern());
                    return false;
                }
            }
            // Reached only when the password extra is null or empty.
            showToastMessage(decodeString(getPackageName().codePointAt(16) - 94, (char) (getPackageName().length() + 48956),
                    getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 2).intern());
            int next = branchState + 33;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                ((SelectAccountActivity) null).superHashCode();
            }
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        try {
            int next = branchState + 61;
            branchSeed = next % 128;
            super.onActivityResult(requestCode, resultCode, data);
            // Two request codes are handled: 1000, from the registration screen that
            // AccountListCallback starts, and 0, the keypad result. Any other code only reaches
            // super.
            if (requestCode != 0) {
                // Leaving the registration screen without RESULT_OK (-1) closes this screen as
                // well; an OK result does nothing further here.
                if (requestCode == 1000 && resultCode != -1) {
                    finish();
                    return;
                }
            } else if (resultCode == -1) {
                Object firmHolder = ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a')).getMethod("onTransact", null).invoke(firmHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A null parse result shows a toast and leaves the screen open, so the user can
                // try again.
                Object keypadResult = TransKeyManager.parseResult(data);
                if (keypadResult == null) {
                    int failed = branchSeed + 117;
                    branchState = failed % 128;
                    showToastMessage(decodeString(getPackageName().codePointAt(11) - 101,
                            (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                            getApplicationInfo().targetSdkVersion + 124).intern());
                    return;
                }
                // Relies on selectedPosition still pointing at the row chosen before the keypad
                // opened; a RefreshTask run in between resets it to -1.
                Object accountObject = this.binding.getCurrent().getAccountAt(this.binding.getCurrent().selectedPosition);
                Object encryptedPassword;
                try {
                    // The keypad's value is the default password sent with the request; the token
                    // branch below replaces it.
                    encryptedPassword = ((Class) ReflectionHelper.forName(23, 7338, '\ue2ef'))
                            .getMethod("INotificationSideChannel$Default", null).invoke(keypadResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean shouldRegister;
                try {
                    shouldRegister = ((Boolean) ((Class) ReflectionHelper.forName(23, 7338, '\ue2ef'))
                            .getMethod("cancelAll", null).invoke(keypadResult, null)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // In the token case, the firm's token service exchanges the keypad string and the
                // account's raw key for the value that is sent as the password.
                if (shouldRegister) {
                    Object currentHolder = ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    SecurityFirmManager manager;
                    try {
                        manager = (SecurityFirmManager) ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a'))
                                .getMethod("setDefaultImpl", null).invoke(currentHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The firm is looked up again at result time rather than reused from
                    // parseIntent.
                    SecurityFirmManager.TokenService tokenService = manager.currentFirm.tokenService;
                    String keyData;
                    try {
                        keyData = (String) ((Class) ReflectionHelper.forName(23, 7338, '\ue2ef'))
                                .getMethod("asBinder", null).invoke(keypadResult, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    encryptedPassword = tokenService.requestToken(keyData,
                            (String) ((Class) ReflectionHelper.forName(8, 4314, '\0'))
                                    .getField("INotificationSideChannel").get(accountObject));
                }
                // Raw key string from the server's response map, which AccountListCallback stored
                // in this field; the token request above receives the same value.
                Object accountKey = ((Class) ReflectionHelper.forName(8, 4314, '\0'))
                        .getField("INotificationSideChannel").get(accountObject);
                String accountNumber = this.accountNumber;
                int inputCount = this.inputCount;
                // Per-account detail copied from the response entry when the list was built.
                Object accountInfo = ((Class) ReflectionHelper.forName(8, 4314, '\0'))
                        .getField("INotificationSideChannel$Default").get(accountObject);
                // Pairs this activity with the selected account; OkClickListener later reads both
                // from it.
                SelectAccountConfirmCallback dialogCallback = new SelectAccountConfirmCallback(this, accountObject);
                ApiRequest request;
                try {
                    // The request comes from a static factory on the resolved class, invoked with
                    // a null receiver. Its fields are then filled in this order: account key,
                    // password or token, the intent's account number, the input count, the account
                    // detail and, last, the session token.
                    request = (ApiRequest) ((Class) ClassResolver.resolve(15, '\0', 135))
                            .getMethod("cancelAll", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolve(15, '\0', 135)).getField("INotificationSideChannel$Default").set(request, accountKey);
                ((Class) ClassResolver.resolve(15, '\0', 135)).getField("notify").set(request, encryptedPassword);
                ((Class) ClassResolver.resolve(15, '\0', 135)).getField("INotificationSideChannel").set(request, accountNumber);
                ((Class) ClassResolver.resolve(15, '\0', 135)).getField("cancelAll").setInt(request, inputCount);
                ((Class) ClassResolver.resolve(15, '\0', 135)).getField("cancel").set(request, accountInfo);
                // The session object comes from the same static holder, and its token is attached
                // just before the request is sent.
                Object sessionHolder = ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object session;
                try {
                    session = ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(sessionHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object sessionToken;
                try {
                    sessionToken = ((Class) ReflectionHelper.forName(16, 7446, '\0'))
                            .getMethod("getDefaultImpl", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolve(15, '\0', 135)).getField("asInterface").set(request, sessionToken);
                // The reply goes to AccountApiCallback, which receives this activity and the
                // confirm callback.
                RequestSender.send(request, new AccountApiCallback(this, dialogCallback));
            }
            int after = branchState + 3;
            branchSeed = after % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onNotification(String str, Object obj) {
        int next = branchState + 67;
        branchSeed = next % 128;
        super.onNotification(str, obj);
        // Only two notification names trigger work, each compared with a decoded string; any other
        // name only reaches super.
        if (str.equals(decodeString(getPackageName().codePointAt(12) - 96,
                (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 32),
                getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 62).intern())) {
            if (this.binding != null) {
                // Removing before posting merges a burst into a single refresh 500 ms after the
                // last notification. Example: three notifications within 200 ms produce one run.
                this.handler.removeCallbacks(this.refreshRunnable);
                this.handler.postDelayed(this.refreshRunnable, 500L);
            }
        } else if (str.equals(decodeString(getPackageName().length() + 8, (char) (getPackageName().length() + 43026),
                getApplicationInfo().targetSdkVersion + 83).intern()) && this.binding != null
                && this.binding.getCurrent().getCount() == 0) {
            // The second name reloads only when the list is empty, so a list that already has rows
            // is not cleared and fetched again.
            int matched = branchState + 125;
            branchSeed = matched % 128;
            this.handler.removeCallbacks(this.refreshRunnable);
            this.handler.postDelayed(this.refreshRunnable, 500L);
        }
    }

    /**
     * Static accessor that lets other classes in the package read the parsed input count.
     */
    static int getInputCount(SelectAccountActivity activity) {
        int next = branchSeed + 15;
        branchState = next % 128;
        boolean odd = next % 2 != 0;
        int count = activity.inputCount;
        if (odd) {
            int trap = 37 / 0;
        }
        int after = branchSeed + 1;
        branchState = after % 128;
        return count;
    }

    /**
     * Static accessor that lets other classes in the package read the password extra.
     */
    static String getPassword(SelectAccountActivity activity) {
        int next = branchSeed + 103;
        branchState = next % 128;
        String password = activity.password;
        int after = branchSeed + 107;
        branchState = after % 128;
        if (after % 2 == 0) {
            return password;
        }
        ((SelectAccountActivity) null).superHashCode();
        return password;
    }

    /**
     * Does nothing when no account sits at selectedPosition. Otherwise the boolean result of the
     * firm module's search() chooses between opening the secure keypad and making a module call
     * that takes a Context.
     */
    static void startPasswordInput(SelectAccountActivity activity) {
        try {
            if (activity.binding.getCurrent().getAccountAt(activity.binding.getCurrent().selectedPosition) != null) {
                Object firmHolder = ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object firmModule;
                try {
                    firmModule = ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(firmHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean searched;
                try {
                    searched = ((Boolean) ((Class) ReflectionHelper.forName(45, 6140, '\0'))
                            .getMethod("search", null).invoke(firmModule, null)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // When search() is true, the keypad opens with the account-password option and the
                // localized title and hint.
                if (searched) {
                    Object keypadHolder = ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    TransKeyManager manager;
                    try {
                        manager = (TransKeyManager) ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a'))
                                .getMethod("onTransact", null).invoke(keypadHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    TransKeyManager.TransKeyOption option = TransKeyManager.TransKeyOption.ACCOUNT_PASSWORD;
                    String title = activity.getString(com.torlavia.trading.R.string.stockplus_trade_account_password);
                    String hint = activity.getString(com.torlavia.trading.R.string.stockplus_trade_input_account_password);
                    activity.getString(com.torlavia.trading.R.string.stockplus_trade_input_max_length_account_password);
                    manager.showKeypad(option, activity, title, hint, null);
                    int next = branchState + 25;
                    branchSeed = next % 128;
                    return;
                }
                int next = branchSeed + 71;
                branchState = next % 128;
                // Otherwise the module is fetched again, and its cancelAll is invoked with this
                // activity as the Context.
                Object registerHolder = ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object registerModule;
                try {
                    registerModule = ((Class) ReflectionHelper.forName(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(registerHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ReflectionHelper.forName(45, 6140, '\0'))
                            .getMethod("cancelAll", Context.class).invoke(registerModule, new Object[]{activity});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int after = branchState + 99;
                branchSeed = after % 128;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(int length, char mask, int offset) {
        // Builds length chars from encodedChars, starting at offset. The parity of the shared
        // counter step picks the formula for each position. When step is odd, the char is the
        // table entry xor index*decodeKey xor mask, and index advances by one. When step is even,
        // a masked sum is used and index advances by 63. The counter values therefore affect the
        // decoded text.
        int start = branchState + 81;
        branchSeed = start % 128;
        int index = 0;
        char[] result = new char[length];
        while (index < length) {
            int step = branchState + 83;
            branchSeed = step % 128;
            char encoded = encodedChars[offset + index];
            if (step % 2 != 0) {
                // Example: at index 2 the entry is xored with 2*decodeKey and then with mask, and
                // the low 16 bits become the char.
                result[index] = (char) (int) ((long) encoded ^ (long) index * decodeKey ^ mask);
                index++;
            } else {
                result[index] = (char) (int) (encoded + (index & decodeKey) & mask);
                index += 63;
            }
        }
        return new String(result);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw sneakyThrow(e) while the original throwable,
        // checked or not, propagates unchanged.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
