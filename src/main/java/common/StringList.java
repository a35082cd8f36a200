package common;

import java.util.List;

public final class StringList extends GenericTypeHolder<List<String>> {
}
