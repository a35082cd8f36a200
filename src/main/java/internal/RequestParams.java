package internal;

/** A firm service request: the code gets it from, and fills its fields through, hidden class lookups. */
public class RequestParams extends o.RequestParams {
}
