package o;

/** The field-name indexer that the reflective adapters hand to the model classes. */
public class JsonReadHelper extends FieldIndexer {
}
