/*
 * Computes and draws two lines per candle: smoothed up-moves and down-moves of the candle highs
 * and lows, each as a percentage of the average in an AtrIndicator entry for the same candle.
 * calculate builds the entries and then the samples for every candle. update refreshes the entries
 * and then only the newest sample, in that order, because the sample step reads the entry at its
 * own index. The period is setting 0, which applySettings clamps to at least 1. updateRange, draw
 * and the crosshair leave out indices before it.
 */
package o;

import app.AtrIndicator;
import app.Candle;
import android.graphics.Canvas;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.PopupListMenu;

import java.util.ArrayList;
import java.util.List;

public class MomentumIndicator extends BaseIndicator {
   /**
    * One sample per candle, with the same indices as the candles and the entries in settings.
    */
   private ArrayList<MomentumIndicator.RsiSample> indicatorValues;
   /**
    * Screen points for the visible candles, indexed by offset from firstIndex; there are 400 of
    * them, so the visible count has to stay within that.
    */
   private DrawPoint[] drawPoints = new MomentumIndicator.DrawPoint[400];
   /**
    * Per-candle AtrIndicator entries whose average is the divisor for both percentages.
    */
   private ArrayList<AtrIndicator.Entry> settings;

   public MomentumIndicator(ChartView view) {
      super(view);

      for(int i = 0; i < this.drawPoints.length; ++i) {
         this.drawPoints[i] = new MomentumIndicator.DrawPoint();
      }
   }

   @Override
   public final List<CrosshairInfo> getCrosshairInfos(int index) {
      if(index > this.lastIndex) {
         return super.getCrosshairInfos(index);
      } else {
         MomentumIndicator.RsiSample sample = this.indicatorValues.get(index);
         int period = (int)this.settingInfos.get(0).value;
         ArrayList<CrosshairInfo> infos = new ArrayList<>();
         infos.add(new CrosshairInfo(this.getCrosshairTitle()));
         String label = TextDecoder.decode("");
         String text;
         // Samples before the period have no averages yet, so both rows show placeholder text
         // instead of a number.
         if(index < period) {
            text = PopupListMenu.decode("");
         } else {
            text = this.formatValue(sample.rsi);
         }

         infos.add(new CrosshairInfo(label, text));
         label = TextDecoder.decode("");
         if(index < period) {
            text = PopupListMenu.decode("");
         } else {
            text = this.formatValue(sample.rsiSignal);
         }

         infos.add(new CrosshairInfo(label, text));
         return infos;
      }
   }

   @Override
   public final void applySettings(List<SettingInfo> settingList) {
      super.applySettings(settingList);
      // Keeps the period at least 1, because the averages divide by it and the seed mean sums that
      // many gains.
      if(settingList.get(0).value < 1.0F) {
         settingList.get(0).value = 1.0F;
      }

   }

   @Override
   public final void updateRange(int start, int end) {
      super.updateRange(start, end);

      for(int i = this.firstIndex; i <= this.lastIndex; ++i) {
         // Indices before the period are skipped; later ones widen the range left by the base
         // class with both lines' values.
         if(!(i < this.settingInfos.get(0).value)) {
            this.maxValue = Math.max(this.maxValue, this.indicatorValues.get(i).rsi);
            this.minValue = Math.min(this.minValue, this.indicatorValues.get(i).rsi);
            this.maxValue = Math.max(this.maxValue, this.indicatorValues.get(i).rsiSignal);
            this.minValue = Math.min(this.minValue, this.indicatorValues.get(i).rsiSignal);
         }
      }

   }

   @Override
   public final void drawLegend(Canvas canvas, float x, float y) {
      LegendWriter legend = this.legend;
      legend.canvas = canvas;
      legend.x = x;
      legend.y = y;
      // the canvas reference is released once the legend has been drawn
      legend.applyStyle(this.legendStyle).setColor(this.getLineColor(1)).addText(TextDecoder.decode("")).setColor(this.getLineColor(2)).addText((new StringBuilder()).insert(0, PopupListMenu.decode("")).append((int)this.settingInfos.get(0).value).toString()).canvas = null;
   }

   @Override
   public final void draw(Canvas canvas) {
      super.draw(canvas);

      // Each segment joins a visible point to the next one, so the loop stops one before
      // lastIndex. A segment is skipped when its start lies before the period. The first line uses
      // the width from setting 1 and the second the width from setting 2.
      for(int i = this.firstIndex; i < this.lastIndex; ++i) {
         if(!(i < this.settingInfos.get(0).value)) {
            this.paint.setColor(this.getLineColor(1));
            this.paint.setStrokeWidth(this.settingInfos.get(1).width);
            canvas.drawLine(this.drawPoints[i - this.firstIndex].x, this.drawPoints[i - this.firstIndex].upperY, this.drawPoints[i - this.firstIndex + 1].x, this.drawPoints[i - this.firstIndex + 1].upperY, this.paint);
            this.paint.setColor(this.getLineColor(2));
            this.paint.setStrokeWidth(this.settingInfos.get(2).width);
            canvas.drawLine(this.drawPoints[i - this.firstIndex].x, this.drawPoints[i - this.firstIndex].lowerY, this.drawPoints[i - this.firstIndex + 1].x, this.drawPoints[i - this.firstIndex + 1].lowerY, this.paint);
         }
      }

      // The clamp at 0 keeps drawPoints in range when only one candle is visible. Both tags mark
      // the last visible candle's values, even before the period.
      int lastPoint = Math.max(this.lastIndex - this.firstIndex, 0);
      String text = this.formatValue(this.indicatorValues.get(this.lastIndex).rsi);
      ValueTag.draw(canvas, this.getLineColor(1), this.chartRect, text, this.drawPoints[lastPoint].upperY);
      text = this.formatValue(this.indicatorValues.get(this.lastIndex).rsiSignal);
      ValueTag.draw(canvas, this.getLineColor(2), this.chartRect, text, this.drawPoints[lastPoint].lowerY);
   }

