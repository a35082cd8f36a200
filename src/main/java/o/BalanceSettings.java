package o;

import android.widget.TextView;

import com.torlavia.trading.tracker.Category;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * State behind the foreign-stock balance: the rows that its balance request loads, the balance
 * figure on screen, the display mode (fee and exchange-rate basis) and the tracker category of its
 * toggles. The callbacks of this package reach it through the static accessors.
 */
public class BalanceSettings {
    /** The balance request: source emits the balance rows. */
    public static final class Request {
        public final Observable<List<Object>> source;

        public Request(Observable<List<Object>> source) {
            this.source = source;
        }
    }

    private final Object lock = new Object();
    private final Request request;
    private final Category category;
    private final ModeHolder modeHolder = new ModeHolder();
    private final Holder balanceHolder = new Holder() {
    };
    private final List<Object> rows = new ArrayList<>();
    boolean loading;

    public BalanceSettings(Request request, Category category, TextView balanceText) {
        this.request = request;
        this.category = category;
        this.balanceHolder.balanceText = balanceText;
    }

    public static Request getRequest(BalanceSettings settings) {
        return settings.request;
    }

    /** Loads the rows again; the display mode and the balance figure stay. */
    public void refresh() {
        this.loading = true;
        new BalanceLoadTask(this).run();
    }

    public final List<Object> getRows() {
        synchronized (this.lock) {
            return new ArrayList<>(this.rows);
        }
    }

    public final BalanceDisplay.ViewState getMode() {
        return this.modeHolder.modeValue;
    }

    /** A new display mode shows the rows on the new basis, so they are loaded again. */
    public static void onModeChanged(BalanceSettings settings) {
        settings.refresh();
    }

    static Holder access$3000(BalanceSettings settings) {
        return settings.balanceHolder;
    }

    static Object access$3100(BalanceSettings settings) {
        return settings.lock;
    }

    static ModeHolder access$3300(BalanceSettings settings) {
        return settings.modeHolder;
    }

    static Category access$3500(BalanceSettings settings) {
        return settings.category;
    }

    static void access$3800(BalanceSettings settings) {
        settings.refresh();
    }

    static void access$4100(BalanceSettings settings) {
        settings.loading = false;
    }

    static void access$4300(BalanceSettings settings, List<?> data) {
        settings.rows.clear();
        if (data != null) {
            settings.rows.addAll(data);
        }
    }
}
