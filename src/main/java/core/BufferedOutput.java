/*
 * Declares a buffered byte output that is also an NIO WritableByteChannel and exposes its backing
 * okio Buffer through buffer(). Each write, emit and emitCompleteSegments method returns a
 * BufferedOutput, so calls can be chained. Writes cover raw bytes, okio ByteStrings, UTF-8 text,
 * numeric forms and whole ReadableSources. flush is redeclared from a supertype.
 */
package core;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

public interface BufferedOutput extends OutputSink, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush() throws IOException;

    BufferedOutput write(ByteString byteString) throws IOException;

    BufferedOutput write(byte[] source) throws IOException;

    BufferedOutput write(byte[] source, int offset, int byteCount) throws IOException;

    long writeAll(ReadableSource source) throws IOException;

    BufferedOutput writeByte(int value) throws IOException;

    BufferedOutput writeDecimalLong(long value) throws IOException;

    BufferedOutput writeHexadecimalUnsignedLong(long value) throws IOException;

    BufferedOutput writeInt(int value) throws IOException;

    BufferedOutput writeIntLe(int value) throws IOException;

    BufferedOutput writeShort(int value) throws IOException;

    BufferedOutput writeUtf8(String string) throws IOException;

    BufferedOutput emitCompleteSegments() throws IOException;

    BufferedOutput emit() throws IOException;
}
