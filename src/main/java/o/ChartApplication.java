package o;

import android.app.Application;

import androidx.multidex.MultiDexApplication;

import com.torlavia.android.stock.manager.StockMarketDataManager;
import com.torlavia.trading.R;
import com.torlavia.trading.TradeLibType;
import com.torlavia.trading.chart.ChartSettingActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fcl.garnetec.setting.ChartGlobalSetting;

public class ChartApplication extends MultiDexApplication {
    private static char[] keyChars;
    private static char keyChar;
    private static int sCounter = 1;
    private static int sStep = 0;

    static {
        try {
            initKeys();
        } catch (Exception e) {
            throw e;
        }
        int i = sStep + 5;
        sCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((ChartApplication) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            FirebaseApp.initializeApp(this);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            mixChars((byte) (getPackageName().length() + 50),
                    getResources().getString(R.string.app_id).substring(0, 14).codePointAt(1) - 48135,
                    new char[]{}).intern();
            mixChars((byte) (getPackageName().length() + 23), getPackageName().codePointAt(10) - 36,
                    new char[]{}).intern();
            Object tradeLibrary = ((Class) ClassRegistry.lookup(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            TradeLibType tradeLibType = TradeLibType.STANDARD;
            try {
                Object[] args = new Object[2];
                args[1] = tradeLibType;
                args[0] = this;
                ((Class) ClassRegistry.lookup(10, 4304, '\udb3f'))
                        .getMethod("notify", Application.class, TradeLibType.class).invoke(tradeLibrary, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ServiceLocator locator = new ServiceLocator();
            StockMarketDataManager stockMarketDataManager = new StockMarketDataManager(new StockMarketDataProvider());
            locator.services.put(StockMarketDataManager.class, stockMarketDataManager);
            ServiceLocator.instance = locator;
            ChartGlobalSetting.INSTANCE.getDefaultSettings()
                    .put(ChartSettingKeys.tradeChart, ChartSettingActivity.createDefaultSetting());
            ChartGlobalSetting.INSTANCE.setChartToolPopupResourceId(R.layout.stockplus_trade_dialog_chart_tool_setting);
            ChartGlobalSetting.INSTANCE.setSubChartPopupResourceId(R.layout.stockplus_trade_dialog_sub_chart_setting);
            ChartGlobalSetting.INSTANCE.setSubChartSettingItemViewResourceId(R.layout.stockplus_trade_chart_dialog_setting_sub_item_view);
            ChartGlobalSetting.INSTANCE.setLoadingStartIndex(10);
            ChartGlobalSetting.INSTANCE.setEnableCrosshairBoxStateHide(true);
            int i = sStep + 119;
            sCounter = i % 128;
            int parity = i % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static String mixChars(byte b, int length, char[] cs) {
        try {
            char[] grid = keyChars;
            char key = keyChar;
            char[] result = new char[length];
            if (length % 2 != 0) {
                int counter = sCounter + 35;
                sStep = counter % 128;
                if ((counter % 2 != 0 ? 30 : 96) != 30) {
                    length--;
                    result[length] = (char) (cs[length] - b);
                } else {
                    length += 43;
                    result[length] = (char) (cs[length] + b);
                }
                int nextCounter = sCounter + 7;
                sStep = nextCounter % 128;
                int parity = nextCounter % 2;
            }
            if ((length > 1 ? 1 : 0) == 1) {
                // Characters are handled in pairs using a key grid
                for (int pos = 0; pos < length; pos += 2) {
                    char first = cs[pos];
                    int next = pos + 1;
                    char second = cs[next];
                    Exception failure;
                    if (first == second) {
                        result[pos] = (char) (first - b);
                        result[next] = (char) (second - b);
                        int counter;
                        try {
                            counter = sCounter;
                        } catch (Exception e) {
                            throw e;
                        }
                        int mixed = counter + 77;
                        int step = mixed % 128;
                        try {
                            sStep = step;
                            int parity = mixed % 2;
                            continue;
                        } catch (Exception e) {
                            failure = e;
                        }
                    } else {
                        int firstRow = CharGrid.rowOf(first, key);
                        int firstColumn = CharGrid.columnOf(first, key);
                        int secondRow = CharGrid.rowOf(second, key);
                        int secondColumn = CharGrid.columnOf(second, key);
                        if (firstColumn == secondColumn) {
                            int shiftedFirstRow = CharGrid.shift(firstRow, key);
                            int shiftedSecondRow = CharGrid.shift(secondRow, key);
                            int firstIndex = CharGrid.indexAt(shiftedFirstRow, firstColumn, key);
                            int secondIndex = CharGrid.indexAt(shiftedSecondRow, secondColumn, key);
                            result[pos] = grid[firstIndex];
                            result[next] = grid[secondIndex];
                            continue;
                        }
                        if ((firstRow == secondRow ? 1 : 0) != 1) {
                            int firstIndex = CharGrid.indexAt(firstRow, secondColumn, key);
                            int secondIndex = CharGrid.indexAt(secondRow, firstColumn, key);
                            result[pos] = grid[firstIndex];
                            result[next] = grid[secondIndex];
                            continue;
                        }
                        try {
                            int shiftedFirstColumn = CharGrid.shift(firstColumn, key);
                            int shiftedSecondColumn = CharGrid.shift(secondColumn, key);
                            int firstIndex = CharGrid.indexAt(firstRow, shiftedFirstColumn, key);
                            int secondIndex = CharGrid.indexAt(secondRow, shiftedSecondColumn, key);
                            result[pos] = grid[firstIndex];
                            result[next] = grid[secondIndex];
                            continue;
                        } catch (Exception e) {
                            failure = e;
                        }
                    }
                    throw failure;
                }
            }
            return new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyChar = '\u0004';
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
