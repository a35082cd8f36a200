package core;

// Base of the block digests here: buffers bytes into 32-bit big-endian words for processWord,
// then pads with 0x80, zeros and the bit length (processLength) before the final block.
public abstract class BlockDigest {
    private final byte[] xBuf = new byte[4];
    private int xBufOff;
    private long byteCount;

    protected abstract void processWord(byte[] input, int offset);

    protected abstract void processBlock();

    protected abstract void processLength(long bitLength);

    public abstract byte[] hash(byte[] input);

    public void update(byte in) {
        xBuf[xBufOff++] = in;
        if (xBufOff == xBuf.length) {
            processWord(xBuf, 0);
            xBufOff = 0;
        }
        byteCount++;
    }

    public void update(byte[] in, int offset, int length) {
        for (int i = 0; i < length; i++) {
            update(in[offset + i]);
        }
    }

    public void finish() {
        long bitLength = byteCount << 3;
        update((byte) 0x80);
        while (xBufOff != 0) {
            update((byte) 0);
        }
        processLength(bitLength);
        processBlock();
    }

    public void reset() {
        byteCount = 0;
        xBufOff = 0;
        for (int i = 0; i < xBuf.length; i++) {
            xBuf[i] = 0;
        }
    }
}
