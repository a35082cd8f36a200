/*
 * Turns a certificate-info object into enabled states for the seven action buttons of the activity
 * reached through the callback. The activity disables all seven in onCreate, so they stay inert
 * until run executes. Each button takes one boolean field of the object held in the certificate
 * info's "notify" field.
 */
package o;

final class ButtonStateUpdater implements Runnable {
    private CertificateStatusCallback callback;
    private Object certificateInfo;

    ButtonStateUpdater(CertificateStatusCallback callback, Object certificateInfo) {
        this.callback = callback;
        this.certificateInfo = certificateInfo;
    }

    @Override
    public final void run() {
        try {
            // Each statement reads the "notify" field again and then a different boolean field
            // from the result. A missing field makes reflection throw, and the buttons after it
            // keep their previous state.
            this.callback.activity.issuedButton.setEnabled(((Class<?>)ClassResolver.resolve(17, 4547, '\u32fe'))
                    .getField("notify").getBoolean(((Class<?>)ClassResolver.resolve(10, 4537, '\ucba6')).getField("notify").get(this.certificateInfo)));
            this.callback.activity.getButton.setEnabled(((Class<?>)ClassResolver.resolve(17, 4547, '\u32fe'))
                    .getField("INotificationSideChannel").getBoolean(((Class<?>)ClassResolver.resolve(10, 4537, '\ucba6')).getField("notify").get(this.certificateInfo)));
            this.callback.activity.pushButton.setEnabled(((Class<?>)ClassResolver.resolve(17, 4547, '\u32fe'))
                    .getField("INotificationSideChannel$Default").getBoolean(((Class<?>)ClassResolver.resolve(10, 4537, '\ucba6')).getField("notify").get(this.certificateInfo)));
            this.callback.activity.refreshButton.setEnabled(((Class<?>)ClassResolver.resolve(17, 4547, '\u32fe'))
                    .getField("cancel").getBoolean(((Class<?>)ClassResolver.resolve(10, 4537, '\ucba6')).getField("notify").get(this.certificateInfo)));
            this.callback.activity.regeditOtherButton.setEnabled(((Class<?>)ClassResolver.resolve(17, 4547, '\u32fe'))
                    .getField("cancelAll").getBoolean(((Class<?>)ClassResolver.resolve(10, 4537, '\ucba6')).getField("notify").get(this.certificateInfo)));
            this.callback.activity.changePasswordButton.setEnabled(((Class<?>)ClassResolver.resolve(17, 4547, '\u32fe'))
                    .getField("setDefaultImpl").getBoolean(((Class<?>)ClassResolver.resolve(10, 4537, '\ucba6')).getField("notify").get(this.certificateInfo)));
            this.callback.activity.deleteButton.setEnabled(((Class<?>)ClassResolver.resolve(17, 4547, '\u32fe'))
                    .getField("asInterface").getBoolean(((Class<?>)ClassResolver.resolve(10, 4537, '\ucba6')).getField("notify").get(this.certificateInfo)));
        } catch (Throwable t) {
            // Reflective checked exceptions leave run unchanged rather than wrapped, since run
            // cannot declare them.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
