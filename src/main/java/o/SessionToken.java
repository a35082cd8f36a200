package o;

/** The session token a state request carries; its fields are read through hidden class lookups. */
public class SessionToken {
}
