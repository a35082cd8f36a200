package com.selvetra.ks;

// Compares a certificate's policy OID with a known one: 0 when they are the same bytes, else non-zero.
final class PolicyMatcher {
    private PolicyMatcher() {
    }

    static int compare(byte[] policy, byte[] known) {
        if (known.length == 0 || policy.length != known.length) {
            return policy.length == known.length ? 1 : policy.length - known.length;
        }
        for (int i = 0; i < known.length; i++) {
            if (policy[i] != known[i]) {
                return (policy[i] & 0xff) - (known[i] & 0xff);
            }
        }
        return 0;
    }
}
