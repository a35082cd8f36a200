/*
 * Provides a singleton logging facade whose level methods have empty bodies; printHex passes data
 * to dumpHex only when FLAG is set and tag and data are non-null.
 */
package com.selvetra.kslog;

/**
 * Log 를 Console 혹은 Device Log 에 출력하기 위한 클래스<br>
 * <br>
 */
public class KSLog
{
	public static boolean FLAG					= false;
	private static KSLog instance				= new KSLog();

	private KSLog()	{}
	
	private static char toHexDigit(int h, int radix)
	{
		char c	= 0;
		// Returns the zero char for a digit outside the radix or a radix outside 2 to 36; for
		// example 11 in radix 16 gives 'b'.
		if (h < radix && h >= 0 && radix >= 2 && radix <= 36) {
			if (h < 10) {
				c = (char) ('0' + h);
			} else {
				c = (char) ('a' + h - 10);
			}
		}
		return c;
	}
	
	private static boolean isControlChar(char ch)
	{
		// True for 0 to 31 and 127 to 159.
		return (ch <= 159 && (ch <= 31 || ch >= 127));
	}

	private static void dumpHex(byte[] data)
	{
		if (FLAG) {
			int dataSize	= data.length;
			int sz			= dataSize / 16;

			// the dump is computed but not written anywhere
			for (int l = 0; l <= sz; l++) {
				// With 32 bytes sz is 2, so rows start at 0, 16 and 32, and the last row has l1 of
				// 0 and does nothing.
				int offset	= l << 4;
				int l1		= Math.min(16, dataSize - offset);
				for (int i = 0; i < l1; i++) 	{
					char ch1 = toHexDigit((data[offset + i] >> 4) & 0xf, 16);
					char ch2 = toHexDigit((data[offset + i]) & 0xf, 16);
				}

				for (int i = 0; i < l1; i++) {
					isControlChar((char) data[offset + i]);
				}
			}
		}
	}

	public static KSLog getInstance()
	{
		return instance;
	}

	public static void e(String tag, String msg)
	{
	}

	public static void i(String tag, String msg)
	{
	}

	public static void d(String tag, String msg)
	{
	}

	public static void w(String tag, String msg)
	{
	}

	public static void v(String tag, String msg)
	{
	}

	public static void printHex(String tag, byte[] data)
	{
		if ((tag 	!= null) &
				(FLAG) &
				(data 	!= null))
		{
			dumpHex(data);
		}
	}

}
