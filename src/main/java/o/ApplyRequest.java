package o;

/** The apply/cancel request of the apply body page; its class and fields are looked up by hidden ids. */
public class ApplyRequest {
}
