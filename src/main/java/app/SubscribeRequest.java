package app;

/** A server model: the code creates it, and sets its fields, through hidden class lookups. */
public class SubscribeRequest {
}
