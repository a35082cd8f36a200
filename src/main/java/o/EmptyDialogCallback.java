/*
 * Dialog listener that ignores both confirm and cancel; neither handler does anything.
 */
package o;

final class EmptyDialogCallback implements ConfirmDialog.Listener {

    EmptyDialogCallback() {
        super();
    }

    @Override
    public final void onConfirm() {}

    @Override
    public final void onCancel() {}
}
