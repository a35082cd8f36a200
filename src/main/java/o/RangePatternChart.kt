/*
 * Draws a highlighted range of candles as an overlay. It shades the marked ranges and traces the
 * closes of the main range, turning long ranges into straight lines between turning points. It
 * also draws extra value segments that begin at the range end and may run past the last candle.
 * initial() sizes pointList and sets dirty; calcRange resolves keys to indices, places the
 * segments, rebuilds values when dirty and widens the value scale; layout turns indices into
 * screen points and hit rectangles; drawBackground and draw paint from those points, and onSelect
 * and getCrosshairInfo read the same segment data.
 */
package o

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import fcl.garnetec.ChartCommon
import fcl.garnetec.ChartView
import fcl.garnetec.ChartWord
import fcl.garnetec.CrosshairInfo
import com.torlavia.trading.R
import fcl.garnetec.setting.ChartGlobalSetting
import fcl.garnetec.setting.decodeText
import kotlin.math.abs

class RangePatternChart(parent: ChartView): ChartLayer(parent) {
    /**
     * One entry per data index, created in initial() and kept in step by onDataShifted; layout
     * fills x and y for visible indices only.
     */
    private val pointList = arrayListOf<PatternPoint>()
    /**
     * Further ranges that are shaded and labelled like marker, but take no part in building
     * values.
     */
    private var markerList = arrayListOf<Marker>()
    /**
     * Main range: its indices drive values, the handle, the close button and the segment start.
     */
    private var marker = Marker()

    /**
     * Range identified by keys; start, end and length are recomputed from the keys on every
     * calcRange, so they follow the data as it shifts.
     */
    class Marker {
        var start = -1
        var end = -1
        var startKey = ""
        var endKey = ""
        var length = 0
    }

    /**
     * Series of values plotted from index start onward; end is start + values.size - 1, so it can
     * reach past the last data index.
     */
    class Segment {
        var start = 0
        var end = 0
        var color = 0
        var values: ArrayList<Double>? = null
        var xPoints: ArrayList<Float>? = null
        var yPoints: ArrayList<Float>? = null
    }
    /**
     * Index 0 is the base line: drawn thicker, never selectable, and always tagged at the last
     * visible index.
     */
    private var segments = arrayListOf<Segment>()

    /**
     * Index into segments of the highlighted line, or -1 when none is selected.
     */
    private var selectedIndex = -1
    /**
     * How many index slots past the end of dataList the segments reach, reported through
     * getExtraCount.
     */
    private var maxRows = 0
    /**
     * Set by initial() and onDataShifted so that the next calcRange rebuilds values from the
     * closes.
     */
    private var dirty = false
    private val helper = StringDecoder()
    /**
     * Snapshot of marker.start and marker.end taken when values was last rebuilt; values[0]
     * belongs to startIndex.
     */
    private var startIndex = -1
    private var endIndex = -1
    private var values = arrayListOf<Double>()
    /**
     * Hit areas and text origin set in layout; the handle and the close button stay empty when
     * their marker edge is off screen.
     */
    private val handleRect = RectF()
    private var closeButton = RectF()
    private var textPosition = PointF()

    /**
     * Overlay flag set on the base ChartLayer.
     */
    init {
        isOverlay = true
    }

    /**
     * Sizes in device pixels: each dp value is multiplied by the display density, e.g. 25 dp at
     * density 3 gives 75 px.
     */
    private val density = parent.resources.displayMetrics.density
    private val lineWidthBase = 25f * parent.resources.displayMetrics.density
    private val textSizeBase = 13f * parent.resources.displayMetrics.density
    private val dotSizeBase = 10f * parent.resources.displayMetrics.density
    private val paddingBase = 7f * parent.resources.displayMetrics.density
    private val smallPadding = 6f * parent.resources.displayMetrics.density
    private val bottomMargin = 50f * parent.resources.displayMetrics.density
    private val strokeWidthBase = 2f * parent.resources.displayMetrics.density
    private val adjustIcon: Bitmap = BitmapFactory.decodeResource(parent.resources, R.drawable.icon_chartanalysis_adjust)

    /**
     * Recreates one PatternPoint per data item and forces a rebuild of values on the next
     * calcRange.
     */
    override fun initial() {
        pointList.clear()
        for (i in 0 until dataList.size) {
            pointList.add(PatternPoint())
        }
        dirty = true
    }

