package o;

/** The result a firm call gives back; its fields are read through hidden class lookups. */
public class MethodResult {
}
