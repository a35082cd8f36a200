package o;

import android.content.Context;

/**
 * The U-stock apply request of the apply pages: the order (trade code, order number, stock, order
 * type), the account it is applied for and the apply flag. It goes to the trading server through
 * RequestSender and the reply is handed to the page's callback.
 */
final class UstockApplyRequest {
    final String tradeCode;
    final String orderNo;
    final String accountNo;
    final String stockCode;
    final int orderType;
    final String flag;
    final AccountDetail account;

    private UstockApplyRequest(String tradeCode, String orderNo, String accountNo, String stockCode, int orderType,
            String flag, AccountDetail account) {
        this.tradeCode = tradeCode;
        this.orderNo = orderNo;
        this.accountNo = accountNo;
        this.stockCode = stockCode;
        this.orderType = orderType;
        this.flag = flag;
        this.account = account;
    }

    static void send(Context context, String tradeCode, String orderNo, String accountNo, String stockCode,
            int orderType, String flag, AccountDetail account, ResultCallback callback) {
        RequestSender.send(new UstockApplyRequest(tradeCode, orderNo, accountNo, stockCode, orderType, flag, account),
                response -> callback.onResult(response));
    }
}
