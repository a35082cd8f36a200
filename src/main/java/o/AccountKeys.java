package o;

/**
 * The key an account list compares accounts by: the account's key with every character but its
 * digits dropped, so that "123-45-678" and "12345678" meet. (The code does not give the form; this
 * one is a choice.)
 */
public final class AccountKeys {
    private AccountKeys() {
    }

    public static String toKey(String key) {
        if (key == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder(key.length());
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
