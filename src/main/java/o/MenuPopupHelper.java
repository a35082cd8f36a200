/*
 * Declares a closeable, flushable byte sink on okio types: write accepts a Buffer and a byte
 * count, and timeout exposes its Timeout.
 */
package o;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface MenuPopupHelper extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    void write(Buffer buffer, long byteCount) throws IOException;
}
