/*
 * Turns a non-empty password into the hex string returned by the encrypt tool's GetSHICEncHexStr
 * and ignores the salt. A null or empty password, or an UnsupportedEncodingException from
 * getBytes, yields an empty string.
 */
package com.torlavia.trading.manager;

import android.text.TextUtils;

import com.shinhaninvest.shicencrypttool.ShicEncryptTool;

import java.io.UnsupportedEncodingException;

final class SecurityFirmManager$14
  implements SecurityFirmManager.PasswordHasher
{
  @Override
  public final String hash(String password, String salt)
  {
    try
    {
      if (TextUtils.isEmpty(password)) {
        return "";
      }
      password = new ShicEncryptTool().GetSHICEncHexStr(password.getBytes(""));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
      return "";
    }
    return password;
  }
}
