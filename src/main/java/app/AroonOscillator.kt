/*
 * Computes and draws the Aroon oscillator, Aroon Up minus Aroon Down, with one Point per bar of
 * dataList. calculate rebuilds the whole series, while onDataChanged follows a single added or
 * dropped bar and recomputes only the newest value. layout must run before draw, since it turns
 * values into pixel positions and places the ±80 guide lines on a scale that onRangeChanged pins
 * to -100..100.
 */
package app

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import fcl.garnetec.ChartView
import fcl.garnetec.ChartWord
import fcl.garnetec.CrosshairInfo
import fcl.garnetec.setting.ChartGlobalSetting
import fcl.garnetec.setting.SettingInfo
import fcl.garnetec.setting.l
import o.ValueTag

/**
 * Aroon 오실레이터 (Aroon Up - Aroon Down)
 */
class AroonOscillator(parent: ChartView) : SubChartIndicator(parent) {
    private val points: ArrayList<Point> = ArrayList()

    /**
     * Pixel rows of the +80 and -80 guide lines, set in layout and read in draw.
     */
    private var overboughtY: Float = 0.toFloat()
    private var oversoldY: Float = 0.toFloat()

    private class Point {
        var x: Float = 0.toFloat()
        var y: Float = 0.toFloat()
        var value: Double = 0.toDouble()
    }

    /**
     * Keeps points the same length as dataList, then recomputes only the last point; earlier
     * values are left as they were.
     */
    override fun onDataChanged(add: Boolean, remove: Boolean) {
        if (add) {
            points.add(Point())
        }
        if (remove) {
            points.removeAt(0)
        }

        val period = settings[0].value.toInt()
        val index = points.size - 1
        val point = points[index]
        // Too few earlier bars for a full window: the value is left as it is, which is 0 for a
        // fresh Point.
        if (index < period) return

        var highIndex = 0
        var lowIndex = 0

        // 기간 내 최고가/최저가가 몇 봉 전인지 찾는다
        for (i in 1..period) {
            // Scans the current bar and the period bars before it; the strict comparison keeps the
            // more recent bar on ties. Example: with period 5, a highest high 2 bars back gives
            // highIndex 2, and a lowest low 5 bars back gives lowIndex 5.
            if (dataList[index - highIndex].high < dataList[index - i].high) highIndex = i
            if (dataList[index - lowIndex].low > dataList[index - i].low) lowIndex = i
        }

        // With that example: 100*(5-2)/5 - 100*(5-5)/5 = 60 - 0 = 60; results always lie in
        // -100..100.
        point.value = 100.0 * (period - highIndex) / period - 100.0 * (period - lowIndex) / period
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        linePaint.style = Paint.Style.STROKE
        linePaint.color = guideColor
        linePaint.strokeWidth = 3f
        canvas.drawLine(rect.left, overboughtY, rect.right, overboughtY, linePaint)
        canvas.drawLine(rect.left, oversoldY, rect.right, oversoldY, linePaint)

        // Each segment joins bar i to bar i+1, so points[endIndex] must exist; segments starting
        // before bar period are skipped because those values are unset zeros.
        for (i in startIndex until endIndex) {
            val point = points[i]
            val endPoint = points[i + 1]
            if (i >= settings[0].value) {
                linePaint.color = getLineColor(1)
                linePaint.strokeWidth = settings[1].width
                canvas.drawLine(point.x, point.y, endPoint.x, endPoint.y, linePaint)
            }
        }

        val text = formatValue(points[endIndex].value)
        ValueTag.draw(canvas, getLineColor(1), rect, text, points[endIndex].y)
    }

    override fun drawLegend(canvas: Canvas, labelX: Float, labelY: Float) {
        labelDrawer.canvas = canvas
        labelDrawer.x = labelX
        labelDrawer.y = labelY

        val word = ChartWord.asBinder
        val name =
            if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && word.onConnected != null) word.onConnected else word.`MediaBrowserCompat$ItemReceiver`
        labelDrawer.setText(name).applyStyle(labelStyle).setText("${settings[0].value.toInt()}").canvas =
            null
    }

    override fun calculate() {
        points.clear()
        val period = settings[0].value.toInt()
        // Applies the same window logic as onDataChanged to every bar; bars below period get a
        // Point with value 0.
        for (index in dataList.indices) {
            val p = Point()
            if (index >= period) {
                var highIndex = 0
                var lowIndex = 0
                for (i in 1..period) {
                    if (dataList[index - highIndex].high < dataList[index - i].high) highIndex = i
                    if (dataList[index - lowIndex].low > dataList[index - i].low) lowIndex = i
                }
                p.value = 100.0 * (period - highIndex) / period - 100.0 * (period - lowIndex) / period
            }
            points.add(p)
        }
    }

    override fun layout(bounds: RectF) {
        super.layout(bounds)
        for (i in startIndex..endIndex) {
            val point = points[i]
            // Centres each point in its slot: with step 10, the first visible bar sits at
            // rect.left + 5.
            point.x = rect.left + step * (i - startIndex + 0.5f)
            point.y = valueToY(point.value)
        }

        overboughtY = valueToY(80.0)
        oversoldY = valueToY(-80.0)
    }

    override fun getCrosshairInfo(i: Int): List<CrosshairInfo> {
        // Bars before period show the l("") text instead of a number.
        if (i > endIndex) return super.getCrosshairInfo(i)
        val point = points[i]
        val period = settings[0].value.toInt()
        return mutableListOf(
            CrosshairInfo(
                crosshairTitle(),
                if (i < period) l("") else formatValue(point.value),
                CrosshairInfo.Type.notify
            )
        )
    }

    override fun onRangeChanged(i: Int, i1: Int) {
        super.onRangeChanged(i, i1)
        // Set after super so that the oscillator's full -100..100 span replaces the parent's
        // range.
        maxPercent = 100.0
        minPercent = -100.0
    }

    override fun getTitle(): String {
        val word = ChartWord.asBinder
        return if (ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && word.onConnected != null)
            word.onConnected else word.`MediaBrowserCompat$ItemReceiver`
    }

    override fun getCode(): String {
        return l("")
    }

    override fun normalizeSettings(list: List<SettingInfo>) {
        super.normalizeSettings(list)
        // A period of 0 would divide by zero in both formulas, so values below 1 are raised to 1.
        if (list[0].value < 1f) {
            list[0].value = 1f
        }
    }

    companion object {
        init {
            l("")
        }

        private val guideColor = Color.rgb(128, 128, 128)
    }
}
