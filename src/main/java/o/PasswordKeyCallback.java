/*
 * Takes the keypad's encrypted input and sends a cancel request for the listener's item, using the
 * adapter's context and user id. A ResultHandler processes the reply.
 */
package o;

import com.torlavia.trading.manager.transkey.TransKeyManager;

final class PasswordKeyCallback implements TransKeyManager.InputCallback {
    final PasswordDialogListener listener;

    PasswordKeyCallback(PasswordDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onInputComplete(String cipherText, String keyType) {
        try {
            // The String for the item is read reflectively from a public field of a class loaded
            // at run time, and only the cipher text is forwarded.
            SignNotificationApi.requestCancel(this.listener.adapter.context, this.listener.adapter.userId, false, ((String) ((Class) ReflectionHelper.loadClass(8, 4314, (char) 0)).getField("INotificationSideChannel").get(this.listener.item)), cipherText, 0, false, new ResultHandler(this));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping; the return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
