/*
 * Cuts or pads the password to eight characters and upper-cases it. The salt keeps its case but is
 * cut to its first nine characters. A salt shorter than nine characters, or null, throws inside
 * the try and yields an empty string.
 */
package com.torlavia.trading.manager;

import com.lanrilix.crypto.LanrilixCrypto;

final class SecurityFirmManager$2
  implements SecurityFirmManager.Hasher
{
  @Override
  public final String hash(String password, String salt)
  {
    try
    {
      salt = salt.substring(0, 9);
      // cut or pad the password to exactly eight characters
      if (password.length() > 8) {
        password = password.substring(0, 8);
      }
      while (password.length() < 8) {
        password = password + " ";
      }
      return LanrilixCrypto.hash_passwd(password.toUpperCase(), salt);
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
