package fcl.garnetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.AtrIndicator;
import fcl.garnetec.setting.SettingInfo;
import o.BollingerIndicator;
import o.ChartBar;

/** The chart's indicators on a five-bar series (high, low, close), with figures worked out by hand. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartIndicatorsTest {
    private static final double[][] HLC = {{10, 8, 9}, {11, 9, 10}, {12, 10, 11}, {13, 9, 12}, {12, 11, 11}};

    private static ChartView chart() {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        view.decimalPlaces = 4;
        List<ChartBar> bars = new ArrayList<>();
        for (double[] b : HLC) {
            bars.add(new ChartBar(b[2], b[0], b[1], b[2], 100));
        }
        view.setChartData(bars, "20240105");
        return view;
    }

    private static SettingInfo value(float v) {
        return new SettingInfo("n", SettingInfo.Type.VALUE, v, 0, 0, false);
    }

    private static SettingInfo line(int color) {
        return new SettingInfo("line", SettingInfo.Type.LINE, 0, color, 2, false);
    }

    private static List<String> values(List<CrosshairInfo> infos) {
        List<String> out = new ArrayList<>();
        for (CrosshairInfo info : infos.subList(1, infos.size())) {
            out.add(info.value);
        }
        return out;
    }

    @Test
    public void bollingerBandsArePercentAroundTheSimpleAverage() {
        ChartView view = chart();
        BollingerIndicator boll = new BollingerIndicator(view);
        boll.setSettings(Arrays.asList(value(3), value(10), line(Color.GREEN), line(Color.BLUE), line(Color.RED)));
        boll.computeRange(0, 4);
        // closes 9 10 11 12 11: averages of three 10, 11, 34/3; bands 10% above and below
        assertEquals(Arrays.asList("11.0000", "10.0000", "9.0000"), values(boll.getCrosshairInfo(2)));
        assertEquals(Arrays.asList("12.1000", "11.0000", "9.9000"), values(boll.getCrosshairInfo(3)));
        assertEquals(Arrays.asList("12.4667", "11.3333", "10.2000"), values(boll.getCrosshairInfo(4)));
        // a realtime close of 14 replaces the last bar: (11 + 12 + 14) / 3
        view.bars.get(4).close = 14;
        boll.update(false, false);
        assertEquals("12.3333", values(boll.getCrosshairInfo(4)).get(1));
    }

    @Test
    public void averageTrueRangeSmoothsTheTrueRanges() {
        List<AtrIndicator.Entry> entries = AtrIndicator.buildEntries(new ArrayList<app.Candle>(chart().bars), 3);
        // true ranges from bar 1: 2, 2, 4, 1; first average (2 + 2 + 4) / 3, then (prev * 2 + 1) / 3
        assertEquals(4.0, entries.get(3).delta, 1e-9);
        assertEquals(8.0 / 3, entries.get(3).average, 1e-9);
        assertEquals(19.0 / 9, entries.get(4).average, 1e-9);
    }

    @Test
    public void chartComputesLaysOutAndDrawsItsIndicators() {
        ChartView view = chart();
        view.visibleCount = 5;
        AtrIndicator atr = new AtrIndicator(view);
        atr.setSettings(Arrays.asList(new SettingInfo("n", SettingInfo.Type.VALUE_LINE, 2, Color.RED, 3, false)));
        view.addIndicator(atr);
        view.layout(0, 0, 200, 300);
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int red = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 300; y++) {
                red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        assertTrue("the ATR line and its value tag are drawn", red > 50);
    }
}
