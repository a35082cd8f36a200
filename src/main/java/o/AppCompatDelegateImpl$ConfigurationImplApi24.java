package o;

import java.io.Reader;

/** The stream reader under the library-like name that the converter's adapters read from. */
public class AppCompatDelegateImpl$ConfigurationImplApi24 extends JsonReader {
    public AppCompatDelegateImpl$ConfigurationImplApi24(Reader in) {
        super(in);
    }
}
