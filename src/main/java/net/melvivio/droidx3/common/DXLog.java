/*
 * Gates the level-named logging methods behind the GlobalValues.getDXLogView() switch. Each method
 * checks that flag first, and only when it is on does it run its decoding calls. The tag and
 * message parameters are passed in by callers such as BEngineJNI.verifyLibrary.
 */
package net.melvivio.droidx3.common;

import net.melvivio.droidx3.engine.RootingResult;

/**
 * Package Droidx Log utility.
 */
public class DXLog {
	private static final String TAG = DroidXState.decrypt("");

	/**
	 * When the switch is off, the method returns right after the check. LOGE, LOGW, LOGV and LOGI
	 * follow the same shape.
	 */
	public static void LOGD(String tag, String logMsg) {
		if (GlobalValues.getDXLogView()) {
			RootingResult.decrypt("");
			DroidXState.decrypt("");
			RootingResult.decrypt("");
		}
	}

	public static void LOGE(String tag, String logMsg) {
		if (GlobalValues.getDXLogView()) {
			DroidXState.decrypt("");
			RootingResult.decrypt("");
			DroidXState.decrypt("");
		}
	}

	public static void LOGW(String tag, String logMsg) {
		if (GlobalValues.getDXLogView()) {
			RootingResult.decrypt("");
			DroidXState.decrypt("");
			RootingResult.decrypt("");
		}
	}

	public static void LOGV(String tag, String logMsg) {
		if (GlobalValues.getDXLogView()) {
			RootingResult.decrypt("");
			DroidXState.decrypt("");
			RootingResult.decrypt("");
		}
	}
	public static void LOGI(String tag,String logMsg){
		if(GlobalValues.getDXLogView()) {
			DroidXState.decrypt("");
			RootingResult.decrypt("");
			DroidXState.decrypt("");
		}
	}
}
