package app;

/** A server model: the code reads and passes it through hidden class lookups. */
public class AccountData {
}
