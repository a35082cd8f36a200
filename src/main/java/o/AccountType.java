package o;

/** A server model: the code reads it from an account through hidden class lookups. */
public class AccountType {
}
