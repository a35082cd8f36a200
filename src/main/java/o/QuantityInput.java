/*
 * Implements a stepper for an order's price or quantity: an EditText between a decrement and an
 * increment button. setValues or refresh loads the value, base step, market type and mode. onClick
 * moves the typed number to the next or previous multiple of the step that compute returns, writes
 * it back formatted and tells the Listener. In the read-only form, tapping the field first pulls
 * an InputState from the Listener into this object through applyState, then opens an amount
 * dialog. The dialog's callbacks store the chosen value, can also fill the sibling input, and
 * report the mode to the Notifier.
 */
package o;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.R;
import com.torlavia.trading.manager.order.OrderTypeOption;
import com.torlavia.trading.order.OrderEnum;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.HashMap;

/**
 * One instance serves as the click listener for both buttons and, when read-only, for the field
 * itself. It is also the callback for its text watcher and for the dialogs it opens.
 */
public final class QuantityInput implements View.OnClickListener, AmountTextWatcher.Callback,
        AmountDialog.Callback {
    /**
     * Key XORed into every character that decode produces.
     */
    private static long cipherKey = 1744135821103942937L;
    // Scrambled counters; the branches they guard that would throw are never taken.
    private static int counter = 0;
    private static int sequence = 1;
    /**
     * 51 is the price mode and 52 the quantity mode, as the logged price and quantity events show.
     * The mode picks the step rule in compute and is the only value passed to the Notifier.
     */
    int mode;
    String kind;
    /**
     * Holds the last step. compute writes it as a side effect, and the stepping arithmetic in
     * onClick then overwrites it.
     */
    private long increment;
    private AmountTextWatcher textWatcher;
    /**
     * Second input whose value and text are filled in when a dialog returns a pair of amounts.
     */
    public QuantityInput sibling;
    long bound;
    String symbol;
    int orderSide;
    public Notifier notifier;
    public Page page;
    long maxValue;
    private boolean fixedTick;
    private boolean priceSelected;
    private boolean fixedTickSecondary;
    private boolean readOnlyField;
    private Context context;
    public TextView label;
    private View decrementButton;
    private boolean alternative;
    public Category category;
    private View incrementButton;
    /**
     * Set only by setValues, by stepping and by dialog selection. Typing in the field does not
     * update it.
     */
    public long value;
    public Listener listener;
    String code;
    /**
     * When this is null after applyState, tapping the field always opens the plain input dialog.
     */
    OptionItem selectedOption;
    public long step;
    private boolean forceUnitStep;
    int unitType;
    private OrderTypeOption.Default orderDefault;
    OrderTypeOption.TradeType tradeType;
    public EditText input;
    /**
     * Starts as STANDARD and is replaced only when the order side is 0 or 1.
     */
    OrderTypeOption.WithPriceType priceType;

    /**
     * The byte argument only selects this read-only overload. Here the field cannot take focus, so
     * a tap reaches onClick and opens a dialog instead.
     */
    public QuantityInput(Context context, View view, byte readOnly) {
        this(context, view);
        this.input.setFocusable(false);
        this.input.setOnClickListener(this);
        this.readOnlyField = true;
    }

    public QuantityInput(Context context, View view) {
        // Gives isStandardPriceType a defined answer before any InputState has been applied.
        this.priceType = OrderTypeOption.WithPriceType.STANDARD;
        this.context = context;
        this.decrementButton = view.findViewById(R.id.view_increment_decrement_edittext_button_decrement);
        this.decrementButton.setOnClickListener(this);
        this.input = (EditText) view.findViewById(R.id.view_increment_decrement_edittext_edittext);
        this.textWatcher = new AmountTextWatcher(this.input);
        this.input.addTextChangedListener(this.textWatcher);
        // Without this callback, edits in the field would never reach onAmountChanged.
        this.textWatcher.callback = this;
        this.label = (TextView) view.findViewById(R.id.view_increment_decrement_textview_textview);
        this.incrementButton = view.findViewById(R.id.view_increment_decrement_edittext_button_increment);
        this.incrementButton.setOnClickListener(this);
    }

    /**
     * The last flag is not read. The value is written as raw digits, and later steps write it back
     * formatted.
     */
    public final void setValues(long value, long step, int unitType, int mode, boolean fixedTick,
            boolean fixedTickSecondary, boolean ignoredFlag) {
        int turn = sequence + 93;
        counter = turn % 128;
        this.value = value;
        this.step = step;
        this.unitType = unitType;
        this.mode = mode;
        this.fixedTick = fixedTick;
        this.fixedTickSecondary = fixedTickSecondary;
        // Each new load returns stepping to the rule chosen by mode and the tick flags.
        this.forceUnitStep = false;
        this.input.setText(String.valueOf(value));
        // Run only so that increment holds the step for the loaded value; the return value is not
        // used.
        compute(unitType, value, step, mode, fixedTick, fixedTickSecondary, false);
        turn = counter + 61;
        sequence = turn % 128;
        if (turn % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * The values for an order of the stock with the code on the exchange: as setValues, with the
     * given fixed tick and no secondary one.
     */
    public final void refresh(long value, long step, int unitType, int mode, String stockCode,
            String exchangeCode, boolean fixedTick) {
        setValues(value, step, unitType, mode, fixedTick, false, false);
    }

    @Override
    public final void onClick(View view) {
        int turn = counter + 85;
        sequence = turn % 128;
        boolean decrement;
        if (turn % 2 == 0) {
            int id = view.getId();
            int length = ((Object[]) null).length;
            decrement = id == R.id.view_increment_decrement_edittext_button_decrement;
        } else {
            decrement = view.getId() == R.id.view_increment_decrement_edittext_button_decrement;
        }
        if (decrement) {
            if (this.category != null) {
                if (this.mode == 52) {
                    EventTracker tracker = EventTracker.getInstance();
                    Page currentPage = this.page;
                    Category currentCategory = this.category;
                    Event event = Event.QUANTITY_DECREMENT;
                    HashMap<String, Object> params = new HashMap<>();
                    if (event != null) {
                        int logTurn = counter + 13;
                        sequence = logTurn % 128;
                        tracker.logEvent(currentPage, currentCategory, event.toString(), null, params);
                        if (logTurn % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        tracker.logEvent(currentPage, currentCategory, null, null, params);
                    }
                } else if (this.mode == 51) {
                    EventTracker tracker = EventTracker.getInstance();
                    Page currentPage = this.page;
                    Category currentCategory = this.category;
                    Event event = Event.PRICE_DECREMENT;
                    HashMap<String, Object> params = new HashMap<>();
                    if (event != null) {
                        tracker.logEvent(currentPage, currentCategory, event.toString(), null, params);
                    } else {
                        tracker.logEvent(currentPage, currentCategory, null, null, params);
                    }
                }
            }
            // The stepping starts from the current text, not from the value field, so manual edits
            // are respected.
            long typed = CommonUtil.parseNumber(this.input.getText().toString());
            this.value = typed;
            long computed = compute(this.unitType, typed, this.step, this.mode, this.fixedTick,
                    this.fixedTickSecondary, this.forceUnitStep);
            this.increment = computed;
            // The value snaps down to the previous multiple of the tick. With a tick of 10, a
            // typed 1003 leaves a remainder of 3 and goes to 1000, while 1000 leaves 0 and goes to
            // 990. A negative entry such as -3 gives -3 + 10 = 7, so it goes to -10.
            long remainder = this.value % computed;
            if (remainder > 0L) {
                this.increment = remainder;
            } else {
                this.increment = computed + remainder;
            }
            long stepped = this.increment;
            this.value -= stepped;
            // The tick can differ on either side of a price band. If the step that applies below
            // the new value differs from the tick at the typed value, the result is typed minus that lower
            // step instead. For example, if the tick is 10 at the typed 1000 and 5 just below it,
            // 1000 goes to 995 rather than 990.
            long lowerStep = compute(this.unitType, this.value, this.step, this.mode, this.fixedTick,
                    this.fixedTickSecondary, this.forceUnitStep);
            if (computed != lowerStep) {
                this.value = typed - lowerStep;
            }
            // A negative result stops here, so the field keeps its old text and the Listener is
            // not called, but value already holds the negative number.
            if (this.value < 0L) {
                return;
            }
            this.input.setText(CommonUtil.formatNumber(this.value));
            if (this.listener != null) {
                int stepTurn = sequence + 89;
                counter = stepTurn % 128;
                this.listener.onStepped();
                if (stepTurn % 2 != 0) {
                    int crash = 84 / 0;
                }
            }
            return;
        }
        // This branch is reached only when the field is read-only, because only that constructor
        // or bind registers a click listener on the field.
        if (view.getId() == R.id.view_increment_decrement_edittext_edittext) {
            if (this.listener != null) {
                int stateTurn = sequence + 69;
                counter = stateTurn % 128;
                // Refreshes the order side, price type, trade type and selected option before
                // deciding which dialog to open.
                applyState(this.listener.getInputState());
            }
            try {
                if (this.selectedOption == null) {
                    new AmountInputDialog(this.context, this).show();
                    return;
                }
                // The option dialog appears only outside price mode and when the price type is not
                // STANDARD. Every other case, including a missing option, gets the plain input
                // dialog.
                if (this.mode != 51 && !isStandardPriceType()) {
                    new AmountOptionDialog(this.context, this).show();
                } else {
                    new AmountInputDialog(this.context, this).show();
                }
            } catch (Exception e) {
                // A failure to open the dialog is ignored.
            }
            return;
        }
        if (view.getId() == R.id.view_increment_decrement_edittext_button_increment) {
            if (this.category != null) {
                if (this.mode == 52) {
                    EventTracker tracker = EventTracker.getInstance();
                    Page currentPage = this.page;
                    Category currentCategory = this.category;
                    Event event = Event.QUANTITY_INCREMENT;
                    HashMap<String, Object> params = new HashMap<>();
                    if (event != null) {
                        int logTurn = counter + 81;
                        sequence = logTurn % 128;
                        tracker.logEvent(currentPage, currentCategory, event.toString(), null, params);
                        if (logTurn % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        tracker.logEvent(currentPage, currentCategory, null, null, params);
                    }
                } else if (this.mode == 51) {
                    EventTracker tracker = EventTracker.getInstance();
                    Page currentPage = this.page;
                    Category currentCategory = this.category;
                    Event event = Event.PRICE_INCREMENT;
                    HashMap<String, Object> params = new HashMap<>();
                    if (event != null) {
                        tracker.logEvent(currentPage, currentCategory, event.toString(), null, params);
                    } else {
                        tracker.logEvent(currentPage, currentCategory, null, null, params);
                    }
                }
            }
            long typed = CommonUtil.parseNumber(this.input.getText().toString());
            this.value = typed;
            long computed = compute(this.unitType, typed, this.step, this.mode, this.fixedTick,
                    this.fixedTickSecondary, this.forceUnitStep);
            this.increment = computed;
            long current = this.value;
            // This rounds up to the next multiple of the tick. With a tick of 10, 1003 goes up by
            // 7 to 1010, and 1000 goes up by a full 10 to 1010. A negative -3 goes up by 13 to 10.
            this.increment = computed - current % computed;
            this.value = current + this.increment;
            this.input.setText(CommonUtil.formatNumber(this.value));
            if (this.listener != null) {
                int stepTurn = counter + 93;
                sequence = stepTurn % 128;
                this.listener.onStepped();
                if (stepTurn % 2 == 0) {
                    int crash = 80 / 0;
                }
            }
        }
    }

    /**
     * Unlike a tap on the field, this always opens the option dialog, using its byte-argument
     * constructor. It refreshes state from the Listener first when one is set, and a failure to
     * show the dialog is ignored.
     */
    public final void showPicker() {
        int turn = sequence + 23;
        counter = turn % 128;
        if (this.listener != null) {
            applyState(this.listener.getInputState());
            turn = counter + 13;
            sequence = turn % 128;
        }
        try {
            new AmountOptionDialog(this.context, this, (byte) 0).show();
        } catch (Exception e) {
            return;
        }
        turn = sequence + 25;
        counter = turn % 128;
        if (turn % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    public final boolean isFixedTickSecondary() {
        int turn = counter + 29;
        sequence = turn % 128;
        boolean result = this.fixedTickSecondary;
        if (turn % 2 == 0) {
            ((Object) null).hashCode();
        }
        turn = counter + 111;
        sequence = turn % 128;
        if (turn % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * A null state leaves every field unchanged. Otherwise the identifying fields are copied
     * first, so the selection handlers can read symbol and code from the new state.
     */
    private void applyState(InputState state) {
        if (state != null) {
            int turn = sequence + 81;
            counter = turn % 128;
            this.selectedOption = state.selectedOption;
            this.symbol = state.symbol;
            this.code = state.code;
            this.kind = state.kind;
            this.bound = state.bound;
            this.maxValue = state.maxValue;
            // Exactly one of the two selections is applied, as chosen by the state's flag.
            if (state.usesPriceSelection) {
                applyPriceSelection(state.priceSelection);
                return;
            }
            applyTradeSelection(state.tradeSelection);
            turn = sequence + 103;
            counter = turn % 128;
        }
    }

    /**
     * A buy order uses option index 1 and trade index 0. Any other side uses 3 and 2.
     */
    private void applyPriceSelection(PriceSelection selection) {
        this.priceSelected = true;
        this.orderSide = selection.side;
        this.alternative = selection.isAlternative();
        int optionIndex;
        if (this.orderSide == OrderEnum.Buy.CODE) {
            int turn = sequence + 119;
            counter = turn % 128;
            optionIndex = 1;
        } else {
            optionIndex = 3;
        }
        // The option holder is looked up reflectively.
        OrderTypeOption option;
        // The option holder is read from a static field and then asked for its OrderTypeOption. If
        // a reflective call fails with a cause, the cause is rethrown unchecked; otherwise the
        // failure itself is.
        try {
            Object holder = ((Class<?>) HiddenClasses.load(10, 4304, '\udb3f')).getField("cancel").get(null);
            try {
                option = (OrderTypeOption) ((Class<?>) HiddenClasses.load(10, 4304, '\udb3f'))
                        .getMethod("asBinder", (Class<?>[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        // For sides other than 0 and 1 the earlier price type is kept.
        if (this.orderSide == 0 || this.orderSide == 1) {
            this.priceType = option.priceTypeFor(optionIndex, this.symbol);
        }
        int sideIndex;
        if (this.orderSide == OrderEnum.Buy.CODE) {
            int turn = counter + 101;
            sequence = turn % 128;
            turn = sequence + 59;
            counter = turn % 128;
            sideIndex = 0;
        } else {
            sideIndex = 2;
        }
        // An alternative selection replaces the code from the state with the option's code for
        // this side before the trade type is resolved.
        if (this.alternative) {
            this.code = option.codeFor(sideIndex);
        }
        String currentCode = this.code;
        // The side index is assigned only 0 or 2 above, so this check always passes.
        if (!(sideIndex == 0 || sideIndex == 2)) {
            throw new IllegalStateException("주문구분만 가능합니다!(ORDER_TYPE_BUY, ORDER_TYPE_SELL)");
        }
        this.tradeType = OrderTypeOption.tradeTypeOf(option.tradeOptionsFor(sideIndex), currentCode);
    }

    /**
     * Clears priceSelected and derives the trade type from the side and the alternative flag. Sell
     * and buy orders get their alternative type or the option's default for the code.
     */
    private void applyTradeSelection(TradeSelection selection) {
        int turn = counter + 109;
        sequence = turn % 128;
        this.priceSelected = false;
        this.orderSide = selection.side;
        this.alternative = selection.isAlternative();
        int optionIndex;
        if (this.orderSide == OrderEnum.Buy.CODE) {
            turn = sequence + 103;
            counter = turn % 128;
            optionIndex = 1;
        } else {
            optionIndex = 3;
        }
        // The option holder is looked up reflectively.
        OrderTypeOption option;
        try {
            Object holder = ((Class<?>) HiddenClasses.load(10, 4304, '\udb3f')).getField("cancel").get(null);
            try {
                option = (OrderTypeOption) ((Class<?>) HiddenClasses.load(10, 4304, '\udb3f'))
                        .getMethod("asBinder", (Class<?>[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        if (this.orderSide == 0 || this.orderSide == 1) {
            this.priceType = option.priceTypeFor(optionIndex, this.symbol);
            turn = counter + 89;
            sequence = turn % 128;
        }
        // A side that is neither buy nor sell leaves tradeType and orderDefault as they were.
        if (this.orderSide != OrderEnum.Buy.CODE) {
            if (this.orderSide == OrderEnum.Sell.CODE) {
                turn = sequence + 43;
                counter = turn % 128;
                if (turn % 2 != 0) {
                    boolean sellAlternative = selection.isAlternative();
                    int crash = 96 / 0;
                    if (sellAlternative) {
                        this.tradeType = OrderTypeOption.TradeType.SELL_ALTERNATIVE;
                        return;
                    }
                } else if (selection.isAlternative()) {
                    this.tradeType = OrderTypeOption.TradeType.SELL_ALTERNATIVE;
                    return;
                }
                // Stores the looked-up default as well as its trade type, so orderDefault follows
                // the current code.
                this.tradeType = (this.orderDefault = option.defaultFor(this.code)).tradeType;
            }
            return;
        }
        if (!selection.isAlternative()) {
            this.tradeType = (this.orderDefault = option.defaultFor(this.code)).tradeType;
            return;
        }
        this.tradeType = OrderTypeOption.TradeType.BUY_ALTERNATIVE;
    }

    @Override
    public final void onAmountChanged(String text) {
        int turn = counter + 39;
        sequence = turn % 128;
        if (this.notifier != null) {
            Notifier current = this.notifier;
            CommonUtil.parseNumber(text);
            current.onValueChanged(this.mode);
            turn = sequence + 65;
            counter = turn % 128;
        }
    }

    @Override
    public final void onAmountSelected(String text) {
        int turn = counter + 91;
        sequence = turn % 128;
        this.value = CommonUtil.parseNumber(text);
        this.input.setText(CommonUtil.formatNumber(this.value));
        if (this.notifier != null) {
            this.notifier.onValueChanged(this.mode);
        }
        turn = sequence + 43;
        counter = turn % 128;
    }

    @Override
    public final void onAmountSelected(String text, long siblingValue) {
        int turn = sequence + 61;
        counter = turn % 128;
        boolean hasSibling;
        if (turn % 2 == 0) {
            onAmountSelected(text);
            hasSibling = this.sibling != null;
        } else {
            onAmountSelected(text);
            int length = ((Object[]) null).length;
            hasSibling = this.sibling != null;
        }
        if (hasSibling) {
            this.sibling.value = siblingValue;
            this.sibling.input.setText(CommonUtil.formatNumber(siblingValue));
        }
        turn = counter + 31;
        sequence = turn % 128;
    }

    /**
     * Moves the control onto a newly inflated view while keeping its value, step, mode and state.
     */
    public final void bind(View view) {
        this.decrementButton = view.findViewById(R.id.view_increment_decrement_edittext_button_decrement);
        this.decrementButton.setOnClickListener(this);
        // The watcher is detached from the old field first, so that field stops sending changes
        // here.
        this.input.removeTextChangedListener(this.textWatcher);
        this.input = (EditText) view.findViewById(R.id.view_increment_decrement_edittext_edittext);
        // The read-only setup from the byte constructor is applied again, because the new field
        // comes without it.
        if (this.readOnlyField) {
            this.input.setFocusable(false);
            this.input.setOnClickListener(this);
        }
        this.textWatcher = new AmountTextWatcher(this.input);
        this.input.addTextChangedListener(this.textWatcher);
        this.textWatcher.callback = this;
        this.label = (TextView) view.findViewById(R.id.view_increment_decrement_textview_textview);
        this.incrementButton = view.findViewById(R.id.view_increment_decrement_edittext_button_increment);
        this.incrementButton.setOnClickListener(this);
        int turn = sequence + 25;
        counter = turn % 128;
        if (turn % 2 != 0) {
            int crash = 13 / 0;
        }
    }

    // Mode 51 moves by the price tick (or by 5 with a fixed tick), every other mode by one.
    private long compute(int marketType, long amount, long base, int inputMode, boolean flatTick,
            boolean flatTickSecondary, boolean unitOnly) {
        int turn = counter + 99;
        sequence = turn % 128;
        if (turn % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // In price mode the tick comes from TickSizeUtil for this amount and market type. It can
        // therefore change across a band edge, which onClick's decrement checks for.
        if (inputMode == 51) {
            if (!flatTick) {
                turn = sequence + 9;
                counter = turn % 128;
                if (turn % 2 != 0) {
                    ((Object) null).hashCode();
                }
                if (!flatTickSecondary) {
                    this.increment = app.TickSizeUtil.getTickSize(amount, marketType);
                    turn = sequence + 55;
                    counter = turn % 128;
                    return this.increment;
                }
            }
            this.increment = 5L;
        } else if (inputMode == 52) {
            if (unitOnly || flatTick || flatTickSecondary) {
                this.increment = 1L;
            } else if (marketType != 1) {
                this.increment = 1L;
            } else {
                this.increment = 1L;
            }
        } else {
            this.increment = 1L;
        }
        return this.increment;
    }

    /**
     * Returns the fixed-tick flag set by setValues.
     */
    public final boolean isNotifier() {
        int turn = counter + 101;
        sequence = turn % 128;
        boolean result = this.fixedTick;
        if (turn % 2 == 0) {
            int crash = 12 / 0;
        }
        turn = counter + 3;
        sequence = turn % 128;
        return result;
    }

    /**
     * True after the last applyState used the price selection, false after it used the trade
     * selection.
     */
    public final boolean isPriceSelected() {
        int turn = counter + 1;
        sequence = turn % 128;
        boolean result = this.priceSelected;
        turn = counter + 87;
        sequence = turn % 128;
        if (turn % 2 == 0) {
            int crash = 55 / 0;
        }
        return result;
    }

    public final boolean isAlternative() {
        int turn = counter + 59;
        sequence = turn % 128;
        boolean result = this.alternative;
        if (turn % 2 == 0) {
            int crash = 19 / 0;
        }
        turn = counter + 59;
        sequence = turn % 128;
        if (turn % 2 == 0) {
            int crash = 89 / 0;
        }
        return result;
    }

    /**
     * A null price type counts as not standard.
     */
    private boolean isStandardPriceType() {
        if (this.priceType != null) {
            int turn = sequence + 49;
            counter = turn % 128;
            if (this.priceType == OrderTypeOption.WithPriceType.STANDARD) {
                return true;
            }
        }
        int turn = sequence + 9;
        counter = turn % 128;
        return false;
    }

    /**
     * Receives the mode of this input whenever its amount changes or a value is chosen in a
     * dialog.
     */
    public interface Notifier {
        void onValueChanged(int mode);
    }

    /**
     * Supplies the state used before a dialog opens and is told after each button step that
     * produced a non-negative value.
     */
    public interface Listener {
        InputState getInputState();

        void onStepped();
    }

    /**
     * The first character of the input acts as the seed for the remaining characters.
     */
    public static String decode(char[] encoded) {
        int turn = counter + 53;
        sequence = turn % 128;
        char seed;
        int length;
        if (turn % 2 == 0) {
            seed = encoded[1];
            length = encoded.length - 0;
        } else {
            seed = encoded[0];
            length = encoded.length - 1;
        }
        char[] decoded = new char[length];
        for (int i = 1; i < encoded.length; i++) {
            // Each character after the first is XORed with its index times the seed, then with the
            // key.
            long mixed = encoded[i] ^ i * seed;
            decoded[i - 1] = (char) (int) (mixed ^ cipherKey);
        }
        String result = new String(decoded);
        turn = counter + 123;
        sequence = turn % 128;
        if (turn % 2 == 0) {
            int nullLength = ((Object[]) null).length;
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so any throwable passes through without a throws clause. The
        // return type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
