/*
 * Draws an arrow bitmap over each bar whose trend value rises or falls against the previous bar,
 * labels it with the trend number, and shades full-height columns behind bars of kind 2.
 * prepareData copies high, low, trend and kind from every bar into a markers list indexed like the
 * bars. layout then sets each marker's x, y, color and visibility, and draw and drawBackground
 * only read those results. So prepareData must run before layout, and layout before drawing.
 * updateValueRange widens the value range around the visible bars so the arrows have room.
 */
package internal;
import o.ChartIndicator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import com.torlavia.trading.R;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartSettingData;

import java.util.ArrayList;

public class ArrowMarkerRenderer extends ChartIndicator {
  private Bitmap upArrowBitmap;
  private Bitmap downArrowBitmap;
  private Rect srcRect;
  private RectF dstRect;
  private ArrayList<ArrowMarker> markers = new ArrayList<ArrowMarker>();

  public ArrowMarkerRenderer(ChartView view) {
    super(view);
    upArrowBitmap = BitmapFactory.decodeResource(view.getResources(), R.drawable.chart_arrow_up_big);
    downArrowBitmap =
        BitmapFactory.decodeResource(view.getResources(), R.drawable.chart_arrow_down_big);
    srcRect = new Rect();
    dstRect = new RectF();
  }

  @Override
  public final void drawLegend(Canvas canvas, float left, float right) {
    // Points the shared legend drawer at this canvas and position (the second argument becomes its
    // y), chains both icons and the display name, then clears the canvas reference so the drawer
    // keeps none.
    LegendDrawer legend = this.legend;
    legend.canvas = canvas;
    legend.x = left;
    legend.y = right;
    legend.drawIcon(this.upArrowBitmap)
        .drawIcon(this.downArrowBitmap)
        .drawText(getDisplayName())
        .canvas = null;
  }

  @Override
  public final String getName() {
    return ChartSettingData.decodeString("");
  }

  @Override
  public final void layout(RectF rect) {
    super.layout(rect);

    // Markers are read by absolute bar index, so the list must hold at least endIndex + 1 entries;
    // prepareData gives it one per bar.
    int barNum = this.endIndex - this.startIndex + 1;

    ArrowMarker prevMarker = null;
    for (int i = 0; i < barNum; i++) {
      ArrowMarker marker = markers.get(i + startIndex);
      // Centres the marker in its bar slot: with barWidth 10, the first visible bar gets x = left
      // + 5.
      marker.x = chartRect.left + (i + 0.5f) * this.barWidth;
      // The first visible bar has no predecessor and a trend of -1 hides the arrow. prevMarker
      // still advances past hidden bars, so a -1 followed by 0 counts as a rise: prev 2 to 3 gives
      // an up arrow at the low, and prev 3 to 1 gives a down arrow at the high.
      if (prevMarker != null && marker.trend != -1) {
        if (prevMarker.trend < marker.trend) {
          marker.y = this.valueToY(marker.valueLow);
          marker.color = this.setting.colors.upColor;
          marker.visible = true;
        } else if (prevMarker.trend > marker.trend) {
          marker.y = this.valueToY(marker.valueHigh);
          marker.color = this.setting.colors.downColor;
          marker.visible = true;
        } else {
          marker.visible = false;
        }
      } else {
        marker.visible = false;
      }
      prevMarker = marker;
    }
  }

