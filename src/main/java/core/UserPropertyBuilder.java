package core;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the analytics vendor's user-property builder: the properties to identify the user with. */
public class UserPropertyBuilder {
    final List<String> properties = new ArrayList<>();

    public UserPropertyBuilder add(String property) {
        properties.add(property);
        return this;
    }
}
