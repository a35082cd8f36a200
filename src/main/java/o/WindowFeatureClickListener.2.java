package o;

import android.view.View;

final class WindowFeatureClickListener implements View.OnClickListener {
    private final ParentScreen outer;

    public WindowFeatureClickListener(ParentScreen outerClass) {
        super();
        outer = outerClass;
    }

    @Override
    public final void onClick(View v) {
        ParentScreen.access$3600(outer);
    }
}
