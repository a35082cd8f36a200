package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.torlavia.trading.R;
import com.torlavia.trading.chart.ChartSettingActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chart screen inside trading: the top bar loads candles from the chart server and opens the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartScreenTest {

    @Test
    public void topBarLoadsCandlesPerPeriodShowsRealtimePricesAndOpensTheSettings() throws Exception {
        List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            // newest first, as the server answers
            byte[] body = ("[{\"date\":\"2024-05-03 09:31:00.0\",\"openPrice\":101,\"closePrice\":103,\"highPrice\":104,"
                    + "\"lowPrice\":100,\"volume\":70,\"timeCode\":2},{\"date\":\"2024-05-03 09:30:00.0\",\"openPrice\":99,"
                    + "\"closePrice\":101,\"highPrice\":102,\"lowPrice\":98,\"volume\":50,\"timeCode\":1}]").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ChartApi.CLIENT.dispatcher().setIdleCallback(ANSWERED::release);
        System.setProperty("chart.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ChartTopLayout top = new ChartTopLayout(activity);
            activity.setContentView(top);
            top.applySettings(new LimitStockChartInfo("A005930", "6", 130f, 70f));
            awaitBars(top, 2);
            assertEquals("/charts/A005930/minutes?interval=1", asked.get(0));
            ChartCandle first = (ChartCandle) top.chartView.bars.get(0);
            assertEquals("05-03 (09:30)", first.dateLabel);
            assertEquals(101.0, first.close, 0);
            assertEquals("05-03 (09:30):1", first.indexKey);
            assertEquals(2, top.chartView.priceLabels.labels.size());

            try {
                top.findViewById(R.id.page_chart_button_day).performClick();
                fail("the period buttons first track the click through the hidden tracker lookup");
            } catch (IllegalStateException e) {
                assertEquals("core.ClassResolver", e.getStackTrace()[0].getClassName());
                assertEquals("o.ChartTopLayout$1.onClick", e.getStackTrace()[3].getClassName() + "." + e.getStackTrace()[3].getMethodName());
            }
            top.chartView.changeChartType(1, 1); // what the day button does next
            awaitBars(top, 2);
            assertEquals(1, top.chartView.chartType);
            assertEquals("/charts/A005930/days?count=300", asked.get(1));
            assertEquals("2024-05-03", top.chartView.bars.get(1).dateLabel);

            top.setRealtimeValue(100f, 106f, 107f, 99f, 900, "20240503", "100000");
            assertEquals(6, top.chartView.priceLabels.labels.size());
            assertEquals(106.0, top.chartView.bars.get(1).close, 0);
            assertEquals(106.0, top.chartView.bars.get(1).high, 0);

            top.findViewById(R.id.page_chart_setting_button).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChartSettingActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(1, intent.getIntExtra("ChartType", -1));
            assertTrue(intent.getStringExtra("ChartSettingKey").contains("ChartTopLayout"));
            assertEquals(6, intent.getIntExtra("ChartBundleFlag", -1));
            try {
                Robolectric.buildActivity(ChartSettingActivity.class, intent).setup();
                fail("the screen lists the sub-charts whose keys are hidden strings");
            } catch (IllegalStateException e) {
                StackTraceElement at = e.getStackTrace()[1];
                assertEquals("common.StringDecoder", e.getStackTrace()[0].getClassName());
                assertEquals("fcl.garnetec.setting.ChartInfoListSupplier", at.getClassName());
                assertEquals(16, at.getLineNumber());
            }
        } finally {
            ChartApi.CLIENT.dispatcher().setIdleCallback(null);
            server.stop(0);
        }
    }

    @Test
    public void chartPageFollowsTheTradeScreensStockAndItsRealtimePricesAndStopsAtItsHiddenMessageWhenShown() throws Exception {
        app.TradeActivity screen = Robolectric.buildActivity(app.TradeActivity.class).create().start().get();
        app.ChartFragment page = new app.ChartFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("code", "A005930");
        page.setArguments(args);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(screen.listeners.contains(page));
        ChartTopLayout top = page.getView().findViewById(R.id.fragment_detail_chart_layout);

        page.onStockChanged(new app.StockItem("A000660", "Hynix"), null, null);
        page.onRealtimeData(new RecentStockData(new org.json.JSONObject("{\"code\":\"A005930\",\"tradePrice\":106}")));
        assertEquals(0, top.chartView.priceLabels.labels.size());
        page.onRealtimeData(new RecentStockData(new org.json.JSONObject("{\"code\":\"A000660\",\"openingPrice\":100,"
                + "\"tradePrice\":106,\"highPrice\":107,\"lowPrice\":99,\"accTradeVolume\":900,\"tradeTime\":\"100000\"}")));
        assertEquals(4, top.chartView.priceLabels.labels.size());
        try {
            page.onPageShown();
            fail("the message a shown chart page sends is named by a hidden string");
        } catch (IllegalStateException e) {
            assertEquals("o.CharDecoder", e.getStackTrace()[0].getClassName());
            assertEquals("app.ChartFragment.onPageShown", e.getStackTrace()[2].getClassName() + "." + e.getStackTrace()[2].getMethodName());
        }
    }

    @Test
    public void aPageWithABadDateEndsTheLoadingAndALatePageOfAnEarlierPeriodIsDropped() throws Exception {
        CountDownLatch daysHeld = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService threads = Executors.newCachedThreadPool();
        server.setExecutor(threads);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String date = path.endsWith("/minutes") ? "05/03/2024" : path.endsWith("/weeks") ? "2024-04-29 00:00:00.0" : "2024-05-03 00:00:00.0";
            if (path.endsWith("/days")) {
                try {
                    daysHeld.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = ("[{\"date\":\"" + date + "\",\"openPrice\":101,\"closePrice\":103,\"highPrice\":104,"
                    + "\"lowPrice\":100,\"volume\":70,\"timeCode\":2}]").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ANSWERED.drainPermits();
        ChartApi.CLIENT.dispatcher().setIdleCallback(ANSWERED::release);
        System.setProperty("chart.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ChartTopLayout top = new ChartTopLayout(activity);
            activity.setContentView(top);
            top.applySettings(new LimitStockChartInfo("A005930", "6", 130f, 70f));
            awaitBars(top, 0);
            org.junit.Assert.assertFalse(top.chartView.loading);

            top.chartView.changeChartType(1, 1);
            top.chartView.changeChartType(2, 1);
            for (int i = 0; i < 1000 && top.chartView.bars.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("2024-04-29", top.chartView.bars.get(0).dateLabel);
            daysHeld.countDown();
            awaitBars(top, 1);
            assertEquals("2024-04-29", top.chartView.bars.get(0).dateLabel);
        } finally {
            daysHeld.countDown();
            ChartApi.CLIENT.dispatcher().setIdleCallback(null);
            server.stop(0);
            threads.shutdownNow();
        }
    }

    /** The chart's saved settings per period (mode 1 is day, 2 week). */
    @Test
    public void periodSettingsStartAsTheSharedOneStaySeparateAndAreClearedWithTheFlags() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        fcl.garnetec.setting.StandardChartSettingDelegate.ChartSettingKey key =
                new fcl.garnetec.setting.StandardChartSettingDelegate.ChartSettingKey("visible_a", "type", "sub_a");
        MultiTypeChartSettingDelegate day = new MultiTypeChartSettingDelegate(context, key, 1, false);
        fcl.garnetec.setting.ChartSettingData data = new fcl.garnetec.setting.ChartSettingData();
        data.visiblePrimaryKey = "candle";
        data.candleCount = 60;
        data.currentSettings = new java.util.HashMap<>();
        day.saveSetting(data);
        day.setMultiTypeSetting(true);

        MultiTypeChartSettingDelegate week = new MultiTypeChartSettingDelegate(context, key, 2, false);
        assertTrue(week.isMultiTypeSetting());
        fcl.garnetec.setting.ChartSettingData weekly = week.loadSetting();
        assertEquals("candle", weekly.visiblePrimaryKey);
        weekly.candleCount = 20;
        week.saveSetting(weekly);
        assertEquals(60, day.loadSetting().candleCount);

        // turned off in the week view, the week's setting becomes the shared one
        week.setMultiTypeSetting(false);
        assertEquals(20, day.loadSetting().candleCount);
        day.clearSetting();
        org.junit.Assert.assertNull(day.loadSetting());
        org.junit.Assert.assertFalse(day.isMultiTypeSetting());
    }

    /** A landscape chart's period settings go back to the landscape ones when settings per period are turned off. */
    @Test
    public void landscapePeriodSettingsStayLandscapeWhenSettingsPerPeriodAreTurnedOff() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // a setting kept per orientation, as the user's stored data has it
        context.getSharedPreferences("chart_setting", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("multiOrientationSetting_visible_bsub_b", true).commit();
        fcl.garnetec.setting.StandardChartSettingDelegate.ChartSettingKey key =
                new fcl.garnetec.setting.StandardChartSettingDelegate.ChartSettingKey("visible_b", "type", "sub_b");
        MultiTypeChartSettingDelegate portrait = new MultiTypeChartSettingDelegate(context, key, 2, false);
        MultiTypeChartSettingDelegate landscape = new MultiTypeChartSettingDelegate(context, key, 2, true);
        fcl.garnetec.setting.ChartSettingData data = new fcl.garnetec.setting.ChartSettingData();
        data.visiblePrimaryKey = "candle";
        data.candleCount = 60;
        portrait.saveSetting(data);
        data.candleCount = 30;
        landscape.saveSetting(data);

        landscape.setMultiTypeSetting(true);
        data.candleCount = 20;
        landscape.saveSetting(data);
        landscape.setMultiTypeSetting(false);
        assertEquals(20, landscape.loadSetting().candleCount);
        assertEquals(60, portrait.loadSetting().candleCount);
    }

    /** Released each time the chart client has handed an answer to the main looper. */
    private static final Semaphore ANSWERED = new Semaphore(0);

    private static void awaitBars(ChartTopLayout top, int count) throws InterruptedException {
        assertTrue(ANSWERED.tryAcquire(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, top.chartView.bars.size());
    }
}
