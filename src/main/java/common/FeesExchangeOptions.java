package common;

/** The fee and exchange-rate choices of the foreign balance settings. */
public final class FeesExchangeOptions {
    private FeesExchangeOptions() {
    }

    /** Which fee basis (0 or 1) and exchange-rate basis (0 or 1) are chosen; the fee choice can be changed only when enabled is 1. */
    public static class State {
        public int enabled;
        public int firstChoice;
        public int secondChoice;
    }
}
