/*
 * Wraps an analytics client. The constructor initializes the client from a LoggerCache entry and
 * registers the application. It then reads a user identifier reflectively and passes it to
 * setUserId. trackEvent builds an event name from the category and the page's root category, adds
 * page, page-detail, event-detail, login-state and app-code entries to the caller's map, and logs
 * it as JSON. For an identify-trigger event in one of two identify categories, it also sends an
 * identify call. Reflective calls go through classes returned by ClassResolver, and any throwable,
 * checked or not, is rethrown through sneakyThrow.
 */
package core;

import android.app.Application;
import android.text.TextUtils;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.Map;

import org.json.JSONObject;

import o.LoggerCache;

public final class EventTracker {
    private static int counterA = 1;
    private static int counterB = 0;
    private static char[] decodeTable = {};
    /**
     * decode subtracts this value from each table entry it looks up.
     */
    private static int decodeShift = 298;
    private static boolean reverseKeys = true;
    /**
     * When true, decode takes its byte-array path and ignores the ints and chars arguments.
     */
    private static boolean reverseAll = true;
    /**
     * Last identifier forwarded to the client; setUserId compares against it to skip repeated
     * calls.
     */
    private String userId;
    private TrackerClient client;

    public EventTracker(Application application) {
        try {
            decode(new byte[]{}, 127, null, null).intern();
            // The client is assigned first because registerApplication and setUserId both call
            // through it.
            this.client = LoggerCache.get("stockplus").initialize(application, decode(new byte[]{}, 127, null, null).intern(), null);
            this.client.registerApplication(application);
            LoggerCache.getDefault().read = true;
            // The identifier is read from a class resolved at runtime through reflection.
            Object provider = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object state;
            // Reflective invoke wraps a callee's exception in InvocationTargetException;
            // rethrowing getCause() surfaces the callee's own exception, falling back to the
            // wrapper when there is no cause.
            try {
                state = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(provider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String id;
            try {
                id = (String) ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("MediaBrowserCompat", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Goes through setUserId, so an empty identifier leaves the client without a user id.
            setUserId(id);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static EventTracker getInstance() {
        try {
            int i = counterA + 7;
            counterB = i % 128;
            int i1 = i % 2;
            // Reads a static field of a reflectively obtained class, then calls a no-argument
            // method on that object to get the shared tracker.
            Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            EventTracker tracker;
            try {
                tracker = (EventTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("RemoteActionCompatParcelizer", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i2 = counterB + 53;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return tracker;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A null or empty id is ignored, and so is an id equal to the stored one, so the client is
     * told only about changes. Example: "a" then "a" yields one client call; "a" then "b" yields
     * two.
     */
    public final void setUserId(String str) {
        int i = counterB + 115;
        counterA = i % 128;
        int i1 = i % 2;
        if (TextUtils.isEmpty(str)) {
            int i2 = counterB + 31;
            counterA = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        if (!TextUtils.isEmpty(this.userId)) {
            int i3 = counterA + 19;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            if (str.equals(this.userId)) {
                return;
            }
        }
        this.userId = str;
        this.client.setUserId(str);
    }

    /**
     * The map must be non-null and mutable, because entries are put into it; category must be
     * non-null, since its toString builds the event name.
     */
    public final void trackEvent(Page page, Category category, String str, String str2, Map<String, Object> map) {
        try {
            String format = !TextUtils.isEmpty(str) ? String.format("", category.toString(), str) : category.toString();
            if (page != null) {
                map.put("Page", page.toString());
                if (page.rootCategory != null) {
                    // Prefixes the root category with an underscore; for an empty str, category
                    // "BUY" and root "HOME", the name becomes "HOME_BUY".
                    format = new StringBuilder().append(page.rootCategory.toString()).append("_").append(format).toString();
                }
            }
            String pageDetail = SecurityFirmManager.getPageDetail();
            if (!TextUtils.isEmpty(pageDetail)) {
                map.put("pageDetail", pageDetail);
                int i2 = counterB + 55;
                counterA = i2 % 128;
                int i3 = i2 % 2;
            }
            if (!TextUtils.isEmpty(str2)) {
                map.put("eventDetail", str2);
            }
            Object provider = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object state;
            try {
                state = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(provider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn;
            try {
                // The Boolean result is unboxed here, so a null return would throw before
                // loginState is added.
                loggedIn = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("search", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            map.put("loginState", loggedIn);
            // The provider and its state object are fetched again rather than reused from the
            // login-state lookup.
            Object provider2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object state2;
            try {
                state2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(provider2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CharSequence appCode;
            try {
                appCode = (CharSequence) ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("isConnected", null).invoke(state2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // appCode is added only when non-empty, so consumers must handle its absence.
            if (!TextUtils.isEmpty(appCode)) {
                map.put("appCode", appCode);
            }
            // The map is logged after all additions, so keys put above replace any caller values
            // under the same names.
            this.client.logEvent(format, new JSONObject(map));
            if (Event.IDENTIFY_TRIGGER.toString().equals(str)) {
                // Identify is sent only when category is IDENTIFY_PRIMARY or IDENTIFY_SECONDARY;
                // any other category returns here after the event has already been logged.
                if (category != Category.IDENTIFY_PRIMARY) {
                    int i4 = counterA + 51;
                    counterB = i4 % 128;
                    int i5 = i4 % 2;
                    if (category != Category.IDENTIFY_SECONDARY) {
                        int i6 = counterA + 93;
                        counterB = i6 % 128;
                        int i7 = i6 % 2;
                        return;
                    }
                }
                UserPropertyBuilder properties = new UserPropertyBuilder().add("");
                this.client.identify(properties);
            }
            int i8 = counterA + 93;
            counterB = i8 % 128;
            int i9 = i8 % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an encoded string literal through the lookup table, reading the input back to front.
    private static String decode(byte[] bytes, int offset, int[] ints, char[] chars) {
        char[] table;
        int shift;
        boolean useBytes;
        try {
            table = decodeTable;
            shift = decodeShift;
            useBytes = reverseAll;
        } catch (Exception e) {
            throw e;
        }
        int index = 0;
        // On the byte path each input byte plus offset indexes the table, and shift is subtracted.
        // Input is read from the end: for a 3-byte input, output index 0 comes from bytes[2].
        if (useBytes) {
            int i2 = counterA + 93;
            counterB = i2 % 128;
            int length;
            char[] out;
            if (i2 % 2 != 0) {
                length = bytes.length;
                out = new char[length];
                index = 1;
            } else {
                length = bytes.length;
                out = new char[length];
            }
            for (; index < length; index++) {
                out[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
            }
            return new String(out);
        }
        // On the char path the offset is subtracted from each char, rather than added as on the
        // byte path, before indexing the table.
        if (reverseKeys) {
            int length = chars.length;
            char[] out = new char[length];
            int i2 = 0;
            while (i2 < length) {
                out[i2] = (char) (table[chars[length - 1 - i2] - offset] - shift);
                i2++;
                int i3 = counterA + 111;
                counterB = i3 % 128;
                int i4 = i3 % 2;
            }
            return new String(out);
        }
        int length = ints.length;
        char[] out = new char[length];
        while (index < length) {
            int i2 = counterB + 21;
            counterA = i2 % 128;
            if (i2 % 2 == 0) {
                out[index] = (char) (table[ints[(length + 0) % index] - offset] + shift);
                index += 6;
                continue;
            }
            out[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
            index++;
        }
        return new String(out);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter is erased, so any Throwable passes through
        // without a throws clause; callers write "throw sneakyThrow(t)" so the compiler treats the
        // call site as ending the method.
        throw (T) thrown;
    }
}
