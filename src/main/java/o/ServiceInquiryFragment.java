/*
 * A fragment that lists inquiry results for a date range chosen by the user and pages through them
 * as the table is scrolled. Two date text views, each opening a date picker, plus week and month
 * buttons update the begin and end Calendars and then call performSearch(true). performSearch
 * checks a flag and a string on an account object reached by reflection; only when both pass does
 * it call showResult, which sends ServiceInquiryRequest with the dates taken from the view texts
 * and the current page key. The response callback fills the adapter and keeps the next page key,
 * which onVerticalScrollEnd uses through performSearch(false). Observers registered in onPageShown
 * and removed in onPageHidden let onNotification clear the list or rerun the search.
 */
package o;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

public final class ServiceInquiryFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, TableView.OnVerticalScrollEndListener, MessageSender.Observer {
    private static int pendingToken = 0;
    private static int sessionToken = 1;
    /**
     * These three static fields and keyChars choose how decryptString maps its input: keyReady
     * selects the byte-array path, otherwise useCharKey selects the char-array path over the
     * int-array path, and keyOffset is subtracted from every looked-up table value.
     */
    private static boolean useCharKey = true;
    private static int keyOffset = 257;
    private static boolean keyReady = true;
    private static char[] keyChars = {};

    /**
     * Holds the rows shown in the table; it is cleared for every fresh search and appended to by
     * each response.
     */
    private ServiceInquiryAdapter adapter;
    /**
     * One timestamp shared by both date listeners, so a second onDateSet from either picker within
     * 500 ms of the last accepted one is dropped.
     */
    private long lastPickMillis;
    /**
     * Page key of the next result page: set from each response, reset to null whenever the list is
     * cleared, and checked by performSearch(false) before loading more.
     */
    private PageKey pendingRequest;
    public ServiceInquiryFragment() {
        this.beginDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                // Drops a repeated callback that arrives within 500 ms of the last accepted pick,
                // so one selection cannot trigger two searches.
                if (System.currentTimeMillis() - lastPickMillis < 500) {
                    return;
                }
                lastPickMillis = System.currentTimeMillis();

                // Calendar.set keeps the current time-of-day fields, so choosing today can land a
                // few moments past now; the check below pulls such a value back to the current
                // instant.
                beginCalendar.set(year, month, dayOfMonth);
                if (beginCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    beginCalendar.setTimeInMillis(System.currentTimeMillis());
                }
                // Keeps begin <= end: if the new begin date is after the end date, the end date is
                // moved forward to match. For example, with the end on the 10th and a begin of the
                // 15th picked, both become the 15th.
                if ((beginCalendar.compareTo(getEndCalendar(ServiceInquiryFragment.this))) > 0) {
                    getEndCalendar(ServiceInquiryFragment.this)
                                                              .setTimeInMillis(beginCalendar.getTimeInMillis());
                }

                // Both views are rewritten because either Calendar may have changed; the month
                // gets one added because Calendar months count from zero.
                getBeginDateView(ServiceInquiryFragment.this).setText(String.format("", beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH) + 1, beginCalendar.get(Calendar.DAY_OF_MONTH)));
                endDateView.setText(String.format("", getEndCalendar(ServiceInquiryFragment.this).get(Calendar.YEAR), getEndCalendar(ServiceInquiryFragment.this).get(Calendar.MONTH) + 1,
                        getEndCalendar(ServiceInquiryFragment.this).get(Calendar.DAY_OF_MONTH)));
                // Starts a fresh search; showResult reads the dates from the view texts, so the
                // texts must be updated before this call.
                refreshDateViews(ServiceInquiryFragment.this);
            }
        };
        // Mirror of the begin listener: the end date is clamped to now, and an end earlier than
        // the begin drags the begin back to the same day.
        this.endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                if (System.currentTimeMillis() - lastPickMillis < 500) {
                    return;
                }
                lastPickMillis = System.currentTimeMillis();

                // 끝 날짜는 오늘을 넘을 수 없다.
                getEndCalendar(ServiceInquiryFragment.this)
                                                          .set(year, month, dayOfMonth);
                if (getEndCalendar(ServiceInquiryFragment.this).getTimeInMillis() > System.currentTimeMillis()) {
                    getEndCalendar(ServiceInquiryFragment.this)
                                                              .setTimeInMillis(System.currentTimeMillis());
                }
                // 시작 날짜는 조정 가능
                if (getEndCalendar(ServiceInquiryFragment.this)
                                                              .compareTo(beginCalendar) < 0) {
                    beginCalendar.setTimeInMillis(getEndCalendar(ServiceInquiryFragment.this)
                                                                                             .getTimeInMillis());
                }

                getBeginDateView(ServiceInquiryFragment.this).setText(String.format("", beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH) + 1, beginCalendar.get(Calendar.DAY_OF_MONTH)));
                endDateView.setText(String.format("", getEndCalendar(ServiceInquiryFragment.this).get(Calendar.YEAR), getEndCalendar(ServiceInquiryFragment.this).get(Calendar.MONTH) + 1,
                        getEndCalendar(ServiceInquiryFragment.this).get(Calendar.DAY_OF_MONTH)));
                refreshDateViews(ServiceInquiryFragment.this);
            }
        };
    }

    /**
     * Static accessors like this one and the next three let the anonymous listeners and the
     * response callback reach this fragment's private state.
     */
    static ServiceInquiryAdapter getAdapter(ServiceInquiryFragment listener) {
        int i = sessionToken + 35;
        pendingToken = i % 128;
        int i2 = i % 2;
        ServiceInquiryAdapter listener1 = listener.adapter;
        int i3 = sessionToken + 123;
        pendingToken = i3 % 128;
        int i4 = i3 % 2;
        return listener1;
    }

    static Calendar getEndCalendar(ServiceInquiryFragment listener) {
        int i = sessionToken + 99;
        pendingToken = i % 128;
        int i2 = i % 2;
        Calendar endCalendar = listener.endCalendar;
        int i3 = sessionToken + 3;
        pendingToken = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 26 / 0;
        }
        return endCalendar;
    }

    /**
     * Runs a fresh search for the fragment passed in; used by both date listeners after they
     * update the views.
     */
    static void refreshDateViews(ServiceInquiryFragment listener) {
        int i = pendingToken + 113;
        sessionToken = i % 128;
        int i2 = i % 2;
        listener.performSearch(true);
        int i3 = pendingToken + 107;
        sessionToken = i3 % 128;
        int i4 = i3 % 2;
    }

    static TextView getBeginDateView(ServiceInquiryFragment listener) {
        int i = pendingToken + 65;
        sessionToken = i % 128;
        boolean z = i % 2 == 0;
        TextView notify = listener.beginDateView;
        if (z) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = sessionToken + 29;
        pendingToken = i2 % 128;
        int i3 = i2 % 2;
        return notify;
    }
    /**
     * A single dialog reference, so a click while a picker is still showing does not open a second
     * one.
     */
    private DatePickerDialog datePickerDialog;
    private TableView table;
    /**
     * The listeners and buttons keep begin <= end, and each picked date is clamped to no later
     * than the current time.
     */
    private Calendar beginCalendar;
    private TextView beginDateView;
    private Calendar endCalendar;
    private TextView endDateView;
    private DatePickerDialog.OnDateSetListener beginDateListener;
    private DatePickerDialog.OnDateSetListener endDateListener;
    private TextView weekButton;
    private TextView monthButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Wires the date controls and the table but starts no search; the first search runs in
        // onPageShown.
        View view = inflater.inflate(com.torlavia.trading.R.layout.stockplus_trade_fragment_service_inquiry, group, false);
        this.beginDateView = view.findViewById(com.torlavia.trading.R.id.common_date_layout_edit_begin_date);
        this.endDateView = view.findViewById(com.torlavia.trading.R.id.common_date_layout_edit_end_date);
        this.weekButton = view.findViewById(com.torlavia.trading.R.id.common_date_layout_btn_week);
        this.monthButton = view.findViewById(com.torlavia.trading.R.id.common_date_layout_btn_month);
        this.beginDateView.setOnClickListener(this);
        this.endDateView.setOnClickListener(this);
        this.weekButton.setOnClickListener(this);
        this.monthButton.setOnClickListener(this);

        table = view.findViewById(com.torlavia.trading.R.id.fragment_service_table);
        adapter = new ServiceInquiryAdapter(activity);
        table.setAdapter(adapter);
        // The touch listener stops parent views from intercepting drags over the table, and the
        // scroll-end listener triggers paging.
        table.setOnTouchListener(this);
        table.setVerticalScrollEndListener(this);

        beginCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        // 시작 날짜를 1달 전으로 설정한다.
        beginCalendar.add(Calendar.MONTH, -1);
        beginDateView.setText(String.format("", beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH) + 1, beginCalendar.get(Calendar.DAY_OF_MONTH)));
        endDateView.setText(String.format("", endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH)));
        int i = sessionToken + 5;
        pendingToken = i % 128;
        if (i % 2 == 0) {
            return view;
        }
        int i2 = 73 / 0;
        return view;
    }

    @Override
    public final void onPageShown() {
        int i = sessionToken + 65;
        pendingToken = i % 128;
        int i2 = i % 2;
        super.onPageShown();
        // Four notification names are registered here and the same four are removed in
        // onPageHidden, so notifications only arrive while the page is visible.
        MessageSender.addObserver(decryptString(new byte[]{}, 127, null, null).intern(), this);
        MessageSender.addObserver(decryptString(new byte[]{}, 127, null, null).intern(), this);
        MessageSender.addObserver(decryptString(new byte[]{}, 127, null, null).intern(), this);
        MessageSender.addObserver(decryptString(new byte[]{}, 127, null, null).intern(), this);
        // Every time the page is shown the list is rebuilt from the first page.
        performSearch(true);
        int i3 = pendingToken + 17;
        sessionToken = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return;
        }
        ((Object) null).hashCode();
    }

    @Override
    public final void onPageHidden() {
        int i = pendingToken + 49;
        sessionToken = i % 128;
        int i2 = i % 2;
        // Observers are removed before super.onPageHidden, so no notification reaches
        // onNotification once hiding has begun.
        MessageSender.removeObserver(this, decryptString(new byte[]{}, 127, null, null).intern());
        MessageSender.removeObserver(this, decryptString(new byte[]{}, 127, null, null).intern());
        MessageSender.removeObserver(this, decryptString(new byte[]{}, 127, null, null).intern());
        MessageSender.removeObserver(this, decryptString(new byte[]{}, 127, null, null).intern());
        super.onPageHidden();
        int i3 = pendingToken + 95;
        sessionToken = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void onClick(View view) {
        // A click on the begin date opens a picker seeded with the current begin date, unless a
        // picker is already showing.
        if (view.getId() == com.torlavia.trading.R.id.common_date_layout_edit_begin_date) {
            if (this.datePickerDialog != null) {
                int i = pendingToken + 67;
                sessionToken = i % 128;
                if (i % 2 == 0) {
                    boolean showing = this.datePickerDialog.isShowing();
                    Object[] objArr = null;
                    int length = objArr.length;
                    if (showing) {
                        return;
                    }
                } else if (this.datePickerDialog.isShowing()) {
                    return;
                }
            }
            datePickerDialog = new DatePickerDialog(activity, android.R.style.Theme_Dialog, beginDateListener, beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH), beginCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            Dialog dialog = datePickerDialog;
            if (dialog != null) {
                int i2 = pendingToken + 37;
                sessionToken = i2 % 128;
                if (i2 % 2 == 0) {
                    boolean showing = dialog.isShowing();
                    Object[] objArr = null;
                    int length = objArr.length;
                    if (showing) {
                        return;
                    }
                } else if (dialog.isShowing()) {
                    return;
                }
            }
            datePickerDialog = new DatePickerDialog(activity, android.R.style.Theme_Dialog, endDateListener, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        } else if (view.getId() == com.torlavia.trading.R.id.common_date_layout_edit_end_date) {
            int i3 = sessionToken + 23;
            pendingToken = i3 % 128;
            boolean hasDialog;
            if (i3 % 2 != 0) {
                Object[] objArr2 = null;
                int length = objArr2.length;
                hasDialog = datePickerDialog != null;
            } else {
                hasDialog = datePickerDialog != null;
            }
            if (hasDialog && datePickerDialog.isShowing()) {
                return;
            }
            this.datePickerDialog = new DatePickerDialog(this.activity, android.R.style.Theme_Dialog, this.endDateListener, this.endCalendar.get(1), this.endCalendar.get(2), this.endCalendar.get(5));
            this.datePickerDialog.show();
        } else if (view.getId() == com.torlavia.trading.R.id.common_date_layout_btn_week) {
            int i4 = pendingToken + 31;
            sessionToken = i4 % 128;
            int i5 = i4 % 2;
            this.endCalendar.setTimeInMillis(System.currentTimeMillis());
            this.beginCalendar.setTimeInMillis(System.currentTimeMillis());
            this.beginCalendar.add(5, -7);
            this.beginDateView.setText(String.format("", this.beginCalendar.get(1), this.beginCalendar.get(2) + 1, this.beginCalendar.get(5)));
            this.endDateView.setText(String.format("", this.endCalendar.get(1), this.endCalendar.get(2) + 1, this.endCalendar.get(5)));
            performSearch(true);
        } else if (view.getId() == com.torlavia.trading.R.id.common_date_layout_btn_month) {
            this.endCalendar.setTimeInMillis(System.currentTimeMillis());
            this.beginCalendar.setTimeInMillis(System.currentTimeMillis());
            this.beginCalendar.add(2, -1);
            this.beginDateView.setText(String.format("", this.beginCalendar.get(1), this.beginCalendar.get(2) + 1, this.beginCalendar.get(5)));
            this.endDateView.setText(String.format("", this.endCalendar.get(1), this.endCalendar.get(2) + 1, this.endCalendar.get(5)));
            performSearch(true);
            int i6 = sessionToken + 29;
            pendingToken = i6 % 128;
            int i7 = i6 % 2;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = sessionToken + 65;
        pendingToken = i % 128;
        int i2 = i % 2;
        ViewGroup viewGroup = (ViewGroup) view;
        // Action 1 is MotionEvent.ACTION_UP: while a finger is down the parent is told not to
        // intercept, so vertical drags scroll the table instead of an enclosing scroll view, and
        // on release interception is allowed again.
        if (motionEvent.getAction() == 1) {
            viewGroup.requestDisallowInterceptTouchEvent(false);
        } else {
            viewGroup.requestDisallowInterceptTouchEvent(true);
        }
        int i3 = sessionToken + 13;
        pendingToken = i3 % 128;
        if (i3 % 2 == 0) {
            // Returning false leaves the event to the table's own touch handling.
            return false;
        }
        ((Object) null).hashCode();
        return false;
    }

    @Override
    public final void onVerticalScrollEnd() {
        int i = sessionToken + 39;
        pendingToken = i % 128;
        int i2 = i % 2;
        // Reaching the bottom of the table asks for the next page rather than a fresh search.
        performSearch(false);
        int i3 = pendingToken + 37;
        sessionToken = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 80 / 0;
        }
    }

    // z is true for a fresh search, false for loading the next page.
    private void performSearch(boolean z) {
        try {
            // Paging stops here when PageKeys reports the stored key empty, so scrolling past the
            // last page sends no request.
            if (!z) {
                int i1 = sessionToken + 115;
                pendingToken = i1 % 128;
                if (i1 % 2 != 0) {
                    boolean empty = o.PageKeys.isEmpty(pendingRequest);
                    int i2 = 74 / 0;
                    if (empty) {
                        return;
                    }
                } else if (o.PageKeys.isEmpty(pendingRequest)) {
                    return;
                }
            }
            // The account object is fetched through a static field and an instance method resolved
            // by reflection; the same lookup is repeated in showResult.
            Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object account;
            try {
                account = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(instance);
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown by the invoked method; rethrowing the cause
                // surfaces the method's own exception, and the same pattern follows every
                // reflective call below.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn;
            try {
                loggedIn = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("search").invoke(account);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When this flag is false the list is emptied and the page key reset, with no request
            // and no message.
            if (!loggedIn) {
                this.adapter.clear();
                this.pendingRequest = null;
                this.table.scrollTo(0, 0);
                int i3 = sessionToken + 87;
                pendingToken = i3 % 128;
                if (i3 % 2 != 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return;
            }
            Object password;
            try {
                password = ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("handleMessage").invoke(account);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A null or zero-length string falls through to the message and reset at the end of
            // the method.
            if (password != null) {
                int i4 = sessionToken + 41;
                pendingToken = i4 % 128;
                boolean emptyPassword;
                if (i4 % 2 != 0) {
                    String s;
                    try {
                        s = (String) ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("handleMessage").invoke(account);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int length = s.length();
                    Object[] objArr = null;
                    int length1 = objArr.length;
                    emptyPassword = length == 0;
                } else {
                    String s;
                    try {
                        s = (String) ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("handleMessage").invoke(account);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    emptyPassword = s.length() == 0;
                }
                if (!emptyPassword) {
                    // Only a fresh search clears the list before the request; a page load keeps
                    // the existing rows so the next page is appended.
                    if (z) {
                        this.adapter.clear();
                        this.pendingRequest = null;
                        this.table.scrollTo(0, 0);
                    }
                    showResult(z);
                    // After a page request is sent the key is cleared, so the next key comes only
                    // from the response callback and further scroll-end events before it arrives
                    // find no key.
                    if (!z) {
                        int i5 = sessionToken + 23;
                        pendingToken = i5 % 128;
                        if (i5 % 2 != 0) {
                            this.pendingRequest = null;
                            ((Object) null).hashCode();
                        } else {
                            this.pendingRequest = null;
                        }
                    }
                    return;
                }
            }
            // Reached when the string checked above is null or empty: a fixed message is shown and
            // the list is reset.
            showMessage("\uacc4\uc88c \ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc138\uc694.");
            this.adapter.clear();
            this.pendingRequest = null;
            this.table.scrollTo(0, 0);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions from the reflective calls leave this method
            // without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Repeats the two checks from performSearch before sending; on success it returns after the
     * asynchronous send, otherwise it only refreshes the adapter.
     */
    private void showResult(boolean cancelPreviousList) {
        try {
            Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object account;
            try {
                account = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(instance);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn;
            try {
                loggedIn = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("search").invoke(account);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (loggedIn) {
                Object password;
                try {
                    password = ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("handleMessage").invoke(account);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (password != null) {
                    String s;
                    try {
                        s = (String) ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("handleMessage").invoke(account);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (s.length() != 0) {
                        // The request is built from an id string and a byte array read from the
                        // account object, the session's userKey, and the date texts shown in the
                        // two views.
                        SessionInfo session = SessionInfo.getInstance();
                        String accountId;
                        try {
                            accountId = (String) ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("unsubscribe").invoke(account);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        byte[] credential;
                        try {
                            credential = (byte[]) ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("MediaBrowserCompat$CallbackHandler").invoke(account);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // pendingRequest is passed as it is now: null for a fresh search, since
                        // performSearch cleared it, or the key from the last response when paging.
                        ServiceInquiryRequest.send(accountId, credential, this.beginDateView.getText().toString(), this.pendingRequest, session.userKey, this.endDateView.getText().toString(), this.activity, new ResponseCallback() {
                            @Override
                            public final void onResponse(Object obj) {
                                try {
                                    // For a fresh search the list is cleared again when the
                                    // response arrives, so rows added between sending and
                                    // receiving are dropped.
                                    if (cancelPreviousList) {
                                        getAdapter(ServiceInquiryFragment.this).clear();
                                    }
                                    // The next page key is stored before the lists are checked, so
                                    // it is replaced even when the response holds no rows.
                                    pendingRequest = (PageKey) ((Class) ClassResolver.resolve(26, 1206, '\0')).getField("cancel").get(obj);
                                    // Rows are added only when both lists in the response are
                                    // non-null and non-empty; otherwise an empty-result toast is
                                    // shown and the adapter keeps what it already has.
                                    if (((Class) ClassResolver.resolve(26, 1206, '\0')).getField("cancelAll").get(obj) != null && ((List) ((Class) ClassResolver.resolve(26, 1206, '\0')).getField("cancelAll").get(obj)).size() != 0 && ((Class) ClassResolver.resolve(26, 1206, '\0')).getField("INotificationSideChannel$Default").get(obj) != null && ((List) ((Class) ClassResolver.resolve(26, 1206, '\0')).getField("INotificationSideChannel$Default").get(obj)).size() != 0) {
                                        getAdapter(ServiceInquiryFragment.this).addItems((List) ((Class) ClassResolver.resolve(26, 1206, '\0')).getField("cancelAll").get(obj), (List) ((Class) ClassResolver.resolve(26, 1206, '\0')).getField("INotificationSideChannel$Default").get(obj));
                                        return;
                                    }
                                    Toast.makeText(activity, activity.getString(com.torlavia.trading.R.string.stockplus_trade_empty_search_result), Toast.LENGTH_LONG).show();
                                } catch (Throwable undeclared) {
                                    throw sneakyThrow(undeclared);
                                }
                            }
                        });
                        int i3 = sessionToken + 59;
                        pendingToken = i3 % 128;
                        if (i3 % 2 != 0) {
                            ((Object) null).hashCode();
                        }
                        return;
                    }
                }
            }
            // Reached when any check fails: the adapter is refreshed and no request is sent.
            this.adapter.refresh();
            int i = pendingToken + 93;
            sessionToken = i % 128;
            int i4 = i % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onNotification(String str, Object obj) {
        int i = pendingToken + 45;
        sessionToken = i % 128;
        int i2 = i % 2;
        // Of the four names registered in onPageShown, the first two clear the list and reset
        // paging, the last two start a fresh search, and any other name is ignored.
        if (!str.equals(decryptString(new byte[]{}, 127, null, null).intern())) {
            if (!str.equals(decryptString(new byte[]{}, 127, null, null).intern())) {
                if (str.equals(decryptString(new byte[]{}, 127, null, null).intern()) || str.equals(decryptString(new byte[]{}, 127, null, null).intern())) {
                    performSearch(true);
                }
                return;
            }
            int i3 = sessionToken + 99;
            pendingToken = i3 % 128;
            int i4 = i3 % 2;
            this.adapter.clear();
            this.pendingRequest = null;
            this.table.scrollTo(0, 0);
            return;
        }
        this.adapter.clear();
        this.pendingRequest = null;
        this.table.scrollTo(0, 0);
        int i5 = pendingToken + 79;
        sessionToken = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Builds a string by walking the given array from its last element to its first, so the output
     * order is reversed; each element plus or minus the second argument indexes keyChars, and
     * keyOffset is subtracted from the value found there.
     */
    private static String decryptString(byte[] bArr, int i, int[] iArr, char[] cArr) {
        int i1 = pendingToken + 39;
        sessionToken = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        char[] chars;
        int offset;
        boolean byteKey;
        if (i2 == 0) {
            chars = keyChars;
            offset = keyOffset;
            byteKey = keyReady;
            ((Object) null).hashCode();
        } else {
            chars = keyChars;
            offset = keyOffset;
            byteKey = keyReady;
        }
        // The byte array is used when keyReady is set; otherwise useCharKey chooses between the
        // char and int arrays, and the other array arguments are not read.
        if (byteKey) {
            int length = bArr.length;
            char[] result = new char[length];
            while (i3 < length) {
                int i4 = pendingToken + 73;
                sessionToken = i4 % 128;
                int i5 = i4 % 2;
                result[i3] = (char) (chars[bArr[length - 1 - i3] + i] - offset);
                i3++;
                int i6 = pendingToken + 59;
                sessionToken = i6 % 128;
                int i7 = i6 % 2;
            }
            return new String(result);
        }
        if (!useCharKey) {
            int length = iArr.length;
            char[] result = new char[length];
            for (; i3 < length; i3++) {
                result[i3] = (char) (chars[iArr[length - 1 - i3] - i] - offset);
            }
            return new String(result);
        }
        int i4 = pendingToken + 115;
        sessionToken = i4 % 128;
        int i5 = i4 % 2;
        int length = cArr.length;
        char[] result = new char[length];
        for (; i3 < length; i3++) {
            result[i3] = (char) (chars[cArr[length - 1 - i3] - i] - offset);
        }
        return new String(result);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        int i = pendingToken + 125;
        sessionToken = i % 128;
        int i2 = i % 2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
