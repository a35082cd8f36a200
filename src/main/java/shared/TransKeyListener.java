package shared;

import android.content.Intent;

/** Where the secure keypad hands its result: done or cancelled, with the cipher text and the like as Intent extras. */
public interface TransKeyListener {
    void cancel(Intent data);

    void done(Intent data);
}
