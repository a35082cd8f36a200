/*
 * Bundles every color, flag and resource a chart draws with, with light-theme defaults filled in
 * by the constructor. The title comes from ChartWord, switched to its English form when the global
 * language is English. Callers build a theme and then overwrite the fields they want to change. A
 * second static XOR decoder with its own pair of constants sits alongside.
 */
package fcl.garnetec.setting;

import android.graphics.Color;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartWord;
import com.torlavia.trading.R;

public class ChartTheme
{
	public String title;

	public int upColor;
	public int downColor;

	public int crosshairHighColor;
	public int crosshairLowColor;
	public int crosshairUpColor;
	public int crosshairDownColor;
	public int crosshairLineColor;
	public int crosshairLabelColor;

	public int dateAreaBackgroundColor;
	public int dateAreaHandleImageResId;
	/**
	 * Starts as Color.TRANSPARENT, so the handle image is left unmasked by default.
	 */
	public int dateAreaHandleImageMaskingColor;
	public int dateAreaTextColor;
	public int priceAreaTextColor;
	public int subChartLabelTextColor;

	/**
	 * Default is true.
	 */
	public boolean drawChartRectOutline;

	/**
	 * Default is true.
	 */
	public boolean drawChartHorizontalPriceLine;

	public int backgroundColor;
	public int chartRectLineColor;
	public int priceAreaDivideLineColor;

	/**
	 * Default is 0.
	 */
	public int draggingBoxLineColor;

	/**
	 * Default is 0.
	 */
	public float draggingBoxLineWidthDp;

	public int progressDialogBackgroundColor;
	public int progressDialogTintColor;
	public int progressDialogTextColor;

	/**
	 * Every field gets a value here; the two booleans start true and the dragging-box color and
	 * width start at zero, matching the field notes.
	 */
	public ChartTheme()
	{
		title = ChartWord.INSTANCE.themeTitle;

		// The English title is used only when it is non-null, so a missing translation falls back
		// to themeTitle rather than leaving a null title.
		if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.INSTANCE.themeTitleEn != null)
		{
			title = ChartWord.INSTANCE.themeTitleEn;
		}

		upColor = ChartCommon.UP_COLOR;
		downColor = ChartCommon.DOWN_COLOR;

		crosshairHighColor = Color.rgb(244, 89, 21);
		crosshairLowColor = Color.rgb(16, 197, 224);
		crosshairUpColor = Color.rgb(240, 88, 88);
		crosshairDownColor = Color.rgb(82, 148, 231);

		crosshairLineColor = Color.rgb(128, 128, 128);
		crosshairLabelColor = Color.rgb(66, 159, 111);

		dateAreaBackgroundColor = Color.rgb(211, 211, 211);
		// The handle image is an app drawable resource id, so the theme depends on that resource
		// being packaged.
		dateAreaHandleImageResId = R.drawable.btn_horizon;
		dateAreaHandleImageMaskingColor = Color.TRANSPARENT;

		dateAreaTextColor = Color.rgb(70, 70, 70);
		priceAreaTextColor = Color.rgb(70, 70, 70);
		subChartLabelTextColor = Color.DKGRAY;

		drawChartRectOutline = true;
		drawChartHorizontalPriceLine = true;
		backgroundColor = Color.WHITE;
		chartRectLineColor = Color.rgb(211, 211, 211);
		priceAreaDivideLineColor = Color.rgb(211, 211, 211);

		draggingBoxLineColor = Color.TRANSPARENT;
		draggingBoxLineWidthDp = 0;

		// Alpha 51 of 255 gives a roughly 20% opaque light grey, letting the chart show through
		// behind the progress dialog.
		progressDialogBackgroundColor = Color.argb(51, 195, 195, 195);
		progressDialogTintColor = Color.TRANSPARENT;
		progressDialogTextColor = Color.rgb(51, 51, 51);
	}

	// Decodes a string obfuscated with two alternating XOR keys, working from the end.
	public static String decodeString(String encoded)
	{
		// Same end-first alternating scheme as in ChartSettingData, but the last char uses 0x72
		// and the one before it 0x21.
		char[] buf = new char[encoded.length()];
		int idx = encoded.length() - 1;

		while (true)
		{
			if (idx < 0) break;

			char c = (char) (encoded.charAt(idx) ^ 0x72);
			buf[idx--] = c;

			if (idx < 0) break;

			c = (char) (encoded.charAt(idx) ^ 0x21);
			buf[idx--] = c;
		}

		return new String(buf);
	}

	/** A hidden string of the settings rows (the decimal mark): encoded, and not decoded here. */
	public static String l(String encoded)
	{
		throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
	}
}
