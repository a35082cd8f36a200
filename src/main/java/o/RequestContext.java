package o;

/** What a registry query is made from (the asking screen); the queries that use it are not in this tree. */
public interface RequestContext {
}
