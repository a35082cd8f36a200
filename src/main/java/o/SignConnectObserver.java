package o;

import com.torlavia.trading.manager.SecurityFirmManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Handles the reply to SignService.requestNotificationInfo, which checkRegistration issues. onNext
 * works out whether the reply's cancelAll list contains the current firm id. It fetches a second
 * list through getInterfaceDescriptor on a reflectively obtained object. It passes both to
 * requestSubscriptions, which starts the paged subscription request handled by
 * SubscribeResultCallback. Errors are logged, and if the activity is still alive,
 * ConnectErrorRunnable is posted to show a failure toast.
 */
final class SignConnectObserver implements Observer<Object>
{
    final SignSubscribeFragment fragment;
    
    SignConnectObserver(final SignSubscribeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onComplete() {
    }
    
    @Override
    public final void onError(final Throwable t) {
        t.printStackTrace();
        // The guard keeps the error toast from being posted for a detached fragment or a finishing
        // activity.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            SignSubscribeFragment.getHandler(this.fragment).post(new ConnectErrorRunnable(this));
        }
    }
    
    @Override
    public final void onNext(final Object o) {
        try {
            // A late reply is dropped once the activity is gone, because requestSubscriptions
            // reads the activity.
            if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
                return;
            }
            boolean b;
            // When the reply's cancelAll field is null the flag is false; otherwise membership of
            // the firm id decides it. For example, a list holding ids A and B with firm id B gives
            // true, and with firm id C gives false.
            if (((Class<?>) ClassResolver.resolve(6, 4749, '\0')).getField("cancelAll").get(o) != null) {
                final List list = (List) ((Class<?>) ClassResolver.resolve(6, 4749, '\0')).getField("cancelAll").get(o);
                final Object field = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", (Class<?>[]) null).invoke(field, (Object[]) null);
                }
                catch (Throwable cause) {
                    final Throwable cause2 = cause.getCause();
                    if (cause2 == null) {
                        throw cause;
                    }
                    throw cause2;
                }
                // The flag later decides in SubscribeResultCallback whether any customer can land
                // in the subscribed list.
                b = list.contains(manager.firm.id);
            }
            else {
                b = false;
            }
            final SignSubscribeFragment fragment = this.fragment;
            final Object field2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object invoke2;
            try {
                invoke2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class<?>[]) null).invoke(field2, (Object[]) null);
            }
            catch (Throwable cause3) {
                final Throwable cause4 = cause3.getCause();
                if (cause4 == null) {
                    throw cause3;
                }
                throw cause4;
            }
            List list3;
            try {
                // The result is cast to List and passed on unchanged; requestSubscriptions
                // forwards it to the request and to every later page.
                list3 = (List) ((Class<?>) ClassResolver.resolve(16, 7446, '\0')).getMethod("getInterfaceDescriptor", (Class<?>[]) null).invoke(invoke2, (Object[]) null);
            }
            catch (Throwable cause5) {
                final Throwable cause6 = cause5.getCause();
                if (cause6 == null) {
                    throw cause5;
                }
                throw cause6;
            }
            // The page key is null on this first call; SubscribeResultCallback passes the reply's
            // key on later pages.
            SignSubscribeFragment.requestSubscriptions(fragment, b, null, list3);
        }
        catch (Throwable t) {
            // Any exception, including unwrapped reflection causes, is rethrown undeclared from
            // onNext.
            throw sneakyThrow(t);
        }
    }
    
    @Override
    public final void onSubscribe(final Disposable disposable) {
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