    /**
     * Runs after the base range calculation, so maxValue and minValue already cover the data and
     * are only widened here.
     */
    override fun calcRange(from: Int, to: Int) {
        super.calcRange(from, to)

        // Re-resolves the main range keys against the current data.
        marker.start = parent.indexOf(marker.startKey, null, 0L)
        marker.end = parent.indexOf(marker.endKey, null, 0L)
        // Inclusive count: start 10 and end 14 give length 5, which draw uses to size the label
        // gap.
        marker.length = marker.end - marker.start + 1

        markerList.forEach {
            it.start = parent.indexOf(it.startKey, null, 0L)
            it.end = parent.indexOf(it.endKey, null, 0L)
            it.length = it.end - it.start + 1
        }
        // maxRows is recomputed from scratch each time, so removed segments stop reserving space.
        maxRows = 0
        segments.forEach {
            // Every segment starts at the marker end. With marker.end 14 and 6 values, end is 19;
            // with 17 data items that needs 19 - 17 + 1 = 3 extra rows.
            it.start = marker.end
            it.end = it.start + it.values!!.size - 1
            maxRows = maxOf(maxRows, it.end - dataList.size + 1)
        }

        if (dirty) {
            dirty = false
            // Values are rebuilt only here, so a marker move without dirty keeps the old values
            // and indices.
            startIndex = marker.start
            endIndex = marker.end
            // A range with a negative index leaves values empty, so no main line is drawn.
            if (startIndex >= 0 && endIndex >= 0) {
                var result = arrayListOf<Double>()
                if (dataList.isNotEmpty()) {
                    val count = endIndex - startIndex + 1
                    if (count > 0) {
                        val closes = arrayListOf<Double>()
                        // Collects the close of every index in the inclusive range, so closes.size
                        // equals count.
                        for (index in startIndex..endIndex) {
                            closes.add(dataList[index].close)
                        }
                        result = closes
                        val array = closes.toTypedArray()
                        // longer ranges are reduced to straight lines between turning points
                        if (closes.size > 10) {
                            // Smoothing uses helper.shortThreshold below 50 points and
                            // helper.longThreshold from 50 on.
                            val pair = helper.findExtremes(array,
                                StringDecoder.smooth(array, if (count < 50) helper.shortThreshold else helper.longThreshold, 100))
                            // The returned turns are used as indices into closes.
                            var turns = StringDecoder.pickTurningPoints(pair.first, pair.second)
                            if (turns.size >= 2) {
                                // The last close is always made a turn so the simplified line
                                // reaches the range end.
                                if (!turns.contains(closes.size - 1)) {
                                    turns = turns.plus(closes.size - 1)
                                }
                                val simplified = arrayListOf<Double>()
                                var from = turns[0]
                                var to = turns[1]
                                var fromValue = closes[from]
                                var toValue = closes[to]
                                // turnIndex points at the turn currently held in to.
                                var turnIndex = 1
                                // Produces exactly one value per index until the last turn. E.g.
                                // count 13 with turns 0, 5 and 12: i 0 adds closes[0], i 2 adds
                                // closes[0] + (closes[5] - closes[0]) * 2 / 5, i 5 adds closes[5],
                                // i 12 adds closes[12] and ends the loop.
                                for (i in 0 until count) {
                                    if (i == from) {
                                        simplified.add(fromValue)
                                    }
                                    else if (i == to) {
                                        // Reaching a turn adds its close and advances the line to
                                        // the next turn.
                                        simplified.add(toValue)
                                        turnIndex++
                                        if (turnIndex >= turns.size)
                                            break
                                        val next = turns[turnIndex]
                                        fromValue = closes[to]
                                        toValue = closes[next]
                                        from = to
                                        to = next
                                    }
                                    else {
                                        // Linear interpolation between the current pair of turns;
                                        // an index before the first turn gives a negative d and
                                        // extends the first line backwards.
                                        val d = (i - from).toDouble()
                                        val d1 = (to - from).toDouble()
                                        simplified.add(fromValue + (toValue - fromValue) * d / d1)
                                    }
                                }
                                // Short ranges of 10 closes or fewer, and fewer than two turns,
                                // keep the raw closes.
                                result = simplified
                            }
                        }
                    }
                }
                values = result
            }
            else {
                values.clear()
            }
        }

        // Widens the scale with segment values in view, so lines past the data still fit
        // vertically.
        for (index in firstVisible..lastVisible) {
            segments.forEach {
                if (it.start <= index && it.end >= index) {
                    maxValue = maxOf(maxValue, it.values!![index - it.start])
                    minValue = minOf(minValue, it.values!![index - it.start])
                }
            }
        }
    }

