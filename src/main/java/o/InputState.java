package o;

/** What a quantity or price input needs to know before its dialog opens. */
public final class InputState {
    public OptionItem selectedOption;
    public String symbol;
    public String code;
    public String kind;
    public long bound;
    public long maxValue;
    /** Apply priceSelection when true, else tradeSelection. */
    public boolean usesPriceSelection;
    public PriceSelection priceSelection;
    public TradeSelection tradeSelection;
}
