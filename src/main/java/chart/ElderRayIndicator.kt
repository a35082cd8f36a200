/*
 * Computes and draws two lines per candle: high minus, and low minus, the value
 * ChartCommon.movingAverage returns over closing prices for the configured period, plus a zero
 * line. calculate fills one PowerItem per candle in dataList. update keeps that list aligned as
 * candles are added or dropped, and recomputes only the newest entry. calculateRange sets the
 * vertical range over the visible indices, computeCoordinates turns values into screen positions,
 * and draw reads those positions, so this order must hold after data changes. settings[0] is the
 * period, and settings[1] and settings[2] give the bull and bear line widths.
 */
package chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import fcl.garnetec.ChartCommon
import fcl.garnetec.ChartView
import fcl.garnetec.ChartWord
import fcl.garnetec.CrosshairInfo
import fcl.garnetec.setting.ChartGlobalSetting
import fcl.garnetec.setting.SettingInfo
import o.ValueTag

/**
 * 多空力度指标.
 * 分别绘制最高价、最低价与收盘价均线之差两条线以及零线.
 */
class ElderRayIndicator(parent: ChartView) : BaseIndicator(parent) {
    /**
     * 每根K线对应的计算结果.
     */
    private val items = ArrayList<PowerItem>()

    /**
     * 零线在屏幕上的垂直位置.
     * 屏幕坐标系.
     */
    private var zeroLineY = 0f