   @Override
   public final void layout(RectF rect) {
      super.layout(rect);
      int i = this.firstIndex;

      while(i <= this.lastIndex) {
         MomentumIndicator.RsiSample sample = this.indicatorValues.get(i);
         // x is the slot center: with left 0 and itemWidth 10, the third visible candle sits at
         // 25.
         this.drawPoints[i - this.firstIndex].x = this.chartRect.left + this.itemWidth * ((float)(i - this.firstIndex) + 0.5F);
         this.drawPoints[i - this.firstIndex].upperY = this.valueToY(sample.rsi);
         MomentumIndicator.DrawPoint point = this.drawPoints[i - this.firstIndex];
         ++i;
         point.lowerY = this.valueToY(sample.rsiSignal);
      }

   }

   @Override
   public final String getTitle() {
      ChartWord word = ChartWord.MOMENTUM;
      return ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.englishText != null?word.englishText:word.text;
   }

   @Override
   public final void update(boolean added, boolean removedFirst) {
      // Entries are refreshed first because updateSamples reads the entry at the newest index.
      AtrIndicator.updateEntries(this.candles, this.settings, (int)this.settingInfos.get(0).value, added, removedFirst);
      updateSamples(this.candles, this.settings, this.indicatorValues, (int)this.settingInfos.get(0).value, added, removedFirst);
   }

   @Override
   public final void calculate() {
      this.settings = AtrIndicator.buildEntries(this.candles, (int)this.settingInfos.get(0).value);
      this.indicatorValues = computeSamples(this.candles, this.settings, (int)this.settingInfos.get(0).value);
   }

   @Override
   public final String getKey() {
      return PopupListMenu.decode("");
   }

   /**
    * Setting 0 is the period, default 14. Settings 1 and 2 are the two lines, each with a color
    * and width 2; draw reads their widths by these indices.
    */
   public static List<SettingInfo> getDefaultSettings() {
      ArrayList<SettingInfo> list = new ArrayList<>();
      ChartWord word = ChartWord.PERIOD;
      String name;
      if(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.englishText != null) {
         name = word.englishText;
      } else {
         name = word.text;
      }

      SettingInfo.Type valueType = SettingInfo.Type.VALUE;
      list.add(new SettingInfo(name, valueType, 14.0F, 0, 0.0F, false));
      String label = TextDecoder.decode("");
      SettingInfo.Type lineType = SettingInfo.Type.LINE;
      list.add(new SettingInfo(label, lineType, 0.0F, -7829368, 2.0F, false));
      label = PopupListMenu.decode("");
      lineType = SettingInfo.Type.LINE;
      list.add(new SettingInfo(label, lineType, 0.0F, -65281, 2.0F, false));
      return list;
   }

