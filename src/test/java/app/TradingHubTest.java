package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

/** The trading hub: packets reach its listeners only past the hidden packet names; an error dialog reloads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TradingHubTest {

    @Test
    public void packetStopsAtHiddenNameAndReachesNoListener() throws Exception {
        TradingActivity hub = Robolectric.buildActivity(TradingActivity.class).create().get();
        List<String> heard = new ArrayList<>();
        hub.packetListeners.add(new TCPPacketDispatcher.PacketListener() {
            @Override
            public void onPacket(String name, Object packet) {
                heard.add(name);
            }
        });
        try {
            hub.onPacketReceived("notice", new Object());
            throw new AssertionError("the packet names are hidden");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("hidden"));
        }
        assertTrue(heard.isEmpty());
    }

    @Test
    public void errorDialogConfirmReloadsTheScreen() {
        TradingActivity hub = Robolectric.buildActivity(TradingActivity.class).create().get();
        new MessageDialogConsumer(hub).accept("order refused");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("order refused", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the screen is made again; it stops when it resumes, at the hidden firm lookup
        try {
            shadowOf(Looper.getMainLooper()).idle();
            throw new AssertionError("the screen was not made again");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("hidden class"));
            assertEquals("onResume", e.getStackTrace()[1].getMethodName());
        }
    }
}
