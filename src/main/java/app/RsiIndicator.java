/*
 * Chart indicator that derives a 0 to 100 oscillator from each bar's typical price (high + low +
 * close) / 3 multiplied by volume. Over a window set by the first setting's value, it sums that
 * product for bars whose typical price rose against the previous bar and, separately, for bars
 * where it fell, then takes 100 - 100 / (1 + rise / fall). calculate rebuilds all points from
 * bars, while update adjusts only the newest one. layout then places the visible points,
 * updateRange fixes the vertical scale, and draw renders the line, the 80 and 20 guide lines and a
 * value tag.
 */
package app;
import o.BaseIndicator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.torlavia.trading.R;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;
import o.ValueTag;

public class RsiIndicator extends BaseIndicator {
	private static final int LINE_COLOR = Color.rgb(128, 128, 128);
	/**
	 * Kept parallel to bars: point i is computed from bars.get(i), so both lists must stay the
	 * same length.
	 */
	private ArrayList<RsiPoint> points = new ArrayList<>();

	@Override
	public final void drawTitle(Canvas canvas, float top, float bottom) {
		o.TitleDrawer draw = this.titleDrawer;
		draw.canvas = canvas;
		draw.x = top;
		draw.y = bottom;

		ChartWord period = ChartWord.MediaBrowserCompat$MediaBrowserImplApi21$4;
		String period_word = (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && period.onConnected != null) ? period.onConnected : period.MediaBrowserCompat$ItemReceiver;
		int roundedPeriod = (int)settings.get(0).value;
		String roundedPeriodString = roundedPeriod + "";
		// The window is cast to int, so 14.0 prints as 14; canvas is cleared afterwards so the
		// drawer keeps no reference to it.
		draw.text(period_word).style(titleStyle).text(roundedPeriodString).canvas = null;
	}

	@Override
	public final void update(boolean useAppend, boolean useRemove) {
		int index;
		// Appending adds a slot for the new bar and removing drops the oldest one, which keeps
		// points aligned with bars before the last index is recomputed.
		if(useAppend) {
			points.add(new RsiPoint());
		}
		if(useRemove) {
			points.remove(0);
		}
		index = points.size() - 1;

		Candle df = bars.get(index);
		RsiPoint point = points.get(index);
		double typical = (df.high + df.low + df.close) / 3.0;
		point.typical = typical;

		double tp = df.volume;
		point.avgChange = tp * typical;

		// Needs index >= window so the deepest comparison, against index - window, is still a
		// valid position; e.g. with window 14 and index 14, points 14..1 are compared with 13..0.
		if(index >= settings.get(0).value) {
			point.gainSum = 0.0;
			point.lossSum = 0.0;

			for(int count=0 ; count<settings.get(0).value ; count++) {
				if(points.get(index - count).typical > points.get(index - count - 1).typical) {
					point.gainSum += points.get(index - count).avgChange;
				} else if(points.get(index - count).typical < points.get(index - count - 1).typical) {
					point.lossSum += points.get(index - count).avgChange;
				}
			}
			// Edge cases come first: no movement gives the midpoint 50, only rises give 100 and
			// only falls give 0. For example, a rise of 300 and a fall of 100 give 100 - 100 / 4 =
			// 75.
			if(point.lossSum == 0.0 && point.gainSum == 0.0) {
				point.rsi = 50.0;
			} else if(point.lossSum == 0.0) {
				point.rsi = 100.0;
			} else if(point.gainSum == 0.0) {
				point.rsi = 0.0;
			} else {
				point.rsi = 100.0 - 100.0 / (1.0 + point.gainSum / point.lossSum);
			}
		}
	}

	@Override
	public final void calculate() {
		// Full rebuild from scratch; points before the window keep rsi at 0.0 and are skipped when
		// drawn and when the range is set.
		points.clear();

		for(int i=0 ; i<bars.size() ; i++) {
			Candle df = bars.get(i);
			RsiPoint point = new RsiPoint();
			points.add(point);

			double typical = (df.high + df.low + df.close) / 3.0;
			point.typical = typical;

			double tp = df.volume;
			point.avgChange = tp * typical;

			if(i >= settings.get(0).value) {
				point.gainSum = 0.0;
				point.lossSum = 0.0;
				for(int count=0 ; count<settings.get(0).value ; count++) {
					if(points.get(i - count).typical > points.get(i - count - 1).typical) {
						point.gainSum += points.get(i - count).avgChange;
					} else if(points.get(i - count).typical < points.get(i - count - 1).typical) {
						point.lossSum += points.get(i - count).avgChange;
					}
				}
				if(point.lossSum == 0.0 && point.gainSum == 0.0) {
					point.rsi = 50.0;
				} else if(point.lossSum == 0.0) {
					point.rsi = 100.0;
				} else if(point.gainSum == 0.0) {
					point.rsi = 0.0;
				} else {
					point.rsi = 100.0 - 100.0 / (1.0 + point.gainSum / point.lossSum);
				}
			}
		}
	}

