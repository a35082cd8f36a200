package o;

public final class ValueCaption {
    @FieldName(name = "value")
    public String value;
    @FieldName(name = "caption")
    public String caption;
}
