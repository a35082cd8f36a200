/*
 * Groups incoming bytes into 4-byte blocks for a subclass's block function, handing each full
 * block to processBlock and counting every byte fed in. update first finishes any partial block
 * byte by byte, then passes whole blocks straight from the caller's array, then buffers the tail.
 * finish pads, hands the bit length to writeLength and calls processFinalBlock. finish leaves
 * messageLength and the buffer as they are, so reset starts a new message.
 */
package o;

public abstract class DigestPadder extends BaseDigest {
    private byte[] buffer = new byte[4];
    private int bufferPos = 0;
    private long messageLength;

    // Appends the 0x80 padding byte, zero-fills up to a block boundary, then writes the bit length.
    public final void finish() {
        // The length is taken before padding, because each padding byte also goes through update
        // and raises messageLength.
        long bitLength = this.messageLength << 3;
        byte b = Byte.MIN_VALUE;
        // With 6 bytes fed in, bufferPos is 2, so 0x80 and one zero fill the block; if bufferPos
        // is 0, a full block of 0x80 and three zeros is written.
        do {
            update(b);
            b = 0;
        } while (this.bufferPos != 0);
        writeLength(bitLength);
        processFinalBlock();
    }

    protected abstract void processBlock(byte[] input, int offset);

    public final void update(byte[] input, int offset, int length) {
        while (this.bufferPos != 0 && length > 0) {
            update(input[offset]);
            offset++;
            length--;
        }
        // Strictly greater, so a remainder of exactly one block takes the byte path, which still
        // processes it once it fills.
        while (length > this.buffer.length) {
            processBlock(input, offset);
            offset += this.buffer.length;
            length -= this.buffer.length;
            this.messageLength += (long) this.buffer.length;
        }
        while (length > 0) {
            update(input[offset]);
            offset++;
            length--;
        }
    }

    public void reset() {
        this.messageLength = 0;
        this.bufferPos = 0;
        int i = 0;
        while (true) {
            byte[] block = this.buffer;
            if (i < block.length) {
                block[i] = 0;
                i++;
            } else {
                return;
            }
        }
    }

    protected DigestPadder() {
    }

    private void update(byte b) {
        byte[] block = this.buffer;
        int pos = this.bufferPos;
        this.bufferPos = pos + 1;
        block[pos] = b;
        if (this.bufferPos == block.length) {
            processBlock(block, 0);
            this.bufferPos = 0;
        }
        this.messageLength++;
    }

    protected abstract void processFinalBlock();

    protected abstract void writeLength(long bitLength);
}
