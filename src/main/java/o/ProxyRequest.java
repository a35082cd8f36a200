package o;

/** A request sent on another's behalf: the code makes it and fills its fields through hidden class lookups. */
public class ProxyRequest {
}
