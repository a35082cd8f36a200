/*
 * Wraps a TrackerClient for analytics. The constructor builds and registers the client for the
 * application, fetches a name through reflective calls and hands it to setEventName, which
 * forwards it as the user id. lastEventName holds the last value passed on, so an unchanged value
 * is not sent again. sendEvent packs an event's label and two optional strings into a JSON object
 * and logs it under the event's name. Map keys and client arguments come from decodeName.
 */
package o;

import android.app.Application;
import android.text.TextUtils;

import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

import core.TrackerClient;

import java.util.HashMap;

import org.json.JSONObject;

public final class AnalyticsTracker {
    /**
     * KEY is used twice: by CharCipher.decrypt and as the per-position multiplier in decodeName,
     * so changing it changes every decoded name.
     */
    private static long KEY = 4402605604891841587L;
    private static int sequence = 1;
    private static int sequence2;
    private String lastEventName;
    private TrackerClient tracker;

    public AnalyticsTracker(Application application) {
        try {
            decodeName(new char[]{}).intern();
            // The client returned by initialize is the one every later setEventName and sendEvent
            // call goes through.
            tracker = LoggerCache.get(decodeName(new char[]{}).intern())
                    .initialize(application, decodeName(new char[]{}).intern(), null);
            tracker.registerApplication(application);
            LoggerCache.getDefault().read = true;
            Object storeHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object store;
            try {
                // Reflective call failures arrive wrapped, so the catch rethrows the underlying
                // cause when there is one; callers then see the original exception rather than the
                // wrapper.
                store = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(storeHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String name;
            try {
                name = (String) ((Class) ClassResolver.resolve(55, 6085, '\0'))
                        .getMethod("sendCustomAction", null).invoke(store, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The fetched name becomes the initial user id; a null or empty name is ignored by
            // setEventName.
            setEventName(name);
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from the reflective calls leave the constructor
            // unwrapped and undeclared.
            throw rethrow(undeclared);
        }
    }

    public final void setEventName(String str) {
        int i = sequence + 25;
        sequence2 = i % 128;
        int i2 = i % 2;
        // A null or empty value returns here, keeping the previous value and not touching the
        // client.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if ((!TextUtils.isEmpty(str) ? 0 : 1) != 1) {
            try {
                int i3 = sequence2 + 45;
                sequence = i3 % 128;
                int i4 = i3 % 2;
            } catch (Exception e) {
                throw e;
            }
            // A value equal to the last one is dropped, so setUserId runs only when the value
            // changes.
            if (str.equals(this.lastEventName)) {
                return;
            }
        }
        // The value is remembered before the client check, so it is kept even while tracker is
        // null.
        this.lastEventName = str;
        // The 98/94 ternary is only a non-null test: it yields 98 when tracker exists, and only
        // then is setUserId called.
        if ((tracker != null ? 98 : 94) != 94) {
            tracker.setUserId(str);
        }
    }

    /**
     * ustockEvent must be non-null, since its label and eventName are read directly.
     */
    public final void sendEvent(StockplusTradeUstockEvent ustockEvent, String str, String str2) {
        HashMap hashMap = new HashMap();
        // Each of the three values is added only when non-empty, so a call with all three empty
        // logs eventName with an empty JSON object.
        if (!TextUtils.isEmpty(ustockEvent.label)) {
            int i = sequence + 77;
            sequence2 = i % 128;
            int i2 = i % 2;
            hashMap.put(decodeName(new char[]{}).intern(), ustockEvent.label);
        }
        if (!TextUtils.isEmpty(str)) {
            int i = sequence2 + 115;
            sequence = i % 128;
            int i2 = i % 2;
            hashMap.put(decodeName(new char[]{}).intern(), str);
        }
        if (!TextUtils.isEmpty(str2)) {
            hashMap.put(decodeName(new char[]{}).intern(), str2);
            int i = sequence + 53;
            sequence2 = i % 128;
            int i2 = i % 2;
        }
        TrackerClient client = this.tracker;
        if (client != null) {
            client.logEvent(ustockEvent.eventName, new JSONObject(hashMap));
        }
    }

    // Decodes an encrypted name; the first four chars are the XOR seed
    private static String decodeName(char[] cArr) {
        int i = sequence2 + 113;
        sequence = i % 128;
        int i2 = i % 2;
        char[] decoded = CharCipher.decrypt(KEY, cArr);
        int i3 = 4;
        while (true) {
            if ((i3 < decoded.length ? 63 : 82) != 63) {
                break;
            }
            // Each position from 4 on is XORed with one of the first four chars, cycling by i3 %
            // 4, and with (i3 - 4) * KEY truncated to a char; at position 4 the offset is 0, so
            // only the seed XOR applies, while position 5 also XORs the low 16 bits of KEY.
            long current = decoded[i3] ^ decoded[i3 % 4];
            long offset = i3 - 4;
            try {
                decoded[i3] = (char) (int) (current ^ offset * KEY);
                i3++;
            } catch (Exception e) {
                throw e;
            }
        }
        // If decrypt returns fewer than four chars, the count is negative and the String
        // constructor throws.
        String str = new String(decoded, 4, decoded.length - 4);
        int i4 = sequence + 109;
        sequence2 = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * The cast to T is unchecked, so any Throwable, checked or not, is thrown as it is; the
     * RuntimeException return type lets call sites write throw rethrow(e) to end the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
