package o;

/** A report query (transactions or profit): the code gets it from, and fills its fields through, hidden class lookups. */
public class ReportRequest {
}
