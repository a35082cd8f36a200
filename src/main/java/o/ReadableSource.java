/*
 * Byte source in the style of Okio: read moves up to byteCount bytes into a Buffer, with its own
 * Timeout and close.
 */
package o;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface ReadableSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer buffer, long byteCount) throws IOException;

    Timeout timeout();
}
