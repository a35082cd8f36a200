package common;

/** Kept by ServiceMainActivity for its leave page to report a cancel through (nothing in the tree reads it). */
public final class ServiceCancelListener {
}
