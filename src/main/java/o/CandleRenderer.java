/*
 * Draws the visible range of dataItems as price bars: a vertical high–low line with a left tick
 * for open and a right tick for close, or, when chartType is 4 and subType is 1, a line joining
 * the closes. reset and setState size points to match dataItems, and updateBounds widens the value
 * range from the visible bars. layout turns each visible bar's prices into pixel positions with
 * priceToY, and draw reads those positions. layout must therefore run after updateBounds and
 * before draw, or draw paints stale or zero coordinates.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartSettingData;

import java.util.ArrayList;

public class CandleRenderer extends ChartOverlayRenderer {

  /**
   * Indexed in step with dataItems; layout and draw use the same absolute index, so its size must
   * reach endIndex.
   */
  private ArrayList<CandlePoint> points = new ArrayList<>();

  public CandleRenderer(ChartView view) {
    super(view);
    this.clipEnabled = false;
  }

  @Override
  public final void reset() {
    // Rebuilds one empty point per data item so the two lists line up again.
    this.points.clear();
    for (int i = 0; i < this.dataItems.size(); i++) {
      this.points.add(new CandlePoint());
    }
  }

  @Override
  public final void setState(boolean isLivePrice, boolean wantToStream) {
    // Only the live-price case adds a trailing slot; wantToStream is ignored.
    if (isLivePrice) {
      this.points.add(new CandlePoint());
    }
  }

  @Override
  public final void updateBounds(int index1, int index2) {
    super.updateBounds(index1, index2);
    // In close-line mode only closes widen the range, so the scale fits the drawn line rather than
    // the highs and lows.
    for (int index = this.startIndex; index <= this.endIndex; index++) {
      if (this.chartSettings.chartType == 4
          && this.chartSettings.subType == 1) {
        this.maxValue = Math.max(this.maxValue, this.dataItems.get(index).close);
        this.minValue = Math.min(this.minValue, this.dataItems.get(index).close);
      } else {
        this.maxValue = Math.max(this.maxValue, this.dataItems.get(index).high);
        this.minValue = Math.min(this.minValue, this.dataItems.get(index).low);
      }
    }
  }

  @Override
  public final String getSuffix() {
    return ChartSettingData.decodeString("");
  }

  @Override
  public final String getLabel() {
    ChartWord word = ChartWord.CANDLE;
    boolean isEnglish = ChartGlobalSetting.INSTANCE.getCurrentLanguage()
        == ChartGlobalSetting.Language.ENGLISH;
    return isEnglish && word.englishText != null ? word.englishText
        : word.defaultText;
  }

  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);
    if (this.chartSettings.chartType == 4
        && this.chartSettings.subType == 1) {
      this.paint.setStrokeWidth(4);
      this.paint.setColor(ChartCommon.lineColor);
      // Strict bound because each segment joins index to index + 1; when startIndex equals
      // endIndex nothing is drawn.
      for (int index = this.startIndex; index < this.endIndex; index++) {
        canvas.drawLine(
            this.points.get(index).x,
            this.points.get(index).close,
            this.points.get(index + 1).x,
            this.points.get(index + 1).close,
            this.paint);
      }
    } else {
      this.paint.setStrokeWidth(2);
      for (int index = this.startIndex; index <= this.endIndex; index++) {
        CandlePoint point = this.points.get(index);
        this.paint.setColor(point.color);
        // Open tick spans the left half-slot up to the center, and the close tick spans the center
        // to the right half-slot.
        canvas.drawLine(point.x, point.high, point.x, point.low, this.paint);
        canvas.drawLine(
            point.x - this.slotWidth / 2, point.open, point.x, point.open, this.paint);
        canvas.drawLine(
            point.x, point.close, point.x + this.slotWidth / 2, point.close, this.paint);
      }
    }
  }

  @Override
  public final void layout(RectF rr) {
    super.layout(rr);
    for (int i = this.startIndex; i <= this.endIndex; i++) {
      CandlePoint pt = this.points.get(i);
      ChartBar item = this.dataItems.get(i);
      // Slot centers are relative to the first visible bar: with slotWidth 10, bar startIndex + 2
      // sits at x = 25.
      pt.x = this.slotWidth * (i - this.startIndex + 0.5f);
      pt.open = this.priceToY(item.open);
      pt.high = this.priceToY(item.high);
      pt.low = this.priceToY(item.low);
      pt.close = this.priceToY(item.close);
      // Up color when close is above open, down color when below, and dark gray when they are
      // equal.
      if (item.open < item.close) {
        pt.color = this.chartSettings.colors.upColor;
      } else if (item.open > item.close) {
        pt.color = this.chartSettings.colors.downColor;
      } else {
        pt.color = Color.DKGRAY;
      }
    }
  }
}
