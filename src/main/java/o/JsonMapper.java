package o;

/** The JSON converter under the name that the token checks and model adapters use. */
public class JsonMapper extends JsonConverter {
}
