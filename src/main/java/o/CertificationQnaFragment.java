/*
 * Shows a list of identity-check questions, collects one answer per question and submits them.
 * loadQna clears earlier state and asks CertificationApi for the questions, using the type, params
 * and key of the host activity's login manager. Its callback reads the list from the response by
 * reflection and passes it to populateQna, which adds one row per item. The shared answerWatcher
 * calls updateNextButton after each edit, which copies the answers into the items. Clicking next
 * builds an AnswerRequest from those items and two session values, submits it, and reports success
 * to stepListener or shows a toast.
 */
package o;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationLoginManager;

import java.util.ArrayList;
import java.util.List;

public class CertificationQnaFragment extends CertificationBaseFragment implements View.OnClickListener {

    /**
     * The next button. It starts disabled and is enabled only by updateNextButton, and its clicks
     * go to onClick.
     */
    private View nextLayout;

    /**
     * Holds the rows. populateQna adds one inflated row per item, and loadQna removes them all
     * before a new request.
     */
    private LinearLayout bodyLayout;

    /**
     * Items from the last load, or null while a load is pending. updateNextButton writes each
     * answer into its item, so the same objects that go into the request carry the answers.
     */
    private List<Object> qnaItems;
    /**
     * Answer fields in item order. Each field's tag is the index of its item in qnaItems.
     */
    private List<EditText> answerFields = new ArrayList();

