/*
 * Builds a volume-by-price profile for the visible bars. The range between the lowest and highest
 * close is split into as many equal bands as the first setting asks for. Each visible bar's volume
 * is added to the band that holds its close, and each band is drawn as a horizontal bar whose
 * width is proportional to its share, labelled with that share as a percentage. updateBounds sets
 * the range, layout builds the bands and their geometry, and draw paints them only when drawMode
 * is 1. normalizeSettings keeps the band count at 1 or more.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class ProfileBarRenderer extends ChartOverlayRenderer {

  private static final int BAR_FILL_GRAY = Color.rgb(208, 208, 208);
  private static final int BAR_FILL_LIGHT = Color.rgb(255, 255, 192);
  private static final int BAR_FILL_DARK = Color.rgb(31, 42, 49);
  private static final int LABEL_RED = Color.rgb(252, 0, 0);

  /**
   * Rebuilt on every layout that has data. draw reads it and returns early while it is empty.
   */
  private ArrayList<ProfileBar> bars = new ArrayList<>();

  public ProfileBarRenderer(ChartView view) {
    super(view);
    this.autoScale = true;
  }

  @Override
  public final void reset() {
  }

  @Override
  public final void setState(boolean isLivePrice, boolean wantToStream) {
  }

  @Override
  public final void layout(RectF rr) {
    super.layout(rr);
    if (this.dataItems.size() == 0) {
      return;
    }
    // The setting is truncated to an int; normalizeSettings keeps it at 1 or more, so the division
    // below never divides by zero.
    int barCount = (int) this.settings.get(0).value;
    double maxPrice = this.maxValue;
    double priceRange = this.maxValue - this.minValue;
    // For example, a range of 86 to 100 with 7 bands gives bands 2 wide: 100–98, 98–96 and so on.
    double rangePerBar = priceRange / (double) barCount;
    int j;
    // Sized to all data items so it can be indexed by the absolute bar index j.
    double[] onTransactVolume = new double[this.dataItems.size()];
    bars.clear();
    for (int i = 0; i < barCount; i++) {
      ProfileBar profileBar = new ProfileBar();
      profileBar.upper = maxPrice;
      maxPrice -= rangePerBar;
      profileBar.lower = maxPrice;
      bars.add(profileBar);
    }
    // Holds the total volume of the visible bars, which is the denominator for each bar's
    // percentage.
    double maxTransact = 0;
    for (j = this.startIndex; j <= this.endIndex; j++) {
      maxTransact += this.dataItems.get(j).volume;
    }
    for (j = this.startIndex; j <= this.endIndex; j++) {
      // Each bar's percentage of visible volume: a volume of 50 out of 200 gives 25.
      onTransactVolume[j] = this.dataItems.get(j).volume / maxTransact * 100;
    }
    for (j = this.startIndex; j <= this.endIndex; j++) {
      for (int i = 0; i < barCount; i++) {
        ProfileBar bar = bars.get(i);
        // Bands are scanned from the top and the loop breaks on the first match, so a close on a
        // shared boundary counts only toward the upper band.
        if (this.dataItems.get(j).close <= bar.upper
            && this.dataItems.get(j).close >= bar.lower) {
          bar.total += this.dataItems.get(j).volume;
          bar.value += onTransactVolume[j];
          break;
        }
      }
    }
    double maxVolume = 0;
    for (int i = 0; i < barCount; i++) {
      ProfileBar bar = this.bars.get(i);
      if (maxVolume < bar.value) {
        maxVolume = bar.value;
      }
    }
    // The fullest band spans the whole bounds width: a band value of 20 with a maximum of 40 gets
    // half the width.
    double rangePerVolume = maxVolume;
    // Bands are stacked: the first top is bounds.top, each later top is the previous bottom, and
    // each bottom is priceToY of that band's lower price.
    float lastY = this.bounds.top;
    double priceCursor = this.maxValue;
    for (int i = 0; i < barCount; i++) {
      ProfileBar bar = this.bars.get(i);
      bar.width = (float) (bar.value / rangePerVolume) * (this.bounds.right - this.bounds.left);
      bar.top = lastY;
      priceCursor -= rangePerBar;
      bar.bottom = this.priceToY(priceCursor);
      lastY = bar.bottom;
    }
  }

  @Override
  public final void draw(Canvas canvas, RectF boundsRect, int drawMode) {
    super.draw(canvas, boundsRect, drawMode);
    if (this.bars.size() == 0) {
      return;
    }
    // All other draw modes paint nothing.
    if (drawMode != 1) {
      return;
    }
    paint.setTextSize(this.textSize);
    paint.setTypeface(Typeface.create((String) null, Typeface.BOLD));
    int barCount = (int) this.settings.get(0).value;
    for (int i = 0; i < barCount; i++) {
      ProfileBar bar = bars.get(i);
      paint.setColor(BAR_FILL_GRAY);
      // A gray rectangle at low alpha goes down first. The opaque fill inset by one pixel then
      // covers it, leaving a thin gray border.
      paint.setAlpha(95);
      canvas.drawRect(new RectF(0, bar.top, bar.width, bar.bottom), this.paint);
      paint.setColor(ChartGlobalSetting.INSTANCE.getDarkMode() ? BAR_FILL_DARK : BAR_FILL_LIGHT);
      canvas.drawRect(
          new RectF(1, bar.top + 1, bar.width - 1, bar.bottom - 1),
          this.paint);

      // The label is the band's percentage with two decimals followed by the suffix string.
      String profileValue = ChartCommon.formatDecimal(bar.value, 2) + CrosshairInfo.decodeString("");

      paint.setColor(LABEL_RED);
      paint.setAlpha(242);

      // Bars wider than 15% of the bounds get the label inside, moved left by 8 pixels per
      // character. Narrower bars get it just past their end.
      if ((bar.width) > (bounds.right - bounds.left) * 0.15) {
        canvas.drawText(
            profileValue,
            bar.width - (profileValue.length() << 3),
            (bar.top + bar.bottom) / 2,
            this.paint);
      } else {
        canvas.drawText(profileValue, bar.width, (bar.top + bar.bottom) / 2, this.paint);
      }
    }
  }

  @Override
  public final void updateBounds(int index1, int index2) {
    super.updateBounds(index1, index2);
    // The range comes from closes only, which matches the band assignment in layout, so every
    // visible close falls inside the band span.
    for (int i = this.startIndex; i <= this.endIndex; i++) {
      double closePrice = this.dataItems.get(i).close;
      if (closePrice > this.maxValue) {
        this.maxValue = closePrice;
      }
      if (closePrice < this.minValue) {
        this.minValue = closePrice;
      }
    }
  }

  @Override
  public final String getSuffix() {
    return CrosshairInfo.decodeString("");
  }

  @Override
  public final String getLabel() {
    ChartWord word = ChartWord.PROFILE;
    boolean isEnglish = ChartGlobalSetting.INSTANCE.getCurrentLanguage()
        == ChartGlobalSetting.Language.ENGLISH;
    return isEnglish && word.englishText != null ? word.englishText
        : word.defaultText;
  }

  @Override
  public final void normalizeSettings(List<SettingInfo> settings) {
    super.normalizeSettings(settings);
    // Clamps the band count to at least 1 so layout's division and band loops stay valid.
    if (settings.get(0).value < 1.f) {
      settings.get(0).value = 1.f;
    }
  }

  public static List<SettingInfo> createSettings() {
    boolean isEnglish = ChartGlobalSetting.INSTANCE.getCurrentLanguage()
        == ChartGlobalSetting.Language.ENGLISH;
    String label;
    ChartWord word = ChartWord.BAR_COUNT;
    label = isEnglish && word.englishText != null ? word.englishText
        : word.defaultText;
    ArrayList<SettingInfo> list = new ArrayList<>();
    // A single VALUE setting, read as settings.get(0) everywhere else in this class.
    list.add(new SettingInfo(label, SettingInfo.Type.VALUE, 7, 0, 0.f, false));
    return list;
  }

  @Override
  public final void drawLabel(Canvas canvas, float rightToLeft, float bottomToTop) {
    textPainter.canvas = canvas;
    textPainter.x = rightToLeft;
    textPainter.y = bottomToTop;
    boolean isEnglish = ChartGlobalSetting.INSTANCE.getCurrentLanguage()
        == ChartGlobalSetting.Language.ENGLISH;
    String label;
    ChartWord word = ChartWord.BAR_COUNT;
    label = isEnglish && word.englishText != null ? word.englishText
        : word.defaultText;
    // Draws the band-count label followed by the integer count, then clears the canvas field on
    // the object returned by draw.
    this.textPainter
        .draw(label + CrosshairInfo.decodeString("") + (int) this.settings.get(0).value).canvas =
        null;
  }
}
