package trade;

import android.widget.EditText;

/** The entry fields of the order form. */
public class OrderInputs {
    public EditText quantityInput;
}