    override fun getExtraCount(): Int {
        return maxRows
    }

    /**
     * Touches are not consumed, leaving drags to other handlers.
     */
    override fun onTouch(event: MotionEvent): Boolean = false

    /**
     * Returns true for taps on the close button or the handle so the tap is taken by this layer.
     */
    override fun onClick(x: Float, y: Float): Boolean {
        if (closeButton.contains(x, y)) {
            dataList.lastOrNull()
            return true
        }
        else if ( handleRect.contains(x, y) ) {
            return true
        }
        return false
    }

    /**
     * NaN coordinates clear the selection; otherwise the segment whose line is vertically nearest
     * the touch at that index wins.
     */
    override fun onSelect(x: Float, y: Float) {
        val preIndex = selectedIndex
        selectedIndex = if ( x.isNaN() || y.isNaN() ) {
            -1
        }
        else {
            val index = parent.xToIndex(x)
            var diffMin = 99999f
            var bestIndex = -1
            // the first segment is the base line and cannot be selected
            for (i in 1 until segments.size) {
                val segment = segments[i]
                if (segment.start <= index && segment.end >= index) {
                    // yPoints[index - start] is valid because layout stored one point per index
                    // from start to end.
                    val dif = segment.yPoints!![index - segment.start]
                    val dif2 = abs(y - dif)
                    if (diffMin > dif2) {
                        diffMin = dif2
                        bestIndex = i
                    }
                }
            }
            // A segment is selected only if its line is within bottomMargin (50 dp) of the touch;
            // otherwise the result is -1.
            if ( diffMin <= bottomMargin )
                bestIndex
            else
                -1
        }
        // Redraws only when the selection actually changed.
        if (preIndex != selectedIndex)
            parent.invalidate()
    }

    /**
     * Falls back to the base info when there are no segments or the index lies outside every
     * segment's span.
     */
    override fun getCrosshairInfo(index: Int): List<CrosshairInfo> {
        if ( segments.isEmpty() )
            return super.getCrosshairInfo(index)
        var minStart = 99999999
        var maxEnd = 0
        segments.forEach {
            minStart = minOf(minStart, it.start)
            maxEnd = maxOf(maxEnd, it.end)
        }
        if ( index < minStart || index > maxEnd )
            return super.getCrosshairInfo(index)

        val items = arrayListOf<CrosshairInfo>()
        // Past the data there is no date, so a relative offset is shown: size 100 and index 102
        // give diff 3; chart types 0 and 4 multiply by minuteInterval, e.g. 3 * 5 = 15.
        if ( index >= dataList.size ) {
            val diff = index - dataList.size + 1
            val dateString = when ( parent.chartType ) {
                0 -> "${diff * parent.minuteInterval}${StringDecoder.decode("")}"
                1 -> "$diff${decodeText("")}"
                2 -> "$diff${StringDecoder.decode("")}"
                3 -> "$diff${decodeText("")}"
                4 -> "${diff * parent.minuteInterval}${StringDecoder.decode("")}"
                else -> StringDecoder.decode("")
            }
            items.add(CrosshairInfo(dateString))
            items.add(CrosshairInfo(decodeText(""),"", CrosshairInfo.Type.CAPTION))
        }
        else {
            items.add(CrosshairInfo(StringDecoder.decode(""),"", CrosshairInfo.Type.HEADER))
        }
        // Adds one row per segment, so row order matches segment order; segment 0 is always
        // DEFAULT.
        segments.forEachIndexed { i, segment ->
            val type = if ( i == 0 )
                CrosshairInfo.Type.DEFAULT
            else {
                when ( selectedIndex ) {
                    -1 -> CrosshairInfo.Type.DEFAULT
                    i -> CrosshairInfo.Type.SELECTED
                    else -> CrosshairInfo.Type.UNSELECTED
                }
            }
            // A segment not covering the index still adds a row, keeping the row count equal to
            // the segment count.
            if ( segment.start > index || segment.end < index ) {
                items.add(CrosshairInfo(null, decodeText(""),"", type))
            }
            else {
                val value = segments[i].values!![index - segments[i].start]
                val text = parent.formatValue(value, false)
                // Change against the last close: value 105 with a last close of 100 gives 5.0,
                // shown with 2 decimals and a prefix only when above zero.
                val percent = value / dataList.last().close * 100.0 - 100.0
                val changeText = "${if (percent > 0.0) decodeText("") else ""}${ChartCommon.formatNumber(percent, 2)}${StringDecoder.decode("")}"
                items.add(CrosshairInfo(null, text, changeText, type).also {
                    it.highlighted = i == selectedIndex
                })
            }

            // A header follows the base line's row, separating it from the remaining segments.
            if ( i == 0 && segments.size > 1 )
                items.add(CrosshairInfo(StringDecoder.decode(""),"", CrosshairInfo.Type.HEADER))
        }
        return items
    }

