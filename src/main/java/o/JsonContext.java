package o;

/** The JSON converter under the name that the generated adapters are given. */
public class JsonContext extends JsonConverter {
}
