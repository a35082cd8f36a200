package o;

/**
 * The buttons of the agreement screen's notice dialog. The dialog closes itself on either button;
 * any further step its buttons took is not in this tree.
 */
final class AppCompatCallback$4 implements ConfirmDialog.DialogCallback {
    private final AppCompatCallback host;

    AppCompatCallback$4(AppCompatCallback host) {
        this.host = host;
    }

    @Override
    public void onSubmit() {
    }

    @Override
    public void onCancel() {
    }
}
