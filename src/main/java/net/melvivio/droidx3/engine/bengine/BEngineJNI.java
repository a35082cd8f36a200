/*
 * Wraps the native scanning engine. LoadLibrary checks a signature appended to the packaged native
 * library and loads the library once, caching the outcome in static flags. The native declarations
 * below run in that library after a successful load. callbackScanResult forwards each result to
 * the single listener registered through setListener.
 */
package net.melvivio.droidx3.engine.bengine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.engine.RootingResult;

/**
 * JNI Wrapper class for B-engine's native method
 */
public class BEngineJNI {
	/**
	 * Size of the signature block that ends the native library file. For example, a 10,256-byte
	 * file yields 10,000 signed bytes and 256 signature bytes.
	 */
	public static final int SIGN_BYTES_LENGTH = 256;
	/**
	 * Outcome of the first LoadLibrary call, which every later call returns.
	 */
	private static boolean libraryLoaded = false;
	public static final String PUBLICKEY_FOR_JNI_VERIFY = DroidXState
			.decrypt("");
	private static final String nativeLibraryName = RootingResult.decrypt("");

	public static final String UPDATE_MODE_ALL = DroidXState.decrypt("");
	public static final String UPDATE_MODE_PATTERN = RootingResult.decrypt("");

	/**
	 * The single registered receiver. setListener replaces it, and setting null turns callbacks
	 * off.
	 */
	private static ScanResultListener listener = null;

