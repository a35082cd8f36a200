/*
 * Upper-cases the password and pads it with spaces to at least eight characters, without cutting
 * longer ones. It then appends the first nine salt characters and hashes the result as SHA-256
 * Base64 through the crypto library.
 */
package com.torlavia.trading.manager;

import com.lormerex.issaccrypto.IssacCryptoAPI;
import com.lormerex.issaccrypto.hash.IssacCryptoHash;

final class SecurityFirmManager$25
  implements SecurityFirmManager.Hasher
{
  @Override
  public final String hash(String password, String salt)
  {
    password = password.toUpperCase();
    // Example: a ten-character password stays ten characters here.
    while (password.length() < 8) {
      password = password + " ";
    }
    try
    {
      password = password + salt.substring(0, 9);
    }
    catch (Exception e)
    {
      // a short or missing salt leaves the password unsalted
    }
    IssacCryptoAPI.printLog(IssacCryptoAPI.getVersion());
    return new IssacCryptoHash().HdableHashBase64(IssacCryptoHash.ISSAC_CRYPTO_SHA256, password, true);
  }
}
