package o;

import androidx.fragment.app.Fragment;

/**
 * The security firm's page of the main screen's pager, for firms of type 1; its content is not in the tree, so the page is empty.
 */
public class FirmTypeOneFragment extends Fragment {
}
