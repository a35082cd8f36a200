/*
 * DetectResolution reads a Context and records the OS major version, display size, orientation,
 * density and scaled density. It then classifies the size into one of the res_* codes and a text
 * description. Both orientations of a size map to the same code. On SDK 10 or lower, apps without
 * the large-screen flag get large codes remapped and width and height recomputed from the scale.
 * The getters return what the last detection stored, or the field defaults before any detection.
 */
package com.quarira.transkey;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public class DeviceProperty {
	private static final String LOG_TAG = "TransKey";
	private static final String TAG = "DeviceProperty";

	int m_width, m_height;
	int m_resolution;
	float m_density , m_scale;
	boolean m_bPortrait;
	String m_strDesc;
	/**
	 * Stays 2 if RELEASE cannot be parsed; "4.4.2" splits into "4", "4", "2" and gives 4.
	 */
	int majorOSVer = 2;

	public static final int HONEYCOMB_VER_INT = 3;
	/**
	 * The switch below writes these values as plain literals, so the two must be kept in step.
	 */
	public static final int res_unknown = 0;
	public static final int res_240x320 = 1;
	public static final int res_240x400 = 2;
	public static final int res_240x432 = 3;
	public static final int res_320x480 = 4;
	public static final int res_480x800 = 5;
	public static final int res_480x854 = 6;
	public static final int res_540x960 = 7;
	public static final int res_600x1024 = 8;
	public static final int res_800x1280 = 9;
	public static final int res_over = 10;	

	public void DetectResolution(Context context) {
		parseInfo(context);
	}
	
	private void parseInfo(Context context){
		try{
			String[] versions = (new String(Build.VERSION.RELEASE)).split("\\.");
			if (versions != null && versions.length > 0) {
				majorOSVer = Integer.valueOf(versions[0]);
			}
		}catch ( Exception e) {
			e.printStackTrace();
		}
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		
		// Pixel size of the default display in its current rotation, which is why the switch
		// accepts both orders of each size.
		m_width  = display.getWidth();
		m_height = display.getHeight();
		
		int iOrientation = context.getResources().getConfiguration().orientation;
		// Any orientation other than portrait, including undefined, counts as landscape.
		if ( iOrientation == context.getResources().getConfiguration().ORIENTATION_PORTRAIT ) {
			m_bPortrait = true;
		}else {
			m_bPortrait = false;
		}
		
		// densityDpi is an integer dpi value, e.g. 240, stored as a float.
		m_density = context.getResources().getDisplayMetrics().densityDpi;
		m_scale   = context.getResources().getDisplayMetrics().scaledDensity ;
		
		m_resolution = 0;
		// Matches the exact width first and then the height, e.g. 800 then 480 gives 5; a size
		// with no match leaves 0.
		switch ( m_width ) {
		case 240:
			switch ( m_height ) {
				case 320:
					m_resolution = 1;			// res_240x320
					break;
				case 400:
					m_resolution = 2;			// res_240x400
					break;
				case 432:
					m_resolution = 3;			// res_240x432
					break;
			}
		
			break;
		case 320:
			switch ( m_height ) {
				case 240:
					m_resolution = 1;			// res_240x320
					break;
				case 480:
					m_resolution = 4;			// res_320x480
					break;
			}
			
			break;
		case 400:
			if ( m_height == 240 ) m_resolution = 2;	// res_240x400
		
			break;
		case 432:
			if ( m_height == 240 ) m_resolution = 3;	// res_240x432
		
			break;
		case 480:
			switch ( m_height ) {
				case 320:
					m_resolution = 4;			// res_320x480
					break;
				case 800:
					m_resolution = 5;			// res_480x800
					break;
				case 854:
					m_resolution = 6;			// res_480x854
					break;
			}
			
			break;
		case 540:
			if ( m_height == 960 ) m_resolution = 7;	// res_540x960
		
			break;
		case 600:
			if ( m_height == 1024 ) m_resolution = 8;	// res_600x1024
		
			break;
		// 720 falls through to 800, so 720x1280 also gives 9.
		case 720:
		case 800:
			switch ( m_height ) {
				case 480:
					m_resolution = 5;			// res_480x800
					break;
				case 1232:					
				case 1280:
					m_resolution = 9;			// res_800x1280
					break;
			}
			
			break;
		case 854:
			if ( m_height == 480 ) m_resolution = 6;	// res_480x854
		
			break;
		case 960:
			if ( m_height == 540 ) m_resolution = 7;	// res_540x960
		
			break;
		case 1024:
			if ( m_height == 600 ) m_resolution = 8;	// res_600x1024
		
			break;
		case 1280:
			switch ( m_height ) {
				case 720:
				case 752:
				case 800:
					m_resolution = 9;			// res_800x1280
					break;
			}
			
			break;
		}
		
		// Unmatched sizes with either side over 1024 get 10, e.g. 1080x1920, since 1080 has no
		// case; smaller unmatched sizes stay 0.
		if ( m_resolution == 0 && ( m_width > 1024 || m_height > 1024 ) ) {
			m_resolution = 10;	// res_over
		}
		
		boolean bInCompatibility = ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_LARGE_SCREENS ) > 0 ? true : false;
		// Only for codes 8 and up, SDK 10 or lower and no large-screen flag; scale 1.5 gives 5,
		// scale 2.0 gives 7, and other scales keep the code.
		if ( m_resolution >= 8 && Build.VERSION.SDK_INT <= 10 && bInCompatibility == false ) {
			if ( m_scale == 1.5 )  {
				m_resolution = 5;
			}else if ( m_scale == 2.0 ) {
				m_resolution = 7;
			}
			
			// Height is compared against the new width, e.g. a portrait 600x1024 at scale 1.5
			// becomes width 480, then height 720 since 1024 > 480.
			m_width = (int)(m_width < m_height ? m_scale * 320 : m_scale * 480);
			m_height = (int)(m_height > m_width ? m_scale * 480 : m_scale * 320);
		}
		
		// Codes 0 and 10 fall to the default description.
		switch ( m_resolution ) {
		case res_240x320:
			m_strDesc = "RES 240x320 device(ex. Sony X10...)";
			break;
		case res_240x400:
			m_strDesc = "";
			break;
		case res_240x432:
			m_strDesc = "";
			break;
		case res_320x480:
			m_strDesc = "RES 320x480 device(ex. Optimus One...)";
			break;
		case res_480x800:
			m_strDesc = "RES 480x800 device(ex. Galaxy S...)";
			break;
		case res_480x854:
			m_strDesc = "RES 480x854 device(ex. Motoroi...)";
			break;
		case res_540x960:
			m_strDesc = "RES 540x960 device(ex. Atrix...)";
			break;
		case res_600x1024:
			m_strDesc = "RES 600x1024 device(ex. Galaxy Tab...)";
			break;
		case res_800x1280:
			m_strDesc = "RES 800x1280 device(ex. Motorola Xoom...)";
			break;
		default:
			m_strDesc = "unknown device";
			break;
		}
	}

	/**
	 * Null until DetectResolution has run.
	 */
	public String getDeviceDescription() {
		return m_strDesc;
	}
	
	public boolean IsPortrait() {
		return m_bPortrait;
	}
	
	public boolean IsLandScape() {
		return !m_bPortrait;
	}
	
	public int getWidth() {
		return m_width;
	}
	
	public int getHeight() {
		return m_height;
	}
	
	public int getResolution() {
		return m_resolution;
	}
	
	public float getDensity() {
		return m_density;
	}
	
	public float getScale() {
		return m_scale;
	}
}