    /**
     * A left shift appends a point and a right shift drops the first one; both force values to be
     * rebuilt.
     */
    override fun onDataShifted(left: Boolean, right: Boolean) {
        if ( left ) {
            pointList += PatternPoint()
            dirty = true
        }
        if ( right ) {
            pointList.removeAt(0)
            dirty = true
        }
    }

    /**
     * Must run after calcRange: it converts the current indices and value scale into screen
     * positions.
     */
    override fun layout(region: RectF) {
        super.layout(region)
        // Hit areas are emptied first so taps fail unless this pass places them again.
        handleRect.set(0f, 0f, 0f, 0f)
        closeButton.set(0f, 0f, 0f, 0f)

        for (currentIndex in firstVisible..lastVisible) {
            if (currentIndex >= pointList.size)
                break
            val point = pointList[currentIndex]
            // Centre of the item slot: left 0, itemWidth 10, firstVisible 100 and index 103 give x
            // 35.
            point.x = contentRect.left + itemWidth * (currentIndex - firstVisible + 0.5f)
            // y is updated only inside the values range; other points keep their previous y.
            if (startIndex <= currentIndex && endIndex >= currentIndex && values.isNotEmpty() && currentIndex - startIndex < values.size)
                point.y = valueToY(values[currentIndex - startIndex])

            if ( currentIndex == marker.start ) {
                // Square of side lineWidthBase centred on the left edge of the range start, at mid
                // height.
                handleRect.set(point.x - itemWidth / 2f - lineWidthBase / 2f,
                    region.centerY() - lineWidthBase / 2f,
                    point.x - itemWidth / 2f + lineWidthBase / 2f,
                    region.centerY() + lineWidthBase / 2f)
            }
        }

        segments.forEach { segment ->
            segment.xPoints!!.clear()
            segment.yPoints!!.clear()
            // Points are stored for every index of the segment, even off screen, so index - start
            // addresses them directly.
            for ( currentIndex in segment.start .. segment.end ) {
                segment.xPoints!!.add(contentRect.left + itemWidth * (currentIndex - firstVisible + 0.5f))
                segment.yPoints!!.add(valueToY(segment.values!![currentIndex - segment.start]))
            }
        }

        // Both marker edges off screen means no close button, including when the range spans the
        // whole view.
        if ( (firstVisible > marker.start || lastVisible < marker.start) &&
            (firstVisible > marker.end || lastVisible < marker.end) )
            return
        if ( firstVisible < 0 || lastVisible < 0)
            return

        // Centres the button between the visible parts of the range, clamped to the visible
        // indices.
        val centerX = ( pointList[maxOf(marker.start, firstVisible)].x +
                pointList[minOf(marker.end, lastVisible)].x ) / 2f
        paint.textSize = textSizeBase
        val textWidth = paint.measureText(decodeText(""))
        val textHeight = paint.descent() - paint.ascent()
        // Pill size: text width plus two dot sizes across, text height plus two paddings down.
        val w = textWidth + dotSizeBase * 2f
        val h = textHeight + paddingBase * 2f
        // Sits smallPadding above the content bottom.
        val centerY = contentRect.bottom - smallPadding - h / 2f
        // Baseline that centres the text vertically in the pill.
        val textCenterY = centerY + textHeight / 2f - paint.descent()
        closeButton.set(centerX - w / 2f, centerY - h / 2f, centerX + w / 2f, centerY + h / 2f)
        textPosition.set(centerX - textWidth / 2f, textCenterY)
    }

