/*
 * Holds one process-wide service callback in a static field that other classes set and read, and
 * provides a character-wise XOR string decoder.
 */
package net.melvivio.droidx3.moduleinterface;

public class ServiceCallbackController {
	private static ServiceCallback mServiceCallback = null;
	public static void setServiceCallback(ServiceCallback serviceCallback)
	{
		mServiceCallback = serviceCallback;
	}
	public static ServiceCallback getServiceCallback(){
		return mServiceCallback;
	}
	// Decodes from the end, XOR-ing characters alternately with 124 and 8.
	public static String decodeXorString(Object str){
		String s = (String) str;
		int n = s.length();
		char[] m = new char[n];
		int i = n - 1;
		while (i >= 0) {
			m[i] = ((char)(s.charAt(i) ^ 124));
			int prev = i - 1;
			// For odd lengths index 0 gets 124 and the loop stops here; with n=3, indexes 0, 1 and
			// 2 are XOR-ed with 124, 8 and 124.
			if (prev < 0) {
				break;
			}
			m[prev] = ((char)(s.charAt(prev) ^ 8));
			i = prev - 1;
		}
		return new String(m);
	}
}
