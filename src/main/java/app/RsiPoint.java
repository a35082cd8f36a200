package app;

final class RsiPoint {
	public float x; // X - position
	public float y; // Y - position
	public double rsi; // RSI value

	// Inner use
	public double typical; // typical price: (H + L + C)/3
	public double avgChange; // avgChange = typical price * volume
	public double gainSum; // represents sum of TP's avg change
	public double lossSum; // represents sum of TP's avg change
}
