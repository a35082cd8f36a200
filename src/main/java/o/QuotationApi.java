/*
 * Holds the quotation endpoint constants; both comparisons against "prod" are false, so BASE_URL
 * takes the last host listed.
 */
package o;

public final class QuotationApi {
    public static final String BASE_URL = "alpha".equals("prod")
            ? "http://quotation-api-dev.example"
            : "staging".equals("prod") ? "http://quotation-api-staging.example" : "http://quotation-api.example";
    public static final String CANDLE_URL = BASE_URL + "/v1/candle";

    public static String emptyPath() {
        return "";
    }
}
