package o;

import androidx.fragment.app.Fragment;

/**
 * The auxiliary page of the main screen's pager, which takes no arguments; its content is not in the tree, so the page is empty.
 */
public class AuxiliaryFragment extends Fragment {
}
