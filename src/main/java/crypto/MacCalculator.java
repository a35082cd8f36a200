package crypto;

/** HMAC-SHA1 of the cipher text (as text) under the keypad's secure key: 20 bytes, 40 hex digits (app.HmacSha1). */
public final class MacCalculator {
	private MacCalculator() {}

	public static byte[] calculate(String data, byte[] key) {
		return app.HmacSha1.hmac(data, key);
	}
}
