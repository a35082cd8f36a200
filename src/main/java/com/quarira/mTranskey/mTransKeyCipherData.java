package com.quarira.mTranskey;

import java.io.Serializable;

/** Crypto's state: the algorithm name and the secure key. */
public class mTransKeyCipherData implements Serializable {
	public String algorithm;
	public byte[] cryptKey;
}
