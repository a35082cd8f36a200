/*
 * Reloads the account list. run empties the adapter, clears the selection, disables the confirm
 * button and redraws; it then builds a fresh request by reflection and sends it with an
 * AccountListCallback that refills the same adapter when the reply arrives. Because the list is
 * cleared first, the reply's rows are appended to an empty list rather than to stale ones.
 */
package o;

import app.AccountListAdapter;

final class RefreshTask implements Runnable {
    final SelectAccountActivity activity;

    RefreshTask(SelectAccountActivity mode) {
        super();
        this.activity = mode;
    }

    @Override
    public final void run() {
        try {
            AccountListAdapter adapter = this.activity.binding.getCurrent();
            adapter.items.clear();
            adapter.selectedPosition = -1;
            adapter.confirmButton.setEnabled(false);
            adapter.notifyDataSetChanged();
            SelectAccountActivity activity = this.activity;
            ApiRequest request;
            // A failure inside the reflected constructor is unwrapped to its cause and rethrown,
            // and sneakyThrow lets any checked throwable leave run() unchecked.
            try {
                request = (ApiRequest) ((Class) ReflectionHelper.forName(10, 4106, '\u0a59'))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            RequestSender.send(request, new AccountListCallback(this));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
