/*
 * On a response, makes the runnable's progress view visible and stores a boolean read from the
 * response as hideProgress. It then hides the content view when that flag is true and shows it
 * otherwise.
 */
package o;

final class VisibilityCallback implements Notifier {
    private VisibilityRunnable runnable;

    VisibilityCallback(VisibilityRunnable visibilityRunnable) {
        this.runnable = visibilityRunnable;
    }

    @Override
    public final void onResult(Object response) {
        try {
            // 0 is View.VISIBLE; below, 8 is View.GONE, which also frees the content view's layout
            // space.
            this.runnable.progressView.setVisibility(0);
            VisibilityRunnable.setHideProgress(this.runnable, ((Class) ClassLookup.lookupClass(9, 1298, '\u977c')).getField("INotificationSideChannel").getBoolean(response));
            if (this.runnable.hideProgress) {
                VisibilityRunnable.getContentView(this.runnable).setVisibility(8);
            } else {
                VisibilityRunnable.getContentView(this.runnable).setVisibility(0);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
