package o;

/** The field-name writer that the reflective type adapters hand to the model classes. */
public class JsonWriteBinding extends FieldNameWriter {
}
