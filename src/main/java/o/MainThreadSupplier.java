/*
 * Stateless BooleanSupplier, shared through INSTANCE, that reports whether the calling thread is
 * the Android main thread, using AutoDisposeAndroidUtil.
 */
package o;

import com.uber.autodispose.android.internal.AutoDisposeAndroidUtil;

import io.reactivex.functions.BooleanSupplier;

public final class MainThreadSupplier implements BooleanSupplier {
    public MainThreadSupplier() {
    }
    @Override
    public final boolean getAsBoolean() {
        return AutoDisposeAndroidUtil.isMainThread();
    }
    public static final MainThreadSupplier INSTANCE = new MainThreadSupplier();
}
