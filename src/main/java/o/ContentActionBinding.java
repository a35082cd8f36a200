package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentActionBinding extends ViewDataBinding {
    @NonNull
    public final ActionView actionView;
    @NonNull
    public final ContentView contentView;
    @NonNull
    public final IncludedBinding included;

    protected ContentActionBinding(Object obj, View view, ContentView contentView, IncludedBinding includedBinding, ActionView actionView) {
        // The 1 is the count of local fields this binding observes.
        super(obj, view, 1);
        this.contentView = contentView;
        this.included = includedBinding;
        // Registers the included binding as a child of this one, so its rebinds run through this
        // binding.
        setContainedBinding(includedBinding);
        this.actionView = actionView;
    }
}
