package o;

/** A server model that the response handlers pass on; its fields are read through hidden class lookups. */
public class TaskResult {
}
