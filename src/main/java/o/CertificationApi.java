package o;

/**
 * The certificate issue requests of the wizard's steps (terms agreement, first with the agree
 * choice, later with the certificate's serial; the identity questions). The request classes and their route are hidden, so
 * each request stops here.
 */
public final class CertificationApi {
    private CertificationApi() {
    }

    public static void requestAgreement(String userKey, String certificate, Object agreement, int step, Object extra,
            Object session, ResultCallback callback) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }

    /** The identity questions for the certificate (CertificationQnaFragment). */
    public static void requestQna(int requestType, Object requestParams, String requestKey, ResultCallback callback) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
