/*
 * Describes an EventBus delivery target bound to a thread. isMainThread reports whether the caller
 * runs on that target's looper, and post builds a poster for it. LooperSupport is the
 * looper-backed implementation and wraps a HandlerPoster.
 */
package o;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.Poster;

public interface MenuView {
    boolean isMainThread();

    Poster post(EventBus dispatcher);

    final class LooperSupport implements MenuView {
        private final Looper looper;

        public LooperSupport(Looper looper) {
            this.looper = looper;
        }

        @Override
        public final boolean isMainThread() {
            // Compares identities, so this is true only on the thread of the looper passed in,
            // which need not be the main looper.
            return this.looper == Looper.myLooper();
        }

        @Override
        public final Poster post(EventBus dispatcher) {
            return new HandlerPoster(dispatcher, this.looper, 10);
        }
    }
}
