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

import app.AroonIndicator;
import app.AtrIndicator;
import app.PivotIndicator;
import chart.RateOfChangeIndicator;
import common.MovingAverageIndicator;
import chart.StochasticChart;
import chart.TrixChart;
import fcl.garnetec.setting.SettingInfo;
import o.BollingerIndicator;
import o.BarIndicator;
import o.ChartBar;
import o.RsiIndicator;
import o.RsiRenderer;
import o.SpinIndicator;
import garnetec.setting.view.ColorPickerDialog;
import org.robolectric.Robolectric;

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
    public void rsiSmoothsGainsAndLossesTheWilderWay() {
        List<RsiRenderer.Point> rsi = RsiRenderer.computePoints(new ArrayList<app.Candle>(chart().bars), 3);
        // closes 9 10 11 12 11, period 3: gains 1, 1, 1 and no loss give 100 at bar 3;
        // bar 4 loses 1: gain (1 * 2 + 0) / 3, loss (0 * 2 + 1) / 3, rs 2, rsi 100 - 100 / 3
        assertEquals(100.0, rsi.get(3).rsi, 1e-9);
        assertEquals(2.0, rsi.get(4).rs, 1e-9);
        assertEquals(200.0 / 3, rsi.get(4).rsi, 1e-9);
    }

    @Test
    public void relativeVolatilityAveragesTheDeviationsOfRisingAndFallingCloses() {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        view.decimalPlaces = 4;
        List<ChartBar> bars = new ArrayList<>();
        for (double close : new double[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 9}) {
            bars.add(new ChartBar(close, close, close, close, 1));
        }
        view.setChartData(bars, "x");
        RsiIndicator rvi = new RsiIndicator(view);
        rvi.setSettings(Arrays.asList(new SettingInfo("n", SettingInfo.Type.VALUE_LINE, 2, Color.RED, 2, false)));
        view.addIndicator(rvi);
        rvi.computeRange(0, 10);
        // bar 9 rises: deviation of closes 1..10 is sqrt(8.25); bar 10 falls: of 2..10,9 it is sqrt(6.81)
        double expected = 100 - 100 / (Math.sqrt(8.25) / Math.sqrt(6.81) + 1);
        assertEquals(String.format(java.util.Locale.US, "%.4f", expected), rvi.getCrosshairInfo(10).get(0).value);
        // the last bar's close moves from 9 to 10, the close before it: neither up nor down, so no downward deviation
        view.addBar(new ChartBar(10, 10, 10, 10, 1), false);
        rvi.computeRange(0, 10);
        assertEquals("100.0000", rvi.getCrosshairInfo(10).get(0).value);
    }

    @Test
    public void volumeOscillatorComparesTheShortAndLongAverageVolume() {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        view.decimalPlaces = 2;
        List<ChartBar> bars = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            bars.add(new ChartBar(1, 1, 1, 1, 10 * i));
        }
        view.setChartData(bars, "x");
        RateOfChangeIndicator roc = new RateOfChangeIndicator(view);
        roc.setSettings(Arrays.asList(value(2), value(4), line(Color.BLUE)));
        view.addIndicator(roc);
        roc.computeRange(0, 3);
        // volumes 10 20 30 40: short average (30 + 40) / 2 = 35, long 100 / 4 = 25
        assertEquals("28.57", roc.getCrosshairInfo(3).get(0).value);
        // a new bar of 50 updates the last value: short 45, long 35
        view.addBar(new ChartBar(1, 1, 1, 1, 50), true);
        roc.computeRange(0, 4);
        assertEquals("22.22", roc.getCrosshairInfo(4).get(0).value);
    }

    /** A value of the i-th point the indicator keeps (its points list is private). */
    private static double point(Object indicator, String list, int i, String name) throws Exception {
        java.lang.reflect.Field f = indicator.getClass().getDeclaredField(list);
        f.setAccessible(true);
        Object p = ((List<?>) f.get(indicator)).get(i);
        java.lang.reflect.Field v = p.getClass().getDeclaredField(name);
        v.setAccessible(true);
        return v.getDouble(p);
    }

    @Test
    public void stochasticPlacesTheCloseInTheHighLowRangeAndAveragesIt() throws Exception {
        StochasticChart stochastic = new StochasticChart(chart());
        stochastic.setSettings(Arrays.asList(value(3), value(2)));
        // bars 2..4 over three bars: (11 - 8) / (12 - 8), (12 - 9) / (13 - 9), (11 - 9) / (13 - 9)
        assertEquals(75.0, point(stochastic, "points", 2, "percent"), 1e-9);
        assertEquals(75.0, point(stochastic, "points", 3, "percent"), 1e-9);
        assertEquals(50.0, point(stochastic, "points", 4, "percent"), 1e-9);
        assertEquals(62.5, point(stochastic, "points", 4, "secondPercent"), 1e-9);
    }

    @Test
    public void breadthLineIsTheShareOfRisingClosesOverThePeriod() throws Exception {
        o.BreadthLineRenderer breadth = new o.BreadthLineRenderer(chart());
        breadth.setSettings(Arrays.asList(value(3)));
        // closes 9 10 11 12 11: three rises up to bar 3, then a fall and two rises up to bar 4
        assertEquals(100.0, point(breadth, "points", 3, "percent"), 1e-9);
        assertEquals(200.0 / 3, point(breadth, "points", 4, "percent"), 1e-9);
    }

    @Test
    public void slowStochasticPlacesTheRsiInItsRangeAndAveragesItTwice() throws Exception {
        chart.SlowStochasticChart stochastic = new chart.SlowStochasticChart(chart());
        // slow D 2, fast D 2, slow K 2, fast K (the RSI's period) 1, lines 80 and 20
        stochastic.setSettings(Arrays.asList(value(2), value(2), value(2), value(1), value(80), value(20)));
        // RSI(1) of closes 9 10 11 12 11 is 100 100 100 0 from bar 1; over two bars it sits at 50
        // (a flat range) at bars 2 and 3, and at 0 at bar 4; K averages two, D two of K
        assertEquals(50.0, point(stochastic, "points", 3, "k"), 1e-9);
        assertEquals(25.0, point(stochastic, "points", 4, "k"), 1e-9);
        assertEquals(37.5, point(stochastic, "points", 4, "d"), 1e-9);
    }

    @Test
    public void investorLinesAreTheDayCandlesIndividualForeignAndInstitutionVolumes() throws Exception {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        List<ChartBar> bars = new ArrayList<>();
        long[][] volumes = {{5, -3, 2}, {Long.MIN_VALUE, Long.MIN_VALUE, Long.MIN_VALUE}, {-4, 6, 1}};
        for (long[] v : volumes) {
            o.ChartCandle candle = new o.ChartCandle();
            candle.individualVolume = v[0];
            candle.foreignVolume = v[1];
            candle.institutionVolume = v[2];
            bars.add(candle);
        }
        view.setChartData(bars, "20240105");
        o.ThreeLineIndicator lines = new o.ThreeLineIndicator(view);
        lines.calculate();
        assertTrue(((List<?>) privateField(lines, "firstPoints")).isEmpty()); // minute chart: no investor figures
        view.chartType = 1;
        lines.calculate();
        lines.computeRange(0, 2);
        assertEquals(6L, point(lines, "secondPoints", 2, "value"), 0);
        // the missing day is left out of each line's range
        assertEquals(5.0, (double) privateField(lines, "firstMax"), 0);
        assertEquals(-4.0, (double) privateField(lines, "firstMin"), 0);
        assertEquals(1.0, (double) privateField(lines, "thirdMin"), 0);
    }

    @Test
    public void corporateAndProgramBarsStandOnZeroAndForeignSharesMakeALine() throws Exception {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        view.chartType = 1;
        List<ChartBar> bars = new ArrayList<>();
        long[][] figures = {{5, 2, 100}, {Long.MIN_VALUE, Long.MIN_VALUE, 120}, {-4, -1, 110}};
        for (long[] v : figures) {
            o.ChartCandle candle = new o.ChartCandle();
            candle.corporateVolume = v[0];
            candle.programVolume = v[1];
            candle.foreignOwnedShares = v[2];
            bars.add(candle);
        }
        view.setChartData(bars, "20240105");
        android.graphics.RectF pane = new android.graphics.RectF(0, 0, 90, 90);
        o.BarRenderer corporate = new o.BarRenderer(view);
        o.HistogramIndicator program = new o.HistogramIndicator(view);
        o.LineRenderer shares = new o.LineRenderer(view);
        for (o.BaseIndicator indicator : Arrays.asList(corporate, program, shares)) {
            indicator.calculate();
            indicator.computeRange(0, 2);
            indicator.layout(pane);
        }
        // corporate 5 .. -4: zero sits at 50; a buying day rises from it, a selling day hangs below it
        assertEquals(0.0, point(corporate, "points", 0, "startY"), 1e-4);
        assertEquals(50.0, point(corporate, "points", 0, "endY"), 1e-4);
        assertEquals(view.theme.upColor, intField(((List<?>) privateField(corporate, "points")).get(0), "color"));
        assertEquals(90.0, point(corporate, "points", 2, "endY"), 1e-4);
        assertEquals(view.theme.downColor, intField(((List<?>) privateField(corporate, "points")).get(2), "color"));
        // program 2 .. -1: zero at 60
        assertEquals(60.0, point(program, "histogramBars", 0, "bottom"), 1e-4);
        assertEquals(90.0, point(program, "histogramBars", 2, "bottom"), 1e-4);
        // shares 100 .. 120, without zero in the range
        assertEquals(0.0, point(shares, "points", 1, "y"), 1e-4);
        assertEquals(90.0, point(shares, "points", 0, "y"), 1e-4);
    }

    private static Object privateField(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void hollowCandlesOutlineTheVolumeBarsAndColourFlatCandlesByThePreviousClose() throws Exception {
        ChartView view = chart();
        BarIndicator volume = new BarIndicator(view);
        view.indicators.add(volume);
        o.MirrorCandleDrawer candles = new o.MirrorCandleDrawer(view, true);
        view.addIndicator(candles);
        assertTrue((boolean) privateField(volume, "outlineOnly"));
        candles.computeRange(0, 4);
        candles.layout(new android.graphics.RectF(0, 0, 100, 200));
        // every bar opens at its close: closes 9 10 11 12 11 rise to bar 3 and fall at bar 4
        Object[] bars = (Object[]) privateField(candles, "bars");
        assertEquals(view.colors.upColor, intField(bars[3], "color"));
        assertEquals(view.colors.downColor, intField(bars[4], "color"));
    }

    private static int intField(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(owner);
    }

    @Test
    public void elderRayIsTheHighAndTheLowLessTheAverageClose() throws Exception {
        chart.ElderRayIndicator ray = new chart.ElderRayIndicator(chart());
        ray.setSettings(Arrays.asList(value(3), line(Color.RED), line(Color.BLUE)));
        // exponential average of the closes 9 10 11 12 11 (weight 2 / 4): seeded 10 at bar 2, 10 + (12 - 10) / 2 = 11 at
        // bar 3 (high 13, low 9), 11 + (11 - 11) / 2 = 11 at bar 4 (high 12, low 11)
        assertEquals(2.0, point(ray, "items", 3, "bullPower"), 1e-9);
        assertEquals(-2.0, point(ray, "items", 3, "bearPower"), 1e-9);
        assertEquals(1.0, point(ray, "items", 4, "bullPower"), 1e-9);
        assertEquals(0.0, point(ray, "items", 4, "bearPower"), 1e-9);
    }

    @Test
    public void massIndexSumsTheRatioOfTheSingleAndDoubleAveragedRange() throws Exception {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        List<ChartBar> bars = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            bars.add(new ChartBar(10, 11 + (i == 19 ? 8 : 0), 9, 10, 1));
        }
        view.setChartData(bars, "x");
        o.MaIndicator mass = new o.MaIndicator(view);
        mass.setSettings(Arrays.asList(value(3), line(Color.RED)));
        // range 2 throughout: both nine-bar averages are 2 from bars 8 and 16, so each ratio is 1 and three sum to 3;
        // bar 19's range 10: numerator 2 + 8 * 2/10 = 3.6, denominator 2 + 1.6 * 2/10 = 2.32
        assertEquals(3.0, point(mass, "entries", 18, "ratioSum"), 1e-9);
        assertEquals(2 + 3.6 / 2.32, point(mass, "entries", 19, "ratioSum"), 1e-9);
    }

    @Test
    public void standardDeviationBandIsTheDeviationTimesTheFactorAroundTheAverage() throws Exception {
        o.StandardDeviationBand band = new o.StandardDeviationBand(chart());
        band.setSettings(Arrays.asList(value(3), new SettingInfo("k", SettingInfo.Type.VALUE_FLOAT, 2f, 0, 0, false),
                line(Color.RED), line(Color.GREEN), line(Color.BLUE)));
        // bar 2: closes 9 10 11, average 10, deviation sqrt(2/3)
        assertEquals(10.0, point(band, "points", 2, "middle"), 1e-9);
        assertEquals(10 + 2 * Math.sqrt(2.0 / 3), point(band, "points", 2, "upper"), 1e-9);
        assertEquals(10 - 2 * Math.sqrt(2.0 / 3), point(band, "points", 2, "lower"), 1e-9);
    }

    @Test
    public void directionalIndexDividesTheSmoothedMovesByTheAverageTrueRange() throws Exception {
        o.MomentumIndicator dmi = new o.MomentumIndicator(chart());
        dmi.setSettings(Arrays.asList(value(2), line(Color.RED), line(Color.BLUE)));
        // period 2: up moves 1, 1, 0 (equal moves count for neither), 0; true ranges 2, 2, 4, 1, their average 2, 3, 2;
        // the up moves' average 1, then (1 + 0) / 2 and (0.5 + 0) / 2
        assertEquals(50.0, point(dmi, "indicatorValues", 2, "rsi"), 1e-9);
        assertEquals(50.0 / 3, point(dmi, "indicatorValues", 3, "rsi"), 1e-9);
        assertEquals(12.5, point(dmi, "indicatorValues", 4, "rsi"), 1e-9);
        assertEquals(0.0, point(dmi, "indicatorValues", 4, "rsiSignal"), 1e-9);
    }

    @Test
    public void commodityChannelIndexScalesTheTypicalPriceByItsMeanDeviation() throws Exception {
        o.CciIndicator cci = fcl.garnetec.setting.ChartViewMapper29.INSTANCE.create(chart());
        cci.setSettings(Arrays.asList(value(3)));
        // typical prices 9, 10, 11, 34/3, 34/3; bar 2: (11 - 10) / (0.015 * 2/3); bar 4: average 101/9,
        // mean deviation 4/27: (1/9) / (0.015 * 4/27)
        assertEquals(100.0, point(cci, "points", 2, "value"), 1e-9);
        assertEquals(50.0, point(cci, "points", 4, "value"), 1e-9);
    }

    @Test
    public void ichimokuLinesAreMidpointsOfTheRangeShiftedBackAndForward() throws Exception {
        chart.LineChartRenderer ichimoku = new chart.LineChartRenderer(chart());
        ichimoku.setSettings(Arrays.asList(value(2), value(3), value(2), value(3), value(3)));
        // conversion (2 bars) and base (3 bars) at bar 4: (13 + 9) / 2; lagging span: bar 4's close at bar 3;
        // leading spans two bars ahead: from bar 2, (10.5 + 10) / 2 and the 3-bar midpoint (12 + 8) / 2
        assertEquals(11.0, point(ichimoku, "points", 4, "ma5"), 1e-9);
        assertEquals(11.0, point(ichimoku, "points", 4, "ma10"), 1e-9);
        assertEquals(11.0, point(ichimoku, "points", 3, "ma20"), 1e-9);
        assertEquals(10.25, point(ichimoku, "points", 4, "ma60"), 1e-9);
        assertEquals(10.0, point(ichimoku, "points", 4, "ma120"), 1e-9);
        assertEquals(11.0, point(ichimoku, "points", 6, "ma120"), 1e-9);
    }

    @Test
    public void williamsRPlacesTheCloseBelowTheHighestHighOfThePeriod() throws Exception {
        o.WilliamsRDrawable williams = new o.WilliamsRDrawable(chart());
        williams.setSettings(Arrays.asList(value(3)));
        // bar 2: (12 - 11) / (12 - 8) * -100; bar 4: (13 - 11) / (13 - 9) * -100
        assertEquals(-25.0, point(williams, "points", 2, "value"), 1e-9);
        assertEquals(-50.0, point(williams, "points", 4, "value"), 1e-9);
    }

    @Test
    public void logScaleAxisPutsTheValueAtItsLogRatio() {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        view.setChartData(Arrays.asList(new ChartBar(50, 100, 1, 50, 1)), "x");
        view.addIndicator(new o.CandleRenderer(view));
        o.LogScaleAxis axis = new o.LogScaleAxis(view) { };
        view.addIndicator(axis);
        view.layout(0, 0, 100, 200);
        view.draw(new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)));
        // the price pane's range, 1 to 100, from the candle
        android.graphics.RectF pane = axis.getBounds();
        assertEquals(pane.bottom - pane.height() * 9f / 99, axis.positionOf(10), 1e-3);
        view.setFlag(2, true);
        // log10(100 / 10) / log10(100 / 1): halfway down
        assertEquals(pane.centerY(), axis.positionOf(10), 1e-3);
        assertEquals(10.0, axis.valueAt(pane.centerY()), 1e-6);
    }

    @Test
    public void anOverlayIsDrawnOnThePriceScaleWidenedByItsValues() throws Exception {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        view.visibleCount = 20;
        List<ChartBar> bars = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            bars.add(new ChartBar(130 - i, 131 - i, 129 - i, 130 - i, 100));
        }
        view.setChartData(bars, "x");
        view.addIndicator(new o.CandleRenderer(view));
        MovingAverageIndicator ma = new MovingAverageIndicator(view);
        List<SettingInfo> settings = new ArrayList<>(Arrays.asList(new SettingInfo("type", new String[0]), value(5)));
        for (int i = 0; i < 7; i++) {
            settings.add(value(0));
        }
        ma.setSettings(settings);
        view.addIndicator(ma);
        view.layout(0, 0, 200, 300);
        view.draw(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)));
        java.lang.reflect.Field channels = MovingAverageIndicator.class.getDeclaredField("channels");
        channels.setAccessible(true);
        // bars 10 to 29 show: their candles span 100 to 121, the average of closes 124 to 120 at bar 10 is 122
        for (int bar : new int[] {10, 20, 29}) {
            Object state = ((List<?>) channels.get(ma)).get(bar);
            java.lang.reflect.Field levels = state.getClass().getDeclaredField("levels");
            java.lang.reflect.Field points = state.getClass().getDeclaredField("points");
            levels.setAccessible(true);
            points.setAccessible(true);
            assertEquals(view.priceScale.yForValue(((double[]) levels.get(state))[0]), ((float[]) points.get(state))[0], 1e-3);
        }
        assertEquals(view.priceScale.getBounds().top, view.priceScale.yForValue(122), 1e-3);
        assertEquals(view.priceScale.getBounds().bottom, view.priceScale.yForValue(100), 1e-3);
    }

    @Test
    public void candleRendererSpansTheHighsAndLows() throws Exception {
        // (the closes-only line of chart type 4 needs a sub-type that nothing in the tree sets)
        o.CandleRenderer candles = new o.CandleRenderer(chart());
        candles.computeRange(1, 4);
        assertEquals(13.0, field(candles, "maxValue"), 0);
        assertEquals(9.0, field(candles, "minValue"), 0);
    }

    private static double field(Object indicator, String name) throws Exception {
        java.lang.reflect.Field f = o.BaseIndicator.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getDouble(indicator);
    }

    @Test
    public void changeRateIsTheCloseAsAPercentOfThePeriodBefore() throws Exception {
        o.ChangeRateSeries rate = new o.ChangeRateSeries(chart());
        rate.setSettings(Arrays.asList(value(2), line(Color.RED)));
        // closes 9 10 11 12 11: bar 2 100 * 11 / 9, bar 4 100 * 11 / 11
        assertEquals(1100.0 / 9, point(rate, "points", 2, "value"), 1e-9);
        assertEquals(100.0, point(rate, "points", 4, "value"), 1e-9);
    }

    @Test
    public void aroonCountsTheBarsSinceTheHighestHighAndLowestLow() throws Exception {
        AroonIndicator aroon = new AroonIndicator(chart());
        aroon.setSettings(Arrays.asList(value(3), line(Color.RED), line(Color.BLUE)));
        // bar 3: its high 13 is the highest of four bars (100); the lowest low 8 was three bars ago (0)
        assertEquals(100.0, point(aroon, "channels", 3, "ratio"), 1e-9);
        assertEquals(0.0, point(aroon, "channels", 3, "ratio2"), 1e-9);
        // bar 4: high 13 and low 9 were one bar ago: (3 - 1) / 3
        assertEquals(200.0 / 3, point(aroon, "channels", 4, "ratio"), 1e-9);
        assertEquals(200.0 / 3, point(aroon, "channels", 4, "ratio2"), 1e-9);
    }

    @Test
    public void pivotLevelsComeFromTheBarBefore() throws Exception {
        PivotIndicator pivot = new PivotIndicator(chart());
        pivot.setSettings(Arrays.asList(line(1), line(2), line(3), line(4), line(5)));
        // bar 0: high 10, low 8, close 9: pivot 9, resistances 9 + 2 and 2 * 9 - 8, supports 2 * 9 - 10 and 9 - 2
        double[] levels = {11, 10, 9, 8, 7};
        String[] names = {"resistance2", "resistance1", "pivot", "support1", "support2"};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], levels[i], point(pivot, "points", 1, names[i]), 1e-9);
        }
    }

    @Test
    public void movingAverageLinesInEachOfTheFourModes() throws Exception {
        MovingAverageIndicator ma = new MovingAverageIndicator(chart());
        // closes 9 10 11 12 11, period 3: simple (10 + 11 + 12) / 3 at bar 3; weighted (10 + 22 + 36) / 6;
        // exponential 10, 11, 11; smoothed 10, 10 + 2/3, 10 + 2/3 + 1/9
        int[] bar = {3, 3, 4, 4};
        double[] expected = {11, 34.0 / 3, 11, 97.0 / 9};
        for (int mode = 0; mode < 4; mode++) {
            SettingInfo type = new SettingInfo("type", new String[0]);
            type.modeIndex = mode;
            List<SettingInfo> settings = new ArrayList<>(Arrays.asList(type, value(3)));
            for (int i = 0; i < 7; i++) {
                settings.add(value(0));
            }
            ma.setSettings(settings);
            java.lang.reflect.Field channels = MovingAverageIndicator.class.getDeclaredField("channels");
            channels.setAccessible(true);
            Object state = ((List<?>) channels.get(ma)).get(bar[mode]);
            java.lang.reflect.Field levels = state.getClass().getDeclaredField("levels");
            levels.setAccessible(true);
            assertEquals("mode " + mode, expected[mode], ((double[]) levels.get(state))[0], 1e-9);
        }
    }

    @Test
    public void parabolicStopMovesTowardTheExtremeAndFlipsWhenCrossed() throws Exception {
        SpinIndicator sar = new SpinIndicator(chart());
        sar.setSettings(Arrays.asList(new SettingInfo("step", SettingInfo.Type.VALUE_FLOAT, 0.25f, 0, 0, false),
                new SettingInfo("max", SettingInfo.Type.VALUE_FLOAT, 0.5f, 0, 0, false), line(Color.RED)));
        // rising from bar 0: 0 + 0.25 * (10 - 0) = 2.5, then 2.5 + 0.5 * (11 - 2.5) = 6.75;
        // bar 3: 6.75 + 0.5 * (12 - 6.75) = 9.375 reaches the low 9, so it flips to the last extreme 12;
        // bar 4: 12 + 0.25 * (9 - 12) = 11.25 reaches the high 12, so it flips back to 9
        assertEquals(6.75, point(sar, "spinPoints", 2, "value"), 1e-6);
        assertEquals(12.0, point(sar, "spinPoints", 3, "value"), 1e-6);
        assertEquals(9.0, point(sar, "spinPoints", 4, "value"), 1e-6);
    }

    @Test
    public void trixIsTheChangeOfATripleExponentialAverage() throws Exception {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        List<ChartBar> bars = new ArrayList<>();
        for (double close : new double[]{3, 6, 6, 9, 9, 12}) {
            bars.add(new ChartBar(close, close, close, close, 1));
        }
        view.setChartData(bars, "x");
        TrixChart trix = new TrixChart(view);
        trix.setSettings(Arrays.asList(value(2), value(2)));
        // period 2 (k = 2/3): first averages 9/2, 11/2, 47/6; second 5, 62/9; third 107/18, 1189/162, 4405/486
        assertEquals(4405.0 / 486, point(trix, "items", 5, "sumC"), 1e-9);
        double a4 = 22600.0 / 963;
        double a5 = 83800.0 / 3567;
        assertEquals(a4, point(trix, "items", 4, "pctA"), 1e-9);
        assertEquals((a4 + a5) / 2, point(trix, "items", 5, "pctB"), 1e-9);
    }

    /** The crosshair over a chart, with the drawing and titles that its hosts give. */
    private static o.CrosshairController crosshairOn(ChartView view) {
        return new o.CrosshairController(view) {
            @Override
            public void draw(Canvas canvas) {
            }

            @Override
            public o.CrosshairController getCrosshair() {
                return this;
            }

            @Override
            public String getTitle() {
                return "t";
            }

            @Override
            public String getSubtitle() {
                return "s";
            }
        };
    }

    @Test
    public void crosshairSnapsToTheBarSlotAndRecordsTheBarAndValueUnderIt() {
        ChartView view = chart();
        view.visibleCount = 5;
        for (int i = 0; i < 5; i++) {
            view.bars.get(i).indexKey = "d" + i;
        }
        view.addIndicator(new o.CandleRenderer(view));
        view.layout(0, 0, 200, 300);
        view.draw(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)));
        o.CrosshairController crosshair = crosshairOn(view);
        o.ChartPane pane = view.priceScale;
        float y = pane.yForValue(10);
        // bar slots are 40 wide: x 95 is in slot 2, whose centre is 100
        crosshair.setPosition(new android.graphics.PointF(95, y));
        assertEquals(100f, crosshair.primary.x, 1e-3);
        assertTrue(crosshair.applyState());
        assertEquals("d2", crosshair.state.startIndexKey);
        assertEquals(10.0, crosshair.state.startValue, 1e-6);
    }

    @Test
    public void crosshairKeepsAPointPastTheLastBarAndHidingGoesBackToTheDefault() {
        ChartView view = chart();
        view.visibleCount = 6;
        for (int i = 0; i < 5; i++) {
            view.bars.get(i).indexKey = "d" + i;
            view.bars.get(i).time = 1000 + i;
        }
        view.addIndicator(new o.CandleRenderer(view));
        view.layout(0, 0, 200, 300);
        view.draw(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)));
        o.CrosshairController crosshair = crosshairOn(view);
        float y = view.priceScale.yForValue(10);
        crosshair.hide();
        // six slots of 33.3: x 180 is in the empty slot after the last bar
        crosshair.setPosition(new android.graphics.PointF(180, y));
        float past = crosshair.primary.x;
        assertTrue(crosshair.confirm());
        o.CrosshairState confirmed = crosshair.getState();
        crosshair.hide();
        assertEquals(null, crosshair.getState().startIndexKey);

        crosshair.setPosition(new android.graphics.PointF(20, y));
        crosshair.setState(null, confirmed);
        assertEquals(past, crosshair.primary.x, 1e-3);
    }

    @Test
    public void chartComputesLaysOutAndDrawsItsIndicators() {
        ChartView view = chart();
        view.visibleCount = 5;
        AtrIndicator atr = new AtrIndicator(view);
        atr.setSettings(Arrays.asList(new SettingInfo("n", SettingInfo.Type.VALUE_LINE, 2, Color.RED, 3, false)));
        view.addIndicator(atr);
        BarIndicator volume = new BarIndicator(view);
        SettingInfo mode = new SettingInfo("type", new String[0]);
        List<SettingInfo> volumeSettings = new ArrayList<>(Arrays.asList(mode, new SettingInfo("colour", SettingInfo.Type.CHECK, 0, 0, 0, false), value(2)));
        for (int i = 0; i < 4; i++) {
            volumeSettings.add(value(0));
        }
        volume.setSettings(volumeSettings);
        view.addIndicator(volume);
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
        int up = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 300; y++) {
                up += bitmap.getPixel(x, y) == view.theme.upColor ? 1 : 0;
            }
        }
        assertTrue("the rising volume bars are drawn", up > 50);
    }

    @Test
    public void priceLineIsDrawnAndHitAtItsPriceOnlyOnItsChartType() {
        ChartView view = chart();
        view.visibleCount = 5;
        o.CandleRenderer candles = new o.CandleRenderer(view);
        view.addIndicator(candles);
        view.layout(0, 0, 200, 300);
        view.draw(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)));
        o.LineStyle style = new o.LineStyle();
        style.price = 10;
        style.color = Color.RED;
        style.lineWidth = 2;
        style.mode = view.chartType;
        o.PriceLineDrawable line = new o.PriceLineDrawable(view);
        line.bind(candles, style);
        float y = candles.valueToY(10);
        assertTrue(line.hitTest(100, y + 5));
        assertTrue(!line.hitTest(100, y + 30));
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        line.onDraw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(150, Math.round(y)));
        style.mode = view.chartType + 1;
        assertTrue(!line.hitTest(100, y));
    }

    @Test
    public void threeLineBreakRedrawsItsOnlyLineWhenTheFormingCandleMoves() {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        ChartBar bar = new ChartBar(9, 10, 9, 10, 1);
        bar.dateLabel = "d1";
        view.setChartData(Arrays.asList(bar), "d1");
        o.ChartTrendDrawable trend = new o.ChartTrendDrawable(view);
        view.addIndicator(trend);
        view.setRealtimeValue(11, 1, "d1", 0);
        trend.computeRange(0, 0);
        double[] range = {Double.MAX_VALUE, -Double.MAX_VALUE};
        trend.widenRange(range);
        assertEquals(9.0, range[0], 0);
        assertEquals(11.0, range[1], 0);
    }

    @Test
    public void breakpointsTakeTheSeriesEndWhenNoSegmentEndsThere() {
        Integer[] breaks = o.BreakpointSelector.Companion.bootstrapSelect(new Double[]{5.0, 0.0, 10.0, 5.0}, new Integer[]{4}, 0);
        assertTrue(Arrays.asList(breaks).contains(3));
    }

    @Test
    public void breakpointsOfASmoothSeriesAreTheFewPointsFoundWhenFewerThanHalfItsLength() {
        // a straight rise in two segments of five: only their four ends are ever picked, fewer than 10 / 2
        Double[] rise = {1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0, 10.0};
        Integer[] breaks = o.BreakpointSelector.Companion.bootstrapSelect(rise, new Integer[]{5}, 0);
        assertEquals(Arrays.asList(0, 4, 5, 9), Arrays.asList(breaks));
    }

    @Test
    public void colourDialogOpensAtTheLineColourAndHandsBackThePick() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        int[] picked = {0};
        ColorPickerDialog dialog = new ColorPickerDialog(activity, 0x80FF0000, (d, color) -> picked[0] = color);
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.torlavia.trading.R.id.chart_color_setting_btn_positive).performClick();
        assertEquals(0x80FF0000, picked[0]);
        assertTrue(!dialog.isShowing());
    }
}
