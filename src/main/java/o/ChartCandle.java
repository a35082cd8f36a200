package o;

/** A bar loaded for the trade chart: the prices plus its time code and, for domestic days, ownership and investor volumes. */
public class ChartCandle extends ChartBar {
    public long timeCode;
    public double foreignOwnershipRate;
    public long foreignOwnedShares;
    public long individualVolume;
    public long foreignVolume;
    public long institutionVolume;
    public long corporateVolume;
    public long programVolume;
}
