package o;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.SettingInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccumulationIndicatorTest {
    @Test
    public void lineAddsVolumeTimesCloseLocationAndSignalAveragesIt() throws Exception {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        List<ChartBar> bars = new ArrayList<>();
        double[][] hlc = {{10, 8, 9}, {13, 9, 12}, {12, 11, 11}, {12, 10, 12}};
        for (double[] b : hlc) {
            bars.add(new ChartBar(b[2], b[0], b[1], b[2], 100));
        }
        view.setChartData(bars, "20240104");
        AccumulationIndicator ad = fcl.garnetec.setting.ChartViewMapper17.INSTANCE.create(view);
        ad.setSettings(Arrays.asList(new SettingInfo("l", SettingInfo.Type.LINE, 0, 0, 1, false),
                new SettingInfo("p", SettingInfo.Type.VALUE_LINE, 2, 0, 1, false)));
        view.addIndicator(ad);
        Field field = AccumulationIndicator.class.getDeclaredField("entries");
        field.setAccessible(true);
        List<AccumulationIndicator.Entry> entries = (List<AccumulationIndicator.Entry>) field.get(ad);
        // close location: 0, (3 - 1) / 4, (0 - 1) / 1, (2 - 0) / 2; times volume 100, summed
        assertEquals(0.0, AccumulationIndicator.access$3000(entries.get(0)), 1e-9);
        assertEquals(50.0, AccumulationIndicator.access$3000(entries.get(1)), 1e-9);
        assertEquals(-50.0, AccumulationIndicator.access$3000(entries.get(2)), 1e-9);
        assertEquals(50.0, AccumulationIndicator.access$3000(entries.get(3)), 1e-9);
        // signal: average of the last two totals
        assertEquals(25.0, AccumulationIndicator.access$3400(entries.get(1)), 1e-9);
        assertEquals(0.0, AccumulationIndicator.access$3400(entries.get(3)), 1e-9);
        // a new bar (high 14, low 10, close 14) is added on the running total
        view.addBar(new ChartBar(14, 14, 10, 14, 100), true);
        assertEquals(150.0, AccumulationIndicator.access$3000(entries.get(4)), 1e-9);
        assertEquals(100.0, AccumulationIndicator.access$3400(entries.get(4)), 1e-9);
    }
}
