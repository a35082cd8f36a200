package fcl.garnetec.setting;

import java.util.ArrayList;
import java.util.List;

/**
 * The indicators a chart offers, in four groups (primary chart, overlays, sub-charts, foreign/investor
 * sub-charts). A chart's own bundle copies the one it was configured with and adds the copies of an
 * indicator that its settings hold (key "original#n").
 */
public class SubChartBundle {
    private static final String COPY_MARK = "#";

    public static class ChartInfo {
        public enum MultipleType { ORIGINAL, COPIED, NOT_SUPPORT }

        public final String key;
        public final String title;
        public final MultipleType multipleType;
        /** How many settings the sub-chart dialog shows before the rest (0: all). */
        public final int shownSettings;
        public List<SettingInfo> defaultSetting;

        public ChartInfo(String key, String title, MultipleType multipleType) {
            this(key, title, multipleType, 0);
        }

        @SuppressWarnings("unchecked")
        public ChartInfo(String key, String title, MultipleType multipleType, int shownSettings) {
            this.key = key;
            this.title = title;
            this.multipleType = multipleType;
            this.shownSettings = shownSettings;
            Object defaults = ChartGlobalSetting.INSTANCE.getDefaultSettings().get(key);
            this.defaultSetting = defaults instanceof List ? (List<SettingInfo>) defaults : new ArrayList<>();
        }
    }

    /** An indicator whose dialog shows only the settings from..to-1. */
    public static class LimitChartInfo extends ChartInfo {
        public final int from;
        public final int to;

        public LimitChartInfo(String key, String title, MultipleType multipleType, int from, int to) {
            super(key, title, multipleType);
            this.from = from;
            this.to = to;
        }
    }

    public final int flags;
    public final ArrayList<ChartInfo> primaryItems = new ArrayList<>();
    public final ArrayList<ChartInfo> overlayItems = new ArrayList<>();
    public final ArrayList<ChartInfo> additionalItems = new ArrayList<>();
    public final ArrayList<ChartInfo> foiItems = new ArrayList<>();
    private final ChartSettingData settingData;

    public SubChartBundle(int flags) {
        this.flags = flags;
        this.settingData = null;
    }

    public SubChartBundle(SubChartBundle config, ChartSettingData settingData) {
        this.flags = config == null ? 0 : config.flags;
        this.settingData = settingData;
        if (config == null) {
            return;
        }
        primaryItems.addAll(config.primaryItems);
        overlayItems.addAll(config.overlayItems);
        additionalItems.addAll(config.additionalItems);
        foiItems.addAll(config.foiItems);
        if (settingData != null && settingData.currentSettings != null) {
            for (String key : settingData.currentSettings.keySet()) {
                int mark = key.lastIndexOf(COPY_MARK);
                ChartInfo original = mark > 0 ? find(key.substring(0, mark)) : null;
                if (original != null && find(key) == null) {
                    insertCopy(listOf(original), original, key);
                }
            }
        }
    }

    private ChartInfo find(String key) {
        for (ArrayList<ChartInfo> list : lists()) {
            for (ChartInfo info : list) {
                if (info.key.equals(key)) {
                    return info;
                }
            }
        }
        return null;
    }

    private List<ArrayList<ChartInfo>> lists() {
        List<ArrayList<ChartInfo>> lists = new ArrayList<>();
        lists.add(primaryItems);
        lists.add(overlayItems);
        lists.add(additionalItems);
        lists.add(foiItems);
        return lists;
    }

    private ArrayList<ChartInfo> listOf(ChartInfo info) {
        for (ArrayList<ChartInfo> list : lists()) {
            if (list.contains(info)) {
                return list;
            }
        }
        return null;
    }

    private ChartInfo insertCopy(ArrayList<ChartInfo> list, ChartInfo original, String key) {
        ChartInfo copy = new ChartInfo(key, original.title + " " + key.substring(key.lastIndexOf(COPY_MARK) + 1), ChartInfo.MultipleType.COPIED, original.shownSettings);
        copy.defaultSetting = original.defaultSetting;
        int at = list.indexOf(original) + 1;
        while (at < list.size() && list.get(at).key.startsWith(original.key + COPY_MARK)) {
            at++;
        }
        list.add(at, copy);
        return copy;
    }

    /** Adds a copy of an indicator that allows copies, up to {@code max} copies, with its default settings. */
    public void addMultipleChartKey(ChartInfo info, int max) {
        ArrayList<ChartInfo> list = listOf(info);
        if (list == null || info.multipleType != ChartInfo.MultipleType.ORIGINAL) {
            return;
        }
        int copies = 0;
        int number = 1;
        for (ChartInfo item : list) {
            if (item.key.startsWith(info.key + COPY_MARK)) {
                copies++;
                number = Math.max(number, Integer.parseInt(item.key.substring(info.key.length() + 1)) + 1);
            }
        }
        if (copies >= max) {
            return;
        }
        ChartInfo copy = insertCopy(list, info, info.key + COPY_MARK + number);
        if (settingData != null && settingData.currentSettings != null) {
            ArrayList<SettingInfo> settings = new ArrayList<>();
            for (SettingInfo setting : info.defaultSetting) {
                settings.add(new SettingInfo(setting));
            }
            settingData.currentSettings.put(copy.key, settings);
        }
    }

    /** Removes a copy and its settings. */
    public void removeMultipleChartKey(ChartInfo info) {
        ArrayList<ChartInfo> list = listOf(info);
        if (list == null || info.multipleType != ChartInfo.MultipleType.COPIED) {
            return;
        }
        list.remove(info);
        if (settingData != null && settingData.currentSettings != null) {
            settingData.currentSettings.remove(info.key);
        }
    }
}
