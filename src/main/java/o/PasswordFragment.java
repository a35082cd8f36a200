package o;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import util.SecretBytes;

/** The password of the chosen certificate's key (renewal and export), told to the screen's listener. */
public class PasswordFragment extends CertificationTarget implements View.OnClickListener {
    public CertificateItem certificate;
    /** The password given, as the renewal hands it on. */
    public Object certificateData;
    private EditText passwordEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        passwordEdit = new EditText(getActivity());
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(passwordEdit);
        Button ok = new Button(getActivity());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(this);
        layout.addView(ok);
        return layout;
    }

    @Override
    public void onClick(View view) {
        String password = passwordEdit.getText().toString();
        if (password.isEmpty()) {
            return;
        }
        certificateData = new SecretBytes(password.getBytes());
        if (listener != null) {
            listener.onStepCompleted(this, null);
        }
        if (stepListener != null) {
            stepListener.onStepCompleted(this, null);
        }
    }

    public void clear() {
        certificateData = null;
        if (passwordEdit != null) {
            passwordEdit.setText("");
        }
    }
}
