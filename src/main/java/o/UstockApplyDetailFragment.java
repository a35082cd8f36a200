/*
 * Shows the details of an apply request and sends the request on submit. onCreate copies six
 * values from the arguments bundle into fields, using keys that decodeChars produces from slices
 * of a static char table. onCreateView builds a header, three label-value rows and a body text,
 * and wires the cancel and submit buttons. requestApply reads the account, stops with a message
 * when it is missing, and otherwise passes the stored values and two account fields read by
 * reflection to UstockApplyRequest. Static counters sIndexA and sIndexB are rewritten modulo 128
 * throughout and shared by every instance.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.ustock.apply.fragment.UstockApplyBaseFragment;

public class UstockApplyDetailFragment extends UstockApplyBaseFragment {
    /**
     * Each update adds a constant to one counter and stores the remainder mod 128 in the other.
     * For example, sIndexB 120 in onCreate gives sIndexA (120 + 9) % 128 = 1.
     */
    static int sIndexA = 1;
    static int sIndexB;
    /**
     * decodeChars reads consecutive slices of this table: each call's offset plus its length gives
     * the next call's offset. The slices run from offset 0 for 6 chars through offset 131 for 1
     * char, so they never overlap and they end at 132.
     */
    private static char[] sEncodedChars = {};
    private static long sDecodeKey = 410742722880972104L;

    /**
     * Assigned in onCreateView, so it is null until the view exists.
     */
    private StockOrderFormBinding binding;

    /**
     * Filled in onCreate. requestApply reads the package-visible values, and the fourth, fifth and
     * sixth values are shown as row values.
     */
    String mFirstArg;
    String mSecondArg;
    String mThirdArg;
    private String mFourthArg;
    private String mFifthArg;
    int mSixthArg;

    /**
     * This package-visible static bridge lets classes in package o call the private
     * onApplyCompleted, passing the result and message unchanged.
     */
    static void notifyTarget(UstockApplyDetailFragment fragment, Object result, String message) {
        int i;
        try {
            i = sIndexA;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 29;
        int i2 = i1 % 128;
        try {
            sIndexB = i2;
            int i3 = i1 % 2;
        } catch (Exception e) {
            throw e;
        }
        fragment.onApplyCompleted(result, message);
        int i3 = sIndexA + 21;
        sIndexB = i3 % 128;
        if ((i3 % 2 != 0 ? 88 : 74) != 74) {
            try {
                int i4 = 51 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * getArguments must return a bundle, or the first getString throws a NullPointerException. A
     * missing string key leaves its field null, and a missing int key leaves mSixthArg at 0.
     */
    @Override
    public void onCreate(Bundle bundle) {
        int i = sIndexB + 9;
        sIndexA = i % 128;
        int i1 = i % 2;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.mFirstArg = arguments.getString(decodeChars(6, '\u37f9', 0).intern());
        this.mSecondArg = arguments.getString(decodeChars(8, '\ucf28', 6).intern());
        this.mThirdArg = arguments.getString(decodeChars(9, '\u4744', 14).intern());
        this.mFourthArg = arguments.getString(decodeChars(9, '\0', 23).intern());
        this.mFifthArg = arguments.getString(decodeChars(9, '\u543d', 32).intern());
        this.mSixthArg = arguments.getInt(decodeChars(8, '\ucb0c', 41).intern());
        int i2 = sIndexB + 81;
        sIndexA = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    @androidx.annotation.Nullable
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable ViewGroup viewGroup, @androidx.annotation.Nullable Bundle bundle) {
        int i;
        View root;
        try {
            // attachToRoot is false because the fragment system attaches the returned root to the
            // container; it is not attached here.
            int stockplus_trade_fragment_ustock_apply = com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_apply;
            i = 0;
            (this.binding = (StockOrderFormBinding) DataBindingUtil.inflate(layoutInflater,
                    stockplus_trade_fragment_ustock_apply, viewGroup, false))
                    .setIcon(getResources()
                    .getDrawable(com.torlavia.trading.R.drawable.stockplus_trade_icon_recept_lock));
            this.binding.setTitle(decodeChars(12, '\0', 49).intern());
            // Rows are inflated with a null parent, so the layout parameters on each row's XML
            // root are dropped and addView supplies the container's defaults.
            ViewFragmentUstockApplyBodyItemBinding applyItemBinding = (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(layoutInflater,
                    com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
            applyItemBinding.setLabel(decodeChars(4, '\u739a', 61).intern());
            applyItemBinding.setValue(this.mFourthArg);
            this.binding.applyBodyLayout.addView(applyItemBinding.getRoot());
            ViewFragmentUstockApplyBodyItemBinding applyItemBinding2 = (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(layoutInflater,
                    com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
            applyItemBinding2.setLabel(decodeChars(3, '\u6925', 65).intern());
            applyItemBinding2.setValue(this.mFifthArg);
            this.binding.applyBodyLayout.addView(applyItemBinding2.getRoot());
            ViewFragmentUstockApplyBodyItemBinding applyItemBinding3 = (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(layoutInflater,
                    com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
            applyItemBinding3.setLabel(decodeChars(2, '\0', 68).intern());
            // The int argument goes through CommonUtil.formatNumber before it is displayed.
            applyItemBinding3.setValue(CommonUtil.formatNumber(this.mSixthArg));
            this.binding.applyBodyLayout.addView(applyItemBinding3.getRoot());
            this.binding.setShowBody(true);
            this.binding.setBodyValue(decodeChars(51, '\uc604', 70).intern());
            this.binding.cancelButton.setOnClickListener(new BackClickListener(this));
            this.binding.submitButton.setOnClickListener(new SubmitClickListener(this));
            root = this.binding.getRoot();
        } catch (Exception e) {
            throw e;
        }
        int i1 = sIndexB + 5;
        sIndexA = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : i) != 1) {
            try {
                int length = ((Object[]) null).length;
                return root;
            } catch (Throwable e) {
                throw e;
            }
        }
        return root;
    }

    /**
     * Being static and package-visible lets any class in package o that holds the fragment start
     * the request.
     */
    static void requestApply(UstockApplyDetailFragment fragment) {
        try {
            int i = sIndexB + 75;
            sIndexA = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            Object account;
            if (i1 == 0) {
                account = fragment.getAccountData();
                int i3;
                try {
                    int i4 = 29 / 0;
                    i3 = account == null ? 74 : 50;
                } catch (Throwable e) {
                    throw e;
                }
                if (i3 != 50) {
                    fragment.showMessage(decodeChars(10, '\0', 121).intern());
                    return;
                }
            } else {
                int i3;
                try {
                    account = fragment.getAccountData();
                    i3 = account == null ? 53 : 88;
                } catch (Exception e) {
                    throw e;
                }
                // A null account shows a decoded message and returns before any request is built.
                if (i3 != 88) {
                    fragment.showMessage(decodeChars(10, '\0', 121).intern());
                    return;
                }
            }
            // The arguments go in this order: mFirstArg, mSecondArg, a string field read by name
            // from the account's class, mThirdArg, mSixthArg, a one-char decoded string, an
            // AccountDetail field, and a callback holding the fragment and the account.
            UstockApplyRequest.send(fragment.getActivity(), fragment.mFirstArg, fragment.mSecondArg,
                    (String) ((Class) ClassResolver.findClass(8, 4314, '\0'))
                    .getField("INotificationSideChannel").get(account), fragment.mThirdArg, fragment.mSixthArg,
                    decodeChars(1, '\ua8d6', 131).intern(),
                    (AccountDetail) ((Class) ClassResolver.findClass(8, 4314, '\0'))
                    .getField("INotificationSideChannel$Default").get(account),
                    new ApplyDetailCallback(fragment, account));
            int i3 = sIndexA + 1;
            sIndexB = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            // The reflective lookups can throw a checked IllegalAccessException or
            // NoSuchFieldException, and rethrow passes these on without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * This package-visible static hook lets a class holding this fragment close its host through
     * finishHost.
     */
    static void onBackClicked(UstockApplyDetailFragment fragment) {
        int i = sIndexA + 115;
        sIndexB = i % 128;
        int i1 = i % 2;
        fragment.finishHost();
        int i2 = sIndexB + 63;
        sIndexA = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes a string from the encoded character table.
    static String decodeChars(int length, char key, int offset) {
        try {
            int i2 = sIndexB + 3;
            sIndexA = i2 % 128;
            int i3 = i2 % 2;
        } catch (Exception e) {
            throw e;
        }
        char[] chars = new char[length];
        int index = 0;
        while (true) {
            // The loop ends when index reaches length, so a length of 0 yields an empty string.
            if ((index < length ? 83 : 8) != 83) {
                String s = new String(chars);
                int i3 = sIndexA + 113;
                sIndexB = i3 % 128;
                if (i3 % 2 != 0) {
                    try {
                        int i4 = 66 / 0;
                        return s;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return s;
            }
            int i3 = sIndexB + 55;
            sIndexA = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : 1) != 0) {
                // Each output char is table[offset + i] XOR (i * sDecodeKey) XOR key, cut to 16
                // bits by the int and char casts, so only the low 16 bits of i * sDecodeKey
                // matter. At i = 0 the product is 0, and the char is just the table value XOR key.
                chars[index] = (char) (int) (sEncodedChars[offset + index] ^ index * sDecodeKey ^ key);
                index++;
                continue;
            }
            try {
                chars[index] = (char) (int) (sEncodedChars[offset << index] ^ index / sDecodeKey | key);
                index += 93;
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Only updates the counters; str is ignored.
     */
    @Override
    public final void onResult(String str) {
        try {
            int i = sIndexB + 111;
            sIndexA = i % 128;
            int i1 = i % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /** Takes the apply-cancel reply and its message; its body is not in this tree. */
    private void onApplyCompleted(Object result, String message) {
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
