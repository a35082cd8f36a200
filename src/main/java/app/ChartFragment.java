/*
 * Shows a chart for one stock inside a trading page and keeps it in step with the host activity.
 * onCreateView reads the stock from the fragment arguments, wraps it in a one-item list and
 * registers the fragment as a TradeActivity listener; after that, onStockChanged swaps the stock
 * and onRealtimeData pushes live prices into the ChartTopLayout. onPageShown and onPageHidden
 * toggle the resumed flag and the registry membership, and onStockChanged touches the layout only
 * while that flag is set. Two static counters shared by every instance are advanced in most
 * methods, and their parity picks between branches.
 */
package app;

import o.BaseFragment;

import o.RecentStockData;

import o.CharDecoder;

import o.PrefsHolder;

import o.MessageSender;

import o.ChartTopLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import o.BaseFragment;

public class ChartFragment extends BaseFragment implements TradeActivity.Listener {
    /**
     * Key passed to CharDecoder and mixed into every character that decodeText produces.
     */
    private static long KEY = 7130586228636268217L;
    /**
     * Counters shared by all instances. Each update stores a sum modulo 128, so they stay within 0
     * to 127, and the parity of the sum chooses a branch; for example, in release stateA 1 plus
     * 107 gives 108, which is even.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Host activity, set in onCreateView; onRealtimeData does nothing while this is null.
     */
    private TradeActivity callbacks;
    /**
     * After onCreateView or onStockChanged this list holds exactly one element, the selected
     * stock.
     */
    private ArrayList<StockItem> items;
    private StockItem selected;
    /**
     * True only between onPageShown and onPageHidden; it gates the layout updates in
     * onStockChanged.
     */
    private boolean resumed;

