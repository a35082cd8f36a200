package o;

/** Marks an adapter that was generated for one model class. */
public interface GeneratedAdapter {
}
