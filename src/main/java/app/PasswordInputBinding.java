/*
 * Abstract base exposing the two password EditTexts and the OK layout. PasswordDialogBinding
 * supplies them after mapping the layout, and the 0 passed up means no local fields are observed.
 */
package app;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PasswordInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText password1;

    @NonNull
    public final EditText password2;

    @NonNull
    public final LinearLayout okLayout;

    protected PasswordInputBinding(Object _bindingComponent, View _root, EditText password1, EditText password2, LinearLayout okLayout) {
        super(_bindingComponent, _root, 0);
        this.password1 = password1;
        this.password2 = password2;
        this.okLayout = okLayout;
    }
}
