package o;

import com.torlavia.trading.manager.SecurityFirmManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the reply to SessionService.check, which checkSubscribeStatus starts. onNext gets the
 * firm id from a SecurityFirmManager and a session token, both through reflective calls. It then
 * calls the (String, String) method INotificationSideChannel on the received object with those two
 * values and stores the Boolean result on the fragment. A true result continues to refreshStatus
 * and so to checkRegistration. A false result shows an "already registered customer" toast and
 * finishes the activity. onError only logs the error and posts a toast saying the customer could
 * not be confirmed.
 */
final class CustomerObserver implements Observer<Object>
{
    final SignSubscribeFragment fragment;
    
    CustomerObserver(final SignSubscribeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onComplete() {
    }
    
    @Override
    public final void onError(final Throwable t) {
        // The stack trace is logged every time; the toast below is posted only while the activity
        // is alive.
        t.printStackTrace();
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            // Posting to the fragment's handler runs the toast on the thread that created the
            // fragment, not on the thread that delivers the error.
            SignSubscribeFragment.getHandler(this.fragment).post(new Runnable() {
                @Override
                public final void run() {
                    SignSubscribeFragment.getToast(CustomerObserver.this.fragment).setText("고객정보를 확인할 수 없습니다. 잠시 후 다시 시도해 주시기 바랍니다.");
                    SignSubscribeFragment.getToast(CustomerObserver.this.fragment).show();
                }
            });
        }
    }
    
    @Override
    public final void onNext(final Object o) {
        try {
            // A reply that arrives after the fragment is detached or its activity is closing is
            // dropped, because the later steps use the activity.
            if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
                return;
            }
            final SignSubscribeFragment fragment = this.fragment;
            // cancelAll is read with a null receiver, so it is a static instance; its
            // setDefaultImpl method yields the SecurityFirmManager whose firm id is needed.
            final Object field = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", (Class<?>[]) null).invoke(field, (Object[]) null);
            }
            catch (Throwable cause) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException;
                // rethrowing the cause surfaces the real exception, and the wrapper itself is
                // rethrown when there is no cause.
                final Throwable cause2 = cause.getCause();
                if (cause2 == null) {
                    throw cause;
                }
                throw cause2;
            }
            final String firmId = manager.firm.id;
            // The same static instance is read again to reach the object whose getSessionToken
            // supplies the second argument.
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
            Object invoke3;
            try {
                invoke3 = ((Class<?>) ClassResolver.resolve(16, 7446, '\0')).getMethod("getSessionToken", (Class<?>[]) null).invoke(invoke2, (Object[]) null);
            }
            catch (Throwable cause5) {
                final Throwable cause6 = cause5.getCause();
                if (cause6 == null) {
                    throw cause5;
                }
                throw cause6;
            }
            boolean booleanValue;
            try {
                // Slot 0 holds the firm id and slot 1 the token, which matches the (String,
                // String) signature looked up below.
                final Object[] arguments = new Object[2];
                arguments[1] = invoke3;
                arguments[0] = firmId;
                booleanValue = (Boolean) ((Class<?>) ClassResolver.resolve(22, 4845, '\ue7cc')).getMethod("INotificationSideChannel", String.class, String.class).invoke(o, arguments);
            }
            catch (Throwable cause7) {
                final Throwable cause8 = cause7.getCause();
                if (cause8 == null) {
                    throw cause7;
                }
                throw cause8;
            }
            // The flag is stored before branching because later refreshes read it in
            // checkSubscribeStatus to skip this customer check.
            SignSubscribeFragment.setRegistered(fragment, booleanValue);
            if (SignSubscribeFragment.isRegisteredOf(this.fragment)) {
                SignSubscribeFragment.refreshStatus(this.fragment);
            }
            else {
                // A false result ends the screen: the toast says the customer is already
                // registered and the hosting activity is finished.
                SignSubscribeFragment.getToast(this.fragment).setText("이미 등록된 고객입니다. 확인 후 다시 시도해 주시기 바랍니다.");
                SignSubscribeFragment.getToast(this.fragment).show();
                this.fragment.getActivity().finish();
            }
        }
        catch (Throwable t) {
            // Checked exceptions, including causes unwrapped from reflection, leave onNext
            // undeclared through sneakyThrow.
            throw sneakyThrow(t);
        }
    }
    
    /**
     * The Disposable is not kept, so the request cannot be cancelled from this observer.
     */
    @Override
    public final void onSubscribe(final Disposable disposable) {
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
