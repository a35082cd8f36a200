package common;

/** The session a certificate login opens, as the server hands it back (its fields are read through hidden lookups). */
public class CertificateSession {
}
