package o;

import androidx.fragment.app.Fragment;

/**
 * The secondary page of the main screen's pager; its content is not in the tree, so the page is empty.
 */
public class SecondaryFragment extends Fragment {
}