	public RsiIndicator(ChartView parent) {
		super(parent);
	}

	@Override
	public final void layout(RectF bounds) {
		super.layout(bounds);

		for(int i=startIndex ; i<=endIndex ; i++) {
			RsiPoint point = this.points.get(i);
			// Centers each point in its bar; e.g. startIndex 10, i 12 and barWidth 8 give left +
			// 20.
			point.x = this.chartRect.left + barWidth * (i - startIndex + 0.5f);
			point.y = valueToY(point.rsi);
		}
		// The 80 and 20 guide levels are turned into pixel heights here, so draw only reuses them.
		lineTop = valueToY(80.0);
		lineBottom = valueToY(20.0);
	}

	@Override
	public final List<CrosshairInfo> getCrosshairInfos(int index) {
		// Indexes past the last visible bar are left to the base class.
		if(index > endIndex) {
			return super.getCrosshairInfos(index);
		}

		RsiPoint point = this.points.get(index);

		int roundedPeriod = (int)settings.get(0).value;
		String label;
		// Only points at or after the window hold a computed value to format.
		if(index >= roundedPeriod) {
			label = formatValue(point.rsi);
		} else {
			label = Strings.decode("");
		}

		List<CrosshairInfo> infos = new ArrayList<>();
		infos.add(new CrosshairInfo(getLabel(), label, CrosshairInfo.Type.notify));
		return infos;
	}

	private float lineTop;
	private float lineBottom;

	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);

		linePaint.setColor(getLineColor(0));
		linePaint.setStrokeWidth(settings.get(0).width);

		// Stops at endIndex - 1 because each segment joins point i to i + 1; segments that start
		// before the window are skipped.
		for(int i=startIndex ; i<=endIndex-1 ; i++) {
			if(i < settings.get(0).value) continue;
			RsiPoint pt1 = this.points.get(i);
			RsiPoint pt2 = this.points.get(i + 1);

			canvas.drawLine(pt1.x, pt1.y, pt2.x, pt2.y, linePaint);
		}

		linePaint.setColor(LINE_COLOR);
		linePaint.setStrokeWidth(3.f);
		canvas.drawLine(this.chartRect.left, lineTop, this.chartRect.right, lineTop, linePaint);
		canvas.drawLine(this.chartRect.left, lineBottom, this.chartRect.right, lineBottom, linePaint);

		String rsi = formatValue(this.points.get(endIndex).rsi);
		// The tag shows the last visible point's value at its laid-out y, so layout must run
		// before draw.
		ValueTag.draw(canvas, getLineColor(0), this.chartRect, rsi, this.points.get(endIndex).y);
	}

	@Override
	public final void updateRange(int leftIndex, int rightIndex) {
		super.updateRange(leftIndex, rightIndex);

		// The scale starts at the fixed 0 to 100 band and widens only if a computed value falls
		// outside it; points before the window are left out.
		maxValue = 100.0;
		minValue = 0.0;

		for(int i=startIndex ; i<=endIndex ; i++) {
			if(i < settings.get(0).value) continue;

			maxValue = Math.max(maxValue, this.points.get(i).rsi);
			minValue = Math.min(minValue, this.points.get(i).rsi);
		}
	}

	public static List<SettingInfo> getDefaultSettings() {
		List<SettingInfo> defaultInfos = new ArrayList<>();
		ChartWord period = ChartWord.setDefaultImpl;
		String period_word = (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && period.onConnected != null) ? period.onConnected : period.MediaBrowserCompat$ItemReceiver;
		SettingInfo.Type type = SettingInfo.Type.VALUE_LINE;
		int colorLine = Color.rgb(231, 25, 9);
		// A single setting: window 14, red line of width 2. Every other method reads this window
		// as settings.get(0).value.
		defaultInfos.add(new SettingInfo(period_word, type, 14.f, colorLine, 2.f, false));

		return defaultInfos;
	}

	@Override
	public final String getKey() {
		return SettingInfo.l("");
	}

	@Override
	public final String getName() {
		ChartWord period = ChartWord.MediaBrowserCompat$MediaBrowserImplApi21$4;
		String period_word = (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && period.onConnected != null) ? period.onConnected : period.MediaBrowserCompat$ItemReceiver;
		return period_word;
	}

	@Override
	public final void applySettings(List<SettingInfo> infos) {
		super.applySettings(infos);
		// Clamps the window to at least 1 after the base class has applied the list.
		if(infos.get(0).value < 1.f) infos.get(0).value = 1.f;
	}
}
