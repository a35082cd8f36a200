package o;

/** The session a notice request carries and a notice answer may hand back for the session store. */
public class SessionData {
}
