/*
 * Gathers unrelated static helpers plus one instance builder. The helpers cover an ordinal table
 * for BackpressureStrategy switches, quiet closing of an HTTP response body, null-safe equality,
 * primitive checks and boxing, Base64-plus-Blowfish decryption of strings, and recursive release
 * of view drawables. Instances collect property names into the operations JSON object, while
 * addedProperties remembers names already written so that repeats are skipped.
 */
package o;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.androidnetworking.common.ResponseType;

import io.reactivex.BackpressureStrategy;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class TypeCaster {
    // Ordinal lookup table for switches over BackpressureStrategy
    public static final int[] $SwitchMap$io$reactivex$BackpressureStrategy = new int[BackpressureStrategy.values().length];

    static {
        // Each try sets one ordinal to its case number, 1 to 4. A NoSuchFieldError from a constant
        // missing at runtime is swallowed so the others still register, and unset slots stay 0.
        try {
            $SwitchMap$io$reactivex$BackpressureStrategy[BackpressureStrategy.DROP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            $SwitchMap$io$reactivex$BackpressureStrategy[BackpressureStrategy.LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            $SwitchMap$io$reactivex$BackpressureStrategy[BackpressureStrategy.MISSING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            $SwitchMap$io$reactivex$BackpressureStrategy[BackpressureStrategy.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {

        }
    }

    public static void closeSourceQuietly(Response response, ApiRequest anError) {
        // Leaves the body open when the request asked for the raw OkHttp response, since the
        // caller reads that body itself. In every other case it closes the source, and the null
        // checks let a missing response, body or source pass silently.
        if (anError.responseType != ResponseType.OK_HTTP_RESPONSE && response != null && response.body() != null
                && response.body().source() != null) {
            try {
                // Any Exception raised while closing is ignored, so callers see no error from this
                // step.
                response.body().source().close();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Maps operation names to nested JSON objects of property values; addProperty writes under one
     * fixed key.
     */
    protected JSONObject operations;
    /**
     * Names already written; they are checked before each write so that a repeated name leaves
     * operations unchanged.
     */
    private Set<String> addedProperties;

    public TypeCaster() {
        operations = new JSONObject();
        addedProperties = new HashSet<>();
    }

    // Records the property under the "" operation unless it is empty, everything was cleared or it is already present.
    public final TypeCaster addProperty(String value) {
        // Every added property is stored with the value 1.
        Integer propertyValue = 1;

        if (TextUtils.isEmpty(value)) {
            DebugConfig logger = DebugConfig.getInstance();
            if (logger.enabled) {
                int level = logger.level;
            }
        } else if (propertyValue == null) {
            DebugConfig logger = DebugConfig.getInstance();
            if (logger.enabled) {
                int level = logger.level;
            }
        } else if (operations.has("$clearAll")) {
            DebugConfig logger = DebugConfig.getInstance();
            if (logger.enabled) {
                int level = logger.level;
            }
        } else if (addedProperties.contains(value)) {
            DebugConfig logger = DebugConfig.getInstance();
            if (logger.enabled) {
                int level = logger.level;
            }
        } else {
            try {
                // Creates the nested object on the first successful add, and later adds reuse it.
                if (!operations.has("")) {
                    operations.put("", new JSONObject());
                }
                operations.getJSONObject("").put(value, propertyValue);
                // The name is recorded only after the put succeeds, so after a JSONException the
                // same name can still be added later.
                addedProperties.add(value);
            } catch (JSONException ee) {
                DebugConfig logger = DebugConfig.getInstance();
                if (logger.enabled) {
                    int level = logger.level;
                }
            }
        }

        // Returns this in every branch so that calls can be chained.
        return this;
    }

    public static boolean equal(Object one, Object two) {
        // The same reference, including two nulls, gives true; a null first argument with a
        // non-null second gives false without calling equals.
        return one == two || (one != null && one.equals(two));
    }

    public static boolean isPrimitive(Type v) {
        // Only a Class can be primitive; a ParameterizedType or any other Type gives false.
        return v instanceof Class && ((Class<?>) v).isPrimitive();
    }

    public static <T> Class<T> boxedType(Class<T> key) {
        if (key == int.class) {
            return (Class<T>) Integer.class;
        }
        if (key == float.class) {
            return (Class<T>) Float.class;
        }
        if (key == byte.class) {
            return (Class<T>) Byte.class;
        }
        if (key == double.class) {
            return (Class<T>) Double.class;
        }
        if (key == long.class) {
            return (Class<T>) Long.class;
        }
        if (key == char.class) {
            return (Class<T>) Character.class;
        }
        if (key == boolean.class) {
            return (Class<T>) Boolean.class;
        }
        if (key == short.class) {
            return (Class<T>) Short.class;
        }
        if (key == void.class) {
            return (Class<T>) Void.class;
        }
        // Reference and array types come back unchanged; for example, String.class stays
        // String.class.
        return key;
    }

    public static String decrypt(String x) {
        try {
            // Flag 0 is Base64.DEFAULT.
            byte[] m = Base64.decode(x, 0);

            // Key and IV are fixed literals; Blowfish in CBC mode needs an 8-byte IV to match its
            // 8-byte block, and the eight-character IV string supplies that.
            SecretKeySpec xx = new SecretKeySpec("PLACEHOLDER_KEY".getBytes(), "Blowfish");
            Cipher c = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");

            c.init(Cipher.DECRYPT_MODE, xx, new IvParameterSpec("abcdefgh".getBytes()));
            byte[] decrypted = c.doFinal(m);

            // The decrypted bytes become a String in the platform default charset.
            return new String(decrypted);
        } catch (Exception ee) {
            // Any failure, such as bad Base64 or bad padding, prints the stack trace and falls
            // through, so the input is returned unchanged.
            ee.printStackTrace();
        }
        return x;
    }

    public static void clearViews(View view) {
        if (view == null) {
            return;
        }

        // Drops the background first, then clears the children depth-first before detaching them,
        // so each descendant is cleared while it is still reachable.
        view.setBackgroundDrawable(null);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int l = vg.getChildCount();
            for (int i = 0; i < l; i++) {
                clearViews(vg.getChildAt(i));
            }
            // AdapterView throws UnsupportedOperationException from removeAllViews, so its
            // children are cleared but stay attached.
            if (!(view instanceof AdapterView)) {
                vg.removeAllViews();
            }
        }

        // An ImageView, which got its background cleared above, also loses its image drawable
        // here.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
