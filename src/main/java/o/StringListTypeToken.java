package o;

import java.util.List;

/** The type List<String>, kept at run time. */
public final class StringListTypeToken extends TypeToken<List<String>> {
}
