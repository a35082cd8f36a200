package o;

/** Marks an adapter generated for one model class (see GeneratedAdapter), under the name these adapters use. */
public interface OptimizedAdapter extends GeneratedAdapter {
}
