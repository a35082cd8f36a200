package o;

/** Marks a type adapter that hands the reading and writing of a model to the model's own methods. */
public interface AppCompatDialog {
}
