/*
 * Shows a paged list of trade executions for a date range held in two calendars. onCreateView sets
 * up the adapter and sets the period to the last month. It also attaches the tab, date-picker and
 * more-button listeners. Tab changes and date picks move startCalendar and endCalendar, redraw the
 * period text and call refresh, which drops the page key, clears the rows and calls load(true).
 * load gets the session, account and account number through reflective calls, then sends
 * ConclusionApi.request; its callback stores the returned page key, shows or hides the more button
 * and adds rows. Static helpers take the fragment as a parameter, so the listeners and date
 * callbacks reach its state through them.
 */
package app;
import o.BalanceTabFragment;
import o.TradeViewBinding;
import o.PageKey;
import o.PageKeys;
import o.PopupDialog;
import o.PopupUstockConclusionDetailBinding;

import o.ResultCallback;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

import java.util.Calendar;
import java.util.List;

/**
 * 체결 내역
 */

public class UStockConclusionFragment extends BalanceTabFragment {

    // 분기 조건에 쓰이는 카운터 (oddCounter는 항상 홀수, evenCounter는 항상 짝수)
    static int oddCounter = 1;
    /**
     * Both counters are static and shared by every instance. Each helper adds a constant to one
     * counter and stores the sum modulo 128 in the other, so both stay in 0..127 and change on
     * almost every call.
     */
    static int evenCounter;
    /**
     * decrypt clones this array on each call, so StringCipher.decryptBlock works on its own copy
     * and the shared key is never changed.
     */
    private static int[] cipherKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Set in onCreateView, and nearly every method here reads it, so none of them may run before
     * the view has been created.
     */
    TradeViewBinding binding;
    /**
     * Paging cursor from the last response. refresh and clear set it to null to start again from
     * the first page, and the request callback replaces it.
     */
    private PageKey nextKey;
    /**
     * Bounds of the queried period. Both are created in onCreateView, and the date callbacks keep
     * the start no later than the end and neither later than the current time.
     */
    Calendar startCalendar;
    Calendar endCalendar;
    /**
     * One dialog shared by the start and end pickers. A new one is opened only when none is
     * showing, so the two pickers never stack.
     */
    DatePickerDialog datePickerDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because onCreateView returns the root and the fragment framework
        // attaches it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.stockplus_trade_fragment_ustock_conclusion, container, false);

        // The adapter must exist before the listeners below, because refresh, clear and the
        // request callback all reach the rows through binding.getAdapter().
        binding.setAdapter(new ConclusionAdapter(getActivity()));
        binding.getAdapter().clickable = true;

        // The detail handler is given this fragment and the inflater, the same pair showDetail
        // takes to build its popup rows.
        binding.getAdapter().onDetailClick = new ItemListObserver(this, inflater);

        // Both bounds start at now, and the start is moved back one calendar month, so 15 March
        // gives 15 February. The month tab later uses 30 days instead, so the two can differ by a
        // day or so.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.MONTH, -1); // 디폴트 한달

        // Must run after both calendars are set, because the text is built from them.
        updatePeriodText(); // 기간 표시 텍스트뷰 업데이트

        // The month tab is marked selected to match the one-month default set just above.
        binding.period.weekTab.setSelected(false);
        binding.period.monthTab.setSelected(true);
        binding.period.weekTab.setOnClickListener(new WeekTabClickListener(this));

        binding.period.monthTab.setOnClickListener(new MonthTabClickListener(this));

        binding.period.startDateButton.setOnClickListener(new StartDateClickListener(this));

        binding.period.endDateButton.setOnClickListener(new EndDateClickListener(this));

        binding.moreButton.setOnClickListener(new MoreClickListener(this));