    override fun title(): String {
        // Uses the English text only when the language is English and an English text exists;
        // otherwise it falls back to the local text.
        val title = if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && ChartWord.ELDER_RAY.englishText != null) {
            ChartWord.ELDER_RAY.englishText
        } else {
            ChartWord.ELDER_RAY.localText
        }
        return title
    }

    override fun applySettings(list: List<SettingInfo>) {
        super.applySettings(list)
        // Raises a period below 1 to 1 in the list entry itself, after the base call. A cycle of
        // at least 1 keeps the threshold cycle - 1 at zero or above.
        if (list[0].value < 1f) {
            list[0].value = 1f
        }
    }

    override fun typeKey(): String {
        return StringDecoder.decode("")
    }

    override fun calculate(){
        // Rebuilds from scratch, so items ends up the same size as dataList with matching indices.
        items.clear()
        val cycle = settings[0].value.toInt()
        repeat(dataList.size){index->
            val result = PowerItem()
            // The item is added before averaging because movingAverage is passed items and index,
            // and reads earlier averages through CalculateAverageGetter.
            items.add(result)
            result.average = ChartCommon.movingAverage(dataList
                , items,index,0,cycle
                , CalculateCloseGetter,CalculateAverageGetter)
            // Only candles with a full period get powers. With cycle 5, indices 0 to 3 keep 0.0
            // and index 4 is the first filled.
            if (index >= cycle - 1) {
                result.bullPower = dataList[index].high - result.average
                result.bearPower = dataList[index].low - result.average
            }
        }
    }

    private object CalculateCloseGetter: ChartCommon.ValueGetter<Any> {
        override fun getValue(data: Any): Double {
            return (data as CandleItem).close.toDouble()
        }
    }

    override fun drawLegend(canvas: Canvas, x: Float, y: Float) {
        removeLabel.apply {
            this.canvas = canvas
            this.x = x
            this.y = y
        }
        // The cycle number and the two power labels are chained after the title, each followed by
        // its colour call.
        var result = removeLabel.addText(
            if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && ChartWord.ELDER_RAY.englishText != null) {
                ChartWord.ELDER_RAY.englishText
            } else {
                ChartWord.ELDER_RAY.localText
            }
        ).textStyle(titleStyle)
        val cycle = settings[0].value.toInt()
        result = result.addText(
            "$cycle"
        ).textColor(
            settings[1].color
        ).addText(
            if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && ChartWord.BULL_POWER.englishText != null) {
                ChartWord.BULL_POWER.englishText
            } else {
                ChartWord.BULL_POWER.localText
            }
        ).textColor(
            settings[2].color
        )
        // Setting canvas to null after the last text stops removeLabel from holding this draw's
        // canvas.
        result.addText(
            if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && ChartWord.BEAR_POWER.englishText != null) {
                ChartWord.BEAR_POWER.englishText
            } else {
                ChartWord.BEAR_POWER.localText
            }
        ).canvas = null
    }

    override fun calculateRange(dataItemIndex: Int, separator: Int) {
        super.calculateRange(dataItemIndex, separator)
        // Starting both bounds at 0.0 keeps zero inside the range, so the zero line always fits.
        // For example, bull powers 2 to 5 with bear powers 1 to 3 give a range of 0 to 5, not 1 to
        // 5. Unfilled early items are 0.0 and so never widen it.
        maxValue = 0.0
        minValue = 0.0
        for(i in startIndex..endIndex){
            maxValue = kotlin.math.max(maxValue, items[i].bullPower)
            minValue = kotlin.math.min(minValue, items[i].bullPower)
            maxValue = kotlin.math.max(maxValue, items[i].bearPower)
            minValue = kotlin.math.min(minValue, items[i].bearPower)
        }
    }

    private object UpdateCloseGetter:ChartCommon.ValueGetter<Any>{
        override fun getValue(data: Any):Double {
            return (data as CandleItem).close.toDouble()
        }
    }

    override fun crosshairInfos(index:Int): List<CrosshairInfo> {
        // Indices past the last visible item are handed to the base class, and items is not read
        // for them.
        if (index > endIndex)
            return super.crosshairInfos(index)
        val axisItem = items[index]
        val cycle = settings[0].value.toInt()
        val valueList = mutableListOf<CrosshairInfo>()
        valueList.add(CrosshairInfo(crosshairHeader()))
        valueList.add(
            CrosshairInfo(
                if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && ChartWord.BULL_POWER.englishText != null) {
                    ChartWord.BULL_POWER.englishText
                } else {
                    ChartWord.BULL_POWER.localText
                }
                , if (index < cycle - 1) StringDecoder.decode("") else formatValue(axisItem.bullPower)
            )
        )
        valueList.add(
            CrosshairInfo(
                if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && ChartWord.BEAR_POWER.englishText != null) {
                    ChartWord.BEAR_POWER.englishText
                } else {
                    ChartWord.BEAR_POWER.localText
                }
                , if (index < cycle - 1) StringDecoder.decode("") else formatValue(
                    axisItem.bearPower
                )
            )
        )
        return valueList
    }

    override fun computeCoordinates(rect: RectF) {
        super.computeCoordinates(rect)
        for(i in startIndex..endIndex){
            items[i].apply {
                // Centres x in the item's slot. With left 0, itemWidth 10 and i two past
                // startIndex, x = 10 * 2.5 = 25.
                x = chartRect.left + itemWidth * (i - startIndex + .5f)
                bullY = valueToY(bullPower)
                bearY = valueToY(bearPower)
            }
        }
        // Computed on every layout pass, because the range changes as the visible window moves.
        zeroLineY = valueToY(0.0)
    }

    override fun update(isAddNotice:Boolean, isRemoveOld:Boolean) {
        // A new candle gets a fresh item, and dropping the oldest candle drops items[0]. This
        // keeps items index-aligned with dataList.
        if (isAddNotice){
            items.add(PowerItem())
        }
        if (isRemoveOld)
            items.removeAt(0)

        val cycle = settings[0].value.toInt()
        // Only the last item is recomputed. When no candle was added, this refreshes the newest
        // candle in place as its prices change.
        val index = items.lastIndex
        items[index].apply {
            average = ChartCommon.movingAverage(dataList
            , items,index,0,cycle
            , UpdateCloseGetter,UpdateAverageGetter
            )

            // Uses the same cycle - 1 threshold as calculate, so update and a full recalculation
            // agree.
            if (index >= cycle - 1) {
                bullPower = dataList[index].high - average
                bearPower = dataList[index].low - average
            }
        }
    }

    private object UpdateAverageGetter:ChartCommon.ValueGetter<Any>{
        override fun getValue(data: Any):Double {
            return (data as PowerItem).average
        }
    }

    private object SeriesValueGetter:ChartCommon.ValueGetter<Any>{
        override fun getValue(data: Any):Double {
            return (data as LineSeries.Point).value
        }
    }

    private object CalculateAverageGetter:ChartCommon.ValueGetter<Any>{
        override fun getValue(data: Any):Double {
            return (data as PowerItem).average
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        linePaint.apply {
            style = Paint.Style.STROKE
            color = ZERO_LINE_COLOR
            strokeWidth = 3f
        }
        // Drawn before the power lines so they appear on top of it.
        canvas.drawLine(chartRect.left
            , zeroLineY
            , chartRect.right
            , zeroLineY
            , linePaint)

        // Each pass draws the segment from i to i+1, so the loop stops one short of endIndex.
        for(i in startIndex until endIndex){
            val axisItem1 = items[i]
            val axisItem2 = items[i+1]
            // Segments start only at the first filled index. With period 5, the first segment runs
            // from index 4 to 5, which avoids a drop from the zero placeholders.
            if (i >= settings[0].value -1f){
                linePaint.apply {
                    color = getLineColor(1)
                    strokeWidth = settings[1].width
                }
                canvas.drawLine(axisItem1.x
                    , axisItem1.bullY
                    , axisItem2.x
                    , axisItem2.bullY
                    , linePaint)
                linePaint.apply {
                    color = getLineColor(2)
                    strokeWidth = settings[2].width
                }
                canvas.drawLine(axisItem1.x
                    , axisItem1.bearY
                    , axisItem2.x
                    , axisItem2.bearY
                    , linePaint)
            }
        }

        // Value tags mark the last visible item's bull and bear values at their own y positions,
        // in the matching line colours.
        ValueTag.draw(canvas
            ,getLineColor(1)
            ,chartRect
            ,formatValue(items[endIndex].bullPower)
            ,items[endIndex].bullY)

        ValueTag.draw(canvas
            ,getLineColor(2)
            ,chartRect
            ,formatValue(items[endIndex].bearPower)
            ,items[endIndex].bearY)
    }

    /**
     * 单根K线的计算结果以及绘制时使用的屏幕坐标.
     */
    private class PowerItem {
        /**
         * 收盘价均线的值.
         */
        var average = 0.0

        /**
         * 最高价与均线之差的屏幕坐标.
         */
        var bullY = 0f

        /**
         * 最高价与均线之差.
         */
        var bullPower = 0.0

        /**
         * 最低价与均线之差的屏幕坐标.
         */
        var bearY = 0f

        /**
         * X坐标（屏幕坐标系）.
         */
        var x = 0f

        /**
         * 最低价与均线之差.
         */
        var bearPower: Double = 0.0
    }

    companion object {

        /**
         * 零线的颜色.
         */
        private val ZERO_LINE_COLOR = Color.rgb(0x80, 0x80, 0x80)
    }
}
