package o;

import java.math.BigDecimal;

/** The trading fee rate, in percent, that profit rates are computed with. */
public final class TradeFeeConfig {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private static BigDecimal feeRate = new BigDecimal("0.015");

        public static BigDecimal getFeeRate() {
            return feeRate;
        }
    }
}
