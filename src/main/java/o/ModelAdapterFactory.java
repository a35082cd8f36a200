/*
 * Adapter factory for a JSON mapper. It compares a type key's raw class, by identity, against a
 * fixed list of model classes and returns a new adapter for the first match. Some classes are
 * named directly, while others come from ClassLookup.find or ModelClassLookup.find. Those lookups
 * are repeated on every create call that reaches them. Every adapter it builds gets the same
 * static options and defaults objects.
 */
package o;

import com.torlavia.stockplus.trade.api.order.tr.model.connect.INITIATE_RP;
import com.torlavia.stockplus.trade.api.order.tr.model.stock.EXTMNU01_RP;
import com.dalronia.securedata.SecureData;

import fcl.garnetec.setting.StandardChartSettingDelegate;

public final class ModelAdapterFactory implements AdapterFactory {
    /**
     * One instance is shared by every adapter this factory creates, so a change to it reaches all
     * of them at once.
     */
    private static final AdapterOptions options = new AdapterOptions();
    private static final AdapterDefaults defaults = new AdapterDefaults();

    // Returns the adapter for the requested model type, or null when this factory does not handle it.
    @Override
    public final <T> ModelAdapter<T> create(JsonMapper mapper, TypeKey<T> type) {
        // The == test matches only the exact class: a subclass of a listed type falls through to
        // null. Each match builds a new adapter, and nothing is cached between calls.
        if (type.rawType == EXTMNU01_RP.Cookies.class) {
            return new CookiesAdapter(mapper, options, defaults);
        }
        // Branches are tested from top to bottom and the first match wins, so if two lookups gave
        // the same class, only the earlier adapter could ever be returned.
        if (type.rawType == (Class) ClassLookup.find(11, 4668, '\0')) {
            return new Type4668Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(20, 4564, '\0')) {
            return new Type4564Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(10, 4537, '\ucba6')) {
            return new Type4537Adapter(mapper, options, defaults);
        }
        // Directly named classes and looked-up classes are mixed in one chain; order matters only
        // when two branches could match the same class.
        if (type.rawType == RecordItem.class) {
            return new RecordItemAdapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(65, 430, '\uef33')) {
            return new Type430Adapter(mapper, options, defaults);
        }
        if (type.rawType == EntryItem.class) {
            return new EntryItemAdapter(mapper, options, defaults);
        }
        if (type.rawType == StandardChartSettingDelegate.ChartSettingKey.class) {
            return new ChartSettingKeyAdapter(mapper, options, defaults);
        }
        if (type.rawType == JsonBeanAdapter.class) {
            return new DelegatingTypeAdapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(14, 6071, '\0')) {
            return new Type6071Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(23, 7338, '\ue2ef')) {
            return new Type7338Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(18, 7390, '\ub2e1')) {
            return new Type7390Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(24, 5489, '\u89d6')) {
            return new Type5489Adapter(mapper, options, defaults);
        }
        if (type.rawType == INITIATE_RP.ExtMenus.class) {
            return new ExtMenusAdapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(17, 2222, '\u02e7')) {
            return new Type2222Adapter(mapper, options, defaults);
        }
        if (type.rawType == GroupItem.Member.class) {
            return new GroupMemberAdapter(mapper, options, defaults);
        }
        // This branch alone uses ModelClassLookup instead of ClassLookup.
        if (type.rawType == (Class) ModelClassLookup.find(0, 36, '\u2a6d')) {
            return new Type36Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(14, 0, '\0')) {
            return new Type0Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(24, 5537, '\0')) {
            return new Type5537Adapter(mapper, options, defaults);
        }
        if (type.rawType == StatusItem.class) {
            return new StatusItemAdapter(mapper, options, defaults);
        }
        if (type.rawType == SecureData.class) {
            return new SecureDataAdapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(21, 14, '\0')) {
            return new Type14Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(13, 2209, '\u31a9')) {
            return new Type2209Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(17, 4547, '\u32fe')) {
            return new Type4547Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(63, 4023, '\0')) {
            return new Type4023Adapter(mapper, options, defaults);
        }
        if (type.rawType == GroupItem.class) {
            return new GroupItemAdapter(mapper, options, defaults);
        }
        if (type.rawType == BeanObject.class) {
            return new BeanObjectAdapter(mapper, options, defaults);
        }
        if (type.rawType == EXTMNU01_RP.ExHeaders.class) {
            return new ExHeadersAdapter(mapper, options, defaults);
        }
        if (type.rawType == DetailItem.class) {
            return new DetailItemAdapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(16, 2193, '\u566e')) {
            return new Type2193Adapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(24, 5513, '\uef33')) {
            return new Type5513Adapter(mapper, options, defaults);
        }
        if (type.rawType == SummaryItem.class) {
            return new SummaryItemAdapter(mapper, options, defaults);
        }
        if (type.rawType == OptionItem.Value.class) {
            return new OptionValueAdapter(mapper, options, defaults);
        }
        if (type.rawType == (Class) ClassLookup.find(44, 4705, '\uc197')) {
            return new Type4705Adapter(mapper, options, defaults);
        }
        // Reached for every raw type not matched above, so this factory creates no adapter for it.
        return null;
    }
}
