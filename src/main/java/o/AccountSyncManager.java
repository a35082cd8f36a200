/*
 * Lazily creates one process-wide AccountSyncManager that holds an AccountSyncApiImpl as its
 * AccountSyncApi. It uses double-checked locking on the class, so concurrent first calls construct
 * it only once.
 */
package o;

public class AccountSyncManager {

    public final AccountSyncApi accountSyncApi;

    private static AccountSyncManager instance;
    public static AccountSyncManager getInstance() {
        if (instance == null) {
            synchronized (AccountSyncManager.class) {
                if (instance == null)
                    instance = new AccountSyncManager();
            }
        }
        return instance;
    }

    private AccountSyncManager() {
        this.accountSyncApi = new AccountSyncApiImpl();
    }
}
