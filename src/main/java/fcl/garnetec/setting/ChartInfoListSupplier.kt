/*
 * Builds the list of chart entries for a settings bundle: eleven fixed entries in a set order,
 * then up to two more chosen by bits of the bundle's flags. Each title comes from wordText, which
 * reads the global language setting at call time.
 */
package fcl.garnetec.setting

import common.StringDecoder
import fcl.garnetec.ChartWord
import fcl.garnetec.setting.SubChartBundle.ChartInfo
import fcl.garnetec.setting.SubChartBundle.ChartInfo.MultipleType

/**
 * Can be passed wherever a no-argument function returning the list is expected; the bundle is read
 * only for its flags.
 */
internal class ChartInfoListSupplier(
    private val bundle: SubChartBundle
) : () -> ArrayList<ChartInfo> {

    /**
     * Each call builds a fresh ArrayList, so callers may sort or change it without affecting other
     * results, and a later language change does not alter lists already built.
     */
    override fun invoke(): ArrayList<ChartInfo> = buildChartInfos()

    private fun buildChartInfos(): ArrayList<ChartInfo> {
        return arrayListOf(
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_BACKGROUND), MultipleType.NOT_SUPPORT),
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_BACKGROUND_COLOR), MultipleType.ORIGINAL),
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_BACKGROUND_DRAWABLE), MultipleType.NOT_SUPPORT),
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_BACKGROUND_RESOURCE), MultipleType.NOT_SUPPORT),
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_BACKGROUND_TINT_LIST), MultipleType.ORIGINAL, 1),
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_BACKGROUND_TINT_MODE), MultipleType.ORIGINAL),
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_BORDER_COLOR), MultipleType.ORIGINAL),
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_BORDER_WIDTH), MultipleType.NOT_SUPPORT),
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_BOUNDARY_CALLBACK), MultipleType.ORIGINAL),
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_EMPTY_VIEW), MultipleType.ORIGINAL),
            ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_ITEM_SELECTED), MultipleType.ORIGINAL)
        ).also {
            // Flag bits are tested independently. With flags 10 (binary 1010), both bit 2 and bit
            // 8 are set and the list holds 13 entries. With 2 it holds 12, and with 0 only the
            // fixed 11. The scroll container entry always comes before the item view type entry.
            if (bundle.flags and 2 != 0) {
                it.add(ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_IS_SCROLL_CONTAINER), MultipleType.NOT_SUPPORT))
            }
            if (bundle.flags and 8 != 0) {
                it.add(ChartInfo(StringDecoder.decode(""), wordText(ChartWord.SET_ITEM_VIEW_TYPE), MultipleType.ORIGINAL))
            }
        }
    }

    // English text when the chart language is English and one is set, otherwise the default text
    private fun wordText(word: ChartWord): String =
        if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && word.englishText != null) word.englishText
        else word.defaultText
}
