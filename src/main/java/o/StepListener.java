package o;

/** The screen that runs a certificate wizard: told when one of its steps is done. */
public interface StepListener {
    /** message is null when the step went well, else what went wrong. */
    void onStepCompleted(Object step, String message);
}
