package o;

import androidx.fragment.app.Fragment;

/**
 * A page of the main screen's pager that takes no arguments; its content is not in the tree, so the page is empty.
 */
public class StandaloneFragment extends Fragment {
}
