package app;

import o.BaseActivity;

/** The screen the item menu's first row opens (ItemPopupMenu); its content is not in the tree, so it is empty. */
public class MenuActivity extends BaseActivity {
}
