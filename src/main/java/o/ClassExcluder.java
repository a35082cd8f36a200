/*
 * Decides which classes and fields a JSON binding layer leaves out, and as a type adapter factory
 * supplies an adapter that blocks excluded classes. Class checks combine version annotations,
 * inner-class tests and anonymous or local class tests with one strategy list per direction.
 * excludeField adds modifier and synthetic-field tests to these. create evaluates both directions
 * once per type token and returns null when neither is excluded, so the type is left to other
 * factories. Otherwise the returned adapter writes null or skips input for an excluded direction
 * and lazily defers to the next adapter for the other direction.
 */
package o;

import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public final class ClassExcluder implements TypeAdapterFactory, Cloneable {
    public static final ClassExcluder INSTANCE = new ClassExcluder();
    private double since = -1.0d;
    // 136 = Modifier.TRANSIENT | Modifier.STATIC
    private int modifiers = 136;
    /**
     * When false, non-static member classes are excluded, and so are fields whose declared type is
     * such a class.
     */
    private boolean serializeInnerClasses = true;
    /**
     * Consulted for serialization by excludeField and excludeClassInStrategy. An empty list
     * excludes nothing.
     */
    private List<AccountSyncApi> serializationStrategies = Collections.emptyList();
    private List<AccountSyncApi> deserializationStrategies = Collections.emptyList();

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * super.clone cannot fail because the class implements Cloneable, so the checked exception is
     * turned into an AssertionError. The copy is shallow and shares the strategy lists with the
     * original.
     */
    private ClassExcluder copy() {
        try {
            return (ClassExcluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final <T> TypeAdapter<T> create(final JsonDeserializer gson, final TypeToken<T> typeToken) {
        Class cls = typeToken.rawType;
        boolean excludeClassChecks = excludeClassChecks(cls);
        // Class checks apply to both directions, while the strategies are asked separately for
        // serialize and deserialize.
        final boolean skipSerialize = excludeClassChecks || excludeClassInStrategy(true);
        final boolean skipDeserialize = excludeClassChecks || excludeClassInStrategy(false);
        // A null result tells the caller that this factory does not handle the type.
        return (skipSerialize || skipDeserialize) ? new TypeAdapter<T>() {
            private TypeAdapter<T> delegate;

            @Override
            public final T read(JsonReader jsonReader) throws IOException {
                if (!skipDeserialize) {
                    return delegate().read(jsonReader);
                }
                // Consuming the whole value leaves the reader at the next token, even when the
                // value is a nested object or array.
                jsonReader.skipValue();
                return null;
            }

            @Override
            public final void write(JsonWriter jsonWriter, T t) throws IOException {
                if (skipSerialize) {
                    jsonWriter.nullValue();
                } else {
                    delegate().write(jsonWriter, t);
                }
            }

            // The delegate is looked up on first use and then cached, so an adapter used only in
            // its excluded direction never fetches one.
            private TypeAdapter<T> delegate() {
                TypeAdapter<T> typeAdapter = this.delegate;
                if (typeAdapter != null) {
                    return typeAdapter;
                }
                typeAdapter = gson.getDelegateAdapter(ClassExcluder.this, typeToken);
                this.delegate = typeAdapter;
                return typeAdapter;
            }
        } : null;
    }

    public final boolean excludeField(Field field, boolean serialize) {
        // Any shared bit excludes the field. With the mask 136, a field that is transient, static,
        // or both is skipped.
        if ((this.modifiers & field.getModifiers()) != 0) {
            return true;
        }
        // With filtering on, a field is dropped if its own @Since or @Until annotation falls
        // outside the configured version.
        if (this.since != -1.0d && !isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class))) {
            return true;
        }
        if (field.isSynthetic()) {
            return true;
        }
        if (!this.serializeInnerClasses && isInnerClass(field.getType())) {
            return true;
        }
        if (isAnonymousOrLocal(field.getType())) {
            return true;
        }
        List<AccountSyncApi> list;
        if (serialize) {
            list = this.serializationStrategies;
        } else {
            list = this.deserializationStrategies;
        }
        // Each strategy in the list for the chosen direction is asked in turn, and the first one
        // answering true excludes the field.
        if (!list.isEmpty()) {
            new com.torlavia.trading.R.FieldWrapper(field);
            for (AccountSyncApi accountSyncApi : list) {
                if (accountSyncApi.shouldSkipField()) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean excludeClassChecks(Class<?> cls) {
        // The same version, inner-class and anonymous or local rules as for fields, but applied to
        // the class itself.
        if (this.since != -1.0d && !isValidVersion(cls.getAnnotation(Since.class), cls.getAnnotation(Until.class))) {
            return true;
        }
        if (!this.serializeInnerClasses && isInnerClass(cls)) {
            return true;
        }
        if (isAnonymousOrLocal(cls)) {
            return true;
        }
        return false;
    }

    public final boolean excludeClass(Class<?> cls, boolean serialize) {
        return excludeClassChecks(cls) || excludeClassInStrategy(serialize);
    }

    private boolean excludeClassInStrategy(boolean serialize) {
        List<AccountSyncApi> list;
        if (serialize) {
            list = this.serializationStrategies;
        } else {
            list = this.deserializationStrategies;
        }
        for (AccountSyncApi shouldSkipClass : list) {
            if (shouldSkipClass.shouldSkipClass()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isAnonymousOrLocal(Class<?> cls) {
        // Enum constants with their own bodies are anonymous subclasses of the enum, so the enum
        // test keeps them from being excluded.
        return !Enum.class.isAssignableFrom(cls) && (cls.isAnonymousClass() || cls.isLocalClass());
    }

    private static boolean isInnerClass(Class<?> cls) {
        return cls.isMemberClass() && !isStatic(cls);
    }

    private static boolean isStatic(Class<?> cls) {
        // 8 is the Modifier.STATIC bit.
        return (cls.getModifiers() & 8) != 0;
    }

    private boolean isValidVersion(Since since, Until until) {
        return isValidSince(since) && isValidUntil(until);
    }

    private boolean isValidSince(Since since) {
        // Excludes when the annotated version is newer than the configured one. With since at 2.0,
        // @Since(2.5) fails and @Since(2.0) passes.
        return since == null || !(since.value() > this.since);
    }

    private boolean isValidUntil(Until until) {
        // The Until bound is exclusive. With since at 2.0, @Until(2.0) excludes the element and
        // @Until(2.1) keeps it.
        return until == null || !(until.value() <= this.since);
    }
}
