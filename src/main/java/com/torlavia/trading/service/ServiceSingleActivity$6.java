/*
 * Reacts to a value by reading a field from it reflectively. When that field is non-null, the
 * handler loads a URL into the activity's WebView, built from a decoded prefix, the field's text
 * and a decoded suffix. decode rebuilds each string as a running sum over a lookup table, with
 * parity counters steering its branches. seedA feeds the counters in both methods. seedB is
 * written in onValue and read in decode, so decode's branch depends on the preceding onValue call.
 */
package com.torlavia.trading.service;

import android.webkit.WebView;

import common.ClassLookup;
import common.ValueListener;

final class ServiceSingleActivity$6 implements ValueListener {
    private static int base = -711012758;
    private static int seedA = 1;
    private static int seedB;
    private static int addend = 43;
    private static short[] shorts;
    private static byte[] bytes = {};
    private static int charBase = 1958520998;
    private ServiceSingleActivity owner;

    ServiceSingleActivity$6(ServiceSingleActivity serviceSingleActivity) {
        this.owner = serviceSingleActivity;
    }

    @Override // common.ValueListener
    public final void onValue(Object value) {
        try {
            int counter = seedA + 65;
            seedB = counter % 128;
            int parity = counter % 2;
            // The field is read from the given value instance, not statically. A null field skips
            // the load entirely, and a null value would make get throw before the check.
            if (((Class) ClassLookup.find(14, 1266, '\0'))
                    .getField("INotificationSideChannel$Default").get(value) != null) {
                WebView view;
                try {
                    view = ServiceSingleActivity.getWebView(this.owner);
                } catch (Exception e) {
                    throw e;
                }
                StringBuilder builder = new StringBuilder();
                try {
                    // The field is read a second time for the URL, and toString is called on that
                    // result.
                    view.loadUrl(builder.append(decode(-1958520892, (short) 107, (byte) -1, -44, 711012758).intern())
                            .append(((Class) ClassLookup.find(14, 1266, '\0'))
                            .getField("INotificationSideChannel$Default").get(value).toString())
                            .append(decode(-1958520957, (short) 60, (byte) 61, -44, 711012820).intern()).toString());
                } catch (Exception e) {
                    throw e;
                }
                int next = seedA + 53;
                seedB = next % 128;
                int nextParity = next % 2;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string as a running sum of table deltas.
    private static String decode(int charOffset, short step, byte mask, int lengthOffset, int tableIndex) {
        StringBuilder builder = new StringBuilder();
        int addendValue;
        try {
            addendValue = addend;
        } catch (Exception e) {
            throw e;
        }
        // Both calls pass -44, and with addend at 43 the length is -1. This value selects the path
        // where the real length comes from the table.
        int length = lengthOffset + addendValue;
        int extra = 0;
        int position = 1;
        int lengthFromTable;
        if (length == -1) {
            int counter = seedA + 5;
            seedB = counter % 128;
            // seedA stays 1 here, so counter is 6, which is even and sets lengthFromTable.
            if ((counter % 2 != 0 ? 61 : 71) == 71) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
        } else {
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            if (bytes != null) {
                int counter = seedB + 59;
                seedA = counter % 128;
                // seedB is 66 after onValue, so counter is 125. The odd value reads bytes[base +
                // tableIndex] plus addend as the length.
                length = (byte) ((counter % 2 == 0 ? 85 : 98) != 85
                        ? bytes[base + tableIndex]
                        + addend
                        : bytes[tableIndex >> base]
                        - addend);
            } else {
                length = (short) (shorts[base + tableIndex]
                        + addend);
            }
        }
        if ((length > 0 ? 37 : 87) == 37) {
            // The walk starts near the end of the table span and moves backward, one entry per
            // output char after the first.
            int start = tableIndex + length - 2 + base;
            if (lengthFromTable != 0) {
                int counter = seedA + 103;
                seedB = counter % 128;
                int parity = counter % 2;
                extra = 1;
            }
            int current = start + extra;
            // The first char is fixed by charOffset plus charBase. Every later char adds the next
            // table delta to the previous one, so a change to any entry shifts all chars after it.
            char c = (char) (charOffset + charBase);
            builder.append(c);
            for (; position < length; position++) {
                byte[] byteTable = bytes;
                int previous;
                short delta;
                if (byteTable != null) {
                    previous = current - 1;
                    delta = (byte) (byteTable[current] + step);
                } else {
                    short[] shortTable = shorts;
                    previous = current - 1;
                    delta = (short) (shortTable[current] + step);
                }
                // Each step adds the table entry plus step, XORed with mask, to the running char.
                // The char type wraps any overflow.
                c += delta ^ mask;
                current = previous;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
