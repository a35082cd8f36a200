package com.quarira.transkey;

import java.io.Serializable;

/** The keypad cipher's state that TransKeyCipher hands on: the algorithm name and the secure key. */
public class TransKeyCipherData implements Serializable {
	public String algorithm;
	public byte[] cryptKey;
}
