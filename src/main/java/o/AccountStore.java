package o;

import java.util.HashMap;
import java.util.Map;

/** The accounts the app holds, by account number, made once and shared. */
public final class AccountStore {
    private static final AccountStore INSTANCE = new AccountStore();

    private final Map<String, AccountInfo> accounts = new HashMap<>();

    private AccountStore() {
    }

    public static AccountStore getInstance() {
        return INSTANCE;
    }

    /** The held account with the number, or null. */
    public AccountInfo find(String accountNo) {
        return accounts.get(accountNo);
    }
}
