/*
 * Stores chart settings in shared preferences, optionally split per screen orientation and per
 * chart period type. Two boolean flags per base key, one for orientation and one for period,
 * decide which suffixes ("_landscape", "_minute", "_week", "_month", "_tick") the installed key
 * provider appends whenever the parent delegate looks up a setting key. Turning the period split
 * on or off moves stored settings between the base and suffixed keys via
 * copySettingForEqualOriginalKey. Save, copy and clear keep the flag entries in step with the
 * parent's own work.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.StandardChartSettingDelegate;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeChartSettingDelegate extends StandardChartSettingDelegate {
    /**
     * Lists every key the setting could live under with both splits on; the providers hand this to
     * the parent as all available keys. For one base key that gives ten keys in buildKeys' order.
     */
    static List buildKeysForDefault(ChartSettingKey key) {
        return buildKeys(key, true, true);
    }

    /**
     * Lets the anonymous key providers reach the preferences of the delegate they were built for.
     */
    static SharedPreferences preferencesOf(MultiTypeChartSettingDelegate delegate) {
        return delegate.getPreferences();
    }

    /**
     * Only the chart-view constructor sets this; when present, its chartType gives the period type
     * and mode is ignored.
     */
    private final ChartView chartView;
    /**
     * Only the context constructor can make this true; it gates the "_landscape" suffix in
     * resolveKey and is the value saveSetting records.
     */
    private final boolean landscapeEnabled;
    private final int mode;
    private final ChartSettingKeyProvider keyProvider;

    @Override
    public final void saveSetting(ChartSettingData data) {
        super.saveSetting(data);
        SharedPreferences.Editor editor = this.getPreferences().edit();
        // After the parent saves, this records under the base key whether the delegate was built
        // for landscape.
        editor.putBoolean("orientation_landscape_" + this.originalSettingKey.chartVisibilityKey
                + this.originalSettingKey.subChartSettingKey, this.landscapeEnabled);
        editor.apply();
    }

    @Override
    public final void copySetting(ChartSettingKey key) {
        super.copySetting(key);
        SharedPreferences preferences = this.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        // Both split flags are read from this delegate's key and written under the target key, so
        // the copy keeps the same layout of suffixed keys.
        boolean multiOrientation = preferences.getBoolean("multiOrientationSetting_"
                + this.originalSettingKey.chartVisibilityKey + this.originalSettingKey.subChartSettingKey, false);
        boolean multiType = preferences.getBoolean("multiTypeSetting_"
                + this.originalSettingKey.chartVisibilityKey + this.originalSettingKey.subChartSettingKey, false);
        editor.putBoolean("multiOrientationSetting_" + key.chartVisibilityKey + key.subChartSettingKey,
                multiOrientation);
        editor.putBoolean("multiTypeSetting_" + key.chartVisibilityKey + key.subChartSettingKey, multiType);
        editor.apply();
    }

    @Override
    public final void clearSetting() {
        super.clearSetting();
        SharedPreferences.Editor editor = this.getPreferences().edit();
        // Resetting both flags to false makes later lookups for this key add no suffixes.
        editor.putBoolean("multiOrientationSetting_" + this.originalSettingKey.chartVisibilityKey
                + this.originalSettingKey.subChartSettingKey, false);
        editor.putBoolean("multiTypeSetting_" + this.originalSettingKey.chartVisibilityKey
                + this.originalSettingKey.subChartSettingKey, false);
        editor.apply();
    }

    public final void setMultiTypeSetting(boolean multiType) {
        SharedPreferences preferences = this.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        boolean multiOrientation = preferences.getBoolean("multiOrientationSetting_"
                + this.originalSettingKey.chartVisibilityKey + this.originalSettingKey.subChartSettingKey, false);
        // Nothing is written when the flag already has the requested value; the early return skips
        // the copies as well.
        if (preferences.getBoolean("multiTypeSetting_" + this.originalSettingKey.chartVisibilityKey
                + this.originalSettingKey.subChartSettingKey, false) == multiType) {
            return;
        }
        if (multiType) {
            List<ChartSettingKey> baseKeys = buildKeys(this.originalSettingKey, multiOrientation, false);
            List<ChartSettingKey> keys = buildKeys(this.originalSettingKey, multiOrientation, true);
            // each base key's setting is spread over the period-specific keys derived from it
            for (int i = 0; i < keys.size(); i++) {
                // The index baseKeys.size()*i/keys.size() relies on buildKeys' order. With the
                // orientation split on, there are 2 base keys and 10 keys: i=0..4 (portrait) map
                // to index 0, and i=5..9 (landscape) map to index 1. With the split off, there are
                // 1 and 5 keys and every key maps to 0.
                copySettingForEqualOriginalKey(preferences, editor, baseKeys.get(baseKeys.size() * i / keys.size()),
                        keys.get(i));
            }
        } else {
            ChartView chartView = this.chartView;
            int periodType;
            if (chartView == null) {
                periodType = this.mode;
            } else {
                periodType = chartView.chartType;
            }

            // resolveKey adds no suffix for period type 1, so while that period is shown its
            // settings already sit under the base keys and need no copy.
            if (periodType != 1) {
                List<ChartSettingKey> resolveKeys = new ArrayList<>();
                List<ChartSettingKey> baseKeys = buildKeys(this.originalSettingKey, multiOrientation, false);
                for (ChartSettingKey key : baseKeys) {
                    // Orientation is passed as false because the base list already carries
                    // "_landscape" where needed. For example, "v_landscape" with period type 2
                    // resolves to "v_landscape_week".
                    resolveKeys.add(this.resolveKey(key, false, true));
                }

                // the current period's settings become the shared ones
                for (int i = 0; i < resolveKeys.size(); i++) {
                    copySettingForEqualOriginalKey(preferences, editor, resolveKeys.get(i), baseKeys.get(i));
                }
            }
        }

        // The flag is written in the same editor as the copies, so the single apply below commits
        // them together.
        editor.putBoolean("multiTypeSetting_" + this.originalSettingKey.chartVisibilityKey
                + this.originalSettingKey.subChartSettingKey, multiType);
        editor.apply();
    }

    public final boolean isMultiTypeSetting() {
        return this.getPreferences().getBoolean("multiTypeSetting_" + this.originalSettingKey.chartVisibilityKey
                + this.originalSettingKey.subChartSettingKey, false);
    }

    /**
     * Unlike the split flags, these switches use fixed preference names shared by every chart key.
     */
    public final boolean isHideSubChartLabel() {
        return this.getPreferences().getBoolean("hideSubChartLabel", false);
    }

    public final boolean isEnableFutureEmptySpace() {
        return this.getPreferences().getBoolean("enableFutureEmptySpace", false);
    }

    public final boolean isMagneticToolMode() {
        return this.getPreferences().getBoolean("magneticToolMode", false);
    }

    /**
     * Appends the orientation and period suffixes under which the setting of the given key is stored.
     */
    private ChartSettingKey resolveKey(ChartSettingKey key, boolean multiOrientation, boolean multiType) {
        String visibilityKey = key.chartVisibilityKey;
        String subChartKey = key.subChartSettingKey;
        // The landscape suffix needs both the stored split flag and landscapeEnabled. The
        // chart-view constructor sets the latter to false, so that delegate never resolves to
        // landscape keys.
        if (multiOrientation && this.landscapeEnabled) {
            visibilityKey = visibilityKey + "_landscape";
            subChartKey = subChartKey + "_landscape";
        }

        if (multiType) {
            ChartView chartView = this.chartView;
            int periodType;
            if (chartView == null) {
                periodType = this.mode;
            } else {
                periodType = chartView.chartType;
            }

            // Period type 1 and any unlisted value keep the key without a period suffix. For
            // example, "v" with orientation on, landscape enabled and type 3 becomes
            // "v_landscape_month".
            switch (periodType) {
                case 0:
                    visibilityKey = visibilityKey + "_minute";
                    subChartKey = subChartKey + "_minute";
                    break;
                case 2:
                    visibilityKey = visibilityKey + "_week";
                    subChartKey = subChartKey + "_week";
                    break;
                case 3:
                    visibilityKey = visibilityKey + "_month";
                    subChartKey = subChartKey + "_month";
                    break;
                case 4:
                    visibilityKey = visibilityKey + "_tick";
                    subChartKey = subChartKey + "_tick";
                    break;
                default:
                    break;
            }
        }

        // chartTypeKey is kept unsuffixed here and in buildKeys, so every variant shares the same
        // chart-type entry.
        return new ChartSettingKey(visibilityKey, key.chartTypeKey, subChartKey);
    }

    /**
     * The order matters to setMultiTypeSetting: base, then tick, minute, week and month, then
     * landscape and its four period keys. Each added key suffixes both the visibility and
     * sub-chart parts alike.
     */
    private static List<ChartSettingKey> buildKeys(ChartSettingKey key, boolean multiOrientation,
            boolean multiType) {
        ArrayList<ChartSettingKey> keys = new ArrayList<>();
        keys.add(new ChartSettingKey(key.chartVisibilityKey, key.chartTypeKey, key.subChartSettingKey));
        if (multiType) {
            keys.add(new ChartSettingKey(key.chartVisibilityKey + "_tick", key.chartTypeKey,
                    key.subChartSettingKey + "_tick"));
            keys.add(new ChartSettingKey(key.chartVisibilityKey + "_minute", key.chartTypeKey,
                    key.subChartSettingKey + "_minute"));
            keys.add(new ChartSettingKey(key.chartVisibilityKey + "_week", key.chartTypeKey,
                    key.subChartSettingKey + "_week"));
            keys.add(new ChartSettingKey(key.chartVisibilityKey + "_month", key.chartTypeKey,
                    key.subChartSettingKey + "_month"));
        }

        if (multiOrientation) {
            keys.add(new ChartSettingKey(key.chartVisibilityKey + "_landscape", key.chartTypeKey,
                    key.subChartSettingKey + "_landscape"));
        }

        if (multiOrientation && multiType) {
            keys.add(new ChartSettingKey(key.chartVisibilityKey + "_landscape_tick", key.chartTypeKey,
                    key.subChartSettingKey + "_landscape_tick"));
            keys.add(new ChartSettingKey(key.chartVisibilityKey + "_landscape_minute", key.chartTypeKey,
                    key.subChartSettingKey + "_landscape_minute"));
            keys.add(new ChartSettingKey(key.chartVisibilityKey + "_landscape_week", key.chartTypeKey,
                    key.subChartSettingKey + "_landscape_week"));
            keys.add(new ChartSettingKey(key.chartVisibilityKey + "_landscape_month", key.chartTypeKey,
                    key.subChartSettingKey + "_landscape_month"));
        }

        return keys;
    }

    public MultiTypeChartSettingDelegate(ChartView chartView, ChartSettingKey key) {
        super(chartView.getContext(), key);
        MultiTypeChartSettingDelegate delegate = this;
        // The provider reads the flags stored under whichever key is asked for on every lookup, so
        // a flag change applies to the next lookup without building a new delegate.
        this.keyProvider = new StandardChartSettingDelegate.ChartSettingKeyProvider() {
            @Override
            public final StandardChartSettingDelegate.ChartSettingKey getSettingKey(
                    Context context, StandardChartSettingDelegate.ChartSettingKey key) {
                SharedPreferences preferences = MultiTypeChartSettingDelegate.preferencesOf(delegate);
                boolean multiOrientation = preferences.getBoolean("multiOrientationSetting_"
                        + key.chartVisibilityKey + key.subChartSettingKey, false);
                boolean multiType = preferences.getBoolean("multiTypeSetting_"
                        + key.chartVisibilityKey + key.subChartSettingKey, false);
                return delegate.resolveKey(key, multiOrientation, multiType);
            }

            @Override
            public final List<StandardChartSettingDelegate.ChartSettingKey> getAllAvailableSettingKey(
                    Context context, StandardChartSettingDelegate.ChartSettingKey key) {
                return MultiTypeChartSettingDelegate.buildKeysForDefault(key);
            }
        };
        this.chartView = chartView;
        // mode is not consulted while chartView is non-null, and the getContext call above already
        // requires chartView to be non-null.
        this.mode = -1;
        this.landscapeEnabled = false;
        // The provider is installed after chartView, mode and landscapeEnabled are set, since its
        // resolveKey calls read them.
        this.settingKeyProvider = this.keyProvider;
    }

    /**
     * Builds a delegate without a chart view: the period type comes from mode, and landscape keys
     * are possible only when landscapeEnabled is true.
     */
    public MultiTypeChartSettingDelegate(Context context, ChartSettingKey key, int mode, boolean landscapeEnabled) {
        super(context, key);
        MultiTypeChartSettingDelegate delegate = this;
        this.keyProvider = new StandardChartSettingDelegate.ChartSettingKeyProvider() {
            @Override
            public final StandardChartSettingDelegate.ChartSettingKey getSettingKey(
                    Context context, StandardChartSettingDelegate.ChartSettingKey key) {
                SharedPreferences preferences = MultiTypeChartSettingDelegate.preferencesOf(delegate);
                boolean multiOrientation = preferences.getBoolean("multiOrientationSetting_"
                        + key.chartVisibilityKey + key.subChartSettingKey, false);
                boolean multiType = preferences.getBoolean("multiTypeSetting_"
                        + key.chartVisibilityKey + key.subChartSettingKey, false);
                return delegate.resolveKey(key, multiOrientation, multiType);
            }

            @Override
            public final List<StandardChartSettingDelegate.ChartSettingKey> getAllAvailableSettingKey(
                    Context context, StandardChartSettingDelegate.ChartSettingKey key) {
                return MultiTypeChartSettingDelegate.buildKeysForDefault(key);
            }
        };
        this.chartView = null;
        this.mode = mode;
        this.landscapeEnabled = landscapeEnabled;
        this.settingKeyProvider = this.keyProvider;
    }

}
