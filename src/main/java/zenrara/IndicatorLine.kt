/*
 * Plots one indicator value per data item as a line on the price chart. reset builds the points
 * list from dataList and reads each value under the first label style's text, and updateData does
 * the same for the newest item only. Both carry the last valid value forward over gaps. normalize
 * rebases the visible values onto the first visible item's base and tracks their min and max.
 * calculatePositions turns those values into pixel positions, which draw and the crosshair then
 * read.
 */
package zenrara

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import fcl.garnetec.ChartCommon
import fcl.garnetec.ChartView
import fcl.garnetec.ChartWord
import fcl.garnetec.CrosshairInfo
import fcl.garnetec.setting.ChartGlobalSetting
import fcl.garnetec.setting.xorDecode

import kotlin.math.max
import kotlin.math.min

class IndicatorLine
constructor(parent: ChartView) : ChartSeriesBase(parent) {
    // Indexed in step with dataList; reset rebuilds it and updateData appends to it or drops from
    // its front.
    private val points: MutableList<IndicatorPoint> = mutableListOf()

    override fun getSeriesTitle(): String = xorDecode("")

    // The series is enabled for every chartView.displayMode except 4.
    override val isEnabled: Boolean
        get() = chartView.displayMode != 4

    // English uses englishLabel, falling back to defaultLabel when it is null; every other
    // language uses defaultLabel.
    override val languageLabel: String
        get() = with(ChartWord.indicatorLabel) {
            when (ChartGlobalSetting.currentLanguage) {
                ChartGlobalSetting.Language.ENGLISH ->
                    englishLabel ?: defaultLabel
                else -> defaultLabel
            }
        }

    override fun onReset() {
        super.onReset()
        // Feature 3 stays off here until setItems turns it back on.
        chartView.setFeatureEnabled(3, false)
    }

    override fun calculatePositions(rect: RectF) {
        super.calculatePositions(rect)

        for (i in firstIndex..lastIndex) {
            points[i].run {
                // Centres each point in its slot: with left 10, spacing 8 and i two past
                // firstIndex, x = 10 + 8 * 2.5 = 30.
                x = plotBounds.left + pointSpacing * (i - firstIndex + 0.5f)
                // A NaN y makes draw skip every segment that touches this point.
                y = if (value.isNaN() || scaled.isNaN()) Float.NaN else
                    toPixelY(scaled)
            }
        }
    }

    override fun updateData(addNew: Boolean, removeFirst: Boolean) {
        if (addNew) points.add(IndicatorPoint())
        if (removeFirst) points.removeAt(0)

        val labelStyle = labelStyles[0]

        // The newest point is read from dataList at the same index, so both lists must have the
        // same length.
        with(points[points.lastIndex]) {
            val text = labelStyle.text
            if (text == null) {
                value = Double.NaN
                return
            }
            value = dataList[points.lastIndex].values[text] ?: Double.NaN

            // A missing value carries the last known value forward
            if (value.isNaN()) {
                // This point is already in the list, but its NaN value is skipped, so the search
                // finds the nearest earlier valid point; with none, the value stays NaN.
                val last = points.lastOrNull { !it.value.isNaN() }
                value = last?.value ?: Double.NaN
            }
        }
    }

    override fun normalize(first: Int, last: Int) {
        super.normalize(first, last)
        // This checks every point, not only the visible range.
        hasValidPoint = points.any { !it.value.isNaN() }

        if (firstIndex > lastIndex) return

        // Values are rebased to the first valid visible point, relative to the first item's base
        val firstValid = points.subList(firstIndex, lastIndex + 1).firstOrNull { !it.value.isNaN() && it.value > 0 }
        for (i in firstIndex..lastIndex) {
            points[i].run {
                // Non-positive values cannot be rebased against a positive reference, so they are
                // left out as NaN.
                scaled = if (value.isNaN() || value <= 0 || firstValid == null) {
                    Double.NaN
                } else {
                    // With base 100 and a first valid value of 50, a value of 60 becomes 60 * 100
                    // / 50 = 120.
                    value * dataList[firstIndex].base / firstValid.value
                }
            }

            if (!points[i].scaled.isNaN()) {
                maxScaled = max(maxScaled, points[i].scaled)
                minScaled = min(minScaled, points[i].scaled)
            }
        }
    }

    override fun reset() {
        with(points) {
            clear()

            val labelStyle = labelStyles[0]

            for (i in dataList.indices) {
                IndicatorPoint().apply {
                    // The point is added before its value is set, so the search below skips it
                    // through its NaN value.
                    points.add(this)
                    val text = labelStyle.text
                    if (text == null) {
                        value = Double.NaN
                    } else {
                        value = dataList[i].values[text] ?: Double.NaN

                        if (value.isNaN()) {
                            val last = points.lastOrNull { !it.value.isNaN() }
                            value = last?.value ?: Double.NaN
                        }
                    }
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        with(linePaint) {
            style = Paint.Style.STROKE
            color = colorAt(0)
            strokeWidth = labelStyles[0].width
        }

        // Each point is joined to the next, and a segment is drawn only when both ends have a y.
        for (i in firstIndex until lastIndex) {
            val start = points[i]
            val end = points[i + 1]

            if (!start.y.isNaN() && !end.y.isNaN())
                canvas.drawLine(start.x, start.y, end.x, end.y, linePaint)
        }

        // The last visible point is labelled at its own y with its rebased value, not its raw one.
        TextRenderer.drawText(canvas, colorAt(0), plotBounds,
                chartView.formatValue(points[lastIndex].scaled, false),
                points[lastIndex].y)
    }

    override fun getCrosshairInfo(index: Int): List<CrosshairInfo> {
        if (index > lastIndex)
            // Indices past the visible range go to the base class.
            return super.getCrosshairInfo(index)

        with(points[index]) {
            return mutableListOf<CrosshairInfo>().apply {
                val labelText = labelStyles[0].text
                add(CrosshairInfo(getSeriesName()))
                // This shows the raw value with the decimal places set for this label, or
                // chartView.formatValue when none are set.
                add(CrosshairInfo(labelStyles[0].text,
                        if (value.isNaN()) xorDecode("") else
                            chartView.decimalPlaces.let {
                                return@let if (it[labelText] == null) {
                                    chartView.formatValue(value, true)
                                } else {
                                    ChartCommon.formatDecimal(value, it[labelText]!!)
                                }
                            }))
            }
        }
    }

    override fun drawMarker(canvas: Canvas, x: Float, y: Float) {
        marker.apply {
            this.canvas = canvas
            this.x = x
            this.y = y

            reset(chart).drawAt(colorAt(0))
            labelStyles[0].text?.let {
                drawLabel(it)
            }
            // The canvas is cleared after drawing so the marker holds none between calls.
            this.canvas = null
        }
    }

    override fun setItems(list: List<ChartItem>) {
        super.setItems(list)
        chartView.setFeatureEnabled(3, true)
    }

    companion object
}
