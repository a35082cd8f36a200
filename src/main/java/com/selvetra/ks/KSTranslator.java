/*
 * Turns certificate policy bytes, date fields and error results into display text, with one
 * implementation producing Korean strings and one producing English strings. Callers pick an
 * implementation through KOREAN or ENGLISH and call the same four methods on it. Policy names come
 * from testing the policy bytes against a fixed sequence of KSOid constants with
 * PolicyMatcher.compare, and the first result of 0 picks the name. Dates are assembled from
 * separate fields with a two-digit padding helper, and error texts come from chains of equality
 * checks or nested switches. Each nested class keeps its own static counters, which most methods
 * update and whose parity decides a few branch choices.
 */
package com.selvetra.ks;

import codec.StringCipher;

/**
 * Both nested classes implement all four methods with no instance fields, only static ones, so any
 * two instances of the same class behave alike.
 */
public interface KSTranslator {
    /**
     * Interface fields are implicitly public static final, so this instance is created once, when
     * the interface is initialized, and is shared by every caller.
     */
    KSTranslator KOREAN = new KoreanTranslator();
    /**
     * Same arrangement for the English implementation; its static counters are separate from those
     * of the Korean class.
     */
    KSTranslator ENGLISH = new EnglishTranslator();

    //================================================================================
    // CERTIFICATE
    //================================================================================
    String TranslatePolicy(byte[] certificatePolicy);
    //================================================================================
    // DATE
    //================================================================================
    String TranslateDate(int year, int month, int day, int hour, int minute, int second);

    //================================================================================
    // ERROR
    //================================================================================
    String TranslateKSExceptionErrorMessage(int errCode);

    /**
     * Maps an error message string, rather than a numeric code, to display text; both
     * implementations end in a fallback that joins a fixed prefix with the input.
     */
    String TranslateICRPErrorMessage(String errMsg);

    /**
     * Produces Korean text written as Unicode escapes; each returned value comes from a literal,
     * from the XOR-based decode helper, or from a fallback prefix joined with the input.
     */
    final class KoreanTranslator implements KSTranslator {
        /**
         * Mask XORed into every decoded character; the cast to char in decode keeps only the low
         * 16 bits of the long result.
         */
        private static long xorKey = 827381245792880729L;
        // Counters of the obfuscated control flow; flowCounter stays odd and flowState even.
        private static int flowState;
        /**
         * Every write gives one counter the other counter plus an odd constant, reduced mod 128.
         * Since 128 is even, the remainder keeps the parity of the sum, so flowCounter only ever
         * receives odd values and flowState only even ones, each within 0 to 127. Example:
         * flowState 0 plus 75 gives flowCounter 75, and 75 plus 53 gives 128, which reduces to
         * flowState 0.
         */
        private static int flowCounter = 1;

        // Decodes a string whose first char is the seed of the XOR mask.
        private static String decode(char[] encoded) {
            // Character 0 of the input is the seed and is not copied, so the output is one char
            // shorter than the input, and input position i lands at output position i - 1.
            int step = flowState + 75;
            flowCounter = step % 128;
            int parity = step % 2;
            char seed = encoded[0];
            char[] decoded = new char[encoded.length - 1];
            int nextStep = flowCounter + 53;
            // flowState is set from the freshly odd flowCounter plus 53, which makes it even again
            // before the loop reads it.
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            int index = 1;
            // The loop visits input positions 1 through length - 1, one per pass.
            while ((index < encoded.length ? 1 : 0) == 1) {
                int state;
                // The catch only rethrows the same exception, so wrapping the read changes nothing
                // about what propagates.
                try {
                    state = flowState;
                } catch (Exception e) {
                    throw e;
                }
                // flowState is even and is not written inside the loop, so loopStep = flowState +
                // 43 is odd on every pass; the parity test below is therefore false and each pass
                // continues to the XOR assignment.
                int loopStep = state + 43;
                int loopCounter = loopStep % 128;
                try {
                    // flowCounter receives the odd remainder, which keeps the counter invariant
                    // described on the fields.
                    flowCounter = loopCounter;
                } catch (Exception e) {
                    throw e;
                }
                if ((loopStep % 2 == 0 ? 1 : 0) != 0) {
                    decoded[index + 0] = (char) (int) (encoded[index] & index >> seed | xorKey);
                    index += 73;
                    continue;
                }
                // Each output char is the input char XOR (position times seed) XOR xorKey,
                // truncated to 16 bits by the char cast. For position 1 and seed s, output[0] =
                // encoded[1] ^ s ^ low16(xorKey); position 2 uses 2 * s instead, so the same input
                // char decodes to different output at different positions.
                decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ xorKey);
                index++;
            }
            // The String is built over the whole output buffer, whose length is the input length
            // minus one.
            return new String(decoded);
        }

        // Values below 10 get a decoded prefix.
        private static String padTwoDigits(int value) {
            // The counter update keeps flowState even; the returned text depends only on value.
            int step = flowCounter + 79;
            flowState = step % 128;
            int parity = step % 2;
            // Any value below 10, zero and negatives included, gets the decoded prefix before its
            // decimal digits; for -3 that is the prefix followed by "-3". intern() returns the
            // pooled instance of the decoded text.
            if (value < 10) {
                String padded = new StringBuilder().append(decode(new char[]{}).intern())
                        .append(String.valueOf(value)).toString();
                int nextStep = flowState + 49;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return padded;
            }
            // Values of 10 and up are returned as plain digits with no truncation, so 12 gives
            // "12" and 123 gives "123".
            return String.valueOf(value);
        }

