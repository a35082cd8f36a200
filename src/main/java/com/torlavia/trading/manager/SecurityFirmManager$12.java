/*
 * Hashes a password by encrypting its bytes with a new ByteCipher and turning the encrypted bytes
 * into a string through ByteTransform. A null or empty password returns null before any cipher
 * work.
 */
package com.torlavia.trading.manager;

import internal.ByteCipher;
import internal.ByteEncoder;
import internal.ByteTransform;

final class SecurityFirmManager$12
  implements SecurityFirmManager.PasswordHasher
{
  @Override
  public final String hash(String password, String salt)
  {
    ByteCipher cipher = new ByteCipher();
    if ((password == null) || (password.length() == 0)) {
      return null;
    }
    byte[] encrypted = ((password == null) || (password.length() == 0))
        ? cipher.encrypt(ByteEncoder.encode("".getBytes()))
        : cipher.encrypt(password.getBytes());
    return new String(ByteTransform.transform(encrypted));
  }
}
