/*
 * Checks a password against length and repetition rules and turns the resulting code into a Korean
 * message. check runs its tests in a fixed order and returns the first failing code, or OK.
 * message maps a code back to text. The helper scans look at substrings starting at each index and
 * stop at the first hit.
 */
package app;

import java.util.regex.Pattern;

public final class PasswordValidator {
    private static int ERR_ONLY_LETTERS = -1002;
    private static int ERR_ONLY_DIGITS = -1001;
    private static int ERR_TOO_SHORT = -1004;
    private static int ERR_SEQUENTIAL = -1009;
    private static int ERR_REPEAT_2 = -1008;
    private static int ERR_REPEAT_3 = -1007;
    private static int ERR_EMPTY = -1000;
    private static int ERR_TOO_LONG = -1003;
    private static int ERR_REPEAT_3_CHARS = -1010;
    public static int OK = 1;
    private static int ERR_REPEAT_4 = -1006;
    private static int ERR_NEED_SPECIAL = -1005;

    /**
     * Finds any three-character substring that occurs twice in a row, such as "abcabc" in
     * "xabcabc1".
     */
    private static boolean hasRepeatedTriple(String password) {
        boolean found = false;
        for (int i = 0; i < password.length(); i++) {
            // The bound keeps i + 2 inside the string.
            if (i < password.length() - 2) {
                String triple = "" + password.charAt(i) + password.charAt(i + 1) + password.charAt(i + 2);
                // found is overwritten on every pass, so only the break preserves a true result.
                found = password.contains(triple + triple);
                if (found) {
                    break;
                }
            }
        }
        return found;
    }

    /**
     * True when four consecutive characters each rise by one, as in "1234" or "abcd"; "1243" does
     * not count.
     */
    private static boolean hasSequence(String password) {
        for (int i = 0; i < password.length(); i++) {
            if (i < password.length() - 3 && password.codePointAt(i) + 1 == password.codePointAt(i + 1) && password.codePointAt(i + 1) + 1 == password.charAt(i + 2) && password.charAt(i + 2) + 1 == password.charAt(i + 3)) {
                return true;
            }
        }
        return false;
    }

    public PasswordValidator() {
        Pattern.compile("");
        Pattern.compile("");
    }

    public static int check(String password) {
        // Length comes first, so 7 characters give ERR_TOO_SHORT and 31 give ERR_TOO_LONG, while 8
        // and 30 pass; a null password throws NullPointerException here.
        if (password.length() < 8) {
            return ERR_TOO_SHORT;
        }
        if (password.length() > 30) {
            return ERR_TOO_LONG;
        }
        // The first test that returns true decides the code, so a password that breaks several
        // rules reports only the earliest.
        if (matchesPattern(password)) {
            return ERR_REPEAT_4;
        }
        if (hasRepeatedTriple(password)) {
            return ERR_REPEAT_3;
        }
        if (hasTripleRepeatedPair(password)) {
            return ERR_REPEAT_2;
        }
        if (hasSequence(password)) {
            return ERR_SEQUENTIAL;
        }
        if (hasTwoRunsOfThree(password)) {
            return ERR_REPEAT_3_CHARS;
        }
        return OK;
    }

    /**
     * Compares against each code in turn; any unmatched code, OK included, yields an empty string.
     */
    public static String message(int i) {
        if (i == ERR_EMPTY) {
            return "입력하신 비밀번호가 없습니다.";
        }
        if (i == ERR_TOO_LONG) {
            return "입력하신 비밀번호가 30자리를 초과 합니다. 8자리 이상 30자리 이하로 입력해 주십시오.";
        }
        if (i == ERR_TOO_SHORT) {
            return "입력하신 비밀번호가 8자리 이하입니다. 8자리 이상 30자리 이하로 입력해 주십시오.";
        }
        if (i == ERR_ONLY_DIGITS) {
            return "입력하신 비밀번호가 숫자로만 구성되어있습니다.";
        }
        if (i == ERR_ONLY_LETTERS) {
            return "입력하신 비밀번호가 문자로만 구성되어있습니다.";
        }
        if (i == ERR_NEED_SPECIAL) {
            return "입력하신 비밀번호는 특수문자를 1개 이상 포함하고 있어야 합니다.\"";
        }
        if (i == ERR_REPEAT_4) {
            return "입력하신 비밀번호는 4자리 이상 영숫자가 반복됩니다.";
        }
        if (i == ERR_REPEAT_3) {
            return "입력하신 비밀번호는 3자리 동일한 영숫자 문자열이 2회 이상 반복됩니다.";
        }
        if (i == ERR_REPEAT_2) {
            return "입력하신 비밀번호는 2자리 영숫자 문자열이 3회 이상 반복됩니다.";
        }
        if (i == ERR_SEQUENTIAL) {
            return "입력하신 비밀번호는 4자리 이상 영숫자가 연속적 입니다.";
        }
        if (i == ERR_REPEAT_3_CHARS) {
            return "입력하신 비밀번호는 3자리 동일한 영숫자 문자열이 2회이상 반복됩니다.";
        }
        return "";
    }

    private static boolean matchesPattern(String password) {
        return Pattern.compile("").matcher(password).find();
    }

    /**
     * Detects a two-character substring repeated three times in a row, such as "ababab"; "abab"
     * alone passes.
     */
    private static boolean hasTripleRepeatedPair(String password) {
        boolean found = false;
        for (int i = 0; i < password.length(); i++) {
            if (i < password.length() - 1) {
                String pair = "" + password.charAt(i) + password.charAt(i + 1);
                found = password.contains(pair + pair + pair);
                if (found) {
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Looks for two back-to-back runs of three equal characters starting at i, such as "aaabbb1";
     * the bound requires index i + 6 to exist.
     */
    private static boolean hasTwoRunsOfThree(String password) {
        boolean found = false;
        for (int i = 0; i < password.length(); i++) {
            if (i < password.length() - 6 && password.codePointAt(i) == password.codePointAt(i + 1) && password.codePointAt(i + 1) == password.codePointAt(i + 2) && password.codePointAt(i + 3) == password.codePointAt(i + 4) && password.codePointAt(i + 4) == password.codePointAt(i + 5)) {
                return true;
            }
        }
        return found;
    }
}
