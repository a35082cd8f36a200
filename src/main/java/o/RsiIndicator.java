/*
 * Computes and draws an RSI-style oscillator line on a ChartView pane from the close prices in
 * values. From index 9 on, each bar's standard deviation of the last ten closes counts as up or
 * down depending on whether the close rose or fell. Once a full period of such bars exists, their
 * averages give value = 100 - 100/(1 + avgUp/avgDown). calculate rebuilds every point and update
 * recomputes only the newest after an append or a drop. computeRange, layout and draw then scale,
 * place and connect the visible points, with points kept index-aligned with values.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class RsiIndicator extends ChartIndicator {
   /**
    * One RsiPoint per entry in values, at the same index.
    */
   private ArrayList<RsiPoint> points = new ArrayList();

   public RsiIndicator(ChartView view) {
      super(view);
   }

   @Override
   public final void draw(Canvas canvas) {
      super.draw(canvas);
      this.linePaint.setStyle(Paint.Style.STROKE);
      this.linePaint.setColor(this.getColor(0));
      this.linePaint.setStrokeWidth(this.settings.get(0).width);
      // Each pass draws a segment from a point to the next one, so the loop stops one short of
      // endIndex.
      int index = this.startIndex;

      while(index < this.endIndex) {
         // Points inside the warm-up period have no value yet
         if (!(index < this.settings.get(0).value + 10.0F - 2.0F)) {
            // With period 14 the first segment starts at index 22, the first point whose whole
            // averaging window has deviations.
            RsiPoint from = this.points.get(index);
            RsiPoint to = this.points.get(index + 1);
            canvas.drawLine(from.x, from.y, to.x, to.y, this.linePaint);
         }

         ++index;
      }

      // The axis label shows the formatted value of the last visible point at that point's y.
      String lastValue = this.formatValue(this.points.get(this.endIndex).value);
      AxisLabel.draw(canvas, this.getColor(0), this.chartRect, lastValue, this.points.get(this.endIndex).y);
   }

   @Override
   public final void update(boolean appended, boolean removedFirst) {
      // Expects values to already reflect the change. A new empty point is appended, or the oldest
      // dropped, so that indices stay aligned with values.
      if (appended) {
         this.points.add(new RsiPoint((byte) 0));
      }

      if (removedFirst) {
         this.points.remove(0);
      }

      // Only the newest point is recomputed. Older points keep their stored up and down, which the
      // averages below read.
      int last = this.points.size() - 1;
      RsiPoint point = this.points.get(last);
      if (last >= 9) {
         // Standard deviation of the last 10 prices, counted as upward or downward by price direction
         double sum = 0.0;

         for(int k = 0; k < 10; ++k) {
            sum += this.values.get(last - k).close;
         }

         double mean = sum / 10.0;
         double sumOfSquares = 0.0;

         for(int k = 0; k < 10; ++k) {
            sumOfSquares += Math.pow(this.values.get(last - k).close, 2.0);
         }

         // Population variance as the mean of the squares minus the squared mean, e.g. ten closes
         // 1 to 10 give sqrt(38.5 - 30.25), about 2.87.
         double deviation = Math.sqrt(sumOfSquares / 10.0 - Math.pow(mean, 2.0));
         // Equal consecutive closes credit neither side.
         if (this.values.get(last).close > this.values.get(last - 1).close) {
            point.up = deviation;
            point.down = 0.0;
         } else if (this.values.get(last).close < this.values.get(last - 1).close) {
            point.up = 0.0;
            point.down = deviation;
         } else {
            point.up = 0.0;
            point.down = 0.0;
         }
      }

      // The window runs from last - period + 1 to last and must start at 9 or later, so period + 8
      // is the first index. With period 14 that is index 22, averaging points 9 to 22.
      if (last >= this.settings.get(0).value + 10.0F - 2.0F) {
         // Average the upward and downward deviations over the configured period
         double upSum = point.up;

         int k;
         for(k = 1; k < this.settings.get(0).value; ++k) {
            upSum += this.points.get(last - k).up;
         }

         double period = (double)this.settings.get(0).value;
         Double.isNaN(period);
         point.avgUp = upSum / period;
         double downSum = point.down;

         for(k = 1; k < this.settings.get(0).value; ++k) {
            downSum += this.points.get(last - k).down;
         }

         period = (double)this.settings.get(0).value;
         Double.isNaN(period);
         point.avgDown = downSum / period;
      }

      // Warm-up points keep avgDown at 0 and so read 100. For example, avgUp 2 and avgDown 1 give
      // 100 - 100/3, about 66.67.
      if (point.avgDown == 0.0) {
         point.value = 100.0;
      } else {
         point.value = 100.0 - 100.0 / (point.avgUp / point.avgDown + 1.0);
      }

   }

   @Override
   public final void calculate() {
      // Rebuilds from scratch in order, because each point averages points already added earlier
      // in this loop.
      this.points.clear();

      for(int index = 0; index < this.values.size(); ++index) {
         RsiPoint point = new RsiPoint((byte) 0);
         if (index >= 9) {
            double sum = 0.0;

            for(int k = 0; k < 10; ++k) {
               sum += this.values.get(index - k).close;
            }

            double mean = sum / 10.0;
            double sumOfSquares = 0.0;

            for(int k = 0; k < 10; ++k) {
               sumOfSquares += Math.pow(this.values.get(index - k).close, 2.0);
            }

            double deviation = Math.sqrt(sumOfSquares / 10.0 - Math.pow(mean, 2.0));
            // When the closes are equal, up and down stay at their zero defaults.
            if (this.values.get(index).close > this.values.get(index - 1).close) {
               point.up = deviation;
               point.down = 0.0;
            } else if (this.values.get(index).close < this.values.get(index - 1).close) {
               point.up = 0.0;
               point.down = deviation;
            }
         }

         int k;
         if (index >= this.settings.get(0).value + 10.0F - 2.0F) {
            double upSum = point.up;

            for(k = 1; k < this.settings.get(0).value; ++k) {
               upSum += this.points.get(index - k).up;
            }

            double period = (double)this.settings.get(0).value;
            Double.isNaN(period);
            point.avgUp = upSum / period;
            double downSum = point.down;

            for(k = 1; k < this.settings.get(0).value; ++k) {
               downSum += this.points.get(index - k).down;
            }

            period = (double)this.settings.get(0).value;
            Double.isNaN(period);
            point.avgDown = downSum / period;
         }

         if (point.avgDown == 0.0) {
            point.value = 100.0;
         } else {
            point.value = 100.0 - 100.0 / (point.avgUp / point.avgDown + 1.0);
         }

         this.points.add(point);
      }

   }

   @Override
   public final List<CrosshairInfo> getCrosshairInfo(int index) {
      // Indexes past the last visible point fall back to the base behaviour.
      if (index > this.endIndex) {
         return super.getCrosshairInfo(index);
      } else {
         RsiPoint point = this.points.get(index);
         int period = (int)this.settings.get(0).value;
         ArrayList<CrosshairInfo> infos = new ArrayList<>();
         // The int cast drops any fraction of the period. Warm-up indexes get
         // ChartTheme.decodeString("") instead of a formatted value.
         infos.add(new CrosshairInfo(this.getCrosshairKey(),
               index < period + 10 - 2 ? ChartTheme.decodeString("") : this.formatValue(point.value),
               CrosshairInfo.Type.VALUE));
         return infos;
      }
   }

   @Override
   public final void computeRange(int from, int to) {
      super.computeRange(from, to);

      // Only points past the warm-up widen the range, so the fixed 100 of warm-up points does not
      // stretch the axis beyond what super.computeRange set.
      for(int index = this.startIndex; index <= this.endIndex; ++index) {
         if (!(index < this.settings.get(0).value + 10.0F - 2.0F)) {
            this.maxValue = Math.max(this.maxValue, this.points.get(index).value);
            this.minValue = Math.min(this.minValue, this.points.get(index).value);
         }
      }

   }

   @Override
   public final void drawLabel(Canvas canvas, float x, float y) {
      // Position and canvas are set on the shared painter before the chained setText calls write
      // the name and then the integer period. The final assignment clears the painter's canvas
      // reference.
      LabelPainter painter = this.labelPainter;
      painter.canvas = canvas;
      painter.x = x;
      painter.y = y;
      ChartWord word = ChartWord.rsiName;
      LabelPainter periodPainter = painter.setText(ChartGlobalSetting.INSTANCE.getCurrentLanguage()
            == ChartGlobalSetting.Language.ENGLISH && word.englishText != null ? word.englishText
            : word.localText).setPaint(this.textPaint);
      int period = (int)this.settings.get(0).value;
      periodPainter.setText(new StringBuilder().insert(0, "").append(period).toString()).canvas = null;
   }

   @Override
   public final void layout(RectF rect) {
      super.layout(rect);

      for(int index = this.startIndex; index <= this.endIndex; ++index) {
         RsiPoint point = this.points.get(index);
         // Centres each point in its column, so the first visible point sits at left + 0.5 *
         // columnWidth.
         point.x = this.chartRect.left + this.columnWidth * (index - this.startIndex + 0.5F);
         point.y = this.valueToY(point.value);
      }

   }

   @Override
   public final String getName() {
      return ChartTheme.decodeString("");
   }

   @Override
   public final String getDisplayName() {
      // English text only when English is selected and that text exists, otherwise the local text.
      ChartWord word = ChartWord.rsiName;
      if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
            && word.englishText != null) {
         return word.englishText;
      }
      return word.localText;
   }

   public static List<SettingInfo> createDefaultSettings() {
      // A single setting, which every method reads as index 0.
      ArrayList<SettingInfo> settings = new ArrayList<>();
      ChartWord word = ChartWord.rsiSettingName;
      String name = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
            && word.englishText != null ? word.englishText
            : word.localText;
      SettingInfo.Type type = SettingInfo.Type.VALUE_LINE;
      int color = Color.rgb(231, 25, 9);
      settings.add(new SettingInfo(name, type, 14.0F, color, 2.0F, false));
      return settings;
   }

   @Override
   public final void applySettings(List<SettingInfo> settings) {
      super.applySettings(settings);
      // Clamps the period to at least 1 after the base class applies the list, so each averaging
      // window holds at least the current point and the division by period never divides by zero.
      if (settings.get(0).value < 1.0F) {
         settings.get(0).value = 1.0F;
      }

   }
}
