package o;

/** A step of a certificate screen: tells its listener when the user has finished or left it. */
public abstract class CertificationTarget extends StepFragment {

    public interface Listener {
        void onStepCompleted(CertificationTarget step, String errorMessage);

        void onStepCanceled();
    }

    protected Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
