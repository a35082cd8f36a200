package o;

// Key words of the hidden-data stream (BlockDecodingInputStream). The data is hidden: it decodes nothing.
public final class SeedGenerator {
    private SeedGenerator() {
    }

    public static long[] generate(int first, int second) {
        throw new IllegalStateException("hidden value: the data is hidden and is not decoded");
    }
}
