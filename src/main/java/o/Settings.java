package o;

import java.util.List;

/** Settings models. */
public final class Settings {
    private Settings() {
    }

    /** A switch with four texts and a list of names, as SettingsTypeAdapter reads and writes it. */
    public static final class Bean {
        public Boolean flag;
        public String first;
        public String second;
        public String third;
        public String fourth;
        public List<String> list;
    }
}