    override fun drawBackground(canvas: Canvas, region: RectF, layer: Int) {
        super.drawBackground(canvas, region, layer)

        // Only background layer 3 is painted by this layer.
        if ( layer != 3 )
            return

        paint.reset()
        paint.color = colorA
        paint.strokeWidth = density
        for (currentIndex in firstVisible..lastVisible) {
            if (currentIndex >= pointList.size)
                break
            val point = pointList[currentIndex]

            if ( currentIndex in marker.start .. marker.end ) {
                // 38 of 255 gives a faint wash across each index in the range.
                paint.alpha = 38
                canvas.drawRect(
                    point.x - itemWidth / 2f, region.top,
                    point.x + itemWidth / 2f, region.bottom, paint)
            }

            // Full-opacity lines mark the left edge of the start slot and the right edge of the
            // end slot.
            if ( currentIndex == marker.start ) {
                paint.alpha = 255
                canvas.drawLine(
                    point.x - itemWidth / 2f, region.top,
                    point.x - itemWidth / 2f, region.bottom, paint)
            }
            if ( currentIndex == marker.end ) {
                paint.alpha = 255
                canvas.drawLine(
                    point.x + itemWidth / 2f, region.top,
                    point.x + itemWidth / 2f, region.bottom, paint)
            }

            // Extra ranges get the same shading and edges as the main marker.
            markerList.forEach {
                if ( currentIndex in it.start .. it.end ) {
                    paint.alpha = 38
                    canvas.drawRect(
                        point.x - itemWidth / 2f, region.top,
                        point.x + itemWidth / 2f, region.bottom, paint)
                }

                if (currentIndex == it.start) {
                    paint.alpha = 255
                    canvas.drawLine(
                        point.x - itemWidth / 2f, region.top,
                        point.x - itemWidth / 2f, region.bottom, paint
                    )
                }
                if (currentIndex == it.end) {
                    paint.alpha = 255
                    canvas.drawLine(
                        point.x + itemWidth / 2f, region.top,
                        point.x + itemWidth / 2f, region.bottom, paint
                    )
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Draws from each index to the next, so the last visible index only ends lines.
        for (currentIndex in firstVisible until lastVisible) {
            // Both ends must lie in the values range: values.size - 1 keeps currentIndex + 1
            // inside values.
            if ( startIndex <= currentIndex && endIndex > currentIndex &&
                values.isNotEmpty() && currentIndex - startIndex < values.size - 1) {

                paint.alpha = 255
                paint.color = colorE
                paint.strokeWidth = strokeWidthBase
                val startX = pointList[currentIndex].x
                val startY = pointList[currentIndex].y
                val endX = pointList[currentIndex + 1].x
                val endY = pointList[currentIndex + 1].y

                canvas.drawLine(startX, startY, endX, endY, paint)
            }

            // Line widths here are raw pixels; unselected segments are dimmed to alpha 72.
            segments.forEachIndexed { i, segment ->
                paint.color = segment.color
                if ( i == 0 ) {
                    paint.strokeWidth = 6f
                    paint.alpha = 255
                }
                else if ( i == selectedIndex ) {
                    paint.strokeWidth = 2f
                    paint.alpha = 255
                }
                else {
                    paint.strokeWidth = 2f
                    paint.alpha = 72
                }
                // end > currentIndex keeps the + 1 point inside xPoints and yPoints.
                if ( segment.start <= currentIndex && segment.end > currentIndex) {
                    val startX = segments[i].xPoints!![currentIndex - segments[i].start]
                    val startY = segments[i].yPoints!![currentIndex - segments[i].start]
                    val endX = segments[i].xPoints!![currentIndex - segments[i].start + 1]
                    val endY = segments[i].yPoints!![currentIndex - segments[i].start + 1]

                    canvas.drawLine(startX, startY, endX, endY, paint)
                }
            }
        }

        // value tags at the last visible index
        paint.alpha = 255
        // Tags appear only for the base line and the selected segment, and only if they cover
        // lastVisible.
        segments.forEachIndexed { i, segment ->
            if ( ( i == 0 || i == selectedIndex )
                && segment.start <= lastVisible && segment.end >= lastVisible ) {
                labelDrawer.drawValueTag(canvas, segment.color, contentRect, null,
                    segments[i].yPoints!![lastVisible - segment.start])
            }
        }

        // date labels at the marker edges
        paint.style = Paint.Style.FILL
        labelDrawer.apply {
            offsetX = 0f
            offsetY = 0f
            backgroundColor = colorB
            textColor = Color.WHITE
        }
        // Date labels hang from the top of the content area at the outer edges of each range.
        for ( currentIndex in firstVisible..lastVisible ) {
            if ( currentIndex == marker.start ) {
                labelDrawer.apply {
                    gravity = Gravity.TOP or Gravity.LEFT
                    // When the range end is off screen there is no end label to avoid, so the
                    // start label sits at the edge.
                    if ( marker.end > lastVisible ) {
                        drawLabel(canvas, pointList[currentIndex].x - itemWidth / 2f, parent.contentRect.top, dataList[currentIndex].dateLabel)
                    }
                    else {
                        val label1 = dataList[currentIndex].dateLabel
                        textPaint.textSize = ChartCommon.scaleTextSize(baseTextSize, textScale)
                        val end = textPaint.measureText(label1) + 4f
                        val label2 = dataList[marker.end].dateLabel
                        textPaint.textSize = ChartCommon.scaleTextSize(baseTextSize, textScale)
                        val start = textPaint.measureText(label2) + 4f
                        val markerSpace = marker.length * itemWidth
                        // Shifts the start label left by how much both label widths exceed the
                        // range width: widths 64 and 54 against 5 items of 10 shift it 68 left; no
                        // overlap means no shift.
                        val adjust = pointList[currentIndex].x - itemWidth / 2f - maxOf(0f, end + start - markerSpace)
                        drawLabel(canvas, adjust, parent.contentRect.top, dataList[currentIndex].dateLabel)
                    }
                }
            }
            if ( currentIndex == marker.end ) {
                labelDrawer.apply {
                    gravity = Gravity.TOP or Gravity.RIGHT
                    drawLabel(canvas, pointList[currentIndex].x + itemWidth / 2f, parent.contentRect.top, dataList[currentIndex].dateLabel)
                }
            }
            // Extra ranges get the same label placement as the main marker.
            markerList.forEach {
                if ( currentIndex == it.start ) {
                    labelDrawer.apply {
                        gravity = Gravity.TOP or Gravity.LEFT
                        if ( it.end > lastVisible ) {
                            drawLabel(canvas, pointList[currentIndex].x - itemWidth / 2f, parent.contentRect.top, dataList[currentIndex].dateLabel)
                        }
                        else {
                            val label1 = dataList[currentIndex].dateLabel
                            textPaint.textSize = ChartCommon.scaleTextSize(baseTextSize, textScale)
                            val end = textPaint.measureText(label1) + 4f
                            val label2 = dataList[it.end].dateLabel
                            textPaint.textSize = ChartCommon.scaleTextSize(baseTextSize, textScale)
                            val start = textPaint.measureText(label2) + 4f
                            val markerSpace = it.length * itemWidth
                            val adjust = pointList[currentIndex].x - itemWidth / 2f - maxOf(0f, end + start - markerSpace)
                            drawLabel(canvas, adjust, parent.contentRect.top, dataList[currentIndex].dateLabel)
                        }
                    }
                }
                if ( currentIndex == it.end ) {
                    labelDrawer.apply {
                        gravity = Gravity.TOP or Gravity.RIGHT
                        drawLabel(
                            canvas, pointList[currentIndex].x + itemWidth / 2f,
                            parent.contentRect.top,
                            dataList[currentIndex].dateLabel
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the English text only when the language is English and the word has one; otherwise the
     * default text.
     */
    override fun getTitle() : String {
        val word = ChartWord.RANGE_PATTERN
        val title = if ( ChartGlobalSetting.currentLanguage == ChartGlobalSetting.Language.ENGLISH && word.englishText != null )
            word.englishText
        else
            word.defaultText
        return title
    }

    override fun getKey(): String = StringDecoder.decode("")

    /**
     * Fixed colours for range shading, edge lines, date labels and the main line.
     */
    companion object {
        private val colorA = Color.rgb(4, 170, 137)
        private val colorB = Color.rgb(0, 168, 140)
        private val colorC = Color.rgb(221, 221, 221)
        private val colorD = Color.rgb(34, 34, 34)
        private val colorE = Color.rgb(4, 170, 137)
    }
}