    public ChartFragment()
    {
        try {
            // Starts as not shown, so stock changes that arrive before the first onPageShown do
            // not touch the layout.
            this.resumed = false;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void release()
    {
        try {
            int n = stateA + 107;
            stateB = n % 128;
            int parity = n % 2;
            // Teardown runs in this fixed order: deactivate, clear data, stop timers, then release
            // views.
            setActive(false);
            clearData();
            stopTimers();
            releaseViews();
            int n1 = stateA + 7;
            stateB = n1 % 128;
            int n2 = n1 % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        // The inherited activity is cast here, so a host that is not a TradeActivity fails with
        // ClassCastException.
        this.callbacks = (TradeActivity) activity;
        this.selected = StockItem.fromBundle(getArguments());
        // The view is not attached to parent here; the container attaches the returned view
        // itself.
        View view = inflater.inflate(com.torlavia.trading.R.layout.stockplus_trade_fragment_chart, parent, false);
        this.items = new ArrayList<StockItem>();
        this.items.add(this.selected);
        setItems(this.items);
        // Registering is what makes onStockChanged and onRealtimeData reach this fragment.
        this.callbacks.listeners.add(this);
        try {
            int n = stateB + 59;
            stateA = n % 128;
            if (n % 2 != 0) {
                return view;
            }
        } catch (Exception e) {
            throw e;
        }
        return view;
    }

    @Override
    public final void onPageHidden() {
        try {
            int n = stateA + 71;
            stateB = n % 128;
            // Both branches run the same three steps; the parity only decides which copy executes.
            if (n % 2 == 0) {
                super.onPageHidden();
                this.resumed = false;
                // Pairs with the register call at the start of onPageShown.
                FragmentRegistry.getInstance().unregister(this);
                return;
            }
        } catch (Exception e) {
            throw e;
        }
        super.onPageHidden();
        this.resumed = false;
        FragmentRegistry.getInstance().unregister(this);
    }

    @Override
    public final void onPageShown() {
        try {
            FragmentRegistry.getInstance().register(this);
            super.onPageShown();
            // Sends a message whose value is Boolean.TRUE before the chart is configured.
            MessageSender.send(decodeText(new char[0]).intern(), Boolean.TRUE);
            this.resumed = true;
            ChartTopLayout chartLayout = (ChartTopLayout) getView().findViewById(com.torlavia.trading.R.id.fragment_detail_chart_layout);
            // Data type 0 is the same value onStockChanged sets before it assigns a stock.
            chartLayout.setDataType(0);
            chartLayout.setStock(this.selected);
            // The loader and the settings holder are looked up reflectively.
            Object loaderOwner = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            PrefsHolder loader;
            try {
                loader = (PrefsHolder) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancelAll", (Class[]) null).invoke(loaderOwner, (Object[]) null);
            } catch (Throwable e) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause is rethrown to surface the original error; if there is no cause, the
                // reflective error itself propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Runs ChartFragmentSender 100 ms later on the loader's handler, so its message goes
            // out after this method returns.
            loader.handler.postDelayed(new ChartFragmentSender(), 100L);
            Object holderOwner = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            ChartLoader holder;
            try {
                holder = (ChartLoader) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel$Stub", (Class[]) null).invoke(holderOwner, (Object[]) null);
            } catch (Throwable e) {
                // Same unwrapping as above, applied to the second reflective call.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            holder.setExchangeCountry(StockplusTradeExchangeCountry.DOMESTIC, null);
            int n = stateB + 5;
            stateA = n % 128;
            int n1 = n % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onStockChanged(StockItem what, String s, Object o) {
        int n = stateB + 25;
        stateA = n % 128;
        int parity = n % 2;
        try {
            // The list is cleared and refilled so it keeps only the new stock.
            this.items.clear();
            this.selected = what;
            this.items.add(what);
            setItems(this.items);
            // While hidden, only selected is updated; onPageShown later passes it to the layout.
            if (this.resumed) {
                ChartTopLayout chartLayout = (ChartTopLayout) getView().findViewById(com.torlavia.trading.R.id.fragment_detail_chart_layout);
                chartLayout.setDataType(0);
                chartLayout.setStock(what);
                int n3 = stateB + 37;
                stateA = n3 % 128;
                int n4 = n3 % 2;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onRealtimeData(RecentStockData data) {
        try {
            int stateBLocal = stateB + 107;
            stateA = stateBLocal % 128;
            int parity;
            try {
                if (stateBLocal % 2 == 0) {
                    parity = 1;
                } else {
                    parity = 0;
                }
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (parity != 1) {
                // Null data is ignored on either parity.
                if (data == null) {
                    return;
                }
            } else {
                int len = ((Object[]) null).length;
                if (data == null) {
                    return;
                }
            }
            // getView is null before onCreateView or after the view is destroyed, so the update is
            // dropped.
            if (this.getView() == null) {
                return;
            }
            try {
                int checkFinishing = 0;
                if (this.callbacks != null) {
                    int checkStateA = 0;
                    try {
                        checkStateA = stateA + 107;
                        stateB = checkStateA % 128;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                    if (checkStateA % 2 != 0) {
                        checkFinishing = 60;
                    } else {
                        checkFinishing = 12;
                    }
                    if (checkFinishing != 60) {
                        // No updates are pushed while the host activity is finishing.
                        if (!this.callbacks.isFinishing()) {
                            boolean sel = false;
                            try {
                                // Updates apply only to the selected stock, matched by code; this
                                // throws NullPointerException if selected or its code is null.
                                sel = this.selected.code.equals(data.code);
                            } catch (Throwable throwable) {
                                throw throwable;
                            }
                            if (sel) {
                                DecimalFormat mFormat = new DecimalFormat("00");
                                Calendar cal = Calendar.getInstance();
                                cal.add(5, 0);
                                // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and
                                // DAY_OF_MONTH. The "00" format pads, so month index 2 plus 1
                                // becomes "03", and the joined string reads year, month, day.
                                String mYear = Integer.toString(cal.get(1));
                                String mMonth = mFormat.format(cal.get(2) + 1);
                                String mDay = mFormat.format(cal.get(5));
                                ChartTopLayout chartLayout = (ChartTopLayout) this.getView().findViewById(com.torlavia.trading.R.id.fragment_detail_chart_layout);
                                if (chartLayout != null) {
                                    // Prices are narrowed to float and volume to int before they
                                    // are handed to the layout.
                                    chartLayout.setRealtimeValue((float) data.getOpeningPrice(), (float) data.getTradePrice(), (float) data.getHighPrice(), (float) data.getLowPrice(), (int) data.getAccTradeVolume(), "" + mYear + mMonth + mDay, data.getTradeTime());
                                }
                            }
                        }
                    } else {
                        try {
                            boolean finishing = this.callbacks.isFinishing();
                            int quotient = 48 / 0;
                            if (!finishing) {
                                boolean sel = false;
                                try {
                                    sel = this.selected.code.equals(data.code);
                                } catch (Throwable throwable) {
                                    throw throwable;
                                }
                                if (sel) {
                                    DecimalFormat mFormat = new DecimalFormat("00");
                                    Calendar cal = Calendar.getInstance();
                                    cal.add(5, 0);
                                    String mYear = Integer.toString(cal.get(1));
                                    String mMonth = mFormat.format(cal.get(2) + 1);
                                    String mDay = mFormat.format(cal.get(5));
                                    ChartTopLayout chartLayout = (ChartTopLayout) this.getView().findViewById(com.torlavia.trading.R.id.fragment_detail_chart_layout);
                                    if (chartLayout != null) {
                                        chartLayout.setRealtimeValue((float) data.getOpeningPrice(), (float) data.getTradePrice(), (float) data.getHighPrice(), (float) data.getLowPrice(), (int) data.getAccTradeVolume(), "" + mYear + mMonth + mDay, data.getTradeTime());
                                    }
                                }
                            }
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                }
            } catch (Throwable throwable) {
                throw throwable;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an encoded string; the first four chars are the key prefix.
    private static String decodeText(char[] chars) {
        int stateBLocal = stateB + 77;
        try {
            stateA = stateBLocal % 128;
            int stateACalc = stateBLocal % 2 == 0 ? 0 : 1;
            // The loop starts at index 3 or 4, depending on the counter parity.
            int i = 3;
            if (stateACalc != 0) {
                chars = CharDecoder.decode(KEY, chars);
                i = 4;
            } else {
                chars = CharDecoder.decode(KEY, chars);
            }
            int stateANow = stateB + 57;
            stateA = stateANow % 128;
            int ab = stateANow % 2;
            while (i < chars.length) {
                int loopState = stateA + 39;
                stateB = loopState % 128;
                // Each character is XORed with one of the first four characters, chosen by i % 4,
                // and with (i - 4) * KEY, keeping the low 16 bits; for example, i = 5 mixes in
                // chars[1] and KEY times one.
                chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * KEY);
                i += 1;
            }
            // The decoded array must hold at least four chars, or the String constructor throws
            // for a negative count.
            String returnTxt = new String(chars, 4, chars.length - 4);
            return returnTxt;
        } catch (Exception e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so checked throwables pass through. The
        // return type lets callers write throw rethrow(x), so the compiler treats the call as
        // ending the method.
        throw (T) thrown;
    }
}
