/*
 * Shows the terms-agreement step of a certification flow. onCreateView inflates the layout, wires
 * the cancel and next buttons to this fragment, and loads a terms page into the WebView when a
 * string read by reflection from the host activity's result is non-empty. onClick sends "cancel"
 * straight to the step listener. For next, it requires one of the two radio buttons to be checked,
 * stores the choice on the host's login manager and sends it through
 * CertificationApi.requestAgreement. The reply handler then either completes the step or shows an
 * alert.
 */
package o;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationLoginManager;

/**
 * Agreement step of certification. It shows the terms page and reports the user's choice to the
 * wizard (its step listener).
 */
public class CertificationAgreeFragment extends CertificationBaseFragment
    implements android.view.View.OnClickListener
{

    /**
     * Static accessor that lets the anonymous result listener in onClick reach this fragment's
     * hostActivity, which it uses as the context for its failure dialog.
     */
    static SecureActivity getHost(CertificationAgreeFragment fragment)
    {
        return fragment.hostActivity;
    }

    /**
     * Bound in onCreateView and read in onClick, so clicks can only be handled correctly after the
     * view has been created.
     */
    RadioGroup agreeRadioGroup;

    public CertificationAgreeFragment()
    {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Every throwable, including checked reflection exceptions, goes through sneakyThrow, so
        // it propagates unchanged even though the method declares no throws clause.
        try
        {
            View view = layoutinflater.inflate(R.layout.stockplus_trade_fragment_certification_step2_agree, viewgroup, false);
            view.findViewById(R.id.fragment_agree_cancel_layout).setOnClickListener(this);
            view.findViewById(R.id.fragment_agree_next_layout).setOnClickListener(this);
            agreeRadioGroup = (RadioGroup)view.findViewById(R.id.fragment_agree_term_agree_radiogroup);
            // With no host activity, info is null, and that null goes into the reflective field
            // read on the next line as its target.
            Object info = hostActivity != null ? hostActivity.result : null;
            Object terms = ((Class)ReflectionLookup.find(10, 4537, '\ucba6')).getField("setDefaultImpl").get(info);
            // The same field is read twice, once to test it and once to load it. A null or empty
            // value leaves the WebView unloaded and still returns the view.
            if (!TextUtils.isEmpty((CharSequence)((Class)ReflectionLookup.find(20, 4564, '\0')).getField("disconnect").get(terms)))
            {
                ((WebView)view.findViewById(R.id.fragment_agree_webview)).loadUrl((String)((Class)ReflectionLookup.find(20, 4564, '\0')).getField("disconnect").get(terms));
            }
            return view;
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // Only the two layouts registered in onCreateView reach this method; any other id
            // falls through both checks with no effect.
            int id = view.getId();
            if (id == R.id.fragment_agree_cancel_layout)
            {
                // Cancel needs no radio selection and sends no request; the step listener decides
                // what "cancel" means.
                stepListener.onStepCompleted(this, "cancel");
                return;
            }
            if (id == R.id.fragment_agree_next_layout)
            {
                int checkedId = agreeRadioGroup.getCheckedRadioButtonId();
                // Either button counts as a choice. With nothing checked, getCheckedRadioButtonId
                // returns -1, so control skips to the alert that asks the user to pick an
                // agreement type.
                if (checkedId == R.id.fragment_agree_term_disagree_btn || checkedId == R.id.fragment_agree_term_agree_btn)
                {
                    CertificationLoginManager loginManager;
                    if (hostActivity != null)
                    {
                        // On this path the login manager is dereferenced on every request, so the
                        // host activity and its manager must be present when next is pressed.
                        loginManager = hostActivity.loginManager;
                    } else
                    {
                        loginManager = null;
                    }
                    boolean agreed;
                    // agreed is true only for the agree button. Choosing disagree still sends a
                    // request, with agreed false.
                    if (agreeRadioGroup.getCheckedRadioButtonId() == R.id.fragment_agree_term_agree_btn)
                    {
                        agreed = true;
                    } else
                    {
                        agreed = false;
                    }
                    // Captured as final so the anonymous listener can call the step listener and
                    // build dialogs for this fragment after the request returns.
                    final CertificationAgreeFragment fragment = this;
                    ResultListener resultListener = new ResultListener() {

                        @Override
                        public final void onResult(Object obj)
                        {
                            try
                            {
                                // The reply's int field is compared with 1. Only that value
                                // completes the step, passing the reply's string field as the step
                                // result; any other value shows a failure alert and leaves the
                                // user on this step.
                                if (((Class)ReflectionLookup.find(41, 297, '\u18bb')).getField("INotificationSideChannel").getInt(obj) == 1)
                                {
                                    fragment.stepListener.onStepCompleted(fragment, (String)((Class)ReflectionLookup.find(41, 297, '\u18bb')).getField("cancelAll").get(obj));
                                    return;
                                }
                                new android.app.AlertDialog.Builder(CertificationAgreeFragment.getHost(fragment))
                                    .setTitle("\uC54C\uB9BC!")
                                    .setMessage(fragment.getString(R.string.stockplus_trade_certification_issue_agree_fail))
                                    .setPositiveButton("\uD655\uC778", null).show();
                            }
                            catch (Throwable throwable)
                            {
                                throw sneakyThrow(throwable);
                            }
                        }

                        // Rethrows any throwable without declaring it
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
                        {
                            // The cast to T is erased at runtime, so nothing is checked and the
                            // original throwable escapes even if it is a checked exception.
                            throw (T) thrown;
                        }
                    };
                    // The choice is written to the shared login manager before the request is
                    // sent, so it stays recorded even if the request later fails.
                    loginManager.agreed = agreed;
                    String loginId = loginManager.loginId;
                    String info;
                    // A null loginInfo is sent as an empty string. Otherwise the string comes from
                    // a reflective no-argument call on it.
                    if (loginManager.loginInfo == null)
                    {
                        info = "";
                    } else
                    {
                        Object loginInfo = loginManager.loginInfo;
                        try
                        {
                            info = (String)((Class)ReflectionLookup.find(23, 7338, '\ue2ef')).getMethod("asBinder", null).invoke(loginInfo, null);
                        }
                        catch (Throwable e)
                        {
                            // Reflection wraps the real failure; rethrow its cause when there is one
                            Throwable cause = e.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Sends the login id, the info string and the choice, plus the fixed arguments
                    // 1 and null and the manager's session. The reply is handled by
                    // resultListener.
                    CertificationApi.requestAgreement(loginId, info, agreed, 1, null, loginManager.session, resultListener);
                    return;
                }
                // Reached only when next is pressed with neither radio button checked.
                new android.app.AlertDialog.Builder(hostActivity)
                    .setTitle("\uC54C\uB9BC!")
                    .setMessage(getString(R.string.stockplus_trade_certification_issue_select_agree_type))
                    .setPositiveButton("\uD655\uC778", null).show();
            }
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Never returns normally. Callers write "throw sneakyThrow(t)" so the compiler sees that
        // the branch ends.
        throw (T) thrown;
    }
}
