package o;

/** The identity-question page's answers request; its class and fields are looked up by hidden ids. */
public class AnswerRequest {
}
