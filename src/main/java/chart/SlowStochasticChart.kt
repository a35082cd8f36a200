/*
 * Draws a slow stochastic oscillator of RSI values: each RSI is placed within the high/low range
 * of recent RSIs, then averaged into a K line and again into a D line. calculate rebuilds every
 * point from dataPoints, while update adjusts only the newest point when a bar is appended or the
 * window shifts. layout must run after either one, turning values into screen coordinates, and
 * draw then uses those cached coordinates. The settings indices hold, in order, the K averaging
 * length, the D averaging length, the range window, the RSI period and two level lines.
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
import o.RsiRenderer
import o.ValueTag

class SlowStochasticChart : IndicatorChart {

    private class Point {
        // Screen coordinates of the K and D lines
        var x: Float = 0f
        var kY: Float = 0f
        var dY: Float = 0f

        // Raw %K, smoothed K and its D average
        var raw: Double = 0.0
        var k: Double = 0.0
        var d: Double = 0.0
    }

    /**
     * RSI values produced by RsiRenderer; both update and calculate read them by the same index as
     * points.
     */
    private var bars = ArrayList<RsiRenderer.Point>()
    private val points = ArrayList<Point>()

    /**
     * Screen Y positions of the two level lines, set in layout from settings 4 and 5.
     */
    private var upperLine: Float = 0f
    private var lowerLine: Float = 0f

    constructor(parent: ChartView) : super(parent)

    /**
     * All four lengths are raised to at least 1, and both level lines are kept within 1..99, so
     * they stay inside the fixed 0..100 range that updateRange sets.
     */
    override fun checkSettings(settings: List<SettingInfo>) {
        super.checkSettings(settings)

        if (settings[0].value < 1) {
            settings[0].value = 1f
        }

        if (settings[1].value < 1) {
            settings[1].value = 1f
        }

        if (settings[2].value < 1) {
            settings[2].value = 1f
        }

        if (settings[3].value < 1) {
            settings[3].value = 1f
        }

        if (settings[4].value < 1) {
            settings[4].value = 1f
        } else if (settings[4].value > 99) {
            settings[4].value = 99f
        }

        if (settings[5].value < 1) {
            settings[5].value = 1f
        } else if (settings[5].value > 99) {
            settings[5].value = 99f
        }
    }

    /**
     * The legend text lists the range window, the RSI period and the K length in the K color, then
     * the D length in the D color.
     */
    override fun drawLegend(canvas: Canvas, startX: Float, startY: Float) {
        val data = this.legend
        data.canvas = canvas
        data.startX = startX
        data.startY = startY
        val word = ChartWord.STOCHASTIC

        data.color(this.getColor(0))
                .text(if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && word.englishName != null) word.englishName else word.localName)
                .textColor(this.legendStyle.color)
                .text(StringDecoder.decode("") + this.settings[2].value.toInt() + StringDecoder.decode("") + this.settings[3].value.toInt() + StringDecoder.decode("") + this.settings[0].value.toInt())
                .color(this.getColor(1))
                .text(StringDecoder.decode("") + this.settings[1].value.toInt())
                .canvas = null
    }

    override fun layout(rect: RectF) {
        super.layout(rect)

        // Each x is the centre of its bar slot: with barWidth 10, the first visible point lands at
        // chartRect.left + 5 and the next at left + 15.
        for (i in startIndex..endIndex) {
            points[i].x = this.chartRect.left + barWidth * (i - startIndex + 0.5f)
            points[i].kY = this.getY(points[i].k)
            points[i].dY = this.getY(points[i].d)
        }

        upperLine = getY(settings[4].value.toDouble())
        lowerLine = getY(settings[5].value.toDouble())
    }

    /**
     * The point list changes first, so that index names the newest point: first appends a new
     * point, and last drops the oldest one to keep the list length.
     */
    override fun update(first: Boolean, last: Boolean) {
        if (first)
            points.add(Point())

        if (last)
            points.removeAt(0)

        val fastK = settings[3].value.toInt()
        val slowK = settings[2].value.toInt()
        val slowD = settings[0].value.toInt()
        val fastD = settings[1].value.toInt()

        val index = points.size - 1
        val lastPoint = points[index]

        // The RSI update receives the same first/last flags as the point list.
        RsiRenderer.updatePoints(dataPoints, bars, fastK, first, last)

        // Raw %K needs fastK + slowK - 1 earlier values: with fastK 14 and slowK 14, the first raw
        // value is at index 27.
        val startPeriod = fastK + slowK - 1
        val endPeriod = index
        if (index >= startPeriod) {
            var highestHigh = -Double.MAX_VALUE
            var lowestLow = Double.MAX_VALUE

            for (i in 0 until slowK) {
                highestHigh = maxOf(highestHigh, bars[index - i].rsi)
                lowestLow = minOf(lowestLow, bars[index - i].rsi)
            }

            // Flat range: place %K in the middle
            if (highestHigh == lowestLow) {
                lastPoint.raw = 50.0
            } else {
                // Example: if the window's RSIs span 30..70 and the current RSI is 60, raw = (60 -
                // 30) / 40 * 100 = 75.
                lastPoint.raw = (bars[index].rsi - lowestLow) / (highestHigh - lowestLow) * 100
            }
        }

        // K averages raw over slowD points, starting from the first index that has a raw value; D
        // then averages K over fastD points, starting at fastK + slowK + slowD - 2, which is 29
        // for lengths 14/14/3.
        lastPoint.k = ChartCommon.movingAverage(points, endPeriod, startPeriod, slowD, RawSelectorForNotify)
        lastPoint.d = ChartCommon.movingAverage(points, endPeriod, fastK + slowK + slowD - 2, fastD, KSelectorForNotify)
    }

    override fun calculate() {
        // The whole series is rebuilt here, so both points and bars are replaced rather than
        // extended.
        points.clear()

        val fastK = settings[3].value.toInt()
        val slowK = settings[2].value.toInt()
        val slowD = settings[0].value.toInt()
        val fastD = settings[1].value.toInt()

        bars = RsiRenderer.computePoints(dataPoints, fastK)
        for (i in 0 until dataPoints.size) {
            val point = Point()
            points.add(point)

            val startPeriod = fastK + slowK - 1
            val endPeriod = i
            // Earlier points keep raw at 0.0 because the range window cannot be filled yet.
            if (i >= startPeriod) {
                var highestHigh = -Double.MAX_VALUE
                var lowestLow = Double.MAX_VALUE

                for (j in 0 until slowK) {
                    highestHigh = maxOf(highestHigh, bars[endPeriod - j].rsi)
                    lowestLow = minOf(lowestLow, bars[endPeriod - j].rsi)
                }

                // Flat range: place %K in the middle
                if (highestHigh == lowestLow) {
                    point.raw = 50.0
                } else {
                    point.raw = (bars[i].rsi - lowestLow) / (highestHigh - lowestLow) * 100
                }
            }

            // Each point's averages read only points up to i, which are already filled by this
            // loop.
            point.k = ChartCommon.movingAverage(points, endPeriod, startPeriod, slowD, RawSelectorForRead)
            point.d = ChartCommon.movingAverage(points, endPeriod, fastK + slowK + slowD - 2, fastD, KSelectorForRead)
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val fastK = settings[3].value.toInt()
        val slowK = settings[2].value.toInt()
        val slowD = settings[0].value.toInt()
        val fastD = settings[1].value.toInt()

        // The level lines are drawn first in fixed gray at width 3, so the K and D lines are
        // painted over them.
        this.linePaint.style = Paint.Style.STROKE
        this.linePaint.color = lineColor
        this.linePaint.strokeWidth = 3f
        canvas.drawLine(this.chartRect.left, upperLine, this.chartRect.right, upperLine, this.linePaint)
        canvas.drawLine(this.chartRect.left, lowerLine, this.chartRect.right, lowerLine, this.linePaint)

        // Each step draws the segment from point i to point i + 1, so the loop stops one short of
        // endIndex.
        for (i in startIndex until endIndex) {
            val lastPoint = points[i]
            val nextPoint = points[i + 1]

            // A segment is drawn only once K exists at its start: index 29 for 14/14/3. D starts
            // later, at fastK + slowK + slowD + fastD - 3, which is 31 with fastD 3.
            if (i >= fastK + slowK + slowD - 2) {
                this.linePaint.color = this.getColor(0)
                this.linePaint.strokeWidth = this.settings[0].width
                canvas.drawLine(lastPoint.x, lastPoint.kY, nextPoint.x, nextPoint.kY, this.linePaint)
            }

            if (i >= fastK + slowK + slowD + fastD - 3) {
                this.linePaint.color = this.getColor(1)
                this.linePaint.strokeWidth = this.settings[1].width
                canvas.drawLine(lastPoint.x, lastPoint.dY, nextPoint.x, nextPoint.dY, this.linePaint)
            }
        }

        // Value tags at the right edge show the last visible K and D, using the Y values that
        // layout cached.
        var rightText = formatValue(points[endIndex].k)
        ValueTag.draw(canvas, this.getColor(0), this.chartRect, rightText, points[endIndex].kY)
        rightText = formatValue(points[endIndex].d)
        ValueTag.draw(canvas, this.getColor(1), this.chartRect, rightText, points[endIndex].dY)
    }

    override fun updateRange(start: Int, end: Int) {
        super.updateRange(start, end)
        // Stochastic values always lie between 0 and 100
        maxValue = 100.0
        minValue = 0.0
    }

    /**
     * Periods past endIndex are handled by the parent class. Earlier periods show placeholder text
     * until K or D has its first value, using the same thresholds as draw.
     */
    override fun crosshairInfo(period: Int): List<CrosshairInfo> {
        if (period > endIndex)
            return super.crosshairInfo(period)

        val point = points[period]

        val fastK = this.settings[3].value.toInt()
        val slowK = this.settings[2].value.toInt()
        val slowD = this.settings[0].value.toInt()
        val fastD = this.settings[1].value.toInt()

        val result = ArrayList<CrosshairInfo>()
        result.add(CrosshairInfo(crosshairTitle()))

        val right1 = if (period < fastK + slowK + slowD - 2) StringDecoder.decode("") else formatValue(point.k)
        result.add(CrosshairInfo(StringDecoder.decode(""), right1))

        val right2 = if (period < fastK + slowK + slowD + fastD - 3) StringDecoder.decode("") else formatValue(point.d)
        result.add(CrosshairInfo(StringDecoder.decode(""), right2))
        return result
    }

    /**
     * The short name comes from the decoded string, while getTitle picks the localized word.
     */
    override fun getShortName(): String = StringDecoder.decode("")

    /**
     * The English name is used only when the language is English and an English name exists;
     * otherwise the local name is shown.
     */
    override fun getTitle(): String {
            val word = ChartWord.STOCHASTIC
            return if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && word.englishName != null) word.englishName else word.localName
        }

    /**
     * Selectors let ChartCommon.movingAverage read a chosen field from the Point list; each one
     * casts its argument to Point, which is the only type that list holds.
     */
    private object RawSelectorForNotify : ChartCommon.ValueSelector<Any> {
        override fun select(`object`: Any): Double {
            return (`object` as Point).raw
        }
    }

    /**
     * Reads K, the input to the D average.
     */
    private object KSelectorForNotify : ChartCommon.ValueSelector<Any> {
        override fun select(`object`: Any): Double {
            return (`object` as Point).k
        }
    }

    /**
     * Reads raw; calculate passes this one and update passes RawSelectorForNotify, which reads the
     * same field.
     */
    private object RawSelectorForRead : ChartCommon.ValueSelector<Any> {
        override fun select(`object`: Any): Double {
            return (`object` as Point).raw
        }
    }

    /**
     * Reads K; calculate passes this one for the D average.
     */
    private object KSelectorForRead : ChartCommon.ValueSelector<Any> {
        override fun select(`object`: Any): Double {
            return (`object` as Point).k
        }
    }

    companion object {
        /**
         * Mid-gray used for both level lines.
         */
        private val lineColor = Color.rgb(128, 128, 128)
    }
}