        @Override
        public final String TranslateDate(int year, int month, int day, int hour, int minute, int second) {
            // The year is written unpadded through String.valueOf, so year 5 gives "5"; month and
            // day each go through padTwoDigits and are joined with literal separators.
            String date = new StringBuilder().append(String.valueOf(year)).append("")
                    .append(padTwoDigits(month)).append("").append(padTwoDigits(day))
                    .append("").toString();
            // The time part starts with a space so it can be appended right after the date; hour,
            // minute and second are each padded the same way as month and day.
            String time = new StringBuilder(" ").append(padTwoDigits(hour)).append("")
                    .append(padTwoDigits(minute)).append("").append(padTwoDigits(second))
                    .append("").toString();
            String dateTime = new StringBuilder().append(date).append(time).toString();
            // flowState is even, so step is odd, the ternary yields 1, and the combined date and
            // time text is returned immediately.
            int step = flowState + 85;
            flowCounter = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                return dateTime;
            }
            try {
                int length = ((Object[]) null).length;
                return dateTime;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String TranslateICRPErrorMessage(String errMsg) {
            // Every test calls equals on a literal with errMsg as the argument, so a null errMsg
            // fails each test instead of throwing. The checks run in a fixed order, and the first
            // literal equal to errMsg decides the message.
            try {
                // The form (test ? 97 : 47) != 97 enters the block only when the test is false;
                // when errMsg equals this literal, control skips the whole block and returns the
                // value that follows it.
                if (("".equals(errMsg) ? 97 : 47) != 97) {
                    if ("".equals(errMsg)) {
                        return "\ub370\uc774\ud130\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
                    }
                    boolean matches;
                    try {
                        matches = "".equals(errMsg);
                    } catch (Exception e) {
                        throw e;
                    }
                    if (matches) {
                        return "\uc778\uc99d\uc11c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
                    }
                    if ("".equals(errMsg)) {
                        // Counter updates inside these branches only move flowState and
                        // flowCounter; they do not change which text is returned.
                        int step = flowState + 69;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        return "";
                    }
                    if ("".equals(errMsg)) {
                        return "\ud0a4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
                    }
                    if ("".equals(errMsg)) {
                        return "\ub79c\ub364\uac12\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
                    }
                    if ("".equals(errMsg)) {
                        int step = flowCounter + 101;
                        flowState = step % 128;
                        int parity = step % 2;
                        return "\uac1c\uc778\ud0a4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
                    }
                    if ("".equals(errMsg)) {
                        return "";
                    }
                    if ("".equals(errMsg)) {
                        int step = flowCounter + 27;
                        flowState = step % 128;
                        int parity = step % 2;
                        return "\uc778\uc99d\ubc88\ud638\uc0dd\uc131\uc5d0 \ubb38\uc81c\uac00 \uc788\uc5b4, \uc0dd\uc131\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uc778\uc99d\uc11c \uac00\uc838\uc624\uae30 \uc694\uccad\uc131\uacf5\uc744 \uba3c\uc800 \uc218\ud589 \ud558\uc138\uc694.";
                    }
                    // matchesEncryption guards the next block in the inverted form: on a match the
                    // ternary yields 2, the block is skipped, and the message after the block is
                    // returned.
                    boolean matchesEncryption = "".equals(errMsg);
                    int zero = 0;
                    if ((matchesEncryption ? 2 : 0) != 2) {
                        // A match here yields 14 and jumps past this block to the message returned
                        // after it, which also updates flowState first.
                        if (("".equals(errMsg) ? 14 : 50) != 14) {
                            if ("".equals(errMsg)) {
                                return "\uc798\ubabb\ub41c \ud0c0\uc785\uc785\ub2c8\ub2e4.";
                            }
                            // (test ? 0 : 1) != 0 enters the block only when errMsg differs from
                            // the literal; a match falls through to the fixed message that follows
                            // the block.
                            if (("".equals(errMsg) ? 0 : 1) != 0) {
                                if ("".equals(errMsg)) {
                                    return "\uc778\ub371\uc2a4 \uc0dd\uc131\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                }
                                if ("".equals(errMsg)) {
                                    int state;
                                    Exception error;
                                    try {
                                        state = flowState;
                                    } catch (Exception caught) {
                                        error = caught;
                                        throw error;
                                    }
                                    // The step is derived from flowState and the odd remainder is
                                    // stored in flowCounter before the message is returned.
                                    int step = state + 91;
                                    int next = step % 128;
                                    try {
                                        flowCounter = next;
                                        int parity = step % 2;
                                        return "\uae38\uc774 \ucd94\ucd9c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                    } catch (Exception caught) {
                                        error = caught;
                                    }
                                    throw error;
                                }
                                // A match yields 1 and skips this block, returning the message
                                // placed after it together with a counter update.
                                if (("".equals(errMsg) ? 1 : 0) != 1) {
                                    if ("".equals(errMsg)) {
                                        int step = flowState + 93;
                                        flowCounter = step % 128;
                                        int parity = step % 2;
                                        int serverStep = flowState + 123;
                                        flowCounter = serverStep % 128;
                                        int serverParity = serverStep % 2;
                                        return "\uc11c\ubc84 \uc5f0\uacb0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                    }
                                    // zero is always 0, so this is the same inverted test: a match
                                    // skips the block, anything else stays inside.
                                    if (("".equals(errMsg) ? 1 : zero) != 1) {
                                        if ("".equals(errMsg)) {
                                            return "\ub370\uc774\ud130 \uc1a1\uc2e0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                        }
                                        if ("".equals(errMsg)) {
                                            return "\uc778\uc99d\uc11c \uc800\uc7a5\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                        }
                                        // Fallback when no literal matched: a fixed prefix with
                                        // errMsg appended. String.valueOf turns null into "null",
                                        // so a null errMsg, which fails every equals test above,
                                        // ends here with "null" appended to the prefix.
                                        return "\uc54c \uc218 \uc5c6\ub294 \uc5d0\ub7ec\ucf54\ub4dc : "
                                                .concat(String.valueOf(errMsg));
                                    }
                                    int step = flowState + 19;
                                    flowCounter = step % 128;
                                    int parity = step % 2;
                                    return "\ub370\uc774\ud130 \uc218\uc2e0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                }
                                return "CertPlusKey \ucd94\ucd9c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                            }
                            int step = flowCounter + 27;
                            flowState = step % 128;
                            int parity = step % 2;
                            return "\uc798\ubabb\ub41c \uae38\uc774\uc785\ub2c8\ub2e4.";
                        }
                        int step = flowCounter + 77;
                        flowState = step % 128;
                        int parity = step % 2;
                        return "\ubcf5\ud638\ud654\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                    }
                    return "\uc554\ud638\ud654\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                }
                // Returned only when errMsg equals the very first literal tested.
                return "";
            } catch (Throwable undeclared) {
                // rethrow passes the caught Throwable on unchanged; the throw in front of it
                // satisfies the compiler, since rethrow never returns normally.
                throw rethrow(undeclared);
            }
        }

        @Override
        public final String TranslateKSExceptionErrorMessage(int errCode) {
            // Counter update only; the mapping below depends on errCode alone.
            int step = flowCounter + 69;
            flowState = step % 128;
            int parity = step % 2;
            // Each (errCode != X ? a : b) != b test enters its block for any code other than X,
            // and code X skips the block to the return after it. So -3602 takes the method's last
            // return.
            if ((errCode != -3602 ? 39 : 91) != 91) {
                // -2000 skips this block and gets the return just after it.
                if ((errCode != -2000 ? 33 : 79) != 79) {
                    // This test is inverted the other way: it is true only for -1201, which
                    // returns immediately.
                    if ((errCode != -1201 ? 1 : 0) != 1) {
                        return "";
                    }
                    // -1102 gets the message returned after this block; every other code continues
                    // inward.
                    if (errCode != -1102) {
                        try {
                            int innerStep = flowCounter + 75;
                            flowState = innerStep % 128;
                            int innerParity = innerStep % 2;
                        } catch (Exception e) {
                            throw e;
                        }
                        // -1101 skips the switch and gets the return after this block.
                        if (errCode != -1101) {
                            try {
                                int switchStep = flowCounter + 25;
                                flowState = switchStep % 128;
                                int switchParity = switchStep % 2;
                                // Three nested switches cover -3008 to -3001 first, then -1509 to
                                // -1501, then -1007 to -1000; any code outside those ranges
                                // reaches the innermost default.
                                switch (errCode) {
                                    case -3008:
                                        return "\uac1c\uc778\ud0a4 \uc0ad\uc81c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                    case -3007:
                                        return "\uc778\uc99d\uc11c\uc758 \uc0ad\uc81c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                    case -3006:
                                        return "\uc778\uc99d\uc11c\uc758 \ud615\uc2dd\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.";
                                    case -3005:
                                        return "";
                                    case -3004:
                                        return "\ubc84\ud37c \uc624\ubc84\ud50c\ub85c";
                                    case -3003:
                                        return "";
                                    case -3002:
                                        return "";
                                    case -3001:
                                        return "";
                                    default:
                                        switch (errCode) {
                                            case -1509:
                                                return "4\uac1c \uc774\uc0c1 \uc5f0\uc18d\ub418\ub294 \uae00\uc790\uac00 \ud3ec\ud568\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.";
                                            case -1508:
                                                return "\uc138\uae00\uc790\uac00 2\ubc88 \uc774\uc0c1 \ubc18\ubcf5\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                                            case -1507:
                                                return "\ub450\uae00\uc790\uac00 3\ubc88 \uc774\uc0c1 \ubc18\ubcf5\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                                            case -1506:
                                                return "\uac19\uc740 \uae00\uc790\uac00 4\ubc88 \uc774\uc0c1 \ubc18\ubcf5\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                                            case -1505:
                                                return "\uc0ac\uc6a9\ud560 \uc218 \uc5c6\ub294 \ubb38\uc790\uac00 \ud3ec\ud568\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.";
                                            case -1504:
                                                return "\ube44\ubc00\ubc88\ud638\uc5d0 \ud2b9\uc218\ubb38\uc790\uac00 \ud3ec\ud568\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4.";
                                            case -1503:
                                                return "\ube44\ubc00\ubc88\ud638\uc5d0 \uc22b\uc790\uac00 \ud3ec\ud568\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4.";
                                            case -1502:
                                                return "\ube44\ubc00\ubc88\ud638\uc5d0 \uc601\ubb38\uc774 \ud3ec\ud568\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4.";
                                            case -1501:
                                                // -1501 breaks out of this inner switch, and the
                                                // break that follows leaves the outer switch as
                                                // well, so control reaches the message returned
                                                // after the try block.
                                                break;
                                            default:
                                                switch (errCode) {
                                                    case -1007:
                                                        return "\uc804\uc790\ubd09\ud22c \uac00\uc838\uc624\uae30 \uc2e4\ud328";
                                                    case -1006:
                                                        return "\ub79c\ub364 \uac00\uc838\uc624\uae30 \uc2e4\ud328";
                                                    case -1005:
                                                        return "";
                                                    case -1004:
                                                        return "\uc790\uac00\uac80\uc99d \uc2e4\ud328";
                                                    case -1003:
                                                        return "VID\ub79c\ub364 \uac00\uc838\uc624\uae30 \uc2e4\ud328";
                                                    case -1002:
                                                        return "\ube44\ubc00\ubc88\ud638 \ubcc0\uacbd\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                                    case -1001:
                                                        return "\ube44\ubc00\ubc88\ud638\uac00 \ub2e4\ub985\ub2c8\ub2e4.";
                                                    case -1000:
                                                        return "\uc11c\ubc84\uc811\uc18d \uc2e4\ud328";
                                                    default:
                                                        // Codes missing from all three switches, positive
                                                        // values included, get this fixed message.
                                                        return "\uc815\uc758\ub418\uc9c0 \uc54a\uc740 \uc5d0\ub7ec\uc785\ub2c8\ub2e4.";
                                                }
                                        }
                                        // Only -1501 reaches this break, since every other case of
                                        // the inner switches returns.
                                        break;
                                }
                            } catch (Exception e) {
                                throw e;
                            }
                            // Reached only for -1501; the counter update runs before its fixed
                            // message is returned.
                            int lengthStep = flowCounter + 19;
                            flowState = lengthStep % 128;
                            int lengthParity = lengthStep % 2;
                            return "\ube44\ubc00\ubc88\ud638\ub294 10\uc790\ub9ac \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4.";
                        }
                        return "";
                    }
                    return "\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \uc54c\uace0\ub9ac\uc998 ID";
                }
                return "";
            }
            return "\uc785\ub825\ub41c \uc778\uc99d\uc11c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
        }

        @Override
        public final String TranslatePolicy(byte[] certificatePolicy) {
            int step = flowCounter + 65;
            flowState = step % 128;
            int parity = step % 2;
            // A null policy returns the literal at once; otherwise PolicyMatcher.compare is tried
            // against each KSOid constant in turn and the first result of 0 picks the name.
            if (certificatePolicy == null) {
                return "";
            }
            // new String copies the literal into a fresh object, so each call returns a distinct
            // instance that is equal by equals but not by ==.
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyYessignPersonal) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyYessignBankInsur) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyYessignLimitedUsage) == 0) {
                return new String("");
            }
            // The result is stored first; a match then also updates flowCounter from flowState
            // before returning.
            int creditCard = PolicyMatcher.compare(certificatePolicy, KSOid.PolicyYessignCreditCard);
            int zero = 0;
            if (creditCard == 0) {
                String name = new String("");
                int cardStep = flowState + 45;
                flowCounter = cardStep % 128;
                // flowState is even, so cardStep is odd, the ternary yields 38, and the name is
                // returned after the if.
                if ((cardStep % 2 == 0 ? 9 : 38) != 38) {
                    try {
                        int quotient = 46 / 0;
                        return name;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return name;
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaSpecialPerson) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaPubPerson) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaPubBiz) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaBankInsur) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaCreditCard) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaSilverPerson) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicySigngatePubBiz) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicySigngatePubPerson) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicySigngateBankPerson) == 0) {
                return new String("");
            }
            // Stored in a local before the test; a match returns the literal and a non-match
            // continues the chain.
            int bankLow;
            try {
                bankLow = PolicyMatcher.compare(certificatePolicy, KSOid.PolicySigngateBankLow);
            } catch (Exception e) {
                throw e;
            }
            if (bankLow == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicySigngateCreditCard) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertPubPerson) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertPubBiz) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertPubServer) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertLimitedBank) == 0) {
                // Labels repeat across groups: this exact text is also returned for a later
                // constant in the chain, so a label alone does not identify which constant
                // matched.
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uc740\ud589");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertLimitedStock) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uc99d\uad8c");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertLimitedClaim) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uc804\uc790\ubbfc\uc6d0");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertLimitedPerson) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uac1c\uc778");
            }
            int limitedBiz;
            try {
                limitedBiz = PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertLimitedBiz);
            } catch (Exception e) {
                throw e;
            }
            // A match also moves flowCounter from flowState before the label is returned.
            if (limitedBiz == 0) {
                String name = new String("\uc6a9\ub3c4\uc81c\ud55c/\ubc95\uc778");
                int bizStep = flowState + 35;
                flowCounter = bizStep % 128;
                int bizParity = bizStep % 2;
                return name;
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignPubPerson) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignPubBiz) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignPubServer) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedBank) == 0) {
                String name = new String("\uc6a9\ub3c4\uc81c\ud55c/\uc740\ud589");
                int bankStep = flowCounter + 91;
                flowState = bankStep % 128;
                // flowCounter is odd, so bankStep is even, the ternary yields zero, and the name
                // is returned here.
                if ((bankStep % 2 != 0 ? 1 : zero) != 1) {
                    return name;
                }
                try {
                    ((KSTranslator.KoreanTranslator) null).superHashCode();
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedStock) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uc99d\uad8c");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedCreditCard) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uc2e0\uc6a9\uce74\ub4dc");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedTradePerson) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uc804\uc790\ubb34\uc5ed\uac1c\uc778");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedTradeBiz) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uc804\uc790\ubb34\uc5ed\ubc95\uc778");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedTradeServer) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uc804\uc790\ubb34\uc5ed\uc11c\ubc84");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignSpecialPerson) == 0) {
                return new String("\ud2b9\uc218\ubaa9\uc801/\uac1c\uc778");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignSpecialBiz) == 0) {
                return new String("\ud2b9\uc218\ubaa9\uc801/\ubc95\uc778");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignSpecialServer) == 0) {
                return new String("\ud2b9\uc218\ubaa9\uc801/\uc11c\ubc84");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyGpki) == 0) {
                return new String("\uacf5\ubb34\uc6d0 \uc804\uc790\uc11c\uba85");
            }
            // This constant is tested near the end of the Korean chain but third in the English
            // chain, so the two orders differ; the result depends on that only if compare returns
            // 0 for more than one constant.
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyYessignBankBiz) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyInipassPubPerson) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyInipassPubBiz) == 0) {
                return new String("");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyInipassLimitedPerson) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uac1c\uc778");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyInipassLimitedBiz) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\ubc95\uc778");
            }
            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyInipassLimitedTax) == 0) {
                return new String("\uc6a9\ub3c4\uc81c\ud55c/\uc804\uc790\uc138\uae08");
            }
            // Returned when no constant produced a compare result of 0.
            return new String("");
        }

        /**
         * The unchecked cast to T is erased at runtime, so the original Throwable, checked or not,
         * is thrown as is without a throws clause on the caller. The RuntimeException return type
         * only lets callers write throw rethrow(x); no value is ever returned.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Returns the hash code from Object's implementation for this instance.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Produces English text; almost every message is a plain literal, and only the padding prefix
     * is built through decode and StringCipher.
     */
    final class EnglishTranslator implements KSTranslator {
        // Counters of the obfuscated control flow; flowCounter stays odd and flowState even.
        private static int flowCounter = 1;
        private static int flowState;
        /**
         * Cloned at the start of each decode call, so transformBlock works on a private copy and
         * this field keeps its contents between calls.
         */
        private static int[] cipherKey = {};

        // Unpacks two chars per int and decrypts them four at a time.
        private static String decode(int length, int[] data) {
            // Reads two ints per pass, each holding two chars, high 16 bits first and then low 16
            // bits. An int with high half 0x1234 and low half 0x5678 yields 0x1234 and then
            // 0x5678. data needs an even length, because each pass also reads data[index + 1].
            int step = flowState + 71;
            flowCounter = step % 128;
            int parity = step % 2;
            char[] block = new char[4];
            // Two chars per int, so two ints give a four-char buffer; only the first length chars
            // are returned.
            char[] result = new char[data.length << 1];
            // One copy of the key is made per call and the same copy is passed for every block, so
            // any changes transformBlock makes to it carry over from one block to the next within
            // this call.
            int[] key = (int[]) cipherKey.clone();
            int index = 0;
            while ((index < data.length ? 54 : 4) == 54) {
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int next = index + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                // The four chars are copied out of block after the call, so the result is whatever
                // transformBlock leaves in the array when called with the false flag.
                StringCipher.transformBlock(block, key, false);
                // Each pass covers ints index and index + 1, which become chars 2*index to 2*index
                // + 3; for index 2 that is output positions 4 to 7.
                int offset = index << 1;
                result[offset] = block[0];
                result[offset + 1] = block[1];
                result[offset + 2] = block[2];
                result[offset + 3] = block[3];
                // Advancing by two matches the two ints consumed per pass; the counter update that
                // follows does not affect the output.
                index += 2;
                try {
                    int loopStep = flowCounter + 23;
                    flowState = loopStep % 128;
                    int loopParity = loopStep % 2;
                } catch (Exception e) {
                    throw e;
                }
            }
            // length trims the buffer: with two ints and length 1, four chars are produced and one
            // is kept. A length greater than twice data.length throws IndexOutOfBoundsException.
            return new String(result, 0, length);
        }

        // Values below the threshold get a decoded prefix.
        private static String padTwoDigits(int value) {
            // flowCounter is odd, so step is even and parity is 0; the condition then selects the
            // value < 10 test. With flowCounter 1, step is 78, so 7 gets the prefix and 12 does
            // not.
            int step = flowCounter + 77;
            flowState = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 1 ? value < 92 : value < 10) {
                // The prefix is one char decoded from two ints; intern() returns the pooled
                // instance of that text.
                String padded = new StringBuilder().append(decode(1, new int[]{-1430871266, 1605334154}).intern())
                        .append(String.valueOf(value)).toString();
                // flowCounter is odd, so trapStep is even, the ternary yields 1, and padded is
                // returned after the if.
                int trapStep = flowCounter + 35;
                flowState = trapStep % 128;
                if ((trapStep % 2 == 0 ? 1 : zero) != 1) {
                    try {
                        int length = ((Object[]) null).length;
                        return padded;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return padded;
            }
            // Values at or above the selected threshold come back as plain decimal digits.
            return String.valueOf(value);
        }

        @Override
        public final String TranslateDate(int year, int month, int day, int hour, int minute, int second) {
            // Thirteen names indexed by month % 13, so months 1 to 12 use their own slots, 13
            // wraps to slot 0 and 14 to slot 1. A negative month keeps its sign under %, so -1
            // gives index -1 and throws ArrayIndexOutOfBoundsException.
            String[] monthNames = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
            // Day comes first, then a space, the month name, a comma and space, and the unpadded
            // year; for day 15 this starts with "15 ".
            String date = new StringBuilder().append(padTwoDigits(day)).append(" ").append(monthNames[month % 13])
                    .append(", ").append(String.valueOf(year)).toString();
            // Time is joined with colons after a leading space; hour 12, minute 34 and second 56
            // give " 12:34:56".
            String time = new StringBuilder(" ").append(padTwoDigits(hour)).append(":")
                    .append(padTwoDigits(minute)).append(":")
                    .append(padTwoDigits(second)).toString();
            String dateTime = new StringBuilder().append(date).append(time).toString();
            // flowCounter is odd, so step is even, the ternary yields 1, and the combined text is
            // returned at the end.
            int step = flowCounter + 35;
            flowState = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return dateTime;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return dateTime;
        }

        @Override
        public final String TranslateICRPErrorMessage(String errMsg) {
            // The checks run in order and the first literal equal to errMsg picks the message;
            // because equals is called on the literal, a null errMsg matches nothing rather than
            // throwing.
            try {
                if ("".equals(errMsg)) {
                    return "CertPlusKey is null.";
                }
                if ("".equals(errMsg)) {
                    return "Data is null.";
                }
                if ("".equals(errMsg)) {
                    return "Cert is null.";
                }
                if ("".equals(errMsg)) {
                    return "IV is null.";
                }
                if ("".equals(errMsg)) {
                    return "Key is null.";
                }
                if ("".equals(errMsg)) {
                    return "RandomValue is null.";
                }
                // matches drives the outer block in inverted form: on a match the block is skipped
                // and the message returned after it is used.
                boolean matches = "".equals(errMsg);
                int one = 1;
                if ((matches ? 1 : 0) != 1) {
                    if ("".equals(errMsg)) {
                        // flowCounter is odd, so step is even and the code returns the message
                        // placed after the inner if.
                        int step = flowCounter + 27;
                        flowState = step % 128;
                        if (step % 2 != 0) {
                            try {
                                ((KSTranslator.EnglishTranslator) null).superHashCode();
                                return "UserRandomInput is null.";
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return "UserRandomInput is null.";
                    }
                    if ("".equals(errMsg)) {
                        return "There was a problem to generate authentication number. perform the request success bringing first.";
                    }
                    if ("".equals(errMsg)) {
                        return "Encryption fail.";
                    }
                    if ("".equals(errMsg)) {
                        return "Decryption fail.";
                    }
                    if ("".equals(errMsg)) {
                        return "Invalid type.";
                    }
                    if ("".equals(errMsg)) {
                        return "Invalid length.";
                    }
                    if ("".equals(errMsg)) {
                        return "Making index fail.";
                    }
                    if ("".equals(errMsg)) {
                        return "Picking length fail.";
                    }
                    Exception error;
                    // one is always 1, so the block runs when errMsg differs from this literal; a
                    // match skips to the statements after the block.
                    if (("".equals(errMsg) ? 0 : one) != 0) {
                        if ("".equals(errMsg)) {
                            return "Server Connection Fail.";
                        }
                        if ("".equals(errMsg)) {
                            int step = flowState + 47;
                            flowCounter = step % 128;
                            int parity = step % 2;
                            return "Data receiving is fail.";
                        }
                        if ("".equals(errMsg)) {
                            int state;
                            try {
                                state = flowState;
                            } catch (Exception caught) {
                                error = caught;
                                throw error;
                            }
                            int step = state + 7;
                            int next = step % 128;
                            int parity;
                            try {
                                flowCounter = next;
                                parity = step % 2;
                            } catch (Exception caught) {
                                throw caught;
                            }
                            if (parity == 0) {
                                try {
                                    int quotient = 39 / 0;
                                    return "Data sending is fail.";
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                            }
                            return "Data sending is fail.";
                        }
                        // A non-matching errMsg yields 95 and gets the fallback; a match yields 94
                        // and takes the message below. A null errMsg fails every equals above,
                        // reaches this test and returns "Unknown Error : null", since
                        // String.valueOf maps null to "null".
                        if (("".equals(errMsg) ? 94 : 95) != 94) {
                            return "Unknown Error : ".concat(String.valueOf(errMsg));
                        }
                        int step = flowState + 101;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        return "Saving cert and key is fail.";
                    }
                    // Reached when errMsg equals the literal tested at the head of the block
                    // above; the counter is read and then advanced before the message is returned.
                    int counter;
                    try {
                        counter = flowCounter;
                    } catch (Exception caught) {
                        error = caught;
                        throw error;
                    }
                    int step = counter + 11;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        try {
                            ((KSTranslator.EnglishTranslator) null).superHashCode();
                        } catch (Throwable caught) {
                            throw caught;
                        }
                    }
                    return "Picking CertPlusKey fail.";
                }
                // Returned when errMsg equals the literal stored in matches.
                return "PriKey is null.";
            } catch (Throwable undeclared) {
                // Same unchanged rethrow as in the Korean class; any Throwable raised in the chain
                // leaves the method as is.
                throw rethrow(undeclared);
            }
        }

        @Override
        public final String TranslateKSExceptionErrorMessage(int errCode) {
            // flowState is even, so step is odd, the ternary yields 71, and the test becomes
            // errCode != -3602; the other operand would apply only for an even step.
            int step = flowState + 29;
            flowCounter = step % 128;
            if ((step % 2 == 0 ? 35 : 71) != 35 ? errCode != -3602 : errCode != 19961) {
                // -3602 skips everything and returns "Certificate is null"; -2000 returns the
                // key-exchange message; every other code continues inward.
                if (errCode != -2000) {
                    // Enters for every code except -1201, which returns "Fail to update
                    // certificate".
                    if ((errCode != -1201 ? 63 : 29) != 29) {
                        int innerStep = flowState + 45;
                        flowCounter = innerStep % 128;
                        int parity = innerStep % 2;
                        // -1102 returns "Not supported algorithm ID" and -1101 returns "Fail to
                        // sign"; all other codes go to the switches.
                        if (errCode != -1102) {
                            if (errCode != -1101) {
                                // The middle switch here lists only -1505 to -1501, so codes -1509
                                // to -1506, which the Korean table names, fall through to the
                                // innermost default and return "Undefined error code".
                                switch (errCode) {
                                    case -3008:
                                        return "Fail to delete private key";
                                    case -3007:
                                        return "Fail to delete certificate";
                                    case -3006:
                                        return "Invalid Certificate";
                                    case -3005:
                                        return "Other error for PKCS";
                                    case -3004:
                                        return "Buffer overflow";
                                    case -3003:
                                        return "IO Failure";
                                    case -3002:
                                        return "Fail to PKCS verification";
                                    case -3001:
                                        return "Fail to decrypt private key";
                                    default:
                                        switch (errCode) {
                                            case -1505:
                                                return "Contains characters that are not allowed in passwords";
                                            case -1504:
                                                {
                                                    int caseStep = flowState + 99;
                                                    flowCounter = caseStep % 128;
                                                    int caseParity = caseStep % 2;
                                                    return "The Password must contain special characters";
                                                }
                                            case -1503:
                                                return "The Password must contain numbers";
                                            case -1502:
                                                return "The Password must contain characters";
                                            case -1501:
                                                return "The Password must be at least 10 digits";
                                            default:
                                                switch (errCode) {
                                                    case -1007:
                                                        return "Fail to get envelope";
                                                    case -1006:
                                                        return "Fail to get random";
                                                    case -1005:
                                                        return "Fail to CRL verification";
                                                    case -1004:
                                                        {
                                                            // flowState is even, so caseStep is odd, the ternary
                                                            // yields 0, and the message is returned after the
                                                            // if.
                                                            int caseStep = flowState + 31;
                                                            flowCounter = caseStep % 128;
                                                            if ((caseStep % 2 == 0 ? 1 : 0) != 0) {
                                                                try {
                                                                    int length = ((Object[]) null).length;
                                                                    return "Fail to Self-Verification";
                                                                } catch (Throwable e) {
                                                                    throw e;
                                                                }
                                                            }
                                                            return "Fail to Self-Verification";
                                                        }
                                                    case -1003:
                                                        return "Fail to get VID random";
                                                    case -1002:
                                                        return "Fail to change password";
                                                    case -1001:
                                                        return "Invalid password";
                                                    case -1000:
                                                        return "Fail to connect server";
                                                    default:
                                                        // Any code not listed in the three switches ends
                                                        // here.
                                                        return "Undefined error code";
                                                }
                                        }
                                }
                            }
                            return "Fail to sign";
                        }
                        return "Not supported algorithm ID";
                    }
                    return "Fail to update certificate";
                }
                return "Fail to exchange key";
            }
            return "Certificate is null";
        }

        @Override
        public final String TranslatePolicy(byte[] certificatePolicy) {
            // The whole chain runs inside a try whose catch hands any Throwable to rethrow, so
            // exceptions from PolicyMatcher.compare propagate unchanged.
            try {
                // A null policy returns "No Policy" before any comparison is made.
                if ((certificatePolicy == null ? 1 : 0) != 0) {
                    int step = flowCounter + 77;
                    flowState = step % 128;
                    int parity = step % 2;
                    return "No Policy";
                }
                // Constants are tried in a fixed order and the first compare result of 0 picks the
                // label; each label is copied into a new String, so callers get a distinct object
                // per call.
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyYessignPersonal) == 0) {
                    return new String("General Purpose (Personal)");
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyYessignBankInsur) == 0) {
                    String name = new String("Bank (Personal)");
                    int step = flowState + 37;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    return name;
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyYessignBankBiz) == 0) {
                    return new String("Bank (Corporation)");
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyYessignLimitedUsage) == 0) {
                    return new String("Use Restrictions");
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyYessignCreditCard) == 0) {
                    return new String("Credit Card");
                }
                byte[] oid;
                Exception error;
                try {
                    // The constant is read into a local inside a try that rethrows any exception
                    // unchanged, then compared like the others.
                    oid = KSOid.PolicyDalroniaSpecialPerson;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                if (PolicyMatcher.compare(certificatePolicy, oid) == 0) {
                    return new String("Special (Personal)");
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaPubPerson) == 0) {
                    return new String("General Purpose (Personal)");
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaPubBiz) == 0) {
                    return new String("General Purpose (Corporation)");
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaBankInsur) == 0) {
                    return new String("Stock / Insurance");
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaCreditCard) == 0) {
                    return new String("Credit Card");
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyDalroniaSilverPerson) == 0) {
                    return new String("Silver (Personal)");
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicySigngatePubBiz) == 0) {
                    return new String("General Purpose (Corporation)");
                }
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicySigngatePubPerson) == 0) {
                    return new String("General Purpose (Personal)");
                }
                // A match on this constant returns "Bank (Personal)"; every later comparison sits
                // in the else-branch, so the chain order is the same as if the tests were flat.
                if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicySigngateBankPerson) == 0) {
                    try {
                        return new String("Bank (Personal)");
                    } catch (Exception caught) {
                        error = caught;
                    }
                } else {
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicySigngateBankLow) == 0) {
                        return new String("Bank (Corporation)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicySigngateCreditCard) == 0) {
                        String name = new String("Credit Card");
                        int step = flowCounter + 115;
                        flowState = step % 128;
                        int parity = step % 2;
                        return name;
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertPubPerson) == 0) {
                        return new String("General Purpose (Personal)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertPubBiz) == 0) {
                        return new String("General Purpose (Corporation)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertPubServer) == 0) {
                        return new String("General Purpose (Server)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertLimitedBank) == 0) {
                        return new String("Use Restrictions (Bank)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertLimitedStock) == 0) {
                        return new String("Use Restrictions (Stock)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertLimitedClaim) == 0) {
                        return new String("Use Restrictions (Online Applications)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertLimitedPerson) == 0) {
                        return new String("Use Restrictions (Personal)");
                    }
                    // The labeled block lets a non-match break out to the next comparison; a match
                    // falls through to the return inside the block.
                    limitedBiz: {
                        try {
                            if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyCrossCertLimitedBiz) != 0) {
                                break limitedBiz;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                        return new String("Use Restrictions (Corporation)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignPubPerson) == 0) {
                        return new String("General Purpose (Personal)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignPubBiz) == 0) {
                        return new String("General Purpose (Corporation)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignPubServer) == 0) {
                        return new String("General Purpose (Server)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedBank) == 0) {
                        return new String("Use Restrictions (Bank)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedStock) == 0) {
                        return new String("Use Restrictions (Stock)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedCreditCard) == 0) {
                        return new String("Use Restrictions (Credit Card)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedTradePerson) == 0) {
                        return new String("Use Restrictions (E-Trade / Personal)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedTradeBiz) == 0) {
                        return new String("Use Restrictions (E-Trade / Corporation)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignLimitedTradeServer) == 0) {
                        return new String("Use Restrictions (E-Trade / Server)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignSpecialPerson) == 0) {
                        return new String("Special Purpose (Personal)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignSpecialBiz) == 0) {
                        return new String("Special Purpose (Corporation)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyTradeSignSpecialServer) == 0) {
                        return new String("Special Purpose (Server)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyGpki) == 0) {
                        return new String("Public servant (Personal)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyInipassPubPerson) == 0) {
                        return new String("General Purpose (Personal)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyInipassPubBiz) == 0) {
                        return new String("General Purpose (Corporation)");
                    }
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyInipassLimitedPerson) == 0) {
                        return new String("Use Restrictions (Personal)");
                    }
                    // Inverted test: a non-match goes on to the tax constant and then the general
                    // fallback, while a match returns the corporation label below.
                    if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyInipassLimitedBiz) != 0) {
                        if (PolicyMatcher.compare(certificatePolicy, KSOid.PolicyInipassLimitedTax) == 0) {
                            return new String("General Purpose (Tax)");
                        }
                        // Fallback for any policy that produced no compare result of 0.
                        return new String("General Certificate");
                    }
                    try {
                        return new String("General Purpose (Corporation)");
                    } catch (Exception caught) {
                        error = caught;
                    }
                }
                throw error;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Same erased-cast helper as in the Korean class; each nested class has its own private
         * copy.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Returns the hash code from Object's implementation for this instance.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
