/*
 * JSON-mapped pair of a value and its caption, read under the names given in JsonName.
 */
package o;

public final class ValueCaption {
    @JsonName(value = "value")
    public String value;
    @JsonName(value = "caption")
    public String caption;
}
