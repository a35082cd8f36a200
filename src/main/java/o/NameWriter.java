package o;

/** Writes a field name by its number in the (hidden) name table: a FieldNameWriter under the name these adapters use. */
public class NameWriter extends FieldNameWriter {
}
