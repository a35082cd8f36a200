package o;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;

/**
 * The account sync API that AccountSyncManager holds. Nothing in the tree calls its members and no
 * class shows what they do, so each is empty.
 */
final class AccountSyncApiImpl implements AccountSyncApi {
    @Override
    public boolean isEnabled() {
        return false; // not in this tree
    }

    @Override
    public Executor executor() {
        return null; // not in this tree
    }

    @Override
    public Class<?> targetClass() {
        return null; // not in this tree
    }

    @Override
    public AccountSyncApi primary() {
        return null; // not in this tree
    }

    @Override
    public AccountSyncApi secondary() {
        return null; // not in this tree
    }

    @Override
    public Bitmap bitmap() {
        return null; // not in this tree
    }

    @Override
    public boolean isActive() {
        return false; // not in this tree
    }

    @Override
    public String accountNo() {
        return null; // not in this tree
    }

    @Override
    public MenuEntry[] menuEntries() {
        return null; // not in this tree
    }
}
