/*
 * Holds scanning position, buffer and counter fields as public mutable state with no behaviour;
 * callers read and set them directly.
 */
package o;

public final class ScanState {
    public int depth;
    public int end;
    public int hiddenString;
    public int lineNumber;
    public int offset;
    public String name;
    public int start;
    public char[] buffer;
    public int count;
    public int limit;
    public boolean suppressed;
    public int[] offsets;
}
