package app;

import o.PrefsHolder;

import o.Tracker;

import android.content.Context;

import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public final class RootingChecker implements DroidXCallbackListenerV2 {
    // Rolling counters, advanced on nearly every call.
    private static int slot = 1;
    private static int cursor = 0;
    private static long keyMask = -2765547124899032160L;
    private static char[] encoded = new char[0];

    private Context context = null;
    private DroidXLibraryManager manager = null;
    public boolean ready = false;
    private boolean canceled = false;
    private boolean serviceStarted = false;
    private boolean updating = false;
    private boolean stopRequested = false;
    public int resultCode;

    public RootingChecker(Context context) {
        decode(20, '\u1c08', 0).intern();
        decode(20, '\u1c08', 0).intern();
        this.context = context;
    }

    public final boolean isReady() {
        int next = cursor + 3;
        slot = next % 128;
        boolean result = ready;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        next = slot + 7;
        cursor = next % 128;
        return result;
    }

    public final boolean isIdle() {
        int next = cursor + 55;
        slot = next % 128;
        if (serviceStarted) {
            return true;
        }
        next = cursor + 17;
        slot = next % 128;
        boolean result = updating;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public final void setStopRequested(boolean stopRequested) {
        int next = cursor + 47;
        slot = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            decode(20, '\u1c08', 0).intern();
            decode(11, '\u0000', 20).intern();
            next = 31;

        } else {
            decode(87, '\u1c08', 1).intern();
            decode(114, '\u0000', 70).intern();
            next = 95;
        }

        decode(1, '\u38a4', next).intern();
        this.stopRequested = stopRequested;
    }

    public final void initManager() {
        decode(20, '\u1c08', 0).intern();
        decode(10, '\u65da', 69).intern();
        decode(2, '\u0000', 47).intern();
        try {
            if (this.stopRequested) {
                return;
            }
            int next = cursor + 71;
            slot = next % 128;
            boolean wasCanceled = this.canceled;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (!wasCanceled) {
                decode(20, '\u1c08', 0).intern();
                decode(9, '\u0000', 38).intern();
                decode(2, '\u0000', 47).intern();
                if (this.stopRequested || this.serviceStarted) {
                    return;
                }
                if (this.manager == null) {
                    next = cursor + 41;
                    slot = next % 128;
                    decode(20, '\u1c08', 0).intern();
                    decode(6, '\uda64', 32).intern();
                    this.resultCode = 0;
                    this.canceled = false;
                    this.serviceStarted = false;
                    this.updating = false;
                    this.manager = DroidXLibraryManager.getInstance(this.context);
                    this.manager.setNotificationUse(false);
                    this.manager.setLogView(false);
                    this.manager.setIntroView(false);
                    this.manager.setUpdateMaxTime(5000);
                    this.manager.setDefaultRemoveDialogMode(false);
                    this.manager.setUseStorage(false);
                    this.manager.setDXCallbackListener(this);
                }

                if (this.manager.chkProc()) {
                    this.manager.stopService();
                }

                try {
                    decode(20, '\u1c08', 0).intern();
                    decode(20, '\u0000', 49).intern();
                    this.serviceStarted = true;
                    this.manager.setNotificationUse(false);
                    this.manager.setDXCallbackListener(this);
                    this.manager.startService();
                } catch (Exception e) {
                    return;
                }
                next = slot + 29;
                cursor = next % 128;
                return;
            }

            next = slot + 53;
            cursor = next % 128;
            if (this.updating || DroidXLibraryManager.getInstance() == null) {
                return;
            }

            if (this.manager == null) {
                return;
            }

            next = slot + 35;
            cursor = next % 128;
            boolean running = this.manager.chkProc();
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (!running) {
                return;
            }

            next = cursor + 111;
            slot = next % 128;
            this.manager.runRootingCheck();
            if (next % 2 == 0) {
                int quotient = 28 / 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            decode(20, '\u1c08', 0).intern();
            decode(19, '\u0000', 79).intern();
        }
    }

    @Override
    public final void callbackInit(int code) {
        try {
            decode(20, '\u1c08', 0).intern();
            decode(4, '\u0000', 98).intern();
            this.serviceStarted = false;
            this.canceled = true;
            if (code >= 0 && code != 100) {
                int next = cursor + 55;
                slot = next % 128;
                this.initManager();
                next = slot + 91;
                cursor = next % 128;
                if (next % 2 != 0) {
                    int quotient = 12 / 0;
                }
                return;
            }

            if (code == 100) {
                this.resultCode = code;
                this.manager.stopService();
                this.ready = true;
                if (1 != 0) {
                    int next = cursor + 119;
                    slot = next % 128;
                    Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    Object target;
                    try {
                        target = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("INotificationSideChannel").invoke(holder);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int storedCode = this.resultCode;
                    try {
                        ((Class) ClassResolver.resolve(19, 7371, '\u0000'))
                                .getMethod("cancel", Context.class, int.class).invoke(null, target, storedCode);
                        return;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                this.initManager();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void callbackRoot(int code) {
        try {
            int next = slot + 21;
            cursor = next % 128;
            this.updating = false;
            decode(20, '\u1c08', 0).intern();
            decode(5, '\u0000', 102).intern();
            this.resultCode = code;
            if (code == 0) {
                if (this.stopRequested) {
                    decode(20, '\u1c08', 0).intern();
                    decode(14, '\u2971', 107).intern();
                    return;
                }
                String pattern = decode(8, '\ua45d', 121).intern();
                String today = new SimpleDateFormat(pattern).format(Long.valueOf(System.currentTimeMillis()));
                Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                PrefsHolder prefs;
                try {
                    prefs = (PrefsHolder) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancelAll").invoke(holder);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key = decode(23, '\ue664', 137).intern();
                boolean sameDay = today.equals(prefs.prefs.getString(key, ""));
                if (!sameDay) {
                    this.updating = true;
                    this.manager.runUpdate();
                }
                recordDate();
            }

            if (code == 3) {
                next = slot + 57;
                cursor = next % 128;
                boolean stop = this.stopRequested;
                if (next % 2 != 0) {
                    int quotient = 59 / 0;
                }
                if (!stop) {
                    String pattern = decode(8, '\ua45d', 121).intern();
                    String today = new SimpleDateFormat(pattern).format(Long.valueOf(System.currentTimeMillis()));
                    Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    PrefsHolder prefs;
                    try {
                        prefs = (PrefsHolder) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancelAll").invoke(holder);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String key = decode(23, '\ue664', 137).intern();
                    if (!today.equals(prefs.prefs.getString(key, ""))) {
                        next = cursor + 87;
                        slot = next % 128;
                        this.updating = true;
                        this.manager.runUpdate();
                    }
                    recordDate();
                    return;
                }
                next = cursor + 115;
                slot = next % 128;
                decode(20, '\u1c08', 0).intern();
                decode(14, '\u2971', 107).intern();
                return;
            }

            if (code > 0) {
                AbstractMap<String, Object> properties = new HashMap<>();
                properties.put(decode(5, '\ud2ac', 129).intern(), Event.ROOTED_DEVICE);
                Tracker tracker = Tracker.getInstance();
                Page page = Page.SECURITY_CHECK;
                Category category = Category.SECURITY;
                Event event = Event.ROOTING_DETECTED;
                if (event != null) {
                    tracker.track(page, category, event.toString(), null, properties);
                } else {
                    tracker.track(page, category, null, null, properties);
                }
                this.manager.stopService();
                this.ready = true;
                if (1 != 0) {
                    Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    Object target;
                    try {
                        target = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("INotificationSideChannel").invoke(holder);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int storedCode = this.resultCode;
                    try {
                        ((Class) ClassResolver.resolve(19, 7371, '\u0000'))
                                .getMethod("cancel", Context.class, int.class).invoke(null, target, storedCode);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    next = slot + 17;
                    cursor = next % 128;
                    return;
                }
                this.initManager();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void callbackUpdate(int result) {
        int next = slot + 107;
        cursor = next % 128;
        if (next % 2 != 0) {
            decode(63, '\u1c08', 1).intern();
            decode(5, '\u0000', 29426).intern();
            this.updating = true;
            if (result != 0) {
                return;
            }
        } else {
            decode(20, '\u1c08', 0).intern();
            decode(3, '\u0000', 134).intern();
            this.updating = false;
            if (result != 0) {
                return;
            }
        }

        RootingChecker.recordDate();
        next = cursor + 123;
        slot = next % 128;
    }

    private static void recordDate() {
        try {
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            PrefsHolder prefs;
            try {
                prefs = (PrefsHolder) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancelAll").invoke(holder);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String key = decode(23, '\ue664', 137).intern();
            String pattern = decode(8, '\ua45d', 121).intern();
            prefs.prefs.edit().putString(key, new SimpleDateFormat(pattern).format(Long.valueOf(System.currentTimeMillis()))).apply();
            int next = cursor + 79;
            slot = next % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the encoded table, XOR-ing with a position mask and the key.
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        int index = 0;
        int next = cursor + 29;
        slot = next % 128;
        while (index < length) {
            next = cursor + 55;
            slot = next % 128;
            if (next % 2 != 0) {
                chars[index] = (char) (encoded[offset + index] ^ index * keyMask ^ key);
                index++;
            } else {
                chars[index] = (char) (encoded[offset / index] / (index % keyMask) % key);
                index += 100;
            }
            next = cursor + 67;
            slot = next % 128;
        }
        return new String(chars);
    }

    @Override
    public final void callbackMalware(int result) {
        int next = cursor + 111;
        slot = next % 128;
        if (next % 2 == 0) {
            int quotient = 25 / 0;
        }
    }

    @Override
    public final void callbackMalwareResult(int result, int count, Map details) {
        int next = slot + 41;
        cursor = next % 128;
    }

    @Override
    @Deprecated
    public final void callbackDetailMalware(int result) {
        int next = slot + 85;
        cursor = next % 128;
    }

    @Override
    public final void callbackRealTimeMalware(int result) {
        int next = cursor + 19;
        slot = next % 128;
    }

    @Override
    public final void callbackEngineVersion(String[] names, String[] versions) {
        int next = cursor + 83;
        slot = next % 128;
        if (next % 2 == 0) {
            int quotient = 98 / 0;
        }
    }

    @Override
    @Deprecated
    public final void callbackRoot(boolean rooted) {
        int next = cursor + 99;
        slot = next % 128;
        if (next % 2 == 0) {
            ((RootingChecker) null).superHashCode();
        }
    }

    @Override
    public final void measureUpdateEngine(String version) {
        int next = cursor + 123;
        slot = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void updateProgress(int progress, String message) {
        int next = slot + 25;
        cursor = next % 128;
        if (next % 2 != 0) {
            int quotient = 34 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
