package app;

/** The security card page's request for the two card positions; its class and fields are looked up by hidden ids. */
public class SecretInfoRequest {
}
