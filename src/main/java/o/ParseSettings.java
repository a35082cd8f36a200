package o;

/** The parser factory that HTTP requests turn bodies into JSON and back with; made on first use. */
public final class ParseSettings {
    public static JsonParserFactory parserFactory;

    private ParseSettings() {
    }
}
