/*
 * Handles a click on a table item. It logs an event through Tracker with a fixed page, category
 * and event, then passes the clicked entry to MessageSender along with a string built by decode.
 * The static counters change as the methods run, but they do not affect what is tracked or sent.
 */
package o;

import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.HashMap;

final class PageViewTracker implements TableAdapter.OnItemClickListener {
    private static int index = 1;
    /**
     * Subtracted from every char in decode, after the offset has been added.
     */
    private static int key = 192;
    private static int state;

    PageViewTracker() {
    }

    @Override
    public final void onItemClick(TableView tableView, Object item) {
        TableData.Entry entry = (TableData.Entry) item;
        Tracker tracker = Tracker.getInstance();
        Page page = Page.read;
        Category category = Category.getServiceComponent;
        Event event = Event.MediaBrowserCompat$Subscription;
        HashMap<String, Object> hashMap = new HashMap<>();
        // The event is assigned a non-null constant just above, so this branch passes
        // event.toString(). The other branch would pass a null event name.
        if ((event != null ? 13 : 52) != 52) {
            int next = index + 109;
            state = next % 128;
            int parity = next % 2;
            tracker.track(page, category, event.toString(), null, hashMap);
            int next2 = index + 57;
            state = next2 % 128;
            int parity2 = next2 % 2;
        } else {
            tracker.track(page, category, null, null, hashMap);
        }
        // The clicked entry is the message payload.
        MessageSender.send(decode(false, 48, 41, 270, new char[]{}).intern(), entry);
    }

    // Shifts each char by the offset, rotates the result and optionally reverses it.
    private static String decode(boolean reverse, int length, int rotation, int offset, char[] chars) {
        char[] decoded = new char[length];
        for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
            decoded[i] = (char) (chars[i] + offset);
            decoded[i] -= key;
        }
        // Rotates left by rotation places. For example, with length 5 and rotation 2, "abcde"
        // becomes "cdeab": copy[0..2] goes to the tail at 3, and copy[2..5] goes to the front.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, decoded, tail, rotation);
            System.arraycopy(copy, rotation, decoded, 0, tail);
        }
        if ((reverse ? 8 : 71) != 71) {
            int next = index + 31;
            state = next % 128;
            int parity = next % 2;
            char[] reversed = new char[length];
            int i = 0;
            while (i < length) {
                int step = index + 25;
                state = step % 128;
                if (step % 2 != 0) {
                    reversed[i] = decoded[(length >>> i) / 0];
                    i += 103;
                    continue;
                }
                // Mirrors the index. With length 3, i = 0 takes decoded[2] and i = 2 takes
                // decoded[0].
                reversed[i] = decoded[length - i - 1];
                i++;
            }
            decoded = reversed;
        }
        String s = new String(decoded);
        int next = index + 81;
        state = next % 128;
        int parity = next % 2;
        return s;
    }
}
