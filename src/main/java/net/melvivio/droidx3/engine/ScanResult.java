package net.melvivio.droidx3.engine;

import java.io.Serializable;

/**
 * Malware Scan Result
 * 
 * Contains a scan result data from Malware Scanner.
 * 
 */
public class ScanResult implements Serializable {
	private static final long serialVersionUID = 5918444622477974373L;

	public static final int RESULT_CODE_SAFE = 0;
	public static final int RESULT_CODE_VIRUS = 1;
	public static final int RESULT_CODE_PUA = 2;

	public static final int TYPE_ERROR_UNKNOWN = -1;
	public static final int TYPE_ERROR_VERIFY_FILE = -2;

	public static final int TYPE_APP = 0;
	public static final int TYPE_FILE = 1;

	private int resultCode;
	private String description;
	private String description2;
	private String packageName;
	private String targetPath;
	private int type;

	/**
	 * Sets an android application's package name
	 * 
	 * @param packageName
	 *            a package name
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * Type of scanned object.
	 * 
	 * @param type
	 *            {@link #TYPE_APP} | {@link #TYPE_FILE}
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Sets target path for scanned object
	 * 
	 * @param targetPath
	 *            target's path
	 */
	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}

	/**
	 * Returns an object type.
	 * 
	 * @return {@link #TYPE_APP} | {@link #TYPE_FILE}
	 */
	public int getType() {
		return type;
	}

	/**
	 * Gets a description of scanned object.
	 * 
	 * @return a description of scanned object
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns a scan result
	 * 
	 * @return {@link #RESULT_CODE_SAFE} | {@link #RESULT_CODE_VIRUS} |
	 *         {@link #RESULT_CODE_PUA}
	 */
	public int getResultCode() {
		return resultCode;
	}

	/**
	 * Sets a description of result
	 * 
	 * @param description
	 *            a description of result
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Sets a result code
	 * 
	 * @param resultCode
	 *            a result code of scanning
	 */
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	/**
	 * Another description of result
	 * 
	 * @return result's description
	 */
	public String getDescription2() {
		return description2;
	}

	/**
	 * Returns an android application's package name
	 * 
	 * @return a package name
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * Gets target path for scanned object
	 * 
	 * @return target's path
	 */
	public String getTargetPath() {
		return targetPath;
	}

	/**
	 * Sets another description of result
	 * 
	 * @param description2
	 *            another result's description
	 */
	public void setDescription2(String description2) {
		this.description2 = description2;
	}
}
