package common;

/** The logged-in session as the Kakao Pay login reads it. */
public final class Session {
    private Session() {
    }

    /** A piece of the session's info: the Kakao Pay login uses its value in place of its default when set. */
    public static class Info {
        private final String value;

        public Info(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
