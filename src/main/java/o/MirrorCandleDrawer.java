/*
 * Renders the visible price items either as candlesticks, which are filled or drawn as outlines,
 * or as a close-price line when chartType is 4 and subType is 1. Each frame flows through three
 * steps. First, updateBounds widens the value range over firstIndex..lastIndex. Next, layoutPoints
 * turns each visible item into a CandleBar in a reused pool, with slot j holding item
 * firstIndex+j. Last, draw reads those bars, so layoutPoints must run for the current range before
 * draw. In hollow mode, calculate sets chart setting flag 1 and onHide clears it.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.PopupListMenu;

import java.util.ArrayList;
import java.util.List;

public class MirrorCandleDrawer extends ChartOverlayRenderer
{
  /**
   * Fixed pool that is reused on every layout; a visible range of more than 400 items would index
   * past its end.
   */
  private CandleBar[] bars = new CandleBar[400];
  /**
   * When true, candle bodies are drawn as 1px outlines, and setting flag 1 is switched on in
   * calculate and off in onHide.
   */
  private final boolean hollow;

  static
  {
    PopupListMenu.decodeString("");
  }

  public MirrorCandleDrawer(ChartView paramChartView, boolean paramBoolean)
  {
    super(paramChartView);
    this.hollow = paramBoolean;
    this.clipEnabled = false;
    // Every slot is allocated once here, so layout and draw only overwrite fields and never find a
    // null bar.
    for (int i = 0; i < 400; i++)
      this.bars[i] = new CandleBar();
  }

  /**
   * Returns a new, empty, mutable list on every call, so callers may add to it without sharing
   * state.
   */
  public static List<SettingInfo> emptySettingList()
  {
    return new ArrayList<>();
  }

  @Override
  public final String getSuffix()
  {
    // Hollow and filled modes use different decoders for their suffix.
    if (this.hollow)
      return PopupListMenu.decodeString("");
    return StringDecoder.decodeString("");
  }

  @Override
  public final String getLabel()
  {
    // English text is used only when the language is English and an English form exists; otherwise
    // defaultText is returned, including for every other language.
    if (this.hollow)
    {
      ChartWord localChartWord2 = ChartWord.HOLLOW_CANDLE;
      if ((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) && (localChartWord2.englishText != null))
        return localChartWord2.englishText;
      return localChartWord2.defaultText;
    }
    ChartWord localChartWord1 = ChartWord.CANDLE;
    if ((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) && (localChartWord1.englishText != null))
      return localChartWord1.englishText;
    return localChartWord1.defaultText;
  }

  @Override
  public final void draw(Canvas paramCanvas)
  {
    super.draw(paramCanvas);
    this.paint.setAlpha(190);
    // Count of visible items; for example, firstIndex 10 and lastIndex 19 give 10.
    int i = 1 + (this.lastIndex - this.firstIndex);
    // In line mode, consecutive closes are joined at slot centers, giving i-1 segments (10 items
    // give 9 lines), and a single item draws nothing.
    if ((this.chartSettings.chartType == 4) && (this.chartSettings.subType == 1))
    {
      for (int k = 0; k < i - 1; k++)
      {
        this.paint.setColor(ChartCommon.lineColor);
        this.paint.setStrokeWidth(4.0F);
        paramCanvas.drawLine(this.bars[k].left + this.slotWidth / 2.0F, this.bars[k].yClose, this.bars[(k + 1)].left + this.slotWidth / 2.0F, this.bars[(k + 1)].yClose, this.paint);
      }
    }
    else
    {
      for (int m = 0; m < i; m++)
      {
        this.paint.setColor(this.bars[m].color);
        // A bar 2px wide or less has no room for a body, so only a vertical high-to-low line is
        // drawn at the slot center.
        if (this.bars[m].right - this.bars[m].left <= 2.0F)
        {
          this.paint.setStyle(Paint.Style.STROKE);
          this.paint.setStrokeWidth(2.0F);
          paramCanvas.drawLine(this.bars[m].left + this.slotWidth / 2.0F, this.bars[m].yHigh, this.bars[m].left + this.slotWidth / 2.0F, this.bars[m].yLow, this.paint);
        }
        else
        {
          // A body 2px tall or less, such as open equal to close, is drawn as a horizontal line at
          // its vertical middle across the bar.
          if (this.bars[m].bodyBottom - this.bars[m].bodyTop <= 2.0F)
          {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(2.0F);
            float f3 = (this.bars[m].bodyTop + this.bars[m].bodyBottom) / 2.0F;
            paramCanvas.drawLine(this.bars[m].left, f3, this.bars[m].right, f3, this.paint);
          }
          else
          {
            // A normal body is either outlined with a 1px stroke or filled, depending on the mode.
            if (this.hollow)
            {
              this.paint.setStyle(Paint.Style.STROKE);
              this.paint.setStrokeWidth(1.0F);
            }
            else
            {
              this.paint.setStyle(Paint.Style.FILL);
            }
            paramCanvas.drawRect(this.bars[m].left, this.bars[m].bodyTop, this.bars[m].right, this.bars[m].bodyBottom, this.paint);
          }
          // The style is reset here because the body branch may have left the paint on FILL, and
          // the wicks must be stroked.
          this.paint.setStyle(Paint.Style.STROKE);
          this.paint.setStrokeWidth(2.0F);
          // The upper wick is drawn only when the high lies above the body top in canvas
          // coordinates, so it never overlaps the body.
          if (this.bars[m].yHigh < this.bars[m].bodyTop)
            paramCanvas.drawLine(this.bars[m].left + this.slotWidth / 2.0F, this.bars[m].yHigh, this.bars[m].left + this.slotWidth / 2.0F, this.bars[m].bodyTop, this.paint);
          // Likewise, the lower wick is drawn only when the low extends below the body bottom.
          if (this.bars[m].yLow > this.bars[m].bodyBottom)
            paramCanvas.drawLine(this.bars[m].left + this.slotWidth / 2.0F, this.bars[m].bodyBottom, this.bars[m].left + this.slotWidth / 2.0F, this.bars[m].yLow, this.paint);
        }
      }
    }
  }

  /**
   * Undoes what calculate set for hollow mode; filled mode never touches flag 1.
   */
  public final void onHide()
  {
    if (this.hollow)
      this.chartSettings.setFlag(1, false);
  }

  /**
   * Nothing needs clearing, because layoutPoints overwrites every bar it uses.
   */
  @Override
  public final void reset()
  {
  }

  /**
   * After the base computation, maxValue and minValue are widened over the visible items. Line
   * mode scales to closes only, while candle mode uses high and low so that the wicks fit.
   */
  @Override
  public final void updateBounds(int paramInt1, int paramInt2)
  {
    super.updateBounds(paramInt1, paramInt2);
    for (int i = this.firstIndex; i <= this.lastIndex; i++)
      if ((this.chartSettings.chartType == 4) && (this.chartSettings.subType == 1))
      {
        this.maxValue = Math.max(this.maxValue, this.dataItems.get(i).close);
        this.minValue = Math.min(this.minValue, this.dataItems.get(i).close);
      }
      else
      {
        this.maxValue = Math.max(this.maxValue, this.dataItems.get(i).high);
        this.minValue = Math.min(this.minValue, this.dataItems.get(i).low);
      }
  }

  /**
   * State changes are ignored by this renderer.
   */
  @Override
  public final void setState(boolean paramBoolean1, boolean paramBoolean2)
  {
  }

  @Override
  public final void calculate()
  {
    // The base calculation runs first; hollow mode then marks flag 1 as set.
    super.calculate();
    if (this.hollow)
      this.chartSettings.setFlag(1, true);
  }

  @Override
  public final void layoutPoints(RectF paramRectF)
  {
    super.layoutPoints(paramRectF);
    // Holds the previous item; it is null on the first pass but is read only when j > 0.
    ChartBar localCandleData1 = null;
    int i = this.firstIndex;
    int j = 0;
    // i walks the data indices, while j counts bar slots from 0.
    while (i <= this.lastIndex)
    {
      ChartBar localCandleData2 = this.dataItems.get(i);
      this.bars[j].yClose = toY(localCandleData2.close);
      this.bars[j].yHigh = toY(localCandleData2.high);
      this.bars[j].yLow = toY(localCandleData2.low);
      // Each slot is slotWidth wide from bounds.left; for example, left 0, slotWidth 10 and j 3
      // give 30..40.
      this.bars[j].left = (this.bounds.left + j * this.slotWidth);
      this.bars[j].right = (this.bounds.left + (j + 1) * this.slotWidth);
      // The previous bar's right edge is pulled 1px before this bar's left edge to leave a gap
      // (bar 2 ends at 29 instead of 30); the last bar keeps its full width.
      if (j > 0)
        this.bars[(j - 1)].right = (-1.0F + this.bars[j].left);
      // Rising items take the close as bodyTop and use upColor, and falling items do the reverse
      // with downColor.
      if (localCandleData2.close > localCandleData2.open)
      {
        this.bars[j].bodyTop = toY(localCandleData2.close);
        this.bars[j].bodyBottom = toY(localCandleData2.open);
        this.bars[j].color = this.chartSettings.colors.upColor;
      }
      else if (localCandleData2.close < localCandleData2.open)
      {
        this.bars[j].bodyTop = toY(localCandleData2.open);
        this.bars[j].bodyBottom = toY(localCandleData2.close);
        this.bars[j].color = this.chartSettings.colors.downColor;
      }
      else
      {
        // When open equals close, the body is flat and the color follows the previous close:
        // higher is up, lower is down, equal copies the previous bar's color, and the first bar is
        // up. For example, closes of 5 then 5 then 4, all flat, give up, up, down.
        this.bars[j].bodyTop = toY(localCandleData2.open);
        this.bars[j].bodyBottom = toY(localCandleData2.open);
        if (j == 0)
          this.bars[j].color = this.chartSettings.colors.upColor;
        else if (localCandleData2.close > localCandleData1.close)
          this.bars[j].color = this.chartSettings.colors.upColor;
        else if (localCandleData2.close < localCandleData1.close)
          this.bars[j].color = this.chartSettings.colors.downColor;
        else
          this.bars[j].color = this.bars[(j - 1)].color;
      }
      i++;
      j++;
      // The current item is remembered for the next item's flat-candle comparison.
      localCandleData1 = localCandleData2;
    }
  }
}
