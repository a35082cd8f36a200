package o;

import android.content.Context;

/**
 * The firm-service inquiry request (account, its password, the date range, the next page's key, the
 * user's key). Its request and answer are server models that only hidden class lookups reach, so
 * sending stops there.
 */
public final class ServiceInquiryRequest {
    private ServiceInquiryRequest() {
    }

    public static void send(String accountId, byte[] credential, String beginDate, PageKey nextKey, String userKey,
            String endDate, Context context, ResponseCallback callback) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
