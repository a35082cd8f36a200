package o;

import android.content.Context;

/** An action that runs against a context, such as showing a local notification. */
public abstract class ContextAction {
    public abstract void execute(Context context);
}
