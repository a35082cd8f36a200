package o;

/** The agreement request and answer of the terms screen (app key, session, user key, message); its fields are read through the hidden class. */
public class SessionMode {
}