  @Override
  public final boolean isEnabled() {
    // Enabled only when displayState is exactly 1; prepareData leaves the list empty otherwise.
    if (this.setting.displayState == 1) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void updateValueRange(int minIndex, int maxIndex) {
    super.updateValueRange(minIndex, maxIndex);
    // Extends the range set by the superclass with the high and low of each visible bar.
    for (int i = startIndex; i <= this.endIndex; i++) {
      this.maxValue =
          Math.max(this.maxValue, this.bars.get(i).high);
      this.minValue = Math.min(this.minValue, this.bars.get(i).low);
    }
    // Pad the value range by 20% of its half height on both sides.
    double delta = (maxValue - minValue) / 2.0 * 0.2f;
    // With max 110 and min 90, delta is about 2, giving roughly 112 and 88.
    maxValue += delta;
    minValue -= delta;
  }

  @Override
  public final String getDisplayName() {
    ChartWord word = ChartWord.instance;
    // The English name is used only when the language is English and that word is non-null;
    // otherwise the default word is returned.
    if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
        && word.arrowMarkerEn != null) {
      return word.arrowMarkerEn;
    }
    return word.arrowMarker;
  }

  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);

    paint.reset();
    paint.setAntiAlias(true);
    paint.setTextSize(24);
    paint.setTextAlign(Paint.Align.CENTER);
    for (int barIndex = startIndex; barIndex <= this.endIndex;
        barIndex++) {
      ArrowMarker marker = markers.get(barIndex);
      if (marker.visible) {
        paint.setColor(marker.color);
        // The branch is chosen by comparing against the up color that layout assigned, so the
        // color doubles as the direction flag.
        if (marker.color == this.setting.colors.upColor) {
          srcRect.set(0, 0, upArrowBitmap.getWidth(), upArrowBitmap.getHeight());
          // Scales the bitmap to the bar width and keeps its aspect ratio: a 40x60 bitmap with
          // barWidth 10 becomes 10x15.
          dstRect.set(0, 0, barWidth, upArrowBitmap.getHeight() * barWidth / upArrowBitmap.getWidth());
          // Moves the origin so the arrow is centred on x with its top 3 px below the low; the
          // next translate undoes this so the text uses chart coordinates.
          canvas.translate(marker.x - dstRect.right / 2, marker.y + 3);
          canvas.drawBitmap(upArrowBitmap, srcRect, dstRect, paint);

          canvas.translate(-marker.x + dstRect.right / 2, -marker.y - 3);
          // The baseline sits 3 px below the arrow's bottom minus ascent; ascent is negative, so
          // the text's top lands there.
          canvas.drawText("" + marker.trend, marker.x,
              marker.y + 3 + dstRect.bottom + 3 - paint.ascent(), paint);
        } else {
          srcRect.set(0, 0, downArrowBitmap.getWidth(), downArrowBitmap.getHeight());
          dstRect.set(0, 0, barWidth,
              downArrowBitmap.getHeight() * barWidth / downArrowBitmap.getWidth());
          // Places the down arrow centred on x with its bottom 3 px above the high.
          canvas.translate(marker.x - dstRect.right / 2,
              marker.y - 3-dstRect.bottom
          );
          canvas.drawBitmap(downArrowBitmap, srcRect, dstRect, paint);

          canvas.translate(-marker.x + dstRect.right / 2, -marker.y +3+ dstRect.bottom);
          // Places the label 3 px above the arrow, lifted by descent so its descenders clear the
          // bitmap.
          canvas.drawText("" + marker.trend, marker.x,
              marker.y - 3 - dstRect.bottom - 3 - paint.descent(), paint);
        }
      }
    }


  }


  @Override
  public final void drawBackground(Canvas canvas, RectF rect, int num) {
    super.drawBackground(canvas, rect, num);
    // Shading is drawn only in background pass 0.
    if (num != 0) {
      return;
    }
    paint.reset();
    paint.setColor(0xFFF2F2F2);
    for (int barIndex = startIndex; barIndex <= this.endIndex;
        barIndex++) {
      ArrowMarker marker = markers.get(barIndex);
      // Kind 2 bars get a light grey column one bar wide, spanning the full height of the given
      // rect.
      if (marker.kind == 2) {
        canvas.drawRect(marker.x - barWidth / 2, rect.top, marker.x + barWidth / 2,
            rect.bottom, paint);
      }
    }
  }

  @Override
  public final void prepareData() {
    // Clearing first means a disabled indicator keeps no stale markers from earlier data.
    markers.clear();
    if (!isEnabled()) {
      return;
    }

    for (int i = 0; i < bars.size(); i++) {
      ArrowMarker marker = new ArrowMarker();
      marker.valueHigh = bars.get(i).high;
      marker.valueLow = bars.get(i).low;
      marker.trend = bars.get(i).trend;
      marker.kind = bars.get(i).kind;
      markers.add(marker);
    }
  }

  @Override
  public final void setOptions(boolean showJingJuDesc, boolean showShiftYAxis) {}


}
