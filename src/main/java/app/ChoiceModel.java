package app;

/** The choices of a radio group screen (ChoiceBinding). */
public final class ChoiceModel {
    private ChoiceModel() {
    }

    /** The choice a ChoiceBinding is bound to. */
    public interface Choice {
    }
}
