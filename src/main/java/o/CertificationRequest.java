package o;

/** The register-other wizard's request to the firm's server: made and filled through a hidden request class. */
public class CertificationRequest {
}
