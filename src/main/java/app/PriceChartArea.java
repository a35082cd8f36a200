/*
 * Price-axis chart area. `draw` adds top and bottom outlines, three horizontal grid lines at
 * quarter heights and value labels right of the chart rectangle. Labels are formatted as integers,
 * by significant digits or with fixed decimals. When `highValue` equals `lowValue`, `pixelToValue`
 * returns that value and `valueToPixel` returns the vertical middle.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Paint;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;

public abstract class PriceChartArea extends ChartArea {
    public boolean showValueLabel = true;  //show value label
    public boolean integerOnly = false;  //true->integer (do not make outside float number)
    protected boolean useSignificantDigits = false;  //if true, use number of significant digit
    /**
     * Used only when neither `integerOnly` nor `useSignificantDigits` is set.
     */
    protected int decimalDigits = 2; //number of decimal digits
    private Paint linePaint;

    public PriceChartArea(ChartView chart) {
        super(chart);

        // Created once and recolored on each draw.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas writter){
        super.draw(writter);
        // The shared text painter is reset on every draw so labels always use this area's font,
        // color and size.
        textPainter.setFont(ChartFonts.get(""));
        textPainter.alignment = 0;
        textPainter.textColor = chartContext.style.priceAreaTextColor;
        textPainter.textSize = 19;
        linePaint.setColor(chartContext.style.chartRectLineColor);
        if(chartContext.style.drawChartRectOutline)
            writter.drawLine(chartRect.left, chartRect.top, chartRect.right, chartRect.top, linePaint);
        // Draws only the interior lines: with top 0 and bottom 400, a = 1, 2, 3 give y = 100, 200,
        // 300, while the edges come from the outline.
        for (int a = 1; a < 4; a++) {

            // The float cast keeps the quarter step from being truncated.
            final float line1Y = chartRect.top + (float) (chartRect.bottom - chartRect.top) / 4 * a;

            //draw line
            if(!chartContext.isSimpleMode() && chartContext.style.drawChartHorizontalPriceLine)
                writter.drawLine(chartRect.left, line1Y, chartRect.right, line1Y, linePaint);
            //draw text
            if(showValueLabel)
                textPainter.drawText(writter, chartRect.right + 5, line1Y,formatPixelLabel(line1Y));
        }
        if(chartContext.style.drawChartRectOutline)
            writter.drawLine(chartRect.left, chartRect.bottom, chartRect.right, chartRect.bottom, linePaint);
    }

    //input pixel
    public final String formatPixelLabel(float y){
        // Hidden labels return an empty string from both formatters.
        if(!showValueLabel)
            return "";
        if(integerOnly){
            // A flat range labels every pixel with `highValue` instead of mapping the pixel.
            return ChartCommon.formatInteger(Math.round(highValue == lowValue ? highValue : super.pixelToValue(y)));
        }else{
            if(useSignificantDigits) {
                // digits = 3 − log10(largest magnitude), truncated and clamped to 0..8. A
                // magnitude of 1234 gives 0 digits and 0.05 gives 4. A magnitude of 0 makes log10
                // −∞, which reaches the clamp of 8.
                int digit = (int) Math.max(3 - Math.log10(Math.max(Math.abs(highValue), Math.abs(lowValue))), 0);
                digit = Math.min(digit, 8);
                return ChartCommon.formatDecimal(highValue == lowValue ? highValue : super.pixelToValue(y), digit);
            }else {
                return ChartCommon.formatDecimal(highValue == lowValue ? highValue : super.pixelToValue(y), decimalDigits);
            }
        }
    }

    //number of decimal digits
    public final int getDecimalDigits(){
        return decimalDigits;
    }

    /**
     * Input a screen pixel, return value
     * @param pixelY a Y pixel
     * @return value
     */
    @Override
    public final double pixelToValue(float pixelY) {
        // A flat range maps every pixel to that single value.
        if(highValue == lowValue)
            return highValue;
        return super.pixelToValue(pixelY);
    }

    //input value
    public final String formatValue(double y){
        if(!showValueLabel)
            return "";
        if(integerOnly){
            return ChartCommon.formatInteger(Math.round(y));
        }else{
            if(useSignificantDigits) {
                // Same digit rule as `formatPixelLabel`, so axis labels and formatted values
                // agree.
                int digit = (int) Math.max(3 - Math.log10(Math.max(Math.abs(highValue), Math.abs(lowValue))), 0);
                digit = Math.min(digit, 8);
                return ChartCommon.formatDecimal(y, digit);
            }else
                return ChartCommon.formatDecimal(y, decimalDigits);
        }
    }

    /**
     * Input a value, return screen pixel
     * @param value
     * @return a y pixel
     */
    @Override
    public final float valueToPixel(double value) {
        // A flat range puts every value at the vertical middle; for example, top 100 and bottom
        // 300 give 200.
        if(highValue == lowValue)
            return (chartRect.bottom + chartRect.top) / 2;
        return super.valueToPixel(value);
    }
}
