package o;

/** A value a firm's form hands on; it is read and passed on through hidden class lookups. */
public class InputValue {
}
