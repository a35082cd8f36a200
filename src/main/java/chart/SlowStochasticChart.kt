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

    private var bars = ArrayList<IndicatorSeries.Entry>()
    private val points = ArrayList<Point>()

    private var upperLine: Float = 0f
    private var lowerLine: Float = 0f

    constructor(parent: ChartView) : super(parent)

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

    override fun drawInfo(canvas: Canvas, startX: Float, startY: Float) {
        val data = this.infoDrawer
        data.canvas = canvas
        data.startX = startX
        data.startY = startY
        val word = ChartWord.STOCHASTIC

        data.mark(this.color(0))
                .text(if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && word.stochastic != null) word.stochastic else word.KDJ)
                .textColor(this.infoTextColor)
                .text(StringDecoder.decode("") + this.settings[2].value.toInt() + StringDecoder.decode("") + this.settings[3].value.toInt() + StringDecoder.decode("") + this.settings[0].value.toInt())
                .mark(this.color(1))
                .text(StringDecoder.decode("") + this.settings[1].value.toInt())
                .canvas = null
    }

    override fun width(rect: RectF) {
        super.width(rect)

        for (i in startIndex..endIndex) {
            points[i].x = this.tempRect.left + periodWidth * (i - startIndex + 0.5f)
            points[i].kY = this.valueY(points[i].k)
            points[i].dY = this.valueY(points[i].d)
        }

        upperLine = valueY(settings[4].value.toDouble())
        lowerLine = valueY(settings[5].value.toDouble())
    }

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

        IndicatorSeries.update(chartData, bars, fastK, first, last)

        val startPeriod = fastK + slowK - 1
        val endPeriod = index
        if (index >= startPeriod) {
            var highestHigh = -Double.MAX_VALUE
            var lowestLow = Double.MAX_VALUE

            for (i in 0 until slowK) {
                highestHigh = maxOf(highestHigh, bars[index - i].value)
                lowestLow = minOf(lowestLow, bars[index - i].value)
            }

            // Flat range: place %K in the middle
            if (highestHigh == lowestLow) {
                lastPoint.raw = 50.0
            } else {
                lastPoint.raw = (bars[index].value - lowestLow) / (highestHigh - lowestLow) * 100
            }
        }

        lastPoint.k = ChartCommon.average<Any>(points, endPeriod, startPeriod, slowD, RawSelectorForNotify)
        lastPoint.d = ChartCommon.average<Any>(points, endPeriod, fastK + slowK + slowD - 2, fastD, KSelectorForNotify)
    }

    override fun recalculate() {
        points.clear()

        val fastK = settings[3].value.toInt()
        val slowK = settings[2].value.toInt()
        val slowD = settings[0].value.toInt()
        val fastD = settings[1].value.toInt()

        bars = IndicatorSeries.calculate(chartData, fastK)
        for (i in 0 until chartData.size) {
            val point = Point()
            points.add(point)

            val startPeriod = fastK + slowK - 1
            val endPeriod = i
            if (i >= startPeriod) {
                var highestHigh = -Double.MAX_VALUE
                var lowestLow = Double.MAX_VALUE

                for (j in 0 until slowK) {
                    highestHigh = maxOf(highestHigh, bars[endPeriod - j].value)
                    lowestLow = minOf(lowestLow, bars[endPeriod - j].value)
                }

                // Flat range: place %K in the middle
                if (highestHigh == lowestLow) {
                    point.raw = 50.0
                } else {
                    point.raw = (bars[i].value - lowestLow) / (highestHigh - lowestLow) * 100
                }
            }

            point.k = ChartCommon.average<Any>(points, endPeriod, startPeriod, slowD, RawSelectorForRead)
            point.d = ChartCommon.average<Any>(points, endPeriod, fastK + slowK + slowD - 2, fastD, KSelectorForRead)
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val fastK = settings[3].value.toInt()
        val slowK = settings[2].value.toInt()
        val slowD = settings[0].value.toInt()
        val fastD = settings[1].value.toInt()

        this.drawPaint.style = Paint.Style.STROKE
        this.drawPaint.color = lineColor
        this.drawPaint.strokeWidth = 3f
        canvas.drawLine(this.tempRect.left, upperLine, this.tempRect.right, upperLine, this.drawPaint)
        canvas.drawLine(this.tempRect.left, lowerLine, this.tempRect.right, lowerLine, this.drawPaint)

        for (i in startIndex until endIndex) {
            val lastPoint = points[i]
            val nextPoint = points[i + 1]

            if (i >= fastK + slowK + slowD - 2) {
                this.drawPaint.color = this.color(0)
                this.drawPaint.strokeWidth = this.settings[0].width
                canvas.drawLine(lastPoint.x, lastPoint.kY, nextPoint.x, nextPoint.kY, this.drawPaint)
            }

            if (i >= fastK + slowK + slowD + fastD - 3) {
                this.drawPaint.color = this.color(1)
                this.drawPaint.strokeWidth = this.settings[1].width
                canvas.drawLine(lastPoint.x, lastPoint.dY, nextPoint.x, nextPoint.dY, this.drawPaint)
            }
        }

        var rightText = value(points[endIndex].k)
        ValueLabel.draw(canvas, this.color(0), this.tempRect, rightText, points[endIndex].kY)
        rightText = value(points[endIndex].d)
        ValueLabel.draw(canvas, this.color(1), this.tempRect, rightText, points[endIndex].dY)
    }

    override fun calculateRange(start: Int, end: Int) {
        super.calculateRange(start, end)
        // Stochastic values always lie between 0 and 100
        maxValue = 100.0
        minValue = 0.0
    }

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

        val right1 = if (period < fastK + slowK + slowD - 2) StringDecoder.decode("") else value(point.k)
        result.add(CrosshairInfo(StringDecoder.decode(""), right1))

        val right2 = if (period < fastK + slowK + slowD + fastD - 3) StringDecoder.decode("") else value(point.d)
        result.add(CrosshairInfo(StringDecoder.decode(""), right2))
        return result
    }

    override val indexedTitle: String
        get() = StringDecoder.decode("")

    override val title: String
        get() {
            val word = ChartWord.STOCHASTIC
            return if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && word.stochastic != null) word.stochastic else word.KDJ
        }

    private object RawSelectorForNotify : ChartCommon.ValueSelector<Any> {
        override fun select(`object`: Any): Double {
            return (`object` as Point).raw
        }
    }

    private object KSelectorForNotify : ChartCommon.ValueSelector<Any> {
        override fun select(`object`: Any): Double {
            return (`object` as Point).k
        }
    }

    private object RawSelectorForRead : ChartCommon.ValueSelector<Any> {
        override fun select(`object`: Any): Double {
            return (`object` as Point).raw
        }
    }

    private object KSelectorForRead : ChartCommon.ValueSelector<Any> {
        override fun select(`object`: Any): Double {
            return (`object` as Point).k
        }
    }

    companion object {
        private val lineColor = Color.rgb(128, 128, 128)
    }
}
