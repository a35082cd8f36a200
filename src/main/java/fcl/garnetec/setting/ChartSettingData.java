/*
 * Holds one saved chart setting state: per-key setting lists, a theme key, which primary, overlay
 * and additional charts are visible, a candle count and the main chart's height share. It also
 * carries a static character-XOR string decoder.
 */
package fcl.garnetec.setting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChartSettingData
{
	public HashMap<String, List<SettingInfo>> currentSettings;

	public String themeKey;

	public ArrayList<String> visibleAdditionalKeyList;
	public ArrayList<String> visibleOverlayKeyList;
	public String visiblePrimaryKey;

	/**
	 * Starts at -1, a value no real candle count takes, until a caller stores one.
	 */
	public int candleCount = -1;

	public float mainChartHeightRate = -1;

	/**
	 * Delegates straight to decodeString.
	 */
	public static String l(String encoded)
	{
		return decodeString(encoded);
	}

	// Decodes a string obfuscated with two alternating XOR keys, working from the end.
	public static String decodeString(String encoded)
	{
		// Walks from the last index down; the last char is XORed with 0x0f, the one before with
		// 0x4e, and so on alternately, so parity is counted from the end.
		char[] buf = new char[encoded.length()];
		int idx = encoded.length() - 1;

		while (true)
		{
			if (idx < 0) break;

			char c = (char) (encoded.charAt(idx) ^ 0x0f);
			buf[idx--] = c;

			if (idx < 0) break;

			c = (char) (encoded.charAt(idx) ^ 0x4e);
			buf[idx--] = c;
		}

		return new String(buf);
	}
}
