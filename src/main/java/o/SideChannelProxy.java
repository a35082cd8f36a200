package o;

import android.content.Context;

import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.AbstractMap;
import java.util.HashMap;

import core.EventTracker;

public final class SideChannelProxy implements CheckListener {
    private Object target;

    public SideChannelProxy(Object target) {
        this.target = target;
    }

    @Override
    public final void confirm() {
        try {
            Object localTarget = target;
            try {
                Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                Object[] args = new Object[]{localTarget, true};
                ((Boolean) checkerClass.getDeclaredMethod("INotificationSideChannel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), boolean.class).invoke(null, args)).booleanValue();
                return;
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
        } catch (Throwable exc) {
            throw rethrow(exc);
        }
    }

    @Override
    public final void notify(String message) {
        try {
            Object localTarget = target;
            try {
                Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                Object[] args = new Object[]{localTarget, message};
                checkerClass.getDeclaredMethod("cancelAll", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), String.class).invoke(null, args);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object context;
            try {
                Class<?> holderClass = (Class<?>) ClassResolver.resolve(10, 4304, '\udb3f');
                context = holderClass.getMethod("INotificationSideChannel").invoke(holder);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            Object text;
            try {
                Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                Object[] args = new Object[]{target, message};
                text = checkerClass.getDeclaredMethod("notify", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), String.class).invoke(null, args);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            try {
                Class<?> utilClass = (Class<?>) ClassResolver.resolve(19, 7371, '\u0000');
                Object[] args = new Object[]{context, text};
                utilClass.getMethod("onTransact", Context.class, String.class).invoke(null, args);
                return;
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
        } catch (Throwable localEx) {
            throw rethrow(localEx);
        }
    }

    @Override
    public final void cancel(String message) {
        try {
            Object localTarget = target;
            try {
                Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                Object[] args = new Object[]{localTarget, message};
                checkerClass.getMethod("cancelAll", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), String.class).invoke(null, args);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object context;
            try {
                Class<?> holderClass = (Class<?>) ClassResolver.resolve(10, 4304, '\udb3f');
                context = holderClass.getMethod("INotificationSideChannel").invoke(holder);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            Object text;
            try {
                Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                Object[] args = new Object[]{target, message};
                text = checkerClass.getMethod("notify", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), String.class).invoke(null, args);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            try {
                Class<?> utilClass = (Class<?>) ClassResolver.resolve(19, 7371, '\u0000');
                Object[] args = new Object[]{context, text};
                utilClass.getMethod("onTransact", Context.class, String.class).invoke(null, args);
                return;
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
        } catch (Throwable localEx) {
            throw rethrow(localEx);
        }
    }

    @Override
    public final void handle(String message) {
        try {
            Object localTarget = target;
            try {
                Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                Object[] args = new Object[]{localTarget, message};
                checkerClass.getMethod("cancelAll", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), String.class).invoke(null, args);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object context;
            try {
                Class<?> holderClass = (Class<?>) ClassResolver.resolve(10, 4304, '\udb3f');
                context = holderClass.getMethod("INotificationSideChannel").invoke(holder);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            Object text;
            try {
                Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                Object[] args = new Object[]{target, message};
                text = checkerClass.getMethod("notify", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), String.class).invoke(null, args);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            try {
                Class<?> utilClass = (Class<?>) ClassResolver.resolve(19, 7371, '\u0000');
                Object[] args = new Object[]{context, text};
                utilClass.getMethod("onTransact", Context.class, String.class).invoke(null, args);
                return;
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
        } catch (Throwable localEx) {
            throw rethrow(localEx);
        }
    }

    @Override
    public final void cancelAll(String message) {
        try {
            Object localTarget = target;
            try {
                Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                Object[] args = new Object[]{localTarget, message};
                checkerClass.getMethod("cancelAll", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), String.class).invoke(null, args);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            AbstractMap<String, Object> paramMap = new HashMap<>();
            Event paramEvent = Event.APP_CHECK_PARAM;
            paramMap.put("param", paramEvent);
            EventTracker tracker = EventTracker.getInstance();
            Page page = Page.APP_CHECK;
            Category category = Category.APP_CHECK;
            Event event = Event.APP_CHECK;
            if (event != null) {
                tracker.trackEvent(page, category, event.toString(), null, paramMap);
            } else {
                tracker.trackEvent(page, category, null, null, paramMap);
            }
            Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object context;
            try {
                Class<?> holderClass = (Class<?>) ClassResolver.resolve(10, 4304, '\udb3f');
                context = holderClass.getMethod("INotificationSideChannel").invoke(holder);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            Object text;
            try {
                Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                Object[] args = new Object[]{target, message};
                text = checkerClass.getMethod("notify", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), String.class).invoke(null, args);
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
            try {
                Class<?> utilClass = (Class<?>) ClassResolver.resolve(19, 7371, '\u0000');
                Object[] args = new Object[]{context, text};
                utilClass.getMethod("onTransact", Context.class, String.class).invoke(null, args);
                return;
            } catch (Throwable targetEx) {
                Throwable cause = targetEx.getCause();
                if (cause != null) throw cause;
                throw targetEx;
            }
        } catch (Throwable localEx) {
            throw rethrow(localEx);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
