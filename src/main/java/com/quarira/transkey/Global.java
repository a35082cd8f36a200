/*
 * Process-wide static settings: version strings, a module selector, a CMVP mode value and a debug
 * flag. memoryStatusPrint returns at once unless debug is true; when it is true, it reads native
 * heap figures and, below Honeycomb, the memory class.
 */
package com.quarira.transkey;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

public class Global {


	
	public static final String majorVersion = "4";
	public static final String minorVersion = "6";
	public static final String patchVersion = "14";
	

	public static int useModule;
	/**
	 * False by default, which makes memoryStatusPrint a no-op.
	 */
	public static boolean debug = false;

	public static int CMVP_MODULE_SUPPORT_MODE = 0;

	
	public static void memoryStatusPrint(Context context){
		if (!debug)
			return;

		
		
		long hf = Debug.getNativeHeapFreeSize();
		long ha = Debug.getNativeHeapAllocatedSize();
		long hs = Debug.getNativeHeapSize();
		long ca = Debug.getNativeHeapAllocatedSize();
		if ( android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB ) {
			ActivityManager am = (ActivityManager)context.getSystemService( Context.ACTIVITY_SERVICE);
			int memClass = am.getMemoryClass() ;
		}
	}
}
