package ui;

/** A drawing tool the user can pick for the chart (a line, a shape, a text), named by its type. */
public class Drawing {
    private final String type;

    public Drawing(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
