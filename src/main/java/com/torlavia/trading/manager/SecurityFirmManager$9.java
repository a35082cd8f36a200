/*
 * Returns the plain argument unchanged, ignoring both password and salt.
 */
package com.torlavia.trading.manager;

final class SecurityFirmManager$9
  implements SecurityFirmManager.Combiner
{
  @Override
  public final String combine(String plain, String password, String salt)
  {
    return plain;
  }
}
