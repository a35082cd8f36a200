/*
 * Single shared instance holding a volatile level and an enabled flag that other classes read.
 */
package o;

public final class DebugConfig {
    private static DebugConfig instance = new DebugConfig();
    volatile int level = 4;
    volatile boolean enabled = true;

    private DebugConfig() {
    }

    public static DebugConfig getInstance() {
        return instance;
    }
}
