package app;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;
import java.util.Set;

/** The pages now showing: a page registers when the pager shows it and unregisters when it leaves. */
public class FragmentRegistry {
    private static FragmentRegistry instance;
    private final Set<Fragment> shown = new LinkedHashSet<>();

    public static synchronized FragmentRegistry getInstance() {
        if (instance == null) {
            instance = new FragmentRegistry();
        }
        return instance;
    }

    public void register(Fragment fragment) {
        shown.add(fragment);
    }

    public void unregister(Fragment fragment) {
        shown.remove(fragment);
    }
}
