package core;

/** A sink that bytes are written to: okio's Sink under the name the buffered output uses. */
public interface OutputSink extends okio.Sink {
}
