/*
 * Runs an Android screen where the user ticks two agreements, picks an account from a combo box,
 * enters a value through a PASSWORD-option keypad and then confirms. parseIntent reads two boolean
 * extras, onCreate sets up the action bar, and initViews inflates the layout, keeps the binding
 * and wires listeners, each built with this activity. User actions arrive through static methods
 * that take the activity as their first argument. Results of launched screens come back through
 * onActivityResult under request codes 1001, 1002 and 0. selectedIndex, pendingValue and binding
 * are the shared state, and refreshInputState recomputes the account row's status after each
 * change to them. Service objects are reached by reflection through ClassRegistry, UI text and
 * keys are produced at runtime by decode, and the static flowSeed and flowCounter counters are
 * updated on almost every call, with their parity choosing between branches.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.ustock.UstockBaseActivity;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

import app.ActivityUstockAgreementBaseBinding;
import app.MainAccountInfoBinding;

import java.util.List;

public class AppCompatCallback extends UstockBaseActivity {

    /**
     * Static counter shared by every instance and every static helper. A method adds a fixed
     * constant to flowSeed, stores the sum modulo 128 here, and may test the sum's parity to pick
     * a branch. For example, flowSeed 1 plus 49 in access$3000 gives 50, so flowCounter becomes
     * 50.
     */
    static int flowCounter;

    /**
     * Partner of flowCounter, starting at 1. Methods read one counter, add a constant and write
     * the other modulo 128, so both stay in 0 to 127 once they have been updated. Their values
     * depend on the order of all earlier calls.
     */
    static int flowSeed = 1;

    /**
     * Multiplier used by decode: character k is XORed with k times this value and then cut to 16
     * bits by the char cast.
     */
    private static long cipherKey = 6539049306318265596L;
    /**
     * Source characters for decode. Each call reads a run of entries starting at its third
     * argument, so that argument plus the requested length must stay inside this array.
     */
    private static char[] charTable = {};
    /**
     * Index of the chosen account in the combo box. -1 means none and is set by resetSelection; it
     * becomes 0 when onNotification first loads the list, and selectIndex changes it afterwards.
     */
    private int selectedIndex = -1;
    /**
     * Holds the keypad result taken from TransKeyManager.getResult in onActivityResult, and is
     * null while nothing has been entered. refreshInputState, access$3400 and showConfirmDialog
     * branch on whether it is null. It is cleared by resetSelection, by a changed index in
     * selectIndex and by one notification name.
     */
    Object pendingValue;
    /**
     * Data-binding object for the layout, assigned in initViews. Every view access goes through
     * it, so a method that touches views needs initViews to have run first; onNotification checks
     * it for null before use.
     */
    ActivityUstockAgreementBaseBinding binding;
    /**
     * Filled from an intent extra in parseIntent, false when absent, and written by access$3100.
     * initViews copies it into the expanded flag and into both agreement flags of the binding.
     */
    boolean agreementChecked;
    /**
     * Filled from a second intent extra in parseIntent, false by default; within this class it is
     * read back only through access$3000.
     */
    boolean optionEnabled = false;

    /**
     * Returns optionEnabled for a caller that holds the activity; the counter updates around the
     * read do not change the returned value.
     */
    static boolean access$3000(AppCompatCallback callback) {
        boolean value;
        try {
            int i = flowSeed + 49;
            flowCounter = i % 128;
            int i1 = i % 2;
            value = callback.optionEnabled;
        } catch (Exception e) {
            throw e;
        }
        int i = flowSeed + 77;
        flowCounter = i % 128;
        int i1 = i % 2;
        return value;
    }

    /**
     * Stores value into agreementChecked and hands the same value back, so a caller can set it and
     * use it in one expression. initViews is the only reader of agreementChecked, so changing it
     * after initViews does not by itself update the binding flags set there.
     */
    static boolean access$3100(AppCompatCallback callback, boolean value) {
        int i = flowCounter + 53;
        flowSeed = i % 128;
        int i1 = i % 2;
        try {
            callback.agreementChecked = value;
        } catch (Exception e) {
            throw e;
        }
        int i2 = flowSeed + 111;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 18 : 10) != 18) {
            return value;
        }
        try {
            int length = ((Object[]) null).length;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns pendingValue unchanged; the two counter updates around the read leave the result
     * alone.
     */
    static Object getPendingValue(AppCompatCallback callback) {
        int i = flowSeed + 37;
        flowCounter = i % 128;
        int i1 = i % 2;
        Object o1 = callback.pendingValue;
        int i2 = flowSeed + 3;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return o1;
    }

    /**
     * Builds the screen: sets the layout through DataBindingUtil, stores the binding, shows the
     * firm icon, wires the combo box, title, check box and button listeners, and seeds the
     * agreement flags from agreementChecked. binding is assigned inside the same expression that
     * reads includedAccountInfo, so it is already set when refreshInputState runs further down.
     */
    @Override
    public final void initViews() {
        try {
            MainAccountInfoBinding inputBinding = (binding = (ActivityUstockAgreementBaseBinding) DataBindingUtil.setContentView(this,
                    com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_agreement)).includedAccountInfo;
            Resources resources = getResources();
            // Reads a static field named cancelAll from a class returned by ClassRegistry and uses
            // its value as the receiver of the reflective method call below. The same
            // field-then-method pattern appears throughout this class.
            Object o1 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ClassRegistry.lookup(9, 4295,
                        '\u7e7a')).getMethod("setDefaultImpl", null).invoke(o1, null);
            } catch (Throwable e) {
                // Method.invoke wraps anything the called method throws in an
                // InvocationTargetException. Rethrowing the cause lets callers see the real
                // exception, and the wrapper itself is rethrown only when it carries no cause. The
                // same unwrapping follows each reflective call in this class.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Shows the icon resource of the manager's current firm on the account row.
            inputBinding.setFirmIcon(resources.getDrawable(manager.securityFirm.iconResId));
            // Sets the status text and the logged-in flag of the account row from the current
            // state. binding must already be assigned, which the first statement of this method
            // ensures.
            refreshInputState();
            binding.includedAccountInfo.accountCombo.setClickEvent(StockplusTradeUstockEvent.ACCOUNT_CLICK);
            binding.includedAccountInfo.accountCombo.setSelectedEvent(StockplusTradeUstockEvent.ACCOUNT_SELECT);
            binding.includedAccountInfo.accountCombo.setOnComboBoxSelectedListener(new AgreementAccountListener(this));
            // All three flags take the same value. An incoming agreementChecked of true shows the
            // section expanded with both agreements ticked, and false shows it collapsed and
            // unticked.
            binding.setExpanded(agreementChecked);
            binding.setAgreed1(agreementChecked);
            binding.setAgreed2(agreementChecked);
            binding.includedAccountInfo.actionButton.setOnClickListener(new OwnerClickListener(this));
            // Html.fromHtml turns the decoded markup into styled text. The decode arguments are
            // computed from resource string lengths and the package name length, so editing those
            // resources or renaming the package changes the text that is produced.
            binding.agreementTitle.setText(Html.fromHtml(decode(getResources().getString(2131820609)
                    .substring(9, 10).length() + 50, (char) (getPackageName().length() + 60715),
                    getResources().getString(2131820602).substring(0, 14).length() - 14).intern()));
            binding.agreementTitle.setOnClickListener(new ActionModeClickListener(this));
            binding.checkbox1Image.setOnClickListener(new FirstAgreementClickListener(this));
            binding.noticeTitle.setText(Html.fromHtml(decode(getResources().getString(2131821070).substring(10, 11)
                    .length() + 41, (char) (getPackageName().codePointAt(16) + 29643),
                    getResources().getString(2131820609).substring(9, 10).length() + 50).intern()));
            binding.noticeTitle.setOnClickListener(new SecondAgreementTextClickListener(this));
            binding.checkbox2Image.setOnClickListener(new WindowFeatureClickListener(this));
            binding.checkbox1Button.setOnClickListener(new CallbackClickListener(this));
            binding.checkbox2Button.setOnClickListener(new DialogClickListener(this));
            // An odd sum takes the inner branch. With flowSeed at 1 the sum is 52, which is even,
            // so control falls through to the end of the method.
            int i = flowSeed + 51;
            flowCounter = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                try {
                    ((AppCompatCallback) null).super$hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable undeclared$) {
            // Checked exceptions from the reflective calls pass through rethrow$ unchanged, so
            // this override needs no throws clause.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads the launch intent into agreementChecked and optionEnabled and reports whether the
     * screen can go on. When the manager has a firm set, the result is always true.
     */
    @Override
    public final boolean parseIntent(Intent intent) {
        try {
            int i;
            try {
                i = flowSeed;
            } catch (Exception e) {
                throw e;
            }
            int i1 = i + 5;
            int i2 = i1 % 128;
            try {
                flowCounter = i2;
            } catch (Exception e) {
                throw e;
            }
            int i3 = i1 % 2;
            Object o1 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ClassRegistry.lookup(9, 4295,
                        '\u7e7a')).getMethod("setDefaultImpl", null).invoke(o1, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A null securityFirm selects the early return below, and no extras are read in that
            // case. The result there depends on the parity of flowCounter plus 33: an even sum
            // returns true and an odd one returns false. For example, flowCounter 6 gives 39,
            // which is odd, so the method returns false.
            int i4 = manager.securityFirm == null ? 69 : 68;
            boolean z = true;
            if (i4 != 68) {
                int i5 = flowCounter + 33;
                flowSeed = i5 % 128;
                boolean z1 = (i5 % 2 == 0 ? 0 : 1) == 1 ? false : z;
                int i6 = flowCounter + 7;
                flowSeed = i6 % 128;
                int i7 = i6 % 2;
                return z1;
            }
            // A missing extra defaults to false. The extra's key comes from decode, with arguments
            // derived from a resource string, the package name length and the app's target SDK
            // version, so those must stay as they are for the key to match the one the sender
            // used.
            this.agreementChecked = intent.getBooleanExtra(decode(getResources().getString(2131820604).substring(0, 21)
                    .codePointAt(9) - 40, (char) (getPackageName().length() + 26050),
                    getApplicationInfo().targetSdkVersion + 64).intern(), false);
            this.optionEnabled = intent.getBooleanExtra(decode(getResources().getString(2131821070).substring(10, 11)
                    .codePointAt(0) - 26, (char) (getApplicationInfo().targetSdkVersion + 21692),
                    getPackageName().length() + 81).intern(), false);
            // Both extras have been read, so the screen reports that it can continue.
            return true;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reacts to named notifications by comparing str with four decoded names. The first name
     * resets the account selection, the second and third load or refresh the account list, and the
     * fourth clears pendingValue. Any other name only reaches super.onNotification.
     */
    @Override
    public void onNotification(String str, Object obj) {
        try {
            // A finishing activity ignores the notification completely, and the base handler is
            // not called either.
            int i = flowCounter + 59;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                boolean finishing = isFinishing();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (finishing) {
                    return;
                }
            } else if (isFinishing()) {
                return;
            }
            super.onNotification(str, obj);
            // A notification can arrive before initViews has created the binding; in that case
            // only the base class handles it.
            if (this.binding == null) {
                return;
            }
            // The ternary yields 11 when str matches the first decoded name; the whole block is
            // then skipped and resetSelection runs at the end. Any other name gives 71 and enters
            // the block.
            if ((str.equals(decode(getResources().getString(2131820609).substring(9, 10).length() + 18,
                    (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 44163),
                    getResources().getString(2131820602).substring(0, 14).length() + 91).intern()) ? 11 : 71) != 11) {
                boolean equals;
                try {
                    equals = str.equals(decode(getPackageName().codePointAt(2) - 91,
                            (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(11) + 45973),
                            getPackageName().length() + 106).intern());
                } catch (Exception e) {
                    throw e;
                }
                // When neither the second nor the third name matched, only the fourth name has an
                // effect; every other name falls out here with nothing changed.
                if (!equals && !str.equals(decode(getApplicationInfo().targetSdkVersion - 3,
                        (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(8) + 38802),
                        getPackageName().codePointAt(16) + 32).intern())) {
                    // The fourth name clears pendingValue and refreshes, so while the search flag
                    // is true the status falls back to the text for an empty entry.
                    if (str.equals(decode(getResources().getString(2131820602).substring(0, 14).length() + 8,
                            (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(6) + 60586),
                            getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 136).intern())) {
                        this.pendingValue = null;
                        refreshInputState();
                    }
                    return;
                }
                // Reached for the second or third name. The list is loaded only while the combo
                // box still shows the empty-list placeholder; once a real account is shown, the
                // code just refreshes the status.
                ActivityUstockAgreementBaseBinding anyRes = this.binding;
                if (anyRes != null) {
                    int i1 = flowSeed + 55;
                    flowCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        boolean equals1 = anyRes.includedAccountInfo.accountCombo.getSelectedItem()
                                .equals(getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty));
                        int i2;
                        try {
                            int i3 = 3 / 0;
                            i2 = equals1 ? 0 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i2 == 1) {
                            refreshInputState();
                            return;
                        }
                    } else if ((anyRes.includedAccountInfo.accountCombo.getSelectedItem()
                            .equals(getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty)) ? 63
                            : 21) == 21) {
                        refreshInputState();
                        return;
                    }
                    // Reached only when the selected item equals the placeholder, meaning the list
                    // has not been filled since the last reset.
                    int i2 = flowCounter + 3;
                    flowSeed = i2 % 128;
                    int i3 = i2 % 2;
                    // Gets an object through the cancelAll field pattern, calls its
                    // INotificationSideChannel method, and then calls onTransact on that result to
                    // obtain the account list.
                    AccountComboBox comboBox = this.binding.includedAccountInfo.accountCombo;
                    Object o2 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object o3;
                    try {
                        o3 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(o2, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List list;
                    try {
                        list = (List) ((Class) ClassRegistry.lookup(16, 7446, '\0'))
                                .getMethod("onTransact", null).invoke(o3, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The loaded list goes to the combo box with 0 as the second argument.
                    comboBox.setItem(list, 0);
                    // Keeps selectedIndex in step with the combo box. After loading, the first
                    // entry counts as selected, so a later selectIndex with index 0 is treated as
                    // no change.
                    this.selectedIndex = 0;
                }
                refreshInputState();
                return;
            }
            // Only the first notification name reaches this line. It puts the combo box back to
            // the placeholder and clears the entered value.
            resetSelection();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sets up the action bar after the base onCreate: a decoded title, the up arrow shown and the
     * home icon hidden.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            int i;
            Exception e;
            try {
                i = flowSeed;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 5;
            int i2 = i1 % 128;
            try {
                flowCounter = i2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = i1 % 2;
            // super.onCreate must run before the support action bar is fetched and configured
            // below.
            super.onCreate(bundle);
            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setTitle(decode(getResources().getString(2131820604).substring(0, 21).length() - 12, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32), getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 158).intern());
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(false);
            int i4 = flowSeed + 45;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A new intent delivered to this existing activity discards the chosen account and any entered
     * value before the base class handles it, so earlier input does not carry over. resetSelection
     * goes through binding, so this path relies on the views having been built.
     */
    @Override
    public void onNewIntent(Intent intent) {
        int i = flowCounter + 57;
        flowSeed = i % 128;
        int i1 = i % 2;
        resetSelection();
        super.onNewIntent(intent);
        try {
            int i2 = flowSeed + 19;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Handles screens launched with startActivityForResult, acting only on RESULT_OK (-1). Request
     * 1001 ticks the first agreement, 1002 ticks the second, and 0 stores the keypad result in
     * pendingValue; any other request code is ignored.
     */
    @Override
    public void onActivityResult(int i, int i2, @androidx.annotation.Nullable Intent intent) {
        try {
            super.onActivityResult(i, i2, intent);
            // -1 maps to 7, which differs from 37, so the block runs. Any other result code gives
            // 37 and the method returns with nothing changed; for example, a cancelled screen
            // returns 0, which maps to 37.
            if ((i2 == -1 ? 7 : 37) != 37) {
                int i3 = flowCounter + 9;
                flowSeed = i3 % 128;
                if ((i3 % 2 == 0 ? 44 : 53) != 44) {
                    // Request code 0 leaves this if-chain and continues to the code after it,
                    // which stores the keypad result.
                    if (i != 0) {
                        if (i != 1001) {
                            if (i != 1002) {
                                return;
                            }
                            this.binding.setAgreed2(true);
                            return;
                        }
                        this.binding.setAgreed1(true);
                        return;
                    }
                } else {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i != 0) {
                        if (i != 1001) {
                            if (i != 1002) {
                                return;
                            }
                            this.binding.setAgreed2(true);
                            return;
                        }
                        this.binding.setAgreed1(true);
                        return;
                    }
                }
                // Before the result is read, onTransact is called on the object found through the
                // cancelAll field; its return value is not used.
                Object o1 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                try {
                    ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                            .getMethod("onTransact", null).invoke(o1, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The keypad result replaces any earlier value, and refreshInputState then shows
                // the status text for a filled-in entry.
                this.pendingValue = TransKeyManager.getResult(intent);
                refreshInputState();
                int i5 = flowSeed + 43;
                flowCounter = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Updates the enabled state and the text of the input row from the current state.
     */
    private void refreshInputState() {
        // The parity of flowSeed plus 5 picks one of two branches that query the same service
        // through the cancelAll field and the search method. For example, flowSeed 1 gives 6,
        // which is even, so i1 is 49 and the else branch runs.
        try {
            int i = flowSeed + 5;
            flowCounter = i % 128;
            int i1 = i % 2 != 0 ? 56 : 49;
            int i2 = 1;
            MainAccountInfoBinding inputBinding;
            String s;
            Exception e;
            // Breaking out of l2 jumps to the pendingValue check; breaking out of l1 skips
            // straight to setStatusText with s already chosen. Reaching the end of l2 without a
            // break means the search flag was false.
            l1: {
                l2: {
                    if (i1 != 49) {
                        MainAccountInfoBinding inputBinding1 = this.binding.includedAccountInfo;
                        Object o1 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        Object o2;
                        try {
                            o2 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                                    .getMethod("cancel", null).invoke(o1, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        boolean booleanValue;
                        try {
                            booleanValue = (Boolean) ((Class) ClassRegistry.lookup(45, 6140,
                                    '\0')).getMethod("search", null).invoke(o2, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        inputBinding1.setLoggedIn(booleanValue);
                        inputBinding = this.binding.includedAccountInfo;
                        Object o3 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        Object o4;
                        try {
                            o4 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                                    .getMethod("cancel", null).invoke(o3, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        boolean booleanValue1;
                        try {
                            booleanValue1 = (Boolean) ((Class) ClassRegistry.lookup(45, 6140,
                                    '\0')).getMethod("search", null).invoke(o4, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        int i3;
                        try {
                            int length = ((Object[]) null).length;
                            i3 = booleanValue1 ? 1 : 0;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (i3 != 0) {
                            break l2;
                        }
                    } else {
                        MainAccountInfoBinding inputBinding1 = this.binding.includedAccountInfo;
                        Object o1 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        Object o2;
                        try {
                            o2 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                                    .getMethod("cancel", null).invoke(o1, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        boolean booleanValue;
                        try {
                            booleanValue = (Boolean) ((Class) ClassRegistry.lookup(45, 6140,
                                    '\0')).getMethod("search", null).invoke(o2, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        // The search flag goes to setLoggedIn. It is then fetched again through
                        // the same pair of calls to choose the status text.
                        inputBinding1.setLoggedIn(booleanValue);
                        inputBinding = this.binding.includedAccountInfo;
                        Object o3 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        Object o4;
                        try {
                            o4 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                                    .getMethod("cancel", null).invoke(o3, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        int i3;
                        try {
                            i3 = ((Boolean) ((Class) ClassRegistry.lookup(45, 6140, '\0'))
                                    .getMethod("search", null).invoke(o4, null)).booleanValue() ? 46 : 54;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        // 46 means the flag is true, so control jumps to the pendingValue check;
                        // 54 falls through to the text for a false flag.
                        if (i3 == 46) {
                            break l2;
                        }
                    }
                    // Status text for a false flag. Its decode arguments come from the target SDK
                    // version, a character of the package name and a resource string length.
                    s = decode(getApplicationInfo().targetSdkVersion - 26,
                            (char) (getPackageName().codePointAt(14) + 49041),
                            getResources().getString(2131820603).substring(4, 5).length() + 206).intern();
                    int i3 = flowCounter + 97;
                    flowSeed = i3 % 128;
                    int i4 = i3 % 2;
                    break l1;
                }
                // i2 is 1, so i3 is 1 when a value has been entered and 0 when pendingValue is
                // null.
                int i3 = this.pendingValue == null ? 0 : i2;
                int i4;
                try {
                    if (i3 == 0) {
                        // Text for a true flag while nothing has been entered yet.
                        s = decode(getApplicationInfo().targetSdkVersion - 25,
                                (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32),
                                getResources().getString(2131820604).substring(0, 21).codePointAt(7) + 171).intern();
                        break l1;
                    }
                    i4 = flowCounter;
                } catch (Exception e1) {
                    throw e1;
                }
                int i5 = i4 + 69;
                int i6 = i5 % 128;
                try {
                    flowSeed = i6;
                    int i7 = i5 % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                // Text for a true flag once a value has been entered.
                s = decode(getResources().getString(2131821070).substring(10, 11).length() + 3,
                        (char) (getPackageName().length() + 45676), getPackageName().codePointAt(7) + 102).intern();
            }
            try {
                // Each path that reaches here has inputBinding pointing at the account row and s
                // set to one of the three texts.
                inputBinding.setStatusText(s);
                return;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Puts the account row back into its empty state: no selected index, no entered value, and a
     * combo box holding the placeholder string; then it recomputes the status. onNotification's
     * list loading later detects this placeholder and fetches the accounts again.
     */
    private void resetSelection() {
        try {
            int i;
            Exception e;
            try {
                i = flowCounter;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            // The parity of flowCounter plus 11 chooses the branch. The two branches differ only
            // in the second argument passed with the placeholder: 0 for an odd sum and 1 for an
            // even one. For example, flowCounter 50 gives 61, which is odd, so 0 is passed.
            int i1 = i + 11;
            int i2 = i1 % 128;
            int i3;
            try {
                flowSeed = i2;
                i3 = i1 % 2 == 0 ? 0 : 1;
            } catch (Exception e1) {
                throw e1;
            }
            if (i3 != 0) {
                this.selectedIndex = -1;
                this.pendingValue = null;
                // clearItems runs before setItem, so earlier accounts are removed before the
                // placeholder is added.
                this.binding.includedAccountInfo.accountCombo.clearItems();
                this.binding.includedAccountInfo.accountCombo.setItem(getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty),
                        0);
                refreshInputState();
                return;
            }
            try {
                this.selectedIndex = -1;
                this.pendingValue = null;
                this.binding.includedAccountInfo.accountCombo.clearItems();
                this.binding.includedAccountInfo.accountCombo.setItem(getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty),
                        1);
                refreshInputState();
                return;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Handles a tap on the first agreement. It records FIRST_AGREEMENT_CLICK through the tracker
     * obtained by reflection, passes the view to viewClickable, and opens the agreement screen
     * with request code 1001; an OK result for that code ticks the first agreement in
     * onActivityResult.
     */
    static void access$3200(AppCompatCallback callback, View view) {
        try {
            try {
                Object o1 = ((Class) ClassRegistry.lookup(10, 4304, '\udb3f'))
                        .getField("cancel").get(null);
                AnalyticsTracker tracker;
                try {
                    tracker = (AnalyticsTracker) ((Class) ClassRegistry.lookup(10, 4304, '\udb3f'))
                            .getMethod("disconnect", null).invoke(o1, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                tracker.sendEvent(StockplusTradeUstockEvent.FIRST_AGREEMENT_CLICK, null, null);
                callback.viewClickable(view);
                callback.startActivityForResult(new Intent(callback, UstockAgreementActivity.class), 1001);
            } catch (Exception e) {
                throw e;
            }
            int i = flowCounter + 73;
            flowSeed = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Handles a tap on the keypad control. When the search flag is false, it calls the service's
     * cancelAll method with this activity as the Context and stops. Otherwise it records
     * PASSWORD_CLICK and opens the PASSWORD keypad with a title and a hint string.
     */
    static void access$3300(AppCompatCallback callback) {
        try {
            int i = flowCounter + 79;
            flowSeed = i % 128;
            int i1 = i % 2;
            Object o1 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object o2;
            try {
                o2 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(o1, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i2;
            try {
                // i2 is 1 when the flag is false, so the branch below runs only in that case.
                i2 = !((Boolean) ((Class) ClassRegistry.lookup(45, 6140, '\0'))
                        .getMethod("search", null).invoke(o2, null)).booleanValue() ? 1 : 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (i2 != 0) {
                Object o3 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object o4;
                try {
                    o4 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(o3, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Passes this activity as the Context argument and returns without recording an
                // event or opening the keypad.
                try {
                    Object[] args = {callback};
                    ((Class) ClassRegistry.lookup(45, 6140, '\0'))
                            .getMethod("cancelAll", Context.class).invoke(o4, args);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            Object o3 = ((Class) ClassRegistry.lookup(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            AnalyticsTracker tracker;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassRegistry.lookup(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(o3, null);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            // Reached only when the search flag is true.
            tracker.sendEvent(StockplusTradeUstockEvent.PASSWORD_CLICK, null, null);
            Object o4 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            TransKeyManager manager;
            try {
                manager = (TransKeyManager) ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                        .getMethod("onTransact", null).invoke(o4, null);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            TransKeyManager.TransKeyOption option = TransKeyManager.TransKeyOption.PASSWORD;
            String title = callback.getString(com.torlavia.trading.R.string.stockplus_trade_account_password);
            String hint = callback.getString(com.torlavia.trading.R.string.stockplus_trade_input_account_password);
            callback.getString(com.torlavia.trading.R.string.stockplus_trade_input_max_length_account_password);
            // The keypad is shown with this activity as its host. onActivityResult reads
            // TransKeyManager.getResult under request code 0 and stores it in pendingValue.
            manager.showKeypad(option, callback, title, hint, null);
            int i3;
            try {
                i3 = flowCounter;
            } catch (Exception e1) {
                throw e1;
            }
            int i4 = i3 + 101;
            int i5 = i4 % 128;
            try {
                flowSeed = i5;
            } catch (Exception e1) {
                throw e1;
            }
            if ((i4 % 2 == 0 ? 22 : 13) != 13) {
                try {
                    int i6 = 43 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Handles a new combo box selection at index i. Nothing happens when the search flag is false
     * or when i equals selectedIndex. Otherwise the index is stored and pendingValue is cleared,
     * so an entered value never carries over to a different account; then the status is refreshed.
     */
    static void selectIndex(AppCompatCallback appCompatCallback, int i) {
        try {
            Object o1 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object o2;
            int i1;
            try {
                o2 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(o1, null);
                // i1 stays 0 and is used below as the marker for an unchanged index.
                i1 = 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean booleanValue;
            try {
                booleanValue = (Boolean) ((Class) ClassRegistry.lookup(45, 6140, '\0'))
                        .getMethod("search", null).invoke(o2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (booleanValue) {
                int i2 = flowSeed + 85;
                flowCounter = i2 % 128;
                if ((i2 % 2 != 0 ? 53 : 4) != 53) {
                    // Yields 1 when the index changed and i1, which is 0, otherwise; anything but
                    // 1 returns early. For example, selectedIndex 0 and i 2 give 1, so the update
                    // runs.
                    if ((appCompatCallback.selectedIndex != i ? 1 : i1) != 1) {
                        return;
                    }
                } else {
                    int i3 = appCompatCallback.selectedIndex;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i3 == i) {
                        return;
                    }
                }
                int i3;
                Exception e;
                try {
                    i3 = flowCounter;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i4 = i3 + 113;
                int i5 = i4 % 128;
                try {
                    flowSeed = i5;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i6 = i4 % 2;
                appCompatCallback.selectedIndex = i;
                appCompatCallback.pendingValue = null;
                appCompatCallback.refreshInputState();
                return;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Handles the confirm action. With no entered value it only shows a toast. With a value but no
     * selected account, it shows a toast, passes a decoded string to a static method reached
     * through ClassRegistry, and closes the screen. With both, it records CONFIRM_CLICK, prepares
     * the string to send and registers the request.
     */
    static void access$3400(AppCompatCallback callback) {
        try {
            // 6 means pendingValue is null, which skips to the toast at the end of the method.
            if ((callback.pendingValue == null ? 6 : 85) != 6) {
                Object o1;
                int i;
                try {
                    // o1 is the selected account; its INotificationSideChannel and
                    // INotificationSideChannel$Default fields are read reflectively further down.
                    o1 = callback.binding.includedAccountInfo.accountCombo.getSelectedAccount();
                    i = o1 == null ? 57 : 42;
                } catch (Exception e) {
                    throw e;
                }
                if (i != 57) {
                    Object o2 = ((Class) ClassRegistry.lookup(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    AnalyticsTracker tracker;
                    try {
                        tracker = (AnalyticsTracker) ((Class) ClassRegistry.lookup(10, 4304,
                                '\udb3f')).getMethod("disconnect", null).invoke(o2, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    tracker.sendEvent(StockplusTradeUstockEvent.CONFIRM_CLICK, null, null);
                    // s starts as the string that the entered value's
                    // INotificationSideChannel$Default method returns. It is sent unchanged unless
                    // the value's cancelAll method returns true.
                    Object o3 = callback.pendingValue;
                    String s;
                    try {
                        s = (String) ((Class) ClassRegistry.lookup(23, 7338, '\ue2ef'))
                                .getMethod("INotificationSideChannel$Default", null).invoke(o3, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object o4 = callback.pendingValue;
                    boolean booleanValue;
                    try {
                        booleanValue = (Boolean) ((Class) ClassRegistry.lookup(23, 7338,
                                '\ue2ef')).getMethod("cancelAll", null).invoke(o4, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    if (booleanValue) {
                        Object o5 = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        SecurityFirmManager manager;
                        try {
                            manager = (SecurityFirmManager) ((Class) ClassRegistry.lookup(9,
                                    4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(o5, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        // When that flag is true, s is replaced by the firm's password encoder
                        // applied to the value's asBinder string together with the account's
                        // INotificationSideChannel field.
                        SecurityFirmManager.PasswordEncoder encoder = manager.securityFirm.passwordEncoder;
                        Object o6 = callback.pendingValue;
                        String s1;
                        try {
                            s1 = (String) ((Class) ClassRegistry.lookup(23, 7338, '\ue2ef'))
                                    .getMethod("asBinder", null).invoke(o6, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        s = encoder.encode(s1,
                                (String) ((Class) ClassRegistry.lookup(8, 4314, '\0'))
                                .getField("INotificationSideChannel").get(o1));
                        try {
                            int i1 = flowSeed + 13;
                            flowCounter = i1 % 128;
                            int i2 = i1 % 2;
                        } catch (Exception e1) {
                            throw e1;
                        }
                    }
                    // Registers with a decoded name, the account's INotificationSideChannel field,
                    // the prepared string s, the account type read from
                    // INotificationSideChannel$Default, and an AppCompatCallback$5 built on this
                    // activity; the method returns right after.
                    UstockAgreementRequests.register(callback,
                            decode(callback.getResources().getString(2131820604).substring(0, 21).codePointAt(16) - 117,
                            (char) (callback.getResources().getString(2131820602).substring(0, 14).length() - 14),
                            callback.getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 385)
                            .intern(),
                            (String) ((Class) ClassRegistry.lookup(8, 4314, '\0'))
                            .getField("INotificationSideChannel").get(o1), s,
                            (AccountType) ((Class) ClassRegistry.lookup(8, 4314, '\0'))
                            .getField("INotificationSideChannel$Default").get(o1), new AppCompatCallback$5(callback));
                    return;
                }
                // Reached when a value exists but getSelectedAccount returned null.
                int i1 = flowSeed + 79;
                flowCounter = i1 % 128;
                int i2 = i1 % 2;
                callback.showToastMessage(decode(callback.getResources().getString(2131820603).substring(4, 5)
                        .codePointAt(0) + 7,
                        (char) (callback.getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 35260),
                        callback.getApplicationInfo().targetSdkVersion + 263).intern());
                // Both this string and the toast text above are decoded from values tied to
                // resource strings, the package name and the target SDK version.
                String s = decode(callback.getPackageName().length() + 68,
                        (char) (callback.getPackageName().codePointAt(17) + 10238),
                        callback.getApplicationInfo().targetSdkVersion + 302).intern();
                try {
                    Object[] args = {s};
                    ((Class) ClassRegistry.lookup(19, 7371, '\0'))
                            .getMethod("INotificationSideChannel", String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // In this case the screen closes rather than waiting for another selection.
                callback.finish();
                return;
            }
            // Reached only when pendingValue is null: a toast is shown and nothing else changes.
            int i = flowSeed + 117;
            flowCounter = i % 128;
            int i1 = i % 2;
            callback.showToastMessage(decode(callback.getResources().getString(2131820609).substring(9, 10).length()
                    + 14, (char) (callback.getResources().getString(2131821070).substring(10, 11).length() + 54257),
                    callback.getPackageName().codePointAt(8) + 101).intern());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * When a value has been entered, records DIALOG_OPEN and shows a ConfirmDialog. Without a
     * value it shows a toast instead.
     */
    static void showConfirmDialog(AppCompatCallback appCompatCallback) {
        try {
            if ((appCompatCallback.pendingValue == null ? 40 : 53) != 40) {
                try {
                    Object o1 = ((Class) ClassRegistry.lookup(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    AnalyticsTracker tracker;
                    try {
                        tracker = (AnalyticsTracker) ((Class) ClassRegistry.lookup(10, 4304,
                                '\udb3f')).getMethod("disconnect", null).invoke(o1, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    tracker.sendEvent(StockplusTradeUstockEvent.DIALOG_OPEN, null, null);
                    // The dialog receives this activity, two decoded texts and an
                    // AppCompatCallback$4 built on this activity, and is shown at once.
                    new ConfirmDialog(appCompatCallback,
                            decode(appCompatCallback.getResources().getString(2131820609).substring(9, 10).length() + 13,
                            (char) (appCompatCallback.getApplicationInfo().targetSdkVersion - 29),
                            appCompatCallback.getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 193)
                            .intern(),
                            decode(appCompatCallback.getResources().getString(2131820609).substring(9, 10).length() + 52,
                            (char) (appCompatCallback.getPackageName().codePointAt(8) + 60466),
                            appCompatCallback.getResources().getString(2131820602).substring(0, 14).length() + 225).intern(),
                            new AppCompatCallback$4(appCompatCallback)).show();
                } catch (Exception e) {
                    throw e;
                }
                int i = flowSeed + 35;
                flowCounter = i % 128;
                if (i % 2 != 0) {
                    try {
                        int i1 = 45 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return;
            }
            // The toast's decode arguments depend on counter parity. An odd flowSeed plus 121 uses
            // products and a quotient of the target SDK version and the package name length, and
            // an even sum uses sums of them. For example, flowSeed 1 gives 122, which is even, so
            // the arguments are targetSdkVersion - 14, targetSdkVersion + 54229 and the package
            // name length + 192.
            int i = flowSeed + 121;
            flowCounter = i % 128;
            int i1;
            char c;
            int i2;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                i1 = appCompatCallback.getApplicationInfo().targetSdkVersion * 92;
                c = (char) (54229 / appCompatCallback.getApplicationInfo().targetSdkVersion);
                i2 = appCompatCallback.getPackageName().length() * 16230;
            } else {
                i1 = appCompatCallback.getApplicationInfo().targetSdkVersion - 14;
                c = (char) (appCompatCallback.getApplicationInfo().targetSdkVersion + 54229);
                i2 = appCompatCallback.getPackageName().length() + 192;
            }
            appCompatCallback.showToastMessage(decode(i1, c, i2).intern());
            int i3 = flowSeed + 49;
            flowCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 80 : 6) != 80) {
                return;
            }
            try {
                int i4 = 82 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same steps as access$3200: records FIRST_AGREEMENT_CLICK, passes the view to viewClickable,
     * and starts the agreement screen with request code 1001.
     */
    static void openDayNightScreen(AppCompatCallback appCompatCallback, View view) {
        try {
            Object o1;
            try {
                o1 = ((Class) ClassRegistry.lookup(10, 4304, '\udb3f')).getField("cancel")
                        .get(null);
            } catch (Exception e) {
                throw e;
            }
            AnalyticsTracker tracker;
            Exception e1;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassRegistry.lookup(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(o1, null);
            } catch (Throwable e2) {
                try {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                } catch (Exception e3) {
                    e1 = e3;
                    throw e1;
                }
            }
            try {
                tracker.sendEvent(StockplusTradeUstockEvent.FIRST_AGREEMENT_CLICK, null, null);
                appCompatCallback.viewClickable(view);
                appCompatCallback.startActivityForResult(new Intent(appCompatCallback, UstockAgreementActivity.class), 1001);
            } catch (Exception e2) {
                e1 = e2;
                throw e1;
            }
            int i = flowSeed + 103;
            flowCounter = i % 128;
            int i1 = i % 2;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Handles a tap on the second agreement. It records SECOND_AGREEMENT_CLICK, calls
     * viewClickable and starts the agreement screen with request code 1002, whose OK result ticks
     * the second agreement.
     */
    static void access$3500(AppCompatCallback callback, View view) {
        try {
            Object o1 = ((Class) ClassRegistry.lookup(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            AnalyticsTracker tracker;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassRegistry.lookup(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(o1, null);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            tracker.sendEvent(StockplusTradeUstockEvent.SECOND_AGREEMENT_CLICK, null, null);
            callback.viewClickable(view);
            callback.startActivityForResult(new Intent(callback, UstockAgreementActivity.class), 1002);
            int i = flowCounter + 51;
            flowSeed = i % 128;
            if ((i % 2 == 0 ? 48 : 91) != 91) {
                try {
                    int i1 = 40 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same steps as access$3500: the second-agreement event, viewClickable, and request code 1002.
     * Only their counter arithmetic differs.
     */
    static void access$3600(AppCompatCallback callback, View view) {
        try {
            Object o1 = ((Class) ClassRegistry.lookup(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            AnalyticsTracker tracker;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassRegistry.lookup(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(o1, null);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            tracker.sendEvent(StockplusTradeUstockEvent.SECOND_AGREEMENT_CLICK, null, null);
            callback.viewClickable(view);
            callback.startActivityForResult(new Intent(callback, UstockAgreementActivity.class), 1002);
            int i = flowSeed + 121;
            flowCounter = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Decodes an obfuscated string of the given length from the character table.
     */
    static String decode(int i, char c, int i2) {
        // Builds a string of i characters: character k is charTable[i2 + k] XORed with k times
        // cipherKey and with c. For example, i 3 and i2 10 read charTable[10], [11] and [12], with
        // multipliers 0, cipherKey and twice cipherKey.
        int i3 = flowCounter + 87;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        char[] cArr = new char[i];
        int i5 = 0;
        int i6 = flowCounter + 53;
        flowSeed = i6 % 128;
        int i7 = i6 % 2;
        // The ternary gives 88 while i5 is below i and 57 once it reaches i, so the loop body runs
        // exactly i times.
        for (; (i5 < i ? 88 : 57) == 88; i5++) {
            // i5 * cipherKey is a long, so the XORs are done in 64 bits; the (int) and then (char)
            // casts keep only the low 16 bits.
            cArr[i5] = (char) (int) (charTable[i2 + i5] ^ i5 * cipherKey ^ c);
        }
        // Callers intern the result, so equal texts share one String instance.
        return new String(cArr);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow$(...) so the compiler treats that path as ended.
        throw (T) thrown;
    }

    /**
     * Returns the superclass's hashCode result, bypassing this class's own method lookup.
     */
    private int super$hashCode() {
        return super.hashCode();
    }

}
