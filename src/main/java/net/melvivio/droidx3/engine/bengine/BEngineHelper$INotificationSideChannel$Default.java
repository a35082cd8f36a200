package net.melvivio.droidx3.engine.bengine;

/**
 * The result a B-engine worker thread hands to its ThreadCompleteListener when it ends. The
 * helper that runs those threads is not in the tree and no caller reads a member of the result,
 * so it carries none.
 */
public class BEngineHelper$INotificationSideChannel$Default {
}
