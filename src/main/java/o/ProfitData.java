package o;

/** The realized-profit answer of the fills screen, as its rows show it. */
public class ProfitData {

    /** One stock's realized profit over the period: figures as the server formats them. */
    public static class ProfitItem {
        public String name;
        public String code;
        public String quantity;
        public String buyAmount;
        public String sellAmount;
        public String profit;
        public String profitRate;
    }
}
