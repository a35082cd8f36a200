package o;

import com.torlavia.stockplus.trade.api.order.tr.model.stock.EXTMNU01_RP;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class CookiesTypeAdapter extends onAnimationEnd implements AppCompatDialog {
    private AppCompatDelegateImpl$5 holder;
    private dismiss nameReader;
    private AppCompatDelegateImpl$PanelMenuPresenterCallback writer;

    public CookiesTypeAdapter(AppCompatDelegateImpl$5 holder, dismiss nameReader, AppCompatDelegateImpl$PanelMenuPresenterCallback writer) {
        this.holder = holder;
        this.nameReader = nameReader;
        this.writer = writer;
    }

    @Override
    public final void notify(onInterceptTouchEvent out, Object value) throws IOException {
        // A null value results only in the out.asInterface() call, with no object written.
        if (value == null) {
            out.asInterface();
            return;
        }
        EXTMNU01_RP.Cookies cookies = (EXTMNU01_RP.Cookies) value;
        AppCompatDelegateImpl$PanelMenuPresenterCallback writer = this.writer;
        out.INotificationSideChannel$Default();
        // A field is skipped only when it refers to the Cookies object itself, so null fields are
        // still written.
        if ((Object) cookies != cookies.firstCookie) {
            writer.INotificationSideChannel(out, 267);
            out.cancel(cookies.firstCookie);
        }
        if ((Object) cookies != cookies.secondCookie) {
            writer.INotificationSideChannel(out, 264);
            out.cancel(cookies.secondCookie);
        }
        if ((Object) cookies != cookies.thirdCookie) {
            writer.INotificationSideChannel(out, 158);
            out.cancel(cookies.thirdCookie);
        }
        if ((Object) cookies != cookies.fourthCookie) {
            writer.INotificationSideChannel(out, 54);
            out.cancel(cookies.fourthCookie);
        }
        if ((Object) cookies != cookies.fifthCookie) {
            writer.INotificationSideChannel(out, 227);
            out.cancel(cookies.fifthCookie);
        }
        out.onTransact();
    }

    @Override
    public final Object cancelAll(AppCompatDelegateImpl$ConfigurationImplApi24 reader) throws IOException {
        // A top-level null token is skipped, and the result is null rather than an empty Cookies.
        if (reader.setDefaultImpl() == JsonToken.NULL) {
            reader.RemoteActionCompatParcelizer();
            return null;
        }
        EXTMNU01_RP.Cookies cookies = new EXTMNU01_RP.Cookies();
        dismiss names = this.nameReader;
        reader.cancelAll();
        while (reader.onTransact()) {
            int index = names.notify(reader);
            boolean hasValue = true;
            // Null is checked before matching the key so each field branch can store null and pass
            // the token to INotificationSideChannel$Stub$Proxy().
            if (reader.setDefaultImpl() == JsonToken.NULL) {
                hasValue = false;
            }
            // Index 198 sets firstCookie, 212 secondCookie, 82 thirdCookie, 18 fourthCookie and
            // 263 fifthCookie. Any other index has its value skipped. A repeated key overwrites
            // the earlier value, and absent keys keep the value from the constructor.
            if (index != 18) {
                if (index != 82) {
                    if (index != 198) {
                        if (index != 212) {
                            if (index != 263) {
                                reader.RemoteActionCompatParcelizer();
                            } else if (!hasValue) {
                                cookies.fifthCookie = null;
                                reader.INotificationSideChannel$Stub$Proxy();
                            } else if (reader.setDefaultImpl() != JsonToken.BOOLEAN) {
                                cookies.fifthCookie = reader.asInterface();
                            } else {
                                // Boolean tokens are stored as the strings "true" or "false".
                                cookies.fifthCookie = Boolean.toString(reader.asBinder());
                            }
                        } else if (!hasValue) {
                            cookies.secondCookie = null;
                            reader.INotificationSideChannel$Stub$Proxy();
                        } else if (reader.setDefaultImpl() != JsonToken.BOOLEAN) {
                            cookies.secondCookie = reader.asInterface();
                        } else {
                            cookies.secondCookie = Boolean.toString(reader.asBinder());
                        }
                    } else if (!hasValue) {
                        cookies.firstCookie = null;
                        reader.INotificationSideChannel$Stub$Proxy();
                    } else if (reader.setDefaultImpl() != JsonToken.BOOLEAN) {
                        cookies.firstCookie = reader.asInterface();
                    } else {
                        cookies.firstCookie = Boolean.toString(reader.asBinder());
                    }
                } else if (!hasValue) {
                    cookies.thirdCookie = null;
                    reader.INotificationSideChannel$Stub$Proxy();
                } else if (reader.setDefaultImpl() != JsonToken.BOOLEAN) {
                    cookies.thirdCookie = reader.asInterface();
                } else {
                    cookies.thirdCookie = Boolean.toString(reader.asBinder());
                }
            } else if (!hasValue) {
                cookies.fourthCookie = null;
                reader.INotificationSideChannel$Stub$Proxy();
            } else if (reader.setDefaultImpl() != JsonToken.BOOLEAN) {
                cookies.fourthCookie = reader.asInterface();
            } else {
                cookies.fourthCookie = Boolean.toString(reader.asBinder());
            }
        }
        reader.cancel();
        return cookies;
    }
}
