package app;

/** A trading account of the signed-in user: its number and name, and whether it has a password set. */
public class Account {
    public String id;
    public String number;
    public String name;
    public boolean hasPassword;
}
