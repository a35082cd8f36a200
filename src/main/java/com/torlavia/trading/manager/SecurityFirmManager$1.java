/*
 * Forces the password to exactly eight characters, upper-cases both the password and the salt, and
 * passes them to the library's hash_passwd. Any exception, such as a null argument, yields an
 * empty string.
 */
package com.torlavia.trading.manager;

import com.lanrilix.crypto.LanrilixCrypto;

final class SecurityFirmManager$1
  implements SecurityFirmManager.PasswordHasher
{
  @Override
  public final String hash(String password, String salt)
  {
    try
    {
      // cut or pad the password to exactly eight characters
      if (password.length() > 8) {
        password = password.substring(0, 8);
      }
      // Example: "abc" gains five spaces and becomes "abc     " before upper-casing.
      while (password.length() < 8) {
        password = password + " ";
      }
      return LanrilixCrypto.hash_passwd(password.toUpperCase(), salt.toUpperCase());
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
