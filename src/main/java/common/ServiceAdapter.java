package common;

/** The service screen's account adapter, kept by ServiceMainActivity for its pages (nothing in the tree reads it). */
public final class ServiceAdapter {
}
