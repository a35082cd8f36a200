package o;

import android.text.Html;

import androidx.fragment.app.FragmentActivity;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

/**
 * Two confirm steps under one name: the U-stock order confirm (sends the order when the dialog is
 * confirmed) and the select-account check (onResponse: asks to confirm the chosen account, or
 * tells that it cannot be used).
 */
final class ConfirmDialogCallback implements ConfirmDialog.Callback, ResponseCallback {
    // Counters that drive the opaque branches below.
    private static int branchState;
    private static int branchSeed = 1;
    private static char[] encodedChars = {};
    private static long decodeKey = 8984588458394980659L;
    final UstockOrderApplyFragment fragment;
    private Object credential;
    final Object account;
    final SelectAccountActivity activity;
    final Object accountObject;

    ConfirmDialogCallback(UstockOrderApplyFragment fragment, Object credential, Object account) {
        this.fragment = fragment;
        this.credential = credential;
        this.account = account;
        this.activity = null;
        this.accountObject = null;
    }

    ConfirmDialogCallback(SelectAccountActivity mode, Object obj) {
        super();
        this.fragment = null;
        this.account = null;
        this.activity = mode;
        this.accountObject = obj;
    }

    @Override
    public final void onConfirm() {
        try {
            Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            AnalyticsTracker tracker;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(trackerHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tracker.sendEvent(StockplusTradeUstockEvent.ORDER_POPUP_CONFIRM,
                    UstockOrderApplyFragment.getMessageText(fragment), null);
            Object credentialHolder = credential;
            Object password;
            try {
                password = ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                        .getMethod("INotificationSideChannel$Default", null).invoke(credentialHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object flagHolder = credential;
            boolean needsEncryption;
            try {
                needsEncryption = (Boolean) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                        .getMethod("cancelAll", null).invoke(flagHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (needsEncryption) {
                Object managerHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295,
                            '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                SecurityFirmManager.ServiceComponent getServiceComponent = manager.firm.getServiceComponent;
                Object valueHolder = credential;
                String plainValue;
                try {
                    plainValue = (String) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                            .getMethod("asBinder", null).invoke(valueHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object accountHolder = account;
                password = getServiceComponent.encryptPassword(plainValue,
                        (String) ((Class) ClassResolver.resolve(8, 4314, '\0'))
                        .getField("INotificationSideChannel").get(accountHolder));
            }
            FragmentActivity activity = fragment.getActivity();
            String category = UstockOrderApplyFragment.getOrderCategory(fragment);
            String typeLabel = UstockOrderApplyFragment.getOrderTypeLabel(fragment);
            Object accountHolder = account;
            Object accountNumber = ((Class) ClassResolver.resolve(8, 4314, '\0'))
                    .getField("INotificationSideChannel").get(accountHolder);
            int tradeType = Integer.parseInt(fragment.tradeType);
            String stockName = fragment.stockName;
            String stockCode = fragment.stockCode;
            String title = UstockOrderApplyFragment.getOrderTitle(fragment);
            int quantity = fragment.orderQuantity;
            int price = fragment.orderPrice;
            int side = UstockOrderApplyFragment.getOrderSide(fragment);
            Object extraHolder = account;
            Object accountExtra = ((Class) ClassResolver.resolve(8, 4314, '\0'))
                    .getField("INotificationSideChannel$Default").get(extraHolder);
            ConfirmResponseListener handler = new ConfirmResponseListener(this);
            OrderRequest request;
            try {
                request = (OrderRequest) ((Class) RequestClassResolver.resolve(19, '\0', 183))
                        .getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("cancelAll").set(request, category);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("notify").set(request, typeLabel);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("cancel").set(request, accountNumber);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("INotificationSideChannel")
                    .set(request, password);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("INotificationSideChannel$Default")
                    .setInt(request, tradeType);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("onTransact").set(request, stockName);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("asBinder").set(request, stockCode);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("setDefaultImpl").set(request, title);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("INotificationSideChannel$Stub")
                    .setInt(request, quantity);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("asInterface").setInt(request, price);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("getDefaultImpl").setInt(request, side);
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("read").set(request, accountExtra);
            Object sessionHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(sessionHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object sessionValue;
            try {
                sessionValue = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                        .getMethod("getDefaultImpl", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) RequestClassResolver.resolve(19, '\0', 183)).getField("INotificationSideChannel$Stub$Proxy")
                    .set(request, sessionValue);
            OrderSender.send(request, new ActivityResponseCallback(activity, handler));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final void onCancel() {}

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            int next = branchState + 49;
            branchSeed = next % 128;
            boolean confirmed;
            try {
                confirmed = (Boolean) ((Class) ReflectionHelper.forName(11, 4164, '\u7ce0'))
                        .getMethod("cancelAll", null).invoke(obj, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (next % 2 == 0) {
                ((ConfirmDialogCallback) null).superHashCode();
            }
            if (confirmed) {
                new ConfirmDialog(this.activity,
                        decodeString(8, '\u84fe', 0).intern(),
                        Html.fromHtml(String.format(decodeString(55, '\0', 8).intern(),
                                SelectAccountActivity.getPassword(this.activity),
                                CommonUtil.formatNumber(SelectAccountActivity.getInputCount(this.activity)))),
                        decodeString(2, '\0', 63).intern(),
                        new OkClickListener(this)).show();
                int after = branchSeed + 117;
                branchState = after % 128;
                return;
            }
            new ConfirmDialog(this.activity,
                    decodeString(8, '\0', 65).intern(),
                    Html.fromHtml(String.format(decodeString(90, '\0', 73).intern(),
                            SelectAccountActivity.getPassword(this.activity),
                            CommonUtil.formatNumber(SelectAccountActivity.getInputCount(this.activity)))),
                    decodeString(2, '\0', 63).intern(),
                    new EmptyDialogCallback()).show();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(int length, char mask, int offset) {
        int start = branchState + 35;
        branchSeed = start % 128;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int step = branchSeed + 125;
            branchState = step % 128;
            if (step % 2 == 0) {
                result[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                index++;
                continue;
            }
            result[index] = (char) (int) (encodedChars[offset + index] % (index % decodeKey) * mask);
            index += 50;
        }
        return new String(result);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
