package ui;

import android.view.View;

/** Makes a view a toggle: each click switches its selected state and tells the listener the new state. */
public final class ButtonBinder implements View.OnClickListener {
    public interface Listener {
        void onViewToggled(View view, boolean on);
    }

    private final Listener listener;

    public ButtonBinder(View view, Listener listener) {
        this.listener = listener;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        view.setSelected(!view.isSelected());
        listener.onViewToggled(view, view.isSelected());
    }
}
