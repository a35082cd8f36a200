/*
 * Returns the Base64 text of the SHA-256 digest of the password's UTF-8 bytes and ignores the
 * salt. Flag 2 is Base64.NO_WRAP, so no line break is added. Any exception yields an empty string.
 */
package com.torlavia.trading.manager;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

final class SecurityFirmManager$30
  implements SecurityFirmManager.Hasher
{
  @Override
  public final String hash(String password, String salt)
  {
    try
    {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(Charset.forName("UTF-8")));
      return new String(Base64.encode(digest, 2));
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
