/*
 * Carries a result type, two descriptions and an APK path as a Serializable value. It also
 * provides the static decrypt used for hidden constants in DXLog and BEngineJNI. The type is one
 * of the negative TYPE_ERROR_ codes or any other int a caller sets.
 */
package net.melvivio.droidx3.engine;

import java.io.Serializable;

public class RootingResult implements Serializable {
	private static final long serialVersionUID = 3621787404149467705L;
	public static final int TYPE_ERROR_UNKNOWN=-1;
	public static final int TYPE_ERROR_VERIFY_FILE = -2;
	public static final int TYPE_ERROR_WRITE_FAIL=-12;
    private int type;
    private String description;
    private String detailDescription;
    private String path;
    public void setPath(String apkPath){
    	path=apkPath;
    }
   
	public String getDetailDescription() {
		return detailDescription;
	}

	public String getDescription() {
		return description;
	}

	public String getPath() {
		return path;
	}

    public void setType(int type){
    	this.type=type;
    }
	public int getType() {
		return type;
	}
	public void setDetailDescription(String detailDescription) {
		this.detailDescription = detailDescription;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Decodes a string by XOR-ing its characters, from the last one backwards,
	 * alternately with 0x24 and 0x3a.
	 */
	public static String decrypt(Object encoded) {
		// A non-String argument fails this cast with ClassCastException, and null fails at
		// length().
		String text = (String) encoded;
		int length = text.length();
		char[] decoded = new char[length];
		// Walks from the end two characters at a time, so the XOR key depends on distance from the
		// end. For length 3, index 2 uses 0x24, index 1 uses 0x3a and index 0 uses 0x24.
		int index = length - 1;
		while (index >= 0) {
			decoded[index] = (char) (text.charAt(index) ^ 0x24);
			int next = index - 1;
			// An odd-length string ends here after its first character took the 0x24 step. An
			// empty string skips the loop and returns an empty string.
			if (next < 0) {
				break;
			}
			decoded[next] = (char) (text.charAt(next) ^ 0x3a);
			index = next - 1;
		}
		return new String(decoded);
	}

	/** The scan module's other hidden-string form: the values are hidden, so it decodes nothing. */
	public static String decodeString(String encoded) {
		// Passes the argument straight to DroidXState.decodeString and returns its result.
		return net.melvivio.droidx3.common.DroidXState.decodeString(encoded);
	}
}
