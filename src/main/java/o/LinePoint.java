package o;

final class LinePoint {
	public long value;
	public float x, y;
}
