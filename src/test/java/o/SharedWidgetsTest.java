package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedWidgetsTest {

    private static void drain(SessionTracker tracker) throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            tracker.worker.post(done::countDown);
            done.await(5, TimeUnit.SECONDS);
        }
    }

    @Test
    public void sessionEventsAreSentInBatchesAndDroppedOnceSent() throws Exception {
        SessionTracker tracker = new SessionTracker()
                .initialize((Application) RuntimeEnvironment.getApplication(), "key", null);
        for (int i = 0; i < 40; i++) {
            tracker.logEvent("event" + i);
        }
        drain(tracker);
        // session_start and 40 events: the first 30 went out in one batch, 11 wait for the next.
        assertEquals(11, tracker.tracker.getCount());
        assertEquals("event29", tracker.tracker.events.get(0).name);
    }

    /** Two columns: the name (text) and the amount (number). */
    private static final class Rows extends TableAdapter<String[]> {
        Rows(Context context) {
            super(context);
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public View getCellView(int row, int column, View convertView, ViewGroup parent) {
            TextView cell = new TextView(getContext());
            cell.setId(column + 100);
            cell.setText(row == -1 ? "head" : getItem(row)[column + 1]);
            cell.setOnTouchListener(row == -1 ? new HeaderTouchListener(column) : new CellTouchListener(row));
            return cell;
        }

        @Override
        public int getColumnWidth(int column) {
            return 100;
        }

        @Override
        public int getRowHeight(int row) {
            return 40;
        }

        @Override
        public void prepareSortKeys(int column, long viewId, ArrayList<SortEntry<String[]>> entries) {
            for (SortEntry<String[]> entry : entries) {
                entry.sortKey = entry.item[column + 1];
                entry.sortType = column == 0 ? SORT_NUMBER : SORT_TEXT;
            }
        }
    }

    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static View cell(TableView table, int line, int column) {
        LinearLayout rows = (LinearLayout) ((ViewGroup) table.getChildAt(0)).getChildAt(0);
        return ((ViewGroup) rows.getChildAt(line)).getChildAt(column);
    }

    @Test
    public void headerTouchSortsNumbersAsNumbersBothWaysAndRowTouchHandsOnItsItem() {
        Context context = RuntimeEnvironment.getApplication();
        TableView table = new TableView(context);
        Rows rows = new Rows(context);
        table.setAdapter(rows);
        String[] small = {"b", "9"};
        String[] big = {"a", "1,200"};
        rows.addItems(Arrays.asList(small, big));
        Object[] clicked = {null};
        rows.setOnItemClickListener((view, item) -> clicked[0] = item);

        touch(cell(table, 0, 1));
        assertSame(small, rows.getItem(0));
        assertEquals(TableAdapter.SORT_ASCENDING, rows.getSortOrder());
        touch(cell(table, 0, 1));
        assertSame(big, rows.getItem(0));
        touch(cell(table, 0, 0));
        assertSame(big, rows.getItem(0));

        touch(cell(table, 2, 1));
        assertSame(small, clicked[0]);
    }

    @Test
    public void connectionCheckHandsOnTheServersAnswerAndReportsAnErrorAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            byte[] body = "alive".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/down", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("alive", check(base, "/ok"));
            assertEquals("error", check(base, "/down"));
        } finally {
            server.stop(0);
        }
    }

    private static Object check(String base, String path) throws InterruptedException {
        Object[] result = {null};
        CountDownLatch done = new CountDownLatch(1);
        ConnectionApi.check(path, base, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object value) {
                result[0] = value;
                done.countDown();
            }

            @Override
            public void onError(Throwable e) {
                result[0] = "error";
                done.countDown();
            }

            @Override
            public void onComplete() {
            }
        });
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void fullscreenWebDialogGetsItsBindingThroughTheAppMapperAndLoadsItsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullscreenWebDialog dialog = new FullscreenWebDialog(activity, "https://example.invalid/notice", "Notice");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HeaderWebViewBinding.class, dialog.binding.getClass());
        assertEquals("Notice", dialog.binding.descriptionView.getText().toString());
        WebView page = dialog.binding.dialogWebview;
        assertEquals("https://example.invalid/notice", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void serviceCenterScreenShowsItsLayoutAndStopsAtTheHiddenTracker() {
        org.robolectric.android.controller.ActivityController<selectContentView> screen =
                Robolectric.buildActivity(selectContentView.class);
        try {
            screen.setup();
            throw new AssertionError("the screen's tracker is a hidden class");
        } catch (IllegalStateException stop) {
            assertEquals("hidden class: its lookup table is not in this build", stop.getMessage());
        }
        View call = screen.get().findViewById(com.torlavia.trading.R.id.activity_cs_call_service_center);
        assertEquals("고객센터 전화", ((TextView) call).getText().toString());
    }
}
