package o;

import android.os.Looper;

public interface MenuView {
    boolean isMainThread();

    Poster post(Dispatcher dispatcher);

    final class LooperSupport implements MenuView {
        private final Looper looper;

        public LooperSupport(Looper looper) {
            this.looper = looper;
        }

        @Override
        public final boolean isMainThread() {
            // Threads without a looper get null from myLooper and count as not main.
            return this.looper == Looper.myLooper();
        }

        @Override
        public final Poster post(Dispatcher dispatcher) {
            // Every call creates a new poster bound to this looper.
            return new MenuPresenterCallback(dispatcher, this.looper);
        }
    }
}
