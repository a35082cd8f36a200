package com.quarira.mTranskey;

import com.quarira.transkey.SSCrypto_SeedCBC;

/** The SEED CBC cipher as Crypto names it. */
public class SeedCBCJava extends SSCrypto_SeedCBC {
}
