package app;

import o.ConfirmDialog;

import o.BaseActivity;

import o.ResultCallback;

import o.MessageSender;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

final class BalanceFragment$15 implements View.OnClickListener {
    private static long stringKey = 4974108162934387012L;
    private static int counter;
    private static int state = 1;
    final BalanceFragment outer;

    BalanceFragment$15(BalanceFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            int next = state + 107;
            counter = next % 128;
            if (next % 2 != 0) {
                Activity activity = this.outer.getActivity();
                // always throws a NullPointerException
                ((BalanceFragment$15) null).superHashCode();
                if (activity == null) {
                    return;
                }
            } else if (this.outer.getActivity() == null) {
                return;
            }

            if (((BaseActivity) this.outer.getActivity()).getVersionCode(this.outer.getActivity().getString(com.torlavia.trading.R.string.stockplus_trade_gartevik_package_name)) < 336) {
                Dialog dialog = new ConfirmDialog(this.outer.getActivity(), "", "증권플러스 업데이트가 필요합니다. \n최신 버전 설치 후 재시도 해주세요.", "설치화면 바로가기", "", new ConfirmDialog.Listener() {
                    private BalanceFragment$15 listener;

                    {
                        this.listener = BalanceFragment$15.this;
                    }

                    @Override
                    public final void onConfirm() {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format(this.listener.outer.getActivity().getString(com.torlavia.trading.R.string.stockplus_trade_move_to_google_market_scheme), this.listener.outer.getActivity().getString(com.torlavia.trading.R.string.stockplus_trade_gartevik_package_name))));
                            this.listener.outer.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format(this.listener.outer.getActivity().getString(com.torlavia.trading.R.string.stockplus_trade_move_to_google_play_web_scheme), this.listener.outer.getActivity().getString(com.torlavia.trading.R.string.stockplus_trade_gartevik_package_name))));
                            this.listener.outer.startActivity(intent);
                        }
                    }

                    @Override
                    public final void onCancel() {
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                return;
            }

            Object store = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object account;
            try {
                account = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(store);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            boolean hasAccount;
            try {
                hasAccount = (Boolean) ((Class) ClassLookup.find(45, 6140, '\u0000')).getMethod("search").invoke(account);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            if (hasAccount) {
                Object accountNumber;
                try {
                    accountNumber = ((Class) ClassLookup.find(45, 6140, '\u0000')).getMethod("unsubscribe").invoke(account);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                if (accountNumber != null) {
                    store = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object registry;
                    try {
                        registry = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(store);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    Object selected;
                    try {
                        selected = ((Class) ClassLookup.find(16, 7446, '\u0000')).getMethod("disconnect").invoke(registry);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    if (selected == null) {
                        return;
                    }

                    store = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        registry = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(store);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    try {
                        selected = ((Class) ClassLookup.find(16, 7446, '\u0000')).getMethod("disconnect").invoke(registry);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    if (!((Class) ClassLookup.find(65, 430, '\uef33')).getField("read").getBoolean(selected)) {
                        next = counter + 47;
                        state = next % 128;
                        int parity = next % 2;
                        byte[] password;
                        try {
                            password = (byte[]) ((Class) ClassLookup.find(45, 6140, '\u0000')).getMethod("MediaBrowserCompat$CallbackHandler").invoke(account);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        if (password.length == 0) {
                            next = state + 13;
                            counter = next % 128;
                            if (next % 2 != 0) {
                                store = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                SecurityFirmManager manager;
                                try {
                                    manager = (SecurityFirmManager) ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(store);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }

                                SecurityFirmManager.TradePasswordType passwordType = manager.securityFirm.tradePasswordType;
                                SecurityFirmManager.TradePasswordType accountType = SecurityFirmManager.TradePasswordType.ACCOUNT;
                                // always throws a NullPointerException
                                ((BalanceFragment$15) null).superHashCode();
                                if (passwordType == accountType) {
                                    this.outer.showMessage("계좌 비밀번호를 입력하세요.");
                                    return;
                                }
                            } else {
                                store = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                SecurityFirmManager manager;
                                try {
                                    manager = (SecurityFirmManager) ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(store);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }

                                if (manager.securityFirm.tradePasswordType == SecurityFirmManager.TradePasswordType.ACCOUNT) {
                                    this.outer.showMessage("계좌 비밀번호를 입력하세요.");
                                    return;
                                }
                            }

                            this.outer.showMessage("거래 비밀번호를 입력하세요");
                            return;
                        }
                    }

                    store = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object currentAccount;
                    try {
                        currentAccount = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(store);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    CharSequence currentNumber;
                    try {
                        currentNumber = (CharSequence) ((Class) ClassLookup.find(45, 6140, '\u0000')).getMethod("unsubscribe").invoke(currentAccount);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    store = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        registry = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(store);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    Object accountInfo;
                    try {
                        Object[] arguments = new Object[]{currentNumber};
                        accountInfo = ((Class) ClassLookup.find(16, 7446, '\u0000')).getMethod("cancel", String.class).invoke(registry, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    if (accountInfo == null) {
                        next = state + 89;
                        counter = next % 128;
                        logged:
                        {
                            numberPresent:
                            {
                                if (next % 2 != 0) {
                                    boolean empty = TextUtils.isEmpty(currentNumber);
                                    // always throws a NullPointerException
                                    int length = ((Object[]) null).length;
                                    if (!empty) {
                                        break numberPresent;
                                    }
                                } else if (!TextUtils.isEmpty(currentNumber)) {
                                    break numberPresent;
                                }

                                FirebaseCrashlytics.getInstance().recordException(new Throwable("BalanceFragment [balance_sync_account] accountNumber is null"));
                                break logged;
                            }

                            FirebaseCrashlytics.getInstance().recordException(new Throwable("BalanceFragment [balance_sync_account] accountInfo is null"));
                        }

                        try {
                            ((Class) ClassLookup.find(45, 6140, '\u0000')).getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21").invoke(account);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        try {
                            ((Class) ClassLookup.find(45, 6140, '\u0000')).getMethod("setInternalConnectionCallback").invoke(account);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        try {
                            ((Class) ClassLookup.find(45, 6140, '\u0000')).getMethod("onConnectionSuspended").invoke(account);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        MessageSender.send(decode(new char[]{}).intern(), null);
                        return;
                    }

                    AccountSyncClient client = new AccountSyncClient(this.outer.getActivity());
                    try {
                        accountNumber = ((Class) ClassLookup.find(45, 6140, '\u0000')).getMethod("unsubscribe").invoke(account);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    store = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        currentAccount = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(store);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    byte[] password;
                    try {
                        password = (byte[]) ((Class) ClassLookup.find(45, 6140, '\u0000')).getMethod("MediaBrowserCompat$CallbackHandler").invoke(currentAccount);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    ResultCallback callback = new ResultCallback<Object>() {
                        private BalanceFragment$15 listener;

                        {
                            this.listener = BalanceFragment$15.this;
                        }

                        @Override
                        public final void onResult(Object result) {
                            BalanceFragment.postSyncResult(this.listener.outer, result);
                        }
                    };

                    store = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        registry = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(store);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    try {
                        Object[] arguments = new Object[]{accountNumber};
                        accountInfo = ((Class) ClassLookup.find(16, 7446, '\u0000')).getMethod("cancel", String.class).invoke(registry, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    Object request;
                    try {
                        request = ((Class) ClassLookup.find(8, 4314, '\u0000')).getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    ((Class) ClassLookup.find(8, 4314, '\u0000')).getField("INotificationSideChannel").set(request, accountNumber);
                    Object value = ((Class) ClassLookup.find(13, 2261, '\u97e1')).getField("cancel").get(accountInfo);
                    ((Class) ClassLookup.find(8, 4314, '\u0000')).getField("notify").set(request, value);
                    value = ((Class) ClassLookup.find(13, 2261, '\u97e1')).getField("INotificationSideChannel$Default").get(accountInfo);
                    ((Class) ClassLookup.find(8, 4314, '\u0000')).getField("cancelAll").set(request, value);
                    client.requestSync(request, password, callback);
                    next = state + 25;
                    counter = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string whose characters are XORed with a position-dependent key.
    private static String decode(char[] encoded) {
        int next = state + 27;
        counter = next % 128;
        int parity = next % 2;
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int index = 1;

        while (index < encoded.length) {
            next = state + 39;
            counter = next % 128;
            parity = next % 2;
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ stringKey);
            index++;
            next = state + 37;
            counter = next % 128;
            parity = next % 2;
        }
        return new String(decoded);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
