package o;

/** A message read out of a server answer; its fields are read through hidden class lookups. */
public class MessageHolder {
}
