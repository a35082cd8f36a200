package common;

/** Kept by ServiceMainActivity for its pages' session results (nothing in the tree reads it). */
public final class ServiceSessionListener {
}
