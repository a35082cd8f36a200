package o;

/** A page of a certificate screen that tells the screen when the user has finished or left it. */
public abstract class StepFragment extends BaseFragment {

    public interface StepListener {
        void onStepCompleted(StepFragment page, String data);

        void onStepCancelled();
    }

    protected StepListener stepListener;

    public void attach(StepListener listener) {
        this.stepListener = listener;
    }
}
