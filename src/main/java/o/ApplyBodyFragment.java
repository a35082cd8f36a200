package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

public class ApplyBodyFragment extends BaseUstockOrderFragment {

    int statusType;
    static int sCounter = 1;
    static int sOffset;

    String formattedTitle = null;
    private static char[] sKeyChars = {};
    private static long sKey = 4844899583871457379L;

    private String titleArg;

    static void deliverResult(ApplyBodyFragment window, Object result, String message) {
        sOffset = (sCounter + 23) % 128;
        window.showResult(result, message);
        if (sOffset % 2 != 0) {
            // Deliberately throws a NullPointerException.
            ((ApplyBodyFragment) null).superHashCode();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sCounter = (sOffset + 93) % 128;
        if (sCounter % 2 == 0) {
            super.onCreateView(inflater, container, savedInstanceState);
            binding.setIcon(getResources().getDrawable(R.drawable.stockplus_trade_icon_recept_order_cancel));
            // Deliberately throws a NullPointerException.
            ((ApplyBodyFragment) null).superHashCode();
        } else {
            super.onCreateView(inflater, container, savedInstanceState);
            binding.setIcon(getResources().getDrawable(R.drawable.stockplus_trade_icon_recept_order_cancel));
        }
        if (this.statusType != 3) {
            binding.setTitle(decodeChars(4, '\u0000', 30).intern());
            binding.setShowBody(true);
            binding.setShowUnsubscribe(false);
            binding.setBodyValue(decodeChars(28, '\u330a', 34).intern());
        } else {
            binding.setTitle(decodeChars(7, '\u8c6f', 23).intern());
            binding.setShowBody(false);
            binding.setShowUnsubscribe(false);
            sOffset = (sCounter + 91) % 128;
        }
        ViewFragmentUstockApplyBodyItemBinding inflate = (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater, R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        inflate.setLabel(decodeChars(4, '\u0000', 62).intern());
        inflate.setValue(getFourthStringArg());
        binding.applyBodyLayout.addView(inflate.getRoot());
        ViewFragmentUstockApplyBodyItemBinding setdisplayshowtitleenabled2 = (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater, R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        setdisplayshowtitleenabled2.setLabel(decodeChars(3, '\u0000', 66).intern());
        setdisplayshowtitleenabled2.setValue(getFifthStringArg());
        binding.applyBodyLayout.addView(setdisplayshowtitleenabled2.getRoot());
        ViewFragmentUstockApplyBodyItemBinding setdisplayshowtitleenabled3 = (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater, R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        setdisplayshowtitleenabled3.setLabel(decodeChars(4, '\u93c9', 69).intern());
        setdisplayshowtitleenabled3.setValue(CommonUtil.formatNumber(firstIntArg) + decodeChars(1, '\u0000', 73).intern());
        binding.applyBodyLayout.addView(setdisplayshowtitleenabled3.getRoot());
        ViewFragmentUstockApplyBodyItemBinding setdisplayshowtitleenabled4 = (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater, R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        setdisplayshowtitleenabled4.setLabel(decodeChars(2, '\u0000', 74).intern());
        setdisplayshowtitleenabled4.setValue(CommonUtil.formatNumber(secondIntArg) + decodeChars(1, '\u0000', 76).intern());
        binding.applyBodyLayout.addView(setdisplayshowtitleenabled4.getRoot());
        binding.setShowApply(true);
        binding.setTotalText(CommonUtil.formatNumber((long) firstIntArg * secondIntArg));
        binding.submitButton.setOnClickListener(new SubmitClickListener(this));
        binding.cancelButton.setOnClickListener(new BackClickListener(this));
        return binding.getRoot();
    }

    static void requestApply(ApplyBodyFragment window) {
        try {
            sCounter = (sOffset + 113) % 128;
            Object account = window.getAccountData();
            if (account == null) {
                window.showMessage(decodeChars(10, '\u1ada', 77).intern());
                return;
            }
            Object password = window.showPasswordKeypad();
            if (password == null) {
                return;
            }
            Object encryptedPassword;
            try {
                encryptedPassword = ((Class) ReflectTargets.classAt(23, 7338, '\ue2ef'))
                        .getMethod("INotificationSideChannel$Default", null).invoke(password, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            boolean hasPassword;
            try {
                hasPassword = (Boolean) ((Class) ReflectTargets.classAt(23, 7338, '\ue2ef'))
                        .getMethod("cancelAll", null).invoke(password, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (hasPassword) {
                sOffset = (sCounter + 81) % 128;
                Object managerHolder = ((Class) ReflectTargets.classAt(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ReflectTargets.classAt(9, 4295, '\u7e7a'))
                            .getMethod("setDefaultImpl", null).invoke(managerHolder, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                SecurityFirmManager.PasswordCipher cipher = manager.firmInfo.passwordCipher;
                String plainPassword;
                try {
                    plainPassword = (String) ((Class) ReflectTargets.classAt(23, 7338, '\ue2ef'))
                            .getMethod("asBinder", null).invoke(password, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                encryptedPassword = cipher.encrypt(plainPassword,
                        (String) ((Class) ReflectTargets.classAt(8, 4314, '\0'))
                        .getField("INotificationSideChannel").get(account));
            }
            if (window.statusType != 3) {
                Object trackerHolder = ((Class) ReflectTargets.classAt(10, 4304, '\udb3f'))
                        .getField("cancel").get(null);
                AnalyticsTracker tracker;
                try {
                    tracker = (AnalyticsTracker) ((Class) ReflectTargets.classAt(10, 4304, '\udb3f'))
                            .getMethod("disconnect", null).invoke(trackerHolder, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                tracker.sendEvent(StockplusTradeUstockEvent.APPLY_CONFIRM, window.formattedTitle, null);
            } else {
                Object trackerHolder = ((Class) ReflectTargets.classAt(10, 4304, '\udb3f'))
                        .getField("cancel").get(null);
                AnalyticsTracker tracker;
                try {
                    tracker = (AnalyticsTracker) ((Class) ReflectTargets.classAt(10, 4304, '\udb3f'))
                            .getMethod("disconnect", null).invoke(trackerHolder, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                tracker.sendEvent(StockplusTradeUstockEvent.APPLY_CANCEL_CONFIRM, window.formattedTitle, null);
            }
            FragmentActivity activity = window.getActivity();
            String stockCode = window.firstStringArg;
            String stockName = window.secondStringArg;
            Object accountNumber = ((Class) ReflectTargets.classAt(8, 4314, '\0'))
                    .getField("INotificationSideChannel").get(account);
            Object accountKind = ((Class) ReflectTargets.classAt(8, 4314, '\0'))
                    .getField("INotificationSideChannel$Default").get(account);
            ApplyResultCallback callback = new ApplyResultCallback(window);
            ApplyRequest request;
            try {
                request = (ApplyRequest) ((Class) RequestClassLookup.lookup(9, '\0', 126))
                        .getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            ((Class) RequestClassLookup.lookup(9, '\0', 126)).getField("cancelAll").set(request, stockCode);
            ((Class) RequestClassLookup.lookup(9, '\0', 126)).getField("notify").set(request, stockName);
            ((Class) RequestClassLookup.lookup(9, '\0', 126)).getField("cancel").set(request, accountNumber);
            ((Class) RequestClassLookup.lookup(9, '\0', 126)).getField("INotificationSideChannel")
                    .set(request, encryptedPassword);
            ((Class) RequestClassLookup.lookup(9, '\0', 126))
                    .getField("INotificationSideChannel$Default").set(request, accountKind);
            Object managerHolder = ((Class) ReflectTargets.classAt(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ReflectTargets.classAt(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(managerHolder, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Object token;
            try {
                token = ((Class) ReflectTargets.classAt(16, 7446, '\0'))
                        .getMethod("getDefaultImpl", null).invoke(session, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            ((Class) RequestClassLookup.lookup(9, '\0', 126)).getField("setDefaultImpl").set(request, token);
            ApplyApi.submit(request, new ActivityBoundCallback(activity, callback));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    static void requestClose(ApplyBodyFragment window) {
        sOffset = (sCounter + 75) % 128;
        window.finishHost();
        if (sOffset % 2 != 0) {
            // Deliberately throws an ArithmeticException.
            int i = 93 / 0;
        }
    }

    @Override
    public final void onResult(String str) {
        sOffset = (sCounter + 83) % 128;
        if (sOffset % 2 != 0) {
            // Deliberately throws an ArithmeticException.
            int i = 67 / 0;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        sCounter = (sOffset + 101) % 128;
        super.onCreate(bundle);
        try {
            Bundle arguments = getArguments();
            this.titleArg = arguments.getString(decodeChars(9, '\uada2', 0).intern());
            this.statusType = arguments.getInt(decodeChars(9, '\u0000', 9).intern());
            this.formattedTitle = String.format(decodeChars(5, '\u0000', 18).intern(), new Object[]{this.titleArg, firstStringArg});
        } catch (Exception e) {
            throw e;
        }
        sOffset = (sCounter + 19) % 128;
    }

    // Decodes an obfuscated string from the key table.
    static String decodeChars(int i, char c, int i2) {
        sOffset = (sCounter + 123) % 128;
        char[] cArr = new char[i];
        for (int i3 = 0; i3 < i; i3++) {
            sCounter = (sOffset + 123) % 128;
            cArr[i3] = (char) ((int) (sKeyChars[i2 + i3] ^ (((long) i3) * sKey) ^ ((long) c)));
        }
        return new String(cArr);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The page's result handling is not in this tree.
    void showResult(Object result, String message) {
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