        View root = binding.getRoot();
        int i = evenCounter + 97;
        oddCounter = i % 128;
        int i1 = i % 2;
        return root;
    }

    @Override
    public final void refresh() {
        // Clearing the key first makes load(true) ask for the first page instead of continuing an
        // earlier listing.
        this.nextKey = null;

        // The adapter is null-checked before clearing, and load(true) runs whether or not rows
        // were cleared here.
        if (binding.getAdapter() != null) {
            int i1 = evenCounter + 5;
            oddCounter = i1 % 128;
            int i2 = i1 % 2;
            binding.getAdapter().clear();
            int i3 = evenCounter + 53;
            oddCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        load(true);
    }

    @Override
    public final void clear() {
        // Resets paging and drops the rows without sending a new request, unlike refresh.
        this.nextKey = null;

        if (binding.getAdapter() != null) {
            int i = evenCounter + 113;
            oddCounter = i % 128;
            binding.getAdapter().clear();
            if (i % 2 == 0) {
                ((UStockConclusionFragment) null).superHashCode();
            }
            int i1 = oddCounter + 75;
            evenCounter = i1 % 128;
            int i2 = i1 % 2;
        }
    }

    /**
     * Writes the start and end labels with the same format string, so both bounds always look
     * alike.
     */
    final void updatePeriodText() {
        int i = evenCounter + 77;
        oddCounter = i % 128;
        int i1 = i % 2;
        // Calendar.MONTH counts from zero, so one is added for display; January, stored as 0, is
        // shown as 1.
        binding.period.setStartDateText(String.format(decrypt(12, new int[]{1529433356, -341997740, 2058092695, -1335221167, 2058092695, -1335221167}).intern(), startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH)));
        binding.period.setEndDateText(String.format(decrypt(12, new int[]{1529433356, -341997740, 2058092695, -1335221167, 2058092695, -1335221167}).intern(), endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH)));
        int i2 = oddCounter + 111;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * isCallback true means a fresh listing whose response replaces the rows. false means a more
     * request, which is sent only when a non-empty nextKey exists.
     */
    private void load(boolean isCallback) {
        try {
            int i = oddCounter + 81;
            evenCounter = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // 더 보기 요청은 다음 페이지 키가 있을 때만 보낸다.
            if (isCallback || !PageKeys.isEmpty(this.nextKey)) {
                // The static cancelAll field of a class from ClassTable.lookup gives an instance.
                // Its INotificationSideChannel method gives a holder, and disconnect on that
                // holder must return non-null for anything further to happen.
                Object instance = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object holder;
                try {
                    holder = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(instance, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object connection;
                try {
                    connection = ((Class) ClassTable.lookup(16, 7446, '\0')).getMethod("disconnect", null).invoke(holder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The same chain is looked up again here, and its result is what the read flag
                // below is taken from.
                if (connection != null) {
                    Object instance2 = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object holder2;
                    try {
                        holder2 = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(instance2, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object connection2;
                    try {
                        connection2 = ((Class) ClassTable.lookup(16, 7446, '\0')).getMethod("disconnect", null).invoke(holder2, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    // If the read field of that result is false and there is no account, a message
                    // is shown and the method returns before any request, leaving the rows and key
                    // as they were.
                    if (!((Class) ClassTable.lookup(65, 430, '\uef33')).getField("read").getBoolean(connection2) && getAccount() == null) {
                        int i1 = evenCounter + 3;
                        oddCounter = i1 % 128;
                        showMessage((i1 % 2 == 0
                                ? decrypt(108, new int[]{-500153994, -903708265, 171333417, -1207813692, 1777192873, -715045322, -1977668251, 1498598207})
                                : decrypt(14, new int[]{-500153994, -903708265, 171333417, -1207813692, 1777192873, -715045322, -1977668251, 1498598207})).intern());
                        int i2 = evenCounter + 5;
                        oddCounter = i2 % 128;
                        if (i2 % 2 == 0) {
                            int zero = 77 / 0;
                        }
                        return;
                    }

                    // A missing session or account also ends the load, but with no message, and
                    // the rows and nextKey are left unchanged.
                    Object userInfo = getSession();

                    if (userInfo == null) {
                        return;
                    }

                    Object account = getAccount();

                    if (account == null) {
                        return;
                    }

                    // By default the account number comes from the account's
                    // INotificationSideChannel$Default method. It is replaced below when the
                    // account's cancelAll method returns true.
                    String accountNo;
                    try {
                        accountNo = (String) ((Class) ClassTable.lookup(23, 7338, '\ue2ef')).getMethod("INotificationSideChannel$Default", null).invoke(account, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean needsDecode;
                    try {
                        needsDecode = (Boolean) ((Class) ClassTable.lookup(23, 7338, '\ue2ef')).getMethod("cancelAll", null).invoke(account, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    // In this case the manager's firmInfo codec decodes the asBinder string from
                    // the account. The session's INotificationSideChannel field is passed to it as
                    // a second argument, and the same field is the first argument of the request.
                    if (needsDecode) {
                        Object securityFirmInstance = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        SecurityFirmManager manager;
                        try {
                            manager = (SecurityFirmManager) ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(securityFirmInstance, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        SecurityFirmManager.AccountCodec codec = manager.firmInfo.accountCodec;
                        String rawAccountNo;
                        try {
                            rawAccountNo = (String) ((Class) ClassTable.lookup(23, 7338, '\ue2ef')).getMethod("asBinder", null).invoke(account, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        accountNo = codec.decode(rawAccountNo, (String) ((Class) ClassTable.lookup(8, 4314, '\0')).getField("INotificationSideChannel").get(userInfo));
                    }

                    // Named here so the anonymous callback can reach the fragment's private state
                    // through the static helpers.
                    UStockConclusionFragment fragment = this;
                    // Sends the session field, the account number, the period start, the current
                    // nextKey, the period end, the activity and the callback. A null nextKey asks
                    // for the first page.
                    ConclusionApi.request((String) ((Class) ClassTable.lookup(8, 4314, '\0')).getField("INotificationSideChannel").get(userInfo), accountNo, binding.period.getStartDate(), this.nextKey, binding.period.getEndDate(), getActivity(), new ResultCallback() {
                        @Override
                        public final void onResult(Object twoWayBridge) {
                            try {
                                // The response may arrive after the fragment has been detached, so
                                // it is ignored unless the fragment is still added.
                                if (fragment.isAdded()) {
                                    // A fresh listing clears the old rows only when its response
                                    // arrives, so they stay on screen while the request is in
                                    // flight.
                                    if (isCallback) {
                                        fragment.binding.getAdapter().clear();
                                    }

                                    // The new key is stored first, then tested. The more button
                                    // stays visible only while another page exists, so the last
                                    // page hides it.
                                    UStockConclusionFragment.setNextKey(fragment, (PageKey) ((Class) ClassTable.lookup(24, 4224, '\u761f')).getField("INotificationSideChannel").get(twoWayBridge));

                                    if (!PageKeys.isEmpty(UStockConclusionFragment.getNextKey(fragment))) {
                                        fragment.binding.moreButton.setVisibility(View.VISIBLE);
                                    } else {
                                        fragment.binding.moreButton.setVisibility(View.GONE);
                                    }

                                    // Rows are added only when the cancelAll and notify lists of
                                    // the response are both non-null and non-empty. Otherwise a
                                    // long toast reports an empty result, and on a more request
                                    // the rows already shown are kept.
                                    if (((Class) ClassTable.lookup(24, 4224, '\u761f')).getField("cancelAll").get(twoWayBridge) != null && ((List) ((Class) ClassTable.lookup(24, 4224, '\u761f')).getField("cancelAll").get(twoWayBridge)).size() != 0 && ((Class) ClassTable.lookup(24, 4224, '\u761f')).getField("notify").get(twoWayBridge) != null && ((List) ((Class) ClassTable.lookup(24, 4224, '\u761f')).getField("notify").get(twoWayBridge)).size() != 0) {
                                        fragment.binding.getAdapter().addItems((List) ((Class) ClassTable.lookup(24, 4224, '\u761f')).getField("cancelAll").get(twoWayBridge), (List) ((Class) ClassTable.lookup(24, 4224, '\u761f')).getField("notify").get(twoWayBridge));
                                    } else {
                                        Toast.makeText(fragment.context, fragment.getString(R.string.stockplus_trade_empty_search_result), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Throwable undeclared) {
                                // Lets checked throwables from the reflective field reads leave
                                // onResult, which cannot declare them.
                                throw sneakyThrow(undeclared);
                            }
                        }
                    });
                    // After a more request is sent, the stored key is set to null here. The
                    // callback later stores the key from the response.
                    if (!isCallback) {
                        int i1 = oddCounter + 125;
                        evenCounter = i1 % 128;
                        this.nextKey = null;
                        if (i1 % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Opens a popup with a decrypted title and one decrypted button label. It then adds one label
     * and value row for each entry of the adapter's detailLabels, taking value i from list; list
     * must have at least as many items as there are labels, or get fails with
     * IndexOutOfBoundsException.
     */
    static void showDetail(UStockConclusionFragment fragment, LayoutInflater inflater, List list) {
        PopupDialog simpleDialog = new PopupDialog(fragment.getActivity(), decrypt(8, new int[]{-1232138367, 539150369, -1466690300, 2121122647}).intern(), null, decrypt(2, new int[]{1282656534, 774313260}).intern(), null);
        // The dialog is shown before any rows exist, and the rows are appended to its
        // contentLayout afterwards.
        simpleDialog.show();

        List<String> accountStatusArray = fragment.binding.getAdapter().detailLabels;

        for (int i = 0; i < accountStatusArray.size(); i++) {
            PopupUstockConclusionDetailBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.stockplus_trade_popup_ustock_conclusion_detail, null, false);
            itemBinding.setLabel(accountStatusArray.get(i));

            itemBinding.setValue((String) list.get(i));
            View root = itemBinding.getRoot();

            // If the dialog has no contentLayout, rows are inflated and filled but never attached.
            if (simpleDialog.contentLayout != null) {
                int i1 = evenCounter + 117;
                oddCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    int zero = 0 / 0;
                }
                // A null root is skipped, and the loop goes on with the next label.
                if (root == null) {
                    continue;
                }
                int i2 = oddCounter + 51;
                evenCounter = i2 % 128;
                simpleDialog.contentLayout.addView(root);
                if (i2 % 2 != 0) {
                    int zero = 12 / 0;
                }
            }
        }
    }

    /**
     * Continues the listing from the stored nextKey, adding the next page below the current rows.
     */
    static void loadMore(UStockConclusionFragment fragment) {
        int i = oddCounter + 109;
        evenCounter = i % 128;
        fragment.load(false);
        int i1 = evenCounter + 33;
        oddCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Used by the request callback to test whether another page exists after storing the key.
     */
    static PageKey getNextKey(UStockConclusionFragment fragment) {
        int i = oddCounter + 65;
        evenCounter = i % 128;
        PageKey key = fragment.nextKey;
        if (i % 2 != 0) {
            int zero = 22 / 0;
        }
        return key;
    }

    /**
     * Returns the key just stored, so a caller can set and read it in one step.
     */
    static PageKey setNextKey(UStockConclusionFragment fragment, PageKey key) {
        int i = oddCounter + 107;
        evenCounter = i % 128;
        int i1 = i % 2;
        fragment.nextKey = key;
        int i2 = evenCounter + 71;
        oddCounter = i2 % 128;
        int i3 = i2 % 2;
        return fragment.nextKey;
    }

    /**
     * Lets the date callbacks redraw the period labels after moving a bound.
     */
    static void refreshPeriodText(UStockConclusionFragment fragment) {
        int i = evenCounter + 115;
        oddCounter = i % 128;
        fragment.updatePeriodText();
        if (i % 2 == 0) {
            ((UStockConclusionFragment) null).superHashCode();
        }
    }

    /**
     * Returns the fragment's own Calendar, not a copy, so set and setTimeInMillis on the result
     * change the queried period directly; the date callbacks depend on this.
     */
    static Calendar getStartCalendar(UStockConclusionFragment fragment) {
        int i = evenCounter + 29;
        oddCounter = i % 128;
        int i1 = i % 2;
        Calendar calendar = fragment.startCalendar;
        int i2 = oddCounter + 53;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return calendar;
    }

    /**
     * Also returns the live Calendar, for the same reason as getStartCalendar.
     */
    static Calendar getEndCalendar(UStockConclusionFragment fragment) {
        int i = oddCounter + 75;
        evenCounter = i % 128;
        Calendar calendar = fragment.endCalendar;
        if (i % 2 != 0) {
            ((UStockConclusionFragment) null).superHashCode();
        }
        return calendar;
    }

    /**
     * The week tab is selected, the end set to now and the start to seven days earlier, so on the
     * 10th the range starts on the 3rd. The text is updated before refresh, so the shown range
     * matches the new request.
     */
    static void selectWeekPeriod(UStockConclusionFragment fragment) {
        int i = evenCounter + 17;
        oddCounter = i % 128;
        int i1 = i % 2;
        fragment.binding.period.weekTab.setSelected(true);
        fragment.binding.period.monthTab.setSelected(false);
        fragment.endCalendar.setTimeInMillis(System.currentTimeMillis()); // 현재 날짜로 설정
        fragment.startCalendar.setTimeInMillis(System.currentTimeMillis());
        fragment.startCalendar.add(Calendar.DATE, -7);
        fragment.updatePeriodText();

        fragment.refresh();
        int i2 = evenCounter + 49;
        oddCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Uses exactly 30 days rather than one calendar month, so from 31 March the start is 1 March,
     * not 28 or 29 February.
     */
    static void selectMonthPeriod(UStockConclusionFragment fragment) {
        int i = oddCounter + 25;
        evenCounter = i % 128;
        int i1 = i % 2;
        fragment.binding.period.weekTab.setSelected(false);
        fragment.binding.period.monthTab.setSelected(true);
        fragment.endCalendar.setTimeInMillis(System.currentTimeMillis()); // 현재 날짜로 설정
        fragment.startCalendar.setTimeInMillis(System.currentTimeMillis());
        fragment.startCalendar.add(Calendar.DATE, -30);
        fragment.updatePeriodText();

        fragment.refresh();
        int i2 = oddCounter + 27;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((UStockConclusionFragment) null).superHashCode();
        }
    }

    /**
     * Seeds the picker with startCalendar. The month is passed unchanged because DatePickerDialog
     * also counts months from zero.
     */
    static void showStartDatePicker(UStockConclusionFragment fragment) {
        int i = evenCounter + 119;
        oddCounter = i % 128;
        int i1 = i % 2;
        // 날짜 선택 다이얼로그가 이미 떠있으면 무시한다.
        if (fragment.datePickerDialog == null || !fragment.datePickerDialog.isShowing()) {
            fragment.datePickerDialog = new DatePickerDialog(fragment.context, android.R.style.Theme_Dialog, fragment.startDateSetListener, fragment.startCalendar.get(Calendar.YEAR), fragment.startCalendar.get(Calendar.MONTH), fragment.startCalendar.get(Calendar.DAY_OF_MONTH));
            fragment.datePickerDialog.show();
        }
        int i2 = oddCounter + 33;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Seeds the picker with endCalendar and uses the same one-dialog guard as the start picker,
     * since both share datePickerDialog.
     */
    static void showEndDatePicker(UStockConclusionFragment fragment) {
        int i = oddCounter + 113;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // 날짜 선택 다이얼로그가 이미 떠있으면 무시한다.
        if (fragment.datePickerDialog == null || !fragment.datePickerDialog.isShowing()) {
            fragment.datePickerDialog = new DatePickerDialog(fragment.context, android.R.style.Theme_Dialog, fragment.endDateSetListener, fragment.endCalendar.get(Calendar.YEAR), fragment.endCalendar.get(Calendar.MONTH), fragment.endCalendar.get(Calendar.DAY_OF_MONTH));
            fragment.datePickerDialog.show();
        }
        int i1 = oddCounter + 111;
        evenCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * 체결 시작 날짜 DatePickerDialog 콜백
     */
    DatePickerDialog.OnDateSetListener startDateSetListener = new DatePickerDialog.OnDateSetListener() {
        // A hand-picked date means neither preset applies, so both tabs are cleared. set(year,
        // month, day) keeps the time of day, and a start after now is clamped to now, so picking
        // tomorrow gives the current moment. If the start then lies after the end, the end is
        // moved up to the start, so the range is never inverted before refresh reloads it.
        @Override
        public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            binding.period.weekTab.setSelected(false);
            binding.period.monthTab.setSelected(false);
            getStartCalendar(UStockConclusionFragment.this).set(year, month, dayOfMonth);
            if (getStartCalendar(UStockConclusionFragment.this).getTimeInMillis() > System.currentTimeMillis()) {
                getStartCalendar(UStockConclusionFragment.this).setTimeInMillis(System.currentTimeMillis());
            }
            // 시작 날짜가 종료 날짜보다 늦으면 종료 날짜를 시작 날짜로 맞춘다.
            if (getStartCalendar(UStockConclusionFragment.this).compareTo(getEndCalendar(UStockConclusionFragment.this)) > 0) {
                getEndCalendar(UStockConclusionFragment.this).setTimeInMillis(getStartCalendar(UStockConclusionFragment.this).getTimeInMillis());
            }

            refreshPeriodText(UStockConclusionFragment.this);
            refresh();
        }
    };

    /**
     * 체결 종료 날짜 DatePickerDialog 콜백
     */
    DatePickerDialog.OnDateSetListener endDateSetListener = new DatePickerDialog.OnDateSetListener() {
        // The end is clamped to now in the same way. If it then lies before the start, the start
        // is pulled back to the end. Both labels are redrawn before refresh loads the first page
        // again.
        @Override
        public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            binding.period.weekTab.setSelected(false);
            binding.period.monthTab.setSelected(false);
            getEndCalendar(UStockConclusionFragment.this).set(year, month, dayOfMonth);
            if (getEndCalendar(UStockConclusionFragment.this).getTimeInMillis() > System.currentTimeMillis()) {
                getEndCalendar(UStockConclusionFragment.this).setTimeInMillis(System.currentTimeMillis());
            }
            // 종료 날짜가 시작 날짜보다 이르면 시작 날짜를 종료 날짜로 맞춘다.
            if (getEndCalendar(UStockConclusionFragment.this).compareTo(getStartCalendar(UStockConclusionFragment.this)) < 0) {
                getStartCalendar(UStockConclusionFragment.this).setTimeInMillis(getEndCalendar(UStockConclusionFragment.this).getTimeInMillis());
            }

            refreshPeriodText(UStockConclusionFragment.this);
            refresh();
        }
    };

    /**
     * Reads two ints per pass. Each int is split into its high and low 16 bits as two chars,
     * giving a four-char block that StringCipher.decryptBlock processes with a copy of the key.
     * The pass starting at data[index] writes chars from 2*index to 2*index+3, and the method
     * returns the first count chars; for example, six ints give twelve chars, and the period
     * format call asks for all twelve.
     */
    private static String decrypt(int count, int[] data) {
        int i1 = evenCounter + 3;
        oddCounter = i1 % 128;
        char[] block;
        char[] chars;
        int[] key;
        int index;
        if (i1 % 2 != 0) {
            block = new char[4];
            chars = new char[data.length << 1];
            key = (int[]) cipherKey.clone();
            index = 0;
        } else {
            block = new char[2];
            chars = new char[data.length >>> 1];
            key = (int[]) cipherKey.clone();
            index = 1;
        }
        while (index < data.length) {
            int i3 = oddCounter + 23;
            evenCounter = i3 % 128;
            int i4 = i3 % 2;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            StringCipher.decryptBlock(block, key, false);
            int position = index << 1;
            chars[position] = block[0];
            chars[position + 1] = block[1];
            chars[position + 2] = block[2];
            chars[position + 3] = block[3];
            index += 2;
            int i7 = oddCounter + 5;
            evenCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        return new String(chars, 0, count);
    }

    /**
     * The generic cast is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode through super rather than any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
