package o;

/** The field-name writer that the reflective adapters hand to the model classes. */
public class JsonWriteHelper extends FieldNameWriter {
}
