package o;

import android.content.Context;

import io.reactivex.Observer;

/**
 * The agreement screen's registration request: the account and its password sent to the U-stock
 * API path the screen names (through common.RequestSender, whose address is hidden).
 */
final class AppCompatDelegateImpl {
    private AppCompatDelegateImpl() {
    }

    static void cancel(Context context, String path, String accountNo, String password, AccountType type,
            Observer<Object> observer) {
        common.RequestSender.send(path, accountNo, password, observer);
    }
}
