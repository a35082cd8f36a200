/*
 * Hands the password to SecuritySupport.getHashValueAlg and returns its result unchanged, ignoring
 * the salt.
 */
package com.torlavia.trading.manager;

import com.security.plus.support.SecuritySupport;

final class SecurityFirmManager$6
  implements SecurityFirmManager.Hasher
{
  @Override
  public final String hash(String password, String salt)
  {
    return SecuritySupport.getHashValueAlg(password);
  }
}
