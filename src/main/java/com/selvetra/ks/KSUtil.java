package com.selvetra.ks;

import com.dalronia.securedata.TranskeyData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** File and byte helpers of the certificate library. */
public final class KSUtil {

  /** Error code of a password that the library refuses. */
  static final int INVALID_PASSWORD = -3503;

  private static final KSTranslator TRANSLATOR = KSTranslator.KOREAN;

  private KSUtil() {
  }

  /** Writes the bytes to the file (creating its folders), appended or in place of what it held. */
  public static void saveFileAppend(String path, byte[] data, boolean append) throws IOException {
    File file = new File(path);
    File dir = file.getParentFile();
    if (dir != null && !dir.exists()) {
      dir.mkdirs();
    }
    try (FileOutputStream out = new FileOutputStream(file, append)) {
      out.write(data);
    }
  }

  public static byte[] readFile(String path) throws IOException {
    try (InputStream in = new FileInputStream(path)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    }
  }

  /** Overwrites secret bytes with zeros. */
  public static void removeBytes(byte[] data) {
    if (data != null) {
      Arrays.fill(data, (byte) 0);
    }
  }

  /** The private key file of the certificate folder. */
  public static String makeKeyFilePath(String dir) {
    return dir + "/signPri.key";
  }

  /** The signing certificate file of the certificate folder. */
  public static String makeSignCertFilePath(String dir) {
    return dir + "/signCert.der";
  }

  public static char forDigit(int digit, int radix) {
    return Character.forDigit(digit, radix);
  }

  public static KSTranslator getTranslator() {
    return TRANSLATOR;
  }

  /** Refuses an empty password. */
  public static void isValidPassword(byte[] password) throws KSException {
    if (password == null || password.length == 0) {
      throw new KSException(INVALID_PASSWORD);
    }
  }

  /** The password the secure keypad encrypted, decrypted with the keypad's key. */
  public static byte[] getPasswdFromTranskeyEncData(byte[] encData, byte[] encKey) throws KSException {
    return new TranskeyData(encKey, encData).getData();
  }

  /** The keypad's key table is hidden; none is decoded. */
  public static byte[] codec(byte[] table) {
    throw new IllegalStateException("the keypad key table is hidden");
  }
}
