package o;

/** The JSON converter under the name that the type adapters and their factories use. */
public class JsonDeserializer extends JsonConverter {
}