	/**
	 * Returns true only when the file's trailing signature verifies over the bytes before it using
	 * the embedded public key, or when a missing file is acceptable. Every other path returns
	 * false and logs its exception message.
	 */
	@SuppressLint("NewApi")
	private static boolean verifyLibrary(Context context) {
		boolean isValid = false;

		// A null context is rejected before any file access, because the path comes from its
		// ApplicationInfo.
		if (context == null) {
			DXLog.LOGE(DroidXState.decrypt(""),
					RootingResult.decrypt(""));
			return isValid;
		}

		String dirPath = context.getApplicationInfo().nativeLibraryDir;
		StringBuilder builder = new StringBuilder();
		// The path is the native library directory followed by three decoded pieces.
		builder.insert(0, dirPath).append(DroidXState.decrypt(""))
				.append(RootingResult.decrypt(""))
				.append(DroidXState.decrypt(""));

		String libraryPath = builder.toString();
		// Get path to .so file
		FileInputStream fis = null;
		String exceptionMessage = null;
		try {
			File libFile = new File(libraryPath);
			fis = new FileInputStream(libFile);
			// get bytes of nativelibrary
			int libraryLength = (int) (libFile.length() - SIGN_BYTES_LENGTH);
			byte[] library = new byte[libraryLength];
			byte[] signature = new byte[SIGN_BYTES_LENGTH];

			// get library
			fis.read(library, 0, libraryLength);
			// get signature
			fis.read(signature, 0, SIGN_BYTES_LENGTH);

			// The key is Base64 text holding an X.509 SubjectPublicKeyInfo encoding, which the
			// decoded KeyFactory algorithm turns into a PublicKey.
			byte[] encodedPublicKeyBytes = Base64.decode(
					RootingResult.decrypt(""), Base64.DEFAULT);
			X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(
					encodedPublicKeyBytes);
			KeyFactory keyFactory = KeyFactory
					.getInstance(DroidXState.decrypt(""));
			PublicKey publicKey = keyFactory.generatePublic(pubKeySpec);

			Signature sig = Signature
					.getInstance(RootingResult.decrypt(""));
			sig.initVerify(publicKey);
			sig.update(library, 0, libraryLength);
			isValid = sig.verify(signature);
		} catch (NoSuchAlgorithmException e) {
			isValid = false;
			exceptionMessage = e.getMessage();
		} catch (InvalidKeySpecException e) {
			isValid = false;
			exceptionMessage = e.getMessage();
		} catch (InvalidKeyException e) {
			isValid = false;
			exceptionMessage = e.getMessage();
		} catch (SignatureException e) {
			isValid = false;
			exceptionMessage = e.getMessage();
		} catch (FileNotFoundException e) {
			// A missing library file is accepted for some install locations and
			// when native libraries are not extracted from the APK
			String appSrcDir = context.getApplicationInfo().sourceDir;
			// Because && binds tighter than ||, either group alone accepts the missing file: a
			// sourceDir starting with the decoded prefix, or Android M and later with
			// FLAG_EXTRACT_NATIVE_LIBS clear, where libraries stay inside the APK.
			if (appSrcDir != null
					&& appSrcDir.startsWith(DroidXState.decrypt(""))
					|| Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
					&& (context.getApplicationInfo().flags & ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS) == 0) {
				// No exceptionMessage is set on this path, so an accepted missing file is not
				// logged.
				isValid = true;
			} else {
				isValid = false;
				exceptionMessage = e.getMessage();
			}
		} catch (IOException e) {
			isValid = false;
			exceptionMessage = e.getMessage();
		} catch (NegativeArraySizeException e) {
			isValid = false;
			exceptionMessage = e.getMessage();
		} finally {
			// Logs only when a failure branch recorded a message, then closes the stream whether
			// or not verification passed.
			if (exceptionMessage != null) {
				DXLog
						.LOGE(
								RootingResult.decrypt(""),
								DroidXState
										.decrypt("")
										+ exceptionMessage);
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return isValid;
	}

	/**
	 * Verification and loading happen only on the first call. initialized is set even after a
	 * failed check, so later calls return false without retrying.
	 */
	public static boolean LoadLibrary(Context context) {
		if (!initialized) {
			// Before Gingerbread, short-circuit evaluation skips verifyLibrary, so the library is
			// loaded unverified.
			boolean verified = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD
					|| verifyLibrary(context);
			libraryLoaded = verified;
			if (verified) {
				System.loadLibrary(nativeLibraryName);
			}
			initialized = true;
		}

		return libraryLoaded;
	}

	public static void callbackScanResult(String fullPath, byte[] scanResult,
			long currentTime) {
		// Reads the field once, so a concurrent setListener(null) between the check and the call
		// cannot cause a NullPointerException.
		ScanResultListener current = listener;
		if (current != null) {
			current.onScanResult(fullPath, scanResult, currentTime);
		}
	}
	public static void setListener(ScanResultListener listener) {
		BEngineJNI.listener = listener;
	}
	/**
	 * Each native method binds to the library loaded by LoadLibrary; calling one before a
	 * successful load throws UnsatisfiedLinkError.
	 */
	public static native void SetLogServerDomain(String url);
	public static native void SetDataDirPreFix(String path);
	public static native String SetFolderList(String folderList);
	public static native String PackageBuild(int buildType, String buildData);
	public static native String GetVersion(String key, int engType);
	public static native String GetCurrentDetectedMalwares();
	public static native String GetEngineStatus(int gubun);
	public static native String GetStatus(int gubun);
	public static native String ScanObjects(int procObjType, int procObjSubType);
	public static native String ScanObjectsThread(int procObjType,
			int procObjSubType);
	public static native String ScanPackage(String pkgName, int procObjSubType);
	public static native int MeasurePatternSize(int earliverVersion);
	public static native String CountObjects(int procObjType);
	public static native String UpdateEngine(Object context1, String newEngVer,
			String updateType, int checkCorrect, String cuurentEngVer,
			int subType, String fileBuf);
	public static native String fHook(int ctlCode);
	public static native String RootingCheck(Context context, int ctlCode);
	public static native void RootingCheckEx(int ctlCode);
	public static native String Pmon(int addPackName, int RemPath);
	public static native String PmonEx(int procObjType);
	public static native String TaskMgr(int addPackName, int ctlCode);
	public static native String TestEcdsaSign();
	/**
	 * Guards LoadLibrary's one-time work and starts false when the class loads.
	 */
	private static boolean initialized = false;
}
