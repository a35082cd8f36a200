/*
 * Chooses a ValueAdapter for a value from its runtime class rather than its declared type. Both
 * methods ask the provider for the runtime type's adapter first. They fall back to the declared
 * type's adapter only when the runtime one is reflective and the declared one is not.
 */
package o;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapters {

    public static ValueAdapter forClass(AdapterProvider provider, Class cls, Object value) {
        Class runtimeClass;
        // cls is declared as a Class, so the instanceof test holds for any non-null cls, and a
        // non-null value picks its runtime class. For example, declared Number with an Integer
        // value looks up Integer.
        if (value != null && (cls == Object.class || (cls instanceof Class))) {
            runtimeClass = value.getClass();
        } else {
            runtimeClass = cls;
        }
        ValueAdapter adapter = provider.getAdapter(new TypeRef(runtimeClass));
        // Prefer a non-reflective adapter of the declared type over a reflective runtime one.
        if (cls != runtimeClass && !isNotReflective(adapter)) {
            ValueAdapter declaredAdapter = provider.getAdapter(new TypeRef(cls));
            if (isNotReflective(declaredAdapter)) {
                return declaredAdapter;
            }
        }
        return adapter;
    }

    public static ValueAdapter forType(AdapterProvider provider, TypeRef typeRef, Object value) {
        Type declaredType = typeRef.type;
        Type type;
        // Type variables and plain classes resolve to the value's class. Parameterized and generic
        // array types keep the declared type, as does a null value.
        if (value != null && (declaredType == Object.class || (declaredType instanceof TypeVariable) || (declaredType instanceof Class))) {
            type = value.getClass();
        } else {
            type = declaredType;
        }
        ValueAdapter adapter = provider.getAdapter(new TypeRef(type));
        if (declaredType != type && !isNotReflective(adapter)) {
            ValueAdapter declaredAdapter = provider.getAdapter(typeRef);
            if (isNotReflective(declaredAdapter)) {
                return declaredAdapter;
            }
        }
        return adapter;
    }

    /**
     * Both ReflectiveAdapter and ObjectAdapterFactory.Adapter count as reflective here.
     */
    private static boolean isNotReflective(ValueAdapter adapter) {
        return !(adapter instanceof ReflectiveAdapter) && !(adapter instanceof ObjectAdapterFactory.Adapter);
    }
}
