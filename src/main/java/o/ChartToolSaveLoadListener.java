package o;

/** Ties a trade chart's setting delegate to the top bar whose chart it saves and loads the tools of. */
final class ChartToolSaveLoadListener {
    final ChartTopLayout layout;

    ChartToolSaveLoadListener(ChartTopLayout layout) {
        this.layout = layout;
    }
}
