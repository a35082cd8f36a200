package o;

/** One account found by the recovery lookup; the recovery screen passes a list of them on as JSON. */
public class RecoveryAccount {
}
