package o;

/** The host screen of a step-by-step flow: it moves between steps and shows its loading state. */
public interface ServiceConnectionCallback {
    void moveToStep(int step);

    void setLoading(boolean loading);
}
