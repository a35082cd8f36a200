/*
 * Mutable holder for one line point: value and screen coordinates.
 */
package o;

final class LinePoint {
	public long value;
	public double rawValue;
	public double scale;
	public float x, y;
	public float y2;

	LinePoint() {
	}

	LinePoint(byte b) {
		this();
	}
}
