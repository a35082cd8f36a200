// Stand-in for com.security.plus.support.SecuritySupport (a securities firm's vendor SDK, not served): its
// password hash algorithm is the vendor's and is not available here.
package com.security.plus.support;

public class SecuritySupport {
    public static String getHashValueAlg(String value) {
        throw new UnsupportedOperationException("SecuritySupport vendor SDK is not available: its hash is not reproduced");
    }
}
