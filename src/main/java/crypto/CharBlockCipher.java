package crypto;

/** Decoder of the keypad cipher's hidden string literals: the values are hidden, so it decodes nothing. */
public final class CharBlockCipher {
	private CharBlockCipher() {}

	public static void process(char[] block, int[] table, boolean encrypt) {
		throw new IllegalStateException("hidden value: the string is hidden and is not decoded");
	}
}
