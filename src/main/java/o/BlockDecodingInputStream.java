/*
 * Wraps an input stream and decodes it in fixed-size blocks. ensureBlock reads a whole block, and
 * transformBlock XORs it with a key value taken from two four-slot state arrays. read, skip and
 * available then hand out the decoded bytes of the current block. One byte is read ahead of each
 * block so the final block can be recognised, and that block's last byte gives how many padding
 * bytes to drop; input whose length is not a whole number of blocks makes ensureBlock throw
 * IllegalStateException.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockDecodingInputStream extends FilterInputStream {
    private byte[] block;
    /**
     * Selects which state slot keys the next block; cycles through 0 to 3.
     */
    private short counter;
    // Byte read ahead so that the last block can be recognised
    private int header = Integer.MAX_VALUE;
    private final int blockSize;
    private int limit;
    /**
     * Next byte to return; a value equal to blockSize means a new block must be loaded before
     * reading.
     */
    private int pos;
    private long[] seedA;
    private long[] seedB;

    public BlockDecodingInputStream(InputStream in, int valuesA1, int valuesA2, short blockSize, int valuesB1, int valuesB2) throws IOException {
        super(in);
        // Clamps the block size to 4..8, e.g. 2 becomes 4 and 16 becomes 8, so each block byte can
        // take one byte of a 64-bit key value.
        this.blockSize = Math.min(Math.max(blockSize, 4), 8);
        this.block = new byte[this.blockSize];
        this.seedA = new long[4];
        this.seedB = new long[4];
        // Starting at the block end forces the first read to load a block.
        this.pos = this.blockSize;
        this.limit = this.blockSize;
        // Both key arrays come from SeedGenerator, with every argument mixed with valuesB2 by XOR.
        this.seedA = SeedGenerator.generate(valuesA1 ^ valuesB2, this.blockSize ^ valuesB2);
        this.seedB = SeedGenerator.generate(valuesA2 ^ valuesB2, valuesB1 ^ valuesB2);
    }

    @Override
    public final int read() throws IOException {
        ensureBlock();
        int p = this.pos;
        // After the final block, limit stays below blockSize, so no further block is read and -1
        // is returned.
        if (p >= this.limit) {
            return -1;
        }
        byte[] buf = this.block;
        this.pos = p + 1;
        return buf[p] & 255;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // Copies one byte at a time; returns -1 if not even the first byte is available, else the
        // count copied, e.g. off 2 and len 5 stopping at idx 5 returns 3.
        int end = off + len;
        for (int idx = off; idx < end; idx++) {
            ensureBlock();
            int p = this.pos;
            if (p < this.limit) {
                byte[] buf = this.block;
                this.pos = p + 1;
                b[idx] = buf[p];
            } else if (idx == off) {
                return -1;
            } else {
                return len - (end - idx);
            }
        }
        return len;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skips by single-byte reads, so it returns fewer than n only at end of stream; a
        // non-positive n skips nothing.
        long j = 0;
        while (j < n && read() != -1) {
            j++;
        }
        return j;
    }

    @Override
    public final int available() throws IOException {
        // Loads a block if needed, then reports only the bytes left in the current block.
        ensureBlock();
        return this.limit - this.pos;
    }

    // Advances the key state and XORs the current block with it
    private void transformBlock() {
        long[] first = this.seedA;
        long[] second = this.seedB;
        short s = this.counter;
        // Slot (counter+3)%4 of seedA gets the new value modulo 2147483647, and the same slot of
        // seedB gets a quotient computed from that slot's old seedA value.
        long j = (first[s % 4] * 2147483085L) + second[(s + 2) % 4];
        long next = j % 2147483647L;
        second[(s + 3) % 4] = (first[(s + 3) % 4] * 2147483085L + second[(s + 2) % 4]) / 2147483647L;
        first[(s + 3) % 4] = next;
        for (int i = 0; i < this.blockSize; i++) {
            byte[] buf = this.block;
            // Block byte i is XORed with byte i of seedA[counter], lowest byte first, so a 4-byte
            // block uses only the low four bytes.
            buf[i] = (byte) (buf[i] ^ ((this.seedA[this.counter] >> (i << 3)) & 255));
        }
        this.counter = (short) ((this.counter + 1) % 4);
    }

    private int ensureBlock() throws IOException {
        // The lookahead byte is fetched once at the start; after that, each loaded block fetches
        // the next one.
        if (this.header == Integer.MAX_VALUE) {
            this.header = this.in.read();
        }
        if (this.pos == this.blockSize) {
            byte[] buf = this.block;
            int firstByte = this.header;
            buf[0] = (byte) firstByte;
            if (firstByte >= 0) {
                int filled = 1;
                do {
                    // Loops because a single read may return fewer bytes than asked.
                    int read = this.in.read(this.block, filled, this.blockSize - filled);
                    if (read <= 0) {
                        break;
                    }
                    filled += read;
                } while (filled < this.blockSize);
                if (filled >= this.blockSize) {
                    transformBlock();
                    this.header = this.in.read();
                    this.pos = 0;
                    // No byte after this block means it is the final one; e.g. with block size 8
                    // and a last decoded byte of 3, limit becomes 5.
                    if (this.header < 0) {
                        // The last byte of the final block holds the padding length
                        this.limit = this.blockSize - (this.block[this.blockSize - 1] & 255);
                    } else {
                        this.limit = this.blockSize;
                    }
                } else {
                    // A short block, or end of input right at a block boundary, throws instead of
                    // returning end of stream.
                    throw new IllegalStateException("unexpected block size");
                }
            } else {
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.limit;
    }
}
