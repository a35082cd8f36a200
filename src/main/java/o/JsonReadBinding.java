package o;

/** The field-name indexer that the reflective type adapters hand to the model classes. */
public class JsonReadBinding extends FieldIndexer {
}
