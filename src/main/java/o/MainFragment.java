package o;

import androidx.fragment.app.Fragment;

/**
 * The main page of the main screen's pager (TabPagerAdapter's default page); its content is not in the tree, so the page is empty.
 */
public class MainFragment extends Fragment {
}
