/*
 * Encodes the password with MelroNexKSI.CoEncPlnTo64, which writes into the supplied buffer, and
 * returns the buffer's text. The salt is ignored.
 */
package com.torlavia.trading.manager;

import com.melronex.MelroNexKSI;

final class SecurityFirmManager$19
  implements SecurityFirmManager.Hasher
{
  @Override
  public final String hash(String password, String salt)
  {
    StringBuffer buffer = new StringBuffer();
    MelroNexKSI.CoEncPlnTo64(password, buffer);
    return buffer.toString();
  }
}
