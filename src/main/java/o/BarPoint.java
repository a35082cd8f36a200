/*
 * Mutable holder for one bar: value, screen rectangle and fill color.
 */
package o;

final class BarPoint {
	public long value;
	public float startX, startY;
	public float endX, endY;
	public int color;
}
