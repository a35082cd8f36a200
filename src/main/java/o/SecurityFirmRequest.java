package o;

/** A securities-firm request: the code makes it and fills its fields through hidden class lookups. */
public class SecurityFirmRequest {
}
