package app;

/** The balance screen's totals as it shows them. */
public final class StockBalance {
    private StockBalance() {
    }

    /** The formatted totals, the tab shown (0 stocks, 1 deposit) and whether the notice shows. */
    public static class Summary {
        public String stockTitle;
        public String stockAsset;
        public String deposit;
        public String totalDeposit;
        public String realizedProfit;
        public String estimatedAsset;
        public boolean noticeVisible;
        public int selectedTab;

        public boolean isNoticeVisible() {
            return noticeVisible;
        }
    }
}