   /**
    * Walks the candles once. Each sample is built from the current and previous candle and from
    * the averages of earlier samples, so the list must be filled in order.
    */
   public static ArrayList<MomentumIndicator.RsiSample> computeSamples(List<Candle> candles, List<AtrIndicator.Entry> ranges, int period) {
      ArrayList<MomentumIndicator.RsiSample> samples = new ArrayList<>();

      for(int i = 0; i < candles.size(); ++i) {
         MomentumIndicator.RsiSample sample = new MomentumIndicator.RsiSample();
         // Candle 0 has no predecessor, so its gain and loss stay 0. The up-move is this high
         // minus the previous high, the down-move the previous low minus this low. Only the larger
         // of the two counts, and only if positive: highs 10 to 13 and lows 8 to 7 give up 3 and
         // down 1, so gain 3 and loss 0. Equal moves give 0 for both.
         if(i > 0) {
            double upMove = candles.get(i).high;
            upMove -= candles.get(i - 1).high;
            double downMove = candles.get(i - 1).low;
            downMove -= candles.get(i).low;
            if(upMove > downMove && upMove > 0.0D) {
               sample.gain = upMove;
            } else {
               sample.gain = 0.0D;
            }

            if(downMove > upMove && downMove > 0.0D) {
               sample.loss = downMove;
            } else {
               sample.loss = 0.0D;
            }
         }

         // The seed sums the gains of candles 1 through period, because candle 0 never counts:
         // period 3 with gains 2, 0 and 1 gives 1. Before the period both averages stay 0.
         if(i == period) {
            // first average is a plain mean over the period
            double sum = sample.gain;

            for(int k = 1; k < period; ++k) {
               sum += samples.get(i - k).gain;
            }

            sample.avgGain = sum / (double)period;
            sum = sample.loss;

            for(int k = 1; k < period; ++k) {
               sum += samples.get(i - k).loss;
            }

            sample.avgLoss = sum / (double)period;
         } else if(i > period) {
            // later averages are smoothed with the previous average
            sample.avgGain = (samples.get(i - 1).avgGain * (double)(period - 1) + sample.gain) / (double)period;
            // Losses are smoothed the same way. Continuing the example, a next gain of 4 gives
            // avgGain (1 × 2 + 4) / 3 = 2.
            sample.avgLoss = (samples.get(i - 1).avgLoss * (double)(period - 1) + sample.loss) / (double)period;
         }

         // Each line is its average as a percentage of the entry's average, so avgGain 2 over 4
         // gives 50. A zero divisor is never divided by: it gives 50 when the average is also 0
         // and 100 otherwise.
         double range = ranges.get(i).average;
         if(range == 0.0D && sample.avgGain == 0.0D) {
            sample.rsi = 50.0D;
         } else if(range == 0.0D) {
            sample.rsi = 100.0D;
         } else {
            sample.rsi = sample.avgGain / range * 100.0D;
         }

         // Same rule for the second line, using avgLoss.
         if(range == 0.0D && sample.avgLoss == 0.0D) {
            sample.rsiSignal = 50.0D;
         } else if(range == 0.0D) {
            sample.rsiSignal = 100.0D;
         } else {
            sample.rsiSignal = sample.avgLoss / range * 100.0D;
         }

         samples.add(sample);
      }

      return samples;
   }

   /**
    * Keeps samples in step after a candle is appended or the oldest one is dropped. It then
    * recomputes only the newest sample with the same steps as computeSamples and leaves earlier
    * samples as they are.
    */
   public static void updateSamples(List<Candle> candles, List<AtrIndicator.Entry> ranges, ArrayList<MomentumIndicator.RsiSample> samples, int period, boolean added, boolean removedFirst) {
      if(added) {
         // A new sample starts at zero and is filled below; when nothing is added, the newest
         // existing sample is recomputed in place.
         samples.add(new MomentumIndicator.RsiSample());
      }

      if(removedFirst) {
         // Dropping the first sample keeps sample indices matching candle indices, provided the
         // candles were shifted the same way.
         samples.remove(0);
      }

      int last = candles.size() - 1;
      // With one candle or none there is nothing to compute.
      if(last > 0) {
         MomentumIndicator.RsiSample sample = samples.get(last);
         if(last > 0) {
            double upMove = candles.get(last).high;
            upMove -= candles.get(last - 1).high;
            double downMove = candles.get(last - 1).low;
            downMove -= candles.get(last).low;
            if(upMove > downMove && upMove > 0.0D) {
               sample.gain = upMove;
            } else {
               sample.gain = 0.0D;
            }

            if(downMove > upMove && downMove > 0.0D) {
               sample.loss = downMove;
            } else {
               sample.loss = 0.0D;
            }
         }

         // The seed mean and the smoothing match computeSamples. They rely on the earlier samples
         // already holding their gains and averages.
         if(last == period) {
            double sum = sample.gain;

            for(int k = 1; k < period; ++k) {
               sum += samples.get(last - k).gain;
            }

            sample.avgGain = sum / (double)period;
            sum = sample.loss;

            for(int k = 1; k < period; ++k) {
               sum += samples.get(last - k).loss;
            }

            sample.avgLoss = sum / (double)period;
         } else if(last > period) {
            sample.avgGain = (samples.get(last - 1).avgGain * (double)(period - 1) + sample.gain) / (double)period;
            sample.avgLoss = (samples.get(last - 1).avgLoss * (double)(period - 1) + sample.loss) / (double)period;
         }

         // Reads the entry at the same index, which update refreshes before this call.
         double range = ranges.get(last).average;
         if(range == 0.0D && sample.avgGain == 0.0D) {
            sample.rsi = 50.0D;
         } else if(range == 0.0D) {
            sample.rsi = 100.0D;
         } else {
            sample.rsi = sample.avgGain / range * 100.0D;
         }

         if(range == 0.0D && sample.avgLoss == 0.0D) {
            sample.rsiSignal = 50.0D;
         } else if(range == 0.0D) {
            sample.rsiSignal = 100.0D;
         } else {
            sample.rsiSignal = sample.avgLoss / range * 100.0D;
         }
      }

   }

   /**
    * Screen position of one visible candle: x is its slot center, upperY the y of the first line
    * and lowerY the y of the second.
    */
   public static final class DrawPoint {
      public float upperY;
      public float x;
      public float lowerY;
   }

   /**
    * Per-candle gain and loss, their running averages, and the two percentages drawn as lines; the
    * averages stay 0 before the period.
    */
   public static final class RsiSample {
      public double avgLoss;
      public double rsiSignal;
      public double rsi;
      public double loss;
      public double avgGain;
      public double gain;
   }
}
