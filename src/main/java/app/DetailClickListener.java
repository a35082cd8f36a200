package app;

import android.view.LayoutInflater;

import java.util.List;

/** A tapped fills row: shows its detail values in a popup. */
public final class DetailClickListener {
    private final UStockConclusionFragment fragment;
    private final LayoutInflater inflater;

    DetailClickListener(UStockConclusionFragment fragment, LayoutInflater inflater) {
        this.fragment = fragment;
        this.inflater = inflater;
    }

    public void onClick(List detail) {
        UStockConclusionFragment.showDetail(fragment, inflater, detail);
    }
}