    /**
     * One watcher is shared by every answer field. Only afterTextChanged acts, so the button state
     * is recomputed after the text has changed.
     */
    private TextWatcher answerWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            updateNextButton();
        }
    };

    public CertificationQnaFragment() {
        super();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.stockplus_trade_fragment_certification_qna, viewGroup, false);
        bodyLayout = view.findViewById(R.id.fragment_certification_qna_body_layout);
        nextLayout = view.findViewById(R.id.fragment_certification_qna_next_layout);
        nextLayout.setOnClickListener(this);
        // Disabled until questions arrive and every field has text.
        nextLayout.setEnabled(false);
        return view;
    }

    /**
     * Resets items, fields and rows before the request so stale questions do not stay on screen.
     * Setting qnaItems to null makes updateNextButton disable the button while waiting. bodyLayout
     * must already exist, so this runs only after onCreateView.
     */
    public final void loadQna() {
        qnaItems = null;
        answerFields.clear();
        bodyLayout.removeAllViews();
        updateNextButton();

        CertificationLoginManager manager;
        if (hostActivity == null) {
            manager = null;
        } else {
            manager = hostActivity.loginManager;
        }
        // The request uses the login manager's requestType, requestParams() and requestKey. The
        // answer comes back through the callback.
        CertificationApi.requestQna(manager.requestType, manager.requestParams(), manager.requestKey, new ResultCallback() {
            @Override
            public final void onResult(Object certificationQna) {
                try {
                    // The question list is read from a field of the response object, looked up on
                    // the class returned by ClassResolver.resolve.
                    Object qnaList = ((Class) ClassResolver.resolve(13, 519, '\0'))
                            .getField("INotificationSideChannel").get(certificationQna);
                    populateQna(CertificationQnaFragment.this, (List<Object>) qnaList);
                } catch (Throwable thrown) {
                    // Reflection errors are rethrown unchecked, so the callback does not have to
                    // declare them.
                    throw sneakyThrow(thrown);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.fragment_certification_qna_next_layout) {
                // The list and activity are copied into locals, so the request and the toast use
                // the values present at click time.
                List<Object> qnaItems = this.qnaItems;
                Activity activity = this.activity;
                ResultCallback callback = new ResultCallback() {
                    @Override
                    public final void onResult(Object certificationQnaResponse) {
                        try {
                            // Reads the integer result field of the response. Only the value 1
                            // counts as success.
                            int resultCode = ((Class) ClassResolver.resolve(32, 554, '\u17f3'))
                                    .getField("cancel").getInt(certificationQnaResponse);
                            if (resultCode == 1) {
                                String certificationId = (String) ((Class) ClassResolver.resolve(32, 554, '\u17f3'))
                                        .getField("INotificationSideChannel").get(certificationQnaResponse);
                                // The id read from the response is handed to stepListener together
                                // with this fragment.
                                CertificationQnaFragment.this.stepListener.onStepCompleted(CertificationQnaFragment.this,
                                        certificationId);
                                return;
                            }
                            // Any other result code means the identity check failed.
                            Toast.makeText(CertificationQnaFragment.this.activity,
                                    "본인 확인에 실패하였습니다.",
                                    Toast.LENGTH_LONG).show();
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                };
                // A static field read, using get(null), yields the object whose method returns the
                // session used below.
                Object sessionManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object session;
                try {
                    // If the cause is null, the reflection error itself, such as
                    // IllegalAccessException, is rethrown.
                    session = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel").invoke(sessionManager);
                } catch (Throwable e) {
                    // Rethrow the exception raised by the invoked method rather than its wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                AnswerRequest request;
                try {
                    // The request comes from a static no-argument method, invoked with a null
                    // receiver. Its fields are then filled one by one.
                    request = (AnswerRequest) ((Class) ClassResolver.resolve(21, 586, '\ud8a5'))
                            .getMethod("cancelAll").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolve(21, 586, '\ud8a5'))
                        .getField("INotificationSideChannel").set(request, qnaItems);
                // Two session values are read next and stored into two further fields of the
                // request before it is submitted.
                Object sessionId;
                try {
                    sessionId = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("getDefaultImpl").invoke(session);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolve(21, 586, '\ud8a5')).getField("cancel")
                        .set(request, sessionId);
                Object sessionKey;
                try {
                    sessionKey = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("MediaBrowserCompat").invoke(session);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolve(21, 586, '\ud8a5'))
                        .getField("INotificationSideChannel$Default").set(request, sessionKey);
                // The callback is wrapped together with the activity captured at click time.
                AnswerApi.submit(request, new ActivityBoundCallback(activity, callback));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Enables the button only when items are loaded and every field is non-empty. The loop stops
     * at the first empty field, so answers of later fields are not copied on that pass. For
     * example, with three fields and the second empty, only the first answer is stored and the
     * button is disabled. Emptiness is tested on the untrimmed text, so a field holding only
     * spaces counts as filled and stores an empty string. A loaded but empty list enables the
     * button.
     */
    private void updateNextButton() {
        try {
            boolean enabled = true;

            if (qnaItems == null) {
                nextLayout.setEnabled(false);
                return;
            }

            for (EditText answerField : answerFields) {
                if (TextUtils.isEmpty(answerField.getText().toString())) {
                    enabled = false;
                    break;
                }
                // The tag was set as an Integer by populateQna and is unboxed here.
                int index = (int) answerField.getTag();
                Object qna = qnaItems.get(index);
                String answer = answerField.getText().toString().trim();
                ((Class) ClassResolver.resolve(26, 607, '\ud322')).getField("cancelAll")
                        .set(qna, answer);
            }
            nextLayout.setEnabled(enabled);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores items even when they are null, which keeps the button disabled. Removing old rows is
     * left to loadQna. The button state is not recomputed here, only on the next edit.
     */
    static void populateQna(CertificationQnaFragment host, List<Object> items)
            throws IllegalAccessException, NoSuchFieldException {
        host.qnaItems = items;
        if (items == null) {
            return;
        }
        TextWatcher watcher;
        host.answerFields.clear();
        int index = 0;
        while (index < items.size()) {
            Object item = items.get(index);
            // Inflated without a parent. The row is added to bodyLayout after it is filled.
            View itemView = host.activity.getLayoutInflater()
                    .inflate(R.layout.stockplus_trade_view_certification_qna_item, null);
            TextView questionView = itemView
                    .findViewById(R.id.view_certification_qna_item_question);
            EditText answerView = itemView.findViewById(R.id.view_certification_qna_item_answer);
            TextView errorView = itemView.findViewById(R.id.view_certification_qna_item_message);
            // The question text comes from a field of the item. When it is empty, the layout's own
            // text stays.
            CharSequence questionText = (CharSequence) ((Class) ClassResolver.resolve(26, 607, '\ud322'))
                    .getField("notify").get(item);
            if (!TextUtils.isEmpty(questionText)) {
                questionView.setText(questionText);
            }
            watcher = host.answerWatcher;
            answerView.addTextChangedListener(watcher);
            // The index tag lets updateNextButton find the item this field answers.
            answerView.setTag(index);
            // A second text field of the item is shown in the message view only when it is
            // non-empty.
            CharSequence errorText = (CharSequence) ((Class) ClassResolver.resolve(26, 607, '\ud322'))
                    .getField("INotificationSideChannel").get(item);
            if (!TextUtils.isEmpty(errorText)) {
                errorView.setText(errorText);
            }
            host.bodyLayout.addView(itemView);
            host.answerFields.add(answerView);

            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable through unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(...), so the compiler treats the branch
        // as ending.
        throw (T) thrown;
    }
}
