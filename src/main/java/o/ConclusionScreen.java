package o;

/** The fills screen's view state: the filter chosen, the notice message and which parts show. */
public final class ConclusionScreen {
    private ConclusionScreen() {
    }

    public static class State {
        public String message;
        public int selectedIndex;
        public boolean upperLayoutVisible;
        public boolean dateVisible;
        public boolean detailLayoutVisible;
        public boolean middleLayoutVisible;
        public boolean detailTextVisible;

        public boolean isUpperLayoutVisible() {
            return upperLayoutVisible;
        }

        public boolean isDateVisible() {
            return dateVisible;
        }

        public boolean isDetailLayoutVisible() {
            return detailLayoutVisible;
        }

        public boolean isMiddleLayoutVisible() {
            return middleLayoutVisible;
        }

        public boolean isDetailTextVisible() {
            return detailTextVisible;
        }
    }
}
