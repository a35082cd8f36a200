/*
 * Declares a trading screen that registers as a listener for tabs, clicks, keys, packets, dialogs
 * and sends. The shown code keeps a static counter that toggle events advance from a static
 * offset, a static char table with a paired long, and a helper that rethrows any throwable
 * unchecked.
 */
package ui;
import android.view.View;
import app.DialogHelper;
import app.SelectionDialog;
import app.SessionCallback;
import app.TradingActivity;
import common.HgStateMonitor;
import o.MessageSender;
import o.TradeItem;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;
import java.nio.ByteBuffer;
import java.util.HashSet;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

public class TradingPage extends TradingActivity implements PagerSlidingTabStrip.TabListener, HgStateMonitor.Listener, SecurityFirmManager.FirmListener, View.OnClickListener, TransKeyManager.KeyListener, TCPPacketDispatcher.PacketListener, SelectionDialog.Listener, MessageSender.SendListener, PagerSlidingTabStrip.TabClickListener, PagerSlidingTabStrip.TabScrollListener, DialogHelper.Listener, ButtonBinder.Listener {

    private static char[] apiClickListener;
    private static long browserCancel;
    public SessionCallback sessionCallback;
    private ButtonBinder buttonBinder;
    public HashSet<ChangeListener> changeListeners;

    @Override
    public final void onViewToggled(View view, boolean z) {
        // The counter becomes (offset + 103) mod 128; with offset 0 it becomes 103.
        int i = offset + 103;
        counter = i % 128;
        int i1 = i % 2;
    }

    public interface ToggleListener {
        void onToggle(boolean z, TradeItem item);
    }

    public interface ChangeListener {
        void onChanged(TradeItem item, String str, Object obj);
    }

    static int offset = 0;
    static int counter = 1;

    // Fills the character table from its encoded string form.
    static void loadCharTable() {
        try {
            char[] cArr = new char[1209];
            // Each char takes two bytes of the ISO-8859-1 encoding, high byte first, so filling
            // 1209 chars uses 2418 bytes.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1209);
            apiClickListener = cArr;
            browserCancel = 5701540587321758185L;
        } catch (Throwable th) {
            // A checked failure leaves unwrapped; the throw keyword lets the compiler see the
            // method ends here.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Calls the superclass hashCode, bypassing any override here.
        return super.hashCode();
    }
}
