/*
 * Computes and draws an Aroon pair of lines: for each candle, how recently the highest high and
 * the lowest low occurred within the last n bars, scaled to 0–100. calculate rebuilds the channel
 * list from all candles, while update keeps it aligned as candles are appended or dropped.
 * computePositions turns the ratios of the visible range into pixel coordinates, which draw then
 * connects and labels, so positions must be computed before drawing. The period comes from
 * settings[0], and the two lines' colors and widths from settings[1] and settings[2].
 */
package app

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import fcl.garnetec.ChartView
import fcl.garnetec.ChartWord
import fcl.garnetec.CrosshairInfo
import fcl.garnetec.setting.ChartGlobalSetting
import fcl.garnetec.setting.SettingInfo
import o.ValueTag

class AroonIndicator(parent: ChartView) : ChartIndicator(parent) {

    /**
     * One Channel per candle, kept index-aligned with candles so that channels[i] describes
     * candles[i].
     */
    private val channels = ArrayList<Channel>()

    /**
     * ratio is the high-based value and ratio2 the low-based one; x, y and yStop are their pixel
     * positions, filled by computePositions only for the visible range.
     */
    private class Channel {
        var ratio = 0.0
        var x = 0f
        var y = 0f
        var ratio2 = 0.0
        var yStop = 0f
    }

    companion object {}

    override fun getTitle(): String {
        val word = ChartWord.AROON
        return if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && word.englishText != null)
            word.englishText
        else
            word.text
    }

    override fun getCode(): String {
        return StringDecoder.decode("")
    }

    /**
     * Fixes the vertical scale a little beyond the 0–100 range of the ratios, so lines at the
     * extremes are not drawn on the chart edge.
     */
    override fun computeRange(from: Int, to: Int) {
        super.computeRange(from, to)
        maxValue = 110.0
        minValue = -10.0
    }

    /**
     * The period is clamped to at least 1, because a period of 0 would make both ratios 0/0.
     */
    override fun applySettings(list: List<SettingInfo>) {
        super.applySettings(list)
        if (list[0].value < 1f)
            list[0].value = 1f
    }

    /**
     * Writes the title, the period and two colored labels, then clears the canvas so the writer
     * keeps no reference to it.
     */
    override fun drawTitle(c: Canvas, x: Float, y: Float) {
        with(legendWriter) {
            canvas = c
            startX = x
            startY = y
            val word = ChartWord.AROON
            text(
                if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && word.englishText != null)
                    word.englishText
                else
                    word.text
            )
                .applyStyle(titleStyle)
                .text(settings[0].value.toInt().toString() + "")
                .color(settings[1].color)
                .text(StringDecoder.decode(""))
                .color(settings[2].color)
                .text(StringDecoder.decode(""))
                .canvas = null
        }
    }

    /**
     * Only the newest channel is recomputed; with fewer than n earlier candles, its ratios stay at
     * 0.
     */
    override fun update(added: Boolean, removedFirst: Boolean) {
        if (added) channels.add(Channel())
        if (removedFirst) channels.removeAt(0)

        val n = settings[0].value.toInt()
        val last = channels.size - 1
        val channel = channels[last]
        if (last >= n) {
            var maxIncreaseIndex = 0
            var maxContributionIndex = 0
            // Scans offsets 1..n back from the newest candle; the strict comparisons keep the most
            // recent bar when values tie.
            for (repeatIndex in 1..n) {
                if (candles[last - maxIncreaseIndex].high < candles[last - repeatIndex].high) {
                    maxIncreaseIndex = repeatIndex
                }
                if (candles[last - maxContributionIndex].low > candles[last - repeatIndex].low) {
                    maxContributionIndex = repeatIndex
                }
            }
            // For example, n = 14 with the highest high 4 bars back gives (14 - 4) * 100 / 14 ≈
            // 71.43; a high on the newest bar gives 100.
            channel.ratio = (n - maxIncreaseIndex) * 100.0 / n
            channel.ratio2 = (n - maxContributionIndex) * 100.0 / n
        }
    }

    override fun getCrosshairInfo(i: Int)
            : List<CrosshairInfo> {
        // 表示外は無視
        if (i > endIndex) return super.getCrosshairInfo(i)

        val channel = channels[i]
        val n = settings[0].value.toInt()
        val item = ArrayList<CrosshairInfo>()
        item.add(CrosshairInfo(getLabel()))
        // Candles before index n have no ratio, so placeholder text is shown instead of a value.
        item.add(CrosshairInfo(
            StringDecoder.decode(""), if (i < n) StringDecoder.decode("") else formatValue(channel.ratio)
        ))
        item.add(CrosshairInfo(
            StringDecoder.decode(""), if (i < n) StringDecoder.decode("") else formatValue(channel.ratio2)
        ))
        return item
    }

    /**
     * Full rebuild over every candle, using the same backward scan as update but for each index.
     */
    override fun calculate() {
        channels.clear()
        val n = settings[0].value.toInt()
        for (i in 0 until candles.size) {
            val channel = Channel()
            if (i >= n) {
                // 直近n本の中で最高値・最安値を付けてからの経過本数
                var maxIncreaseIndex = 0
                var maxContributionIndex = 0
                for (repeatIndex in 1..n) {
                    if (candles[i - maxIncreaseIndex].high < candles[i - repeatIndex].high) {
                        maxIncreaseIndex = repeatIndex
                    }
                    if (candles[i - maxContributionIndex].low > candles[i - repeatIndex].low) {
                        maxContributionIndex = repeatIndex
                    }
                }
                channel.ratio = (n - maxIncreaseIndex) * 100.0 / n
                channel.ratio2 = (n - maxContributionIndex) * 100.0 / n
            }
            channels.add(channel)
        }
    }

    override fun draw(c: Canvas) {
        super.draw(c)

        with(paint)
        {
            style = Paint.Style.STROKE
        }

        // Each step draws a segment from candle i to i + 1, so the loop stops before endIndex;
        // segments that start before index n are skipped because those ratios are unset.
        for (i in startIndex until endIndex) {
            val channel1 = channels[i]
            val channel2 = channels[i + 1]
            if (i < settings[0].value) continue
            with(paint)
            {
                color = getLineColor(1)
                strokeWidth = settings[1].width
            }
            c.drawLine(channel1.x, channel1.y, channel2.x, channel2.y, paint)
            with(paint)
            {
                color = getLineColor(2)
                strokeWidth = settings[2].width
            }
            c.drawLine(channel1.x, channel1.yStop, channel2.x, channel2.yStop, paint)
        }
        // The value tags show the ratios of the last visible candle at the heights of its lines.
        ValueTag.draw(c, getLineColor(1), chartRect, formatValue(channels[endIndex].ratio), channels[endIndex].y)
        ValueTag.draw(c, getLineColor(2), chartRect, formatValue(channels[endIndex].ratio2), channels[endIndex].yStop)
    }

    override fun computePositions(rect: RectF) {
        super.computePositions(rect)

        for (i in startIndex..endIndex) {
            // Centers each point in its candle slot: with startIndex 10, i = 12 and candleWidth 8,
            // x = chartRect.left + 20.
            channels[i].x =
                chartRect.left + candleWidth * (i - startIndex + 0.5f)
            channels[i].y = valueToY(channels[i].ratio)
            channels[i].yStop = valueToY(channels[i].ratio2)
        }
    }

}
