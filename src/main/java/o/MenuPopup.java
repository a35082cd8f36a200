/*
 * Singleton chart value converter that ignores the integer argument and converts only the double
 * through ChartUtils.
 */
package o;

import fcl.garnetec.ChartView;

final class MenuPopup implements ChartView.ValueConverter {
    public static final MenuPopup INSTANCE = new MenuPopup();

    public MenuPopup() {
    }

    @Override
    public final int convert(int i, double d) {
        return ChartUtils.access$3800(d);
    }
}
