package o;

/**
 * The options a request is sent with (its session values, body and flags). Callers set them through
 * the hidden options class by reflection, so this type declares no fields of its own.
 */
public class RequestOptions {
}
