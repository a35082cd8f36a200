package o;

/** A certificate step that hands its choice to its host screen. */
public abstract class DialogAction extends BaseFragment {

    public interface Listener {
        /** The step has a result; cause is null when it went well. */
        void cancel(DialogAction dialog, String cause);

        /** The user left the step. */
        void cancel();
    }
}
