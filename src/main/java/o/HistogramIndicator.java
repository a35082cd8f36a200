/*
 * Builds and paints one bar per candle holding that candle's programVolume, but only when the
 * chart view's type is 1; otherwise the bar list stays empty. calculate fills the bars,
 * updateRange sets the vertical bounds from the visible bars, layout turns values into rectangles
 * and colors, and draw paints them. layout reads the bounds, so updateRange must run before it.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class HistogramIndicator extends BaseIndicator {
   /**
    * One bar per candle, indexed like the candles; rebuilt whole by calculate.
    */
   private ArrayList<HistogramBar> histogramBars = new ArrayList<>();

   public HistogramIndicator(ChartView view) {
      super(view);
      this.subChart = true;
   }

   @Override
   public final List<CrosshairInfo> getCrosshairInfos(int index) {
      // Indices past the last visible one fall back to the base class; otherwise a single row
      // shows that bar's value.
      if(index > this.lastIndex) {
         return super.getCrosshairInfos(index);
      } else {
         HistogramBar bar = this.histogramBars.get(index);
         ArrayList<CrosshairInfo> infos = new ArrayList<>();
         infos.add(new CrosshairInfo(this.getCrosshairTitle(), this.formatValue((double)bar.value), CrosshairInfo.Type.VALUE));
         return infos;
      }
   }

   @Override
   public final void drawLegend(Canvas canvas, float x, float y) {
      LegendWriter legend = this.legend;
      legend.canvas = canvas;
      legend.x = x;
      legend.y = y;
      ChartWord word = ChartWord.HISTOGRAM;
      // the canvas reference is released once the legend has been drawn
      legend.addText(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.englishText != null?word.englishText:word.text).applyStyle(this.legendStyle).canvas = null;
   }

   @Override
   public final void updateRange(int start, int end) {
      super.updateRange(start, end);
      // Both bounds start at zero, so the range always contains zero: values 5 and -3 give max 5
      // and min -3, but values 2 and 4 give min 0 and max 4.
      this.maxValue = 0.0D;
      this.minValue = 0.0D;

      for(int i = this.firstIndex; i <= this.lastIndex; ++i) {
         // Skips indices past the list and bars marked Long.MIN_VALUE, so an empty list leaves
         // both bounds at zero.
         if(i < this.histogramBars.size() && this.histogramBars.get(i).value != Long.MIN_VALUE) {
            this.maxValue = Math.max(this.maxValue, this.histogramBars.get(i).value);
            this.minValue = Math.min(this.minValue, this.histogramBars.get(i).value);
         }
      }

   }

   @Override
   public final String getTitle() {
      ChartWord word = ChartWord.HISTOGRAM;
      return ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.englishText != null?word.englishText:word.text;
   }

   @Override
   public final void draw(Canvas canvas) {
      super.draw(canvas);
      this.paint.reset();

      for(int i = this.firstIndex; i <= this.lastIndex; ++i) {
         HistogramBar bar = this.histogramBars.get(i);
         this.paint.setColor(bar.color);
         // Long.MIN_VALUE marks a bar without a value
         if(bar.value != Long.MIN_VALUE) {
            // Slots two pixels wide or narrower become a 2-pixel vertical line at the slot's
            // center; wider ones are filled rectangles.
            if(bar.right - bar.left <= 2.0F) {
               this.paint.setStyle(Paint.Style.STROKE);
               this.paint.setStrokeWidth(2.0F);
               canvas.drawLine((bar.left + bar.right) / 2.0F, bar.top, (bar.left + bar.right) / 2.0F, bar.bottom, this.paint);
            } else {
               this.paint.setStyle(Paint.Style.FILL);
               canvas.drawRect(bar.left, bar.top, bar.right, bar.bottom, this.paint);
            }
         }
      }

   }

   @Override
   public final void layout(RectF rect) {
      super.layout(rect);
      // Slots are itemWidth wide from chartRect.left, and each one but the last loses a pixel on
      // the right as a gap: with left 0, width 10 and three bars the edges are 0–9, 10–19 and
      // 20–30.
      int count = this.lastIndex - this.firstIndex + 1;

      for(int i = 0; i < count; ++i) {
         HistogramBar bar = this.histogramBars.get(this.firstIndex + i);
         bar.left = this.chartRect.left + this.itemWidth * (float)i;
         bar.right = this.chartRect.left + this.itemWidth * (float)(i + 1);
         if(i < count - 1) {
            bar.right -= 1.0F;
         }

         // Equal bounds, as when every visible value is zero, give no scale, so each bar becomes a
         // one-pixel band at the vertical middle in a fixed color.
         if(this.maxValue == this.minValue) {
            bar.top = this.chartRect.top + (this.chartRect.bottom - this.chartRect.top) / 2.0F - 0.5F;
            bar.bottom = this.chartRect.top + (this.chartRect.bottom - this.chartRect.top) / 2.0F + 0.5F;
            bar.color = -12303292;
         } else if(bar.value > 0L) {
            bar.top = this.valueToY((double)bar.value);
            bar.bottom = this.valueToY(0.0D);
            bar.color = this.chartView.theme.upColor;
         } else if(bar.value == 0L) {
            bar.top = this.valueToY(0.0D) - 0.5F;
            bar.bottom = this.valueToY(0.0D) + 0.5F;
            bar.color = -12303292;
         } else {
            bar.top = this.valueToY(0.0D);
            bar.bottom = this.valueToY((double)bar.value);
            bar.color = this.chartView.theme.downColor;
         }
      }

   }

   public final boolean isAvailable() {
      // Bars get values only when this holds.
      return this.chartView.chartType == 1;
   }

   /**
    * Does nothing, so new or changed candles appear only after calculate rebuilds all bars.
    */
   @Override
   public final void update(boolean added, boolean removedFirst) {
   }

   @Override
   public final void calculate() {
      this.histogramBars.clear();
      if(this.isAvailable()) {
         for(int i = 0; i < this.candles.size(); ++i) {
            HistogramBar bar = new HistogramBar();
            bar.value = ((ChartCandle) this.candles.get(i)).programVolume;
            this.histogramBars.add(bar);
         }

      }
   }

   @Override
   public final String getKey() {
      return StringDecoder.decode("");
   }
}
