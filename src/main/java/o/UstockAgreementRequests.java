package o;

import android.content.Context;

import io.reactivex.Observer;

/**
 * The U-stock agreement requests: the registration (the account and its password sent to the API
 * path the screen names, through common.RequestSender, whose address is hidden) and the poll of the
 * user's verification status (through the trading request stand-in, which answers null).
 */
final class UstockAgreementRequests {
    private UstockAgreementRequests() {
    }

    static void register(Context context, String path, String accountNo, String password, AccountType type,
            Observer<Object> observer) {
        common.RequestSender.send(path, accountNo, password, observer);
    }

    static void pollVerificationStatus(Context context, ResultCallback callback) {
        RequestSender.send(context, callback::onResult);
    }
}
