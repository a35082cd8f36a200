/*
 * A key for a subscriber method. Equality compares a lazily built string of declaring class,
 * method name and event type, and the hash comes from the Method itself. threadMode, priority and
 * sticky are carried but play no part in equality.
 */
package o;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class MethodKey {
    String methodString;
    final Method method;
    final ThreadMode threadMode;
    final Class<?> eventType;
    final int priority;
    final boolean sticky;

    public MethodKey(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        initMethodString();
        MethodKey methodKey = (MethodKey) obj;
        methodKey.initMethodString();
        return this.methodString.equals(methodKey.methodString);
    }

    private synchronized void initMethodString() {
        if (this.methodString == null) {
            // For example, class a.Foo, method onEvent and event type java.lang.String give
            // "a.Foo#onEvent(java.lang.String".
            this.methodString = new StringBuilder(64).append(this.method.getDeclaringClass().getName()).append('#').append(this.method.getName()).append('(').append(this.eventType.getName()).toString();
        }
    }

    @Override
    public final int hashCode() {
        // Method.hashCode combines the declaring class name and method name, so keys that are
        // equal by methodString always share a hash.
        return this.method.hashCode();
    }
}
