/*
 * Callback that reports the index chosen in a PopupListMenu.
 */
package garnetec.setting.view;

public interface ValueChangeListener {
    public void onValueChanged(PopupListMenu spinner, int index);
}
