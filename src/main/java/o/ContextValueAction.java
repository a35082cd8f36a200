package o;

import android.content.Context;

/** Reads a value out of each answer, in a context, and hands it to the consumer. */
public abstract class ContextValueAction<T> {
    public final Context context;
    public final Consumer<T> consumer;

    public ContextValueAction(Context context, Consumer<T> consumer) {
        this.context = context;
        this.consumer = consumer;
    }

    public abstract void accept(Object answer) throws IllegalAccessException, NoSuchFieldException;
}
