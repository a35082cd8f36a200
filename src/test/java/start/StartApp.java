package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app the way Android does, under Robolectric: the manifest's Application, then the launcher
 * activity, or the one named by -Dactivity, with -Dextras=key=value,... and -Dclick=id,id in order.
 * Prints the screen's views and writes a screenshot to -Dscreenshot (default target/screen.png).
 * -Dapplication=plain runs the activity behind the plain android.app.Application instead.
 */
public final class StartApp {
    private StartApp() {
    }

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run("plain".equals(System.getProperty("application")) ? AppRun.Plain.class : AppRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The start stopped: " + failure.getException());
            for (StackTraceElement frame : rootCause(failure.getException()).getStackTrace()) {
                System.out.println("    at " + frame);
            }
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static Throwable rootCause(Throwable e) {
        while (e.getCause() != null && e.getCause() != e) {
            e = e.getCause();
        }
        return e;
    }
}
