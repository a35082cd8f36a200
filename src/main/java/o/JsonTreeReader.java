/*
 * Serves a JsonElement tree through the JsonReader API by keeping an explicit stack instead of
 * parsing characters. Entering an array or object leaves the container on the stack and pushes an
 * iterator over its children above it. peek inspects the top slot and, inside arrays, pulls the
 * next element onto the stack itself. Each next or end call pops what it consumed and bumps the
 * index kept at the parent iterator's slot, and nextName records the key there. getPath rebuilds a
 * location from the parallel stack, names and indices arrays.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * This reader walks the elements of a JsonElement as if it was coming from a
 * character stream.
 *
 * 트리 구조는 JsonElement는 AccountKeyStore, ElementList, ValueHolder, NullElement가 있습니다.
 * 현재 값이 어떤 타입인지 판단하여 러핑을 풀어 원하는 값을 반환합니다.
 * @see AccountKeyStore
 * @see ElementList
 * @see ValueHolder
 * @see NullElement
 *
 * */
public final class JsonTreeReader extends JsonReader {
  /**
   * Handed to the superclass only to satisfy its constructor; any read or close on it fails with
   * AssertionError, because this reader answers from the stack and must never reach character
   * input.
   */
  private static final Reader UNREADABLE_READER = new Reader() {
    @Override public int read(char[] buffer, int offset, int count) throws IOException {
      throw new AssertionError();
    }
    @Override public void close() throws IOException {
      throw new AssertionError();
    }
  };

  /**
   * After close the stack holds only this marker, so any later peek, and so any read that checks
   * the next token, throws IllegalStateException.
   */
  private static final Object SENTINEL_CLOSED = new Object();

  /**
   * Slot i of indices and names belongs to slot i of stack: for an iterator slot they hold the
   * current array position or the last object key read.
   */
  public Object[] stack = new Object[32];
  public int size = 0;
  private String[] names = new String[32];
  private int[] indices = new int[32];

  public JsonTreeReader(JsonElement element) {
    super(UNREADABLE_READER);
    push(element);
  }

  @Override public void beginArray() throws IOException {
    expect(JsonToken.BEGIN_ARRAY);
    ElementList array = (ElementList) stack[size - 1];
    push(array.iterator());
    // The reset is needed because a slot can keep a stale count from an earlier array at the same
    // depth.
    indices[size - 1] = 0;
  }

  @Override public void endArray() throws IOException {
    expect(JsonToken.END_ARRAY);
    // The two pops remove the iterator and then the array beneath it; the parent's index then
    // advances because the whole array counts as one consumed value.
    stack[--size] = null;
    stack[--size] = null;
    if (size > 0) {
      indices[size - 1]++;
    }
  }

  @Override public void beginObject() throws IOException {
    expect(JsonToken.BEGIN_OBJECT);
    AccountKeyStore object = (AccountKeyStore) stack[size - 1];
    push(object.values.entrySet().iterator());
  }

  @Override public void endObject() throws IOException {
    expect(JsonToken.END_OBJECT);
    stack[--size] = null;
    stack[--size] = null;
    if (size > 0) {
      indices[size - 1]++;
    }
  }

  @Override public boolean hasNext() throws IOException {
    JsonToken token = peek();
    return token != JsonToken.END_OBJECT && token != JsonToken.END_ARRAY;
  }

  @Override public JsonToken peek() throws IOException {
    if (size == 0) {
      return JsonToken.END_DOCUMENT;
    }

    Object o = stack[size - 1];
    if (o instanceof Iterator<?>) {
      // The slot under an iterator is the container whose begin call pushed it, which tells object
      // entries apart from array elements.
      boolean isObject = stack[size - 2] instanceof AccountKeyStore;
      Iterator<?> iterator = (Iterator<?>) o;
      if (iterator.hasNext()) {
        if (isObject) {
          return JsonToken.NAME;
        } else {
          // Pushing the element and recursing means the caller sees the element's own token, and a
          // second peek finds the element on top instead of advancing the iterator again; for
          // example, in [1,2] the first peek after beginArray pushes 1 and returns NUMBER.
          push(iterator.next());
          return peek();
        }
      } else {
        return isObject ? JsonToken.END_OBJECT : JsonToken.END_ARRAY;
      }
    } else if (o instanceof AccountKeyStore) {
      return JsonToken.BEGIN_OBJECT;
    } else if (o instanceof ElementList) {
      return JsonToken.BEGIN_ARRAY;
    } else if (o instanceof ValueHolder) {
      ValueHolder primitive = (ValueHolder) o;
      if (primitive.isString()) {
        return JsonToken.STRING;
      } else if (primitive.isBoolean()) {
        return JsonToken.BOOLEAN;
      } else if (primitive.isLazy()) {
        // A ValueHolder that is not a string, boolean or lazy number is treated as an impossible
        // state.
        return JsonToken.NUMBER;
      } else {
        throw new AssertionError();
      }
    } else if (o instanceof NullElement) {
      return JsonToken.NULL;
    } else if (o == SENTINEL_CLOSED) {
      throw new IllegalStateException("JsonReader is closed");
    } else {
      throw new AssertionError();
    }
  }

  public void expect(JsonToken expected) throws IOException {
    JsonToken p = peek();
    if (p != expected) {
      throw new IllegalStateException("Expected " + expected + " but was " + peek()
          + " at path " + getPath());
    }
  }

  @Override public String nextName() throws IOException {
    expect(JsonToken.NAME);
    Iterator<?> i = (Iterator<?>) stack[size - 1];
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
    String result = (String) entry.getKey();
    // The key is stored at the iterator's slot for getPath, and the entry's value is pushed so the
    // next peek reports that value's type.
    names[size - 1] = result;
    push(entry.getValue());
    return result;
  }

  @Override public String nextString() throws IOException {
    JsonToken p = peek();
    // NUMBER is accepted as well, and the value's string form is returned in both cases.
    if (p != JsonToken.STRING && p != JsonToken.NUMBER) {
      throw new IllegalStateException("Expected " + JsonToken.STRING + " but was " + p
          + " at path " + getPath());
    }
    Object value = stack[--size];
    stack[size] = null;
    String result = ((ValueHolder) value).getString();
    if (size > 0) {
      indices[size - 1]++;
    }
    return result;
  }

  @Override public boolean nextBoolean() throws IOException {
    expect(JsonToken.BOOLEAN);
    Object value = stack[--size];
    stack[size] = null;
    boolean result = ((ValueHolder) value).getBoolean();
    if (size > 0) {
      indices[size - 1]++;
    }
    return result;
  }

  @Override public void nextNull() throws IOException {
    expect(JsonToken.NULL);
    stack[--size] = null;
    if (size > 0) {
      indices[size - 1]++;
    }
  }

  @Override public double nextDouble() throws IOException {
    JsonToken p = peek();
    if (p != JsonToken.NUMBER && p != JsonToken.STRING) {
      throw new IllegalStateException("Expected " + JsonToken.NUMBER + " but was " + p
          + " at path " + getPath());
    }

    // The value is read before popping, so when the NaN or infinity check throws, the value stays
    // on the stack; for example, the string "NaN" with lenient mode off parses to NaN and raises
    // NumberFormatException without being consumed.
    ValueHolder primitive = (ValueHolder) stack[size - 1];
    double result = primitive.isLazy()
        ? primitive.getLazy().doubleValue()
        : Double.parseDouble(primitive.getString());
    if (!isLenient() && (Double.isNaN(result) || Double.isInfinite(result))) {
      throw new NumberFormatException("JSON forbids NaN and infinities: " + result);
    }
    stack[--size] = null;
    if (size > 0) {
      indices[size - 1]++;
    }
    return result;
  }

  @Override public long nextLong() throws IOException {
    JsonToken p = peek();
    if (p != JsonToken.NUMBER && p != JsonToken.STRING) {
      throw new IllegalStateException("Expected " + JsonToken.NUMBER + " but was " + p
          + " at path " + getPath());
    }

    ValueHolder primitive = (ValueHolder) stack[size - 1];
    // A string value goes through Long.parseLong, so a string such as "1.9" throws
    // NumberFormatException and the value is not popped.
    long result = primitive.isLazy()
        ? primitive.getLazy().longValue()
        : Long.parseLong(primitive.getString());
    stack[--size] = null;
    if (size > 0) {
      indices[size - 1]++;
    }
    return result;
  }

  @Override public int nextInt() throws IOException {
    JsonToken p = peek();
    if (p != JsonToken.NUMBER && p != JsonToken.STRING) {
      throw new IllegalStateException("Expected " + JsonToken.NUMBER + " but was " + p
          + " at path " + getPath());
    }

    ValueHolder primitive = (ValueHolder) stack[size - 1];
    int result = primitive.isLazy()
        ? primitive.getLazy().intValue()
        : Integer.parseInt(primitive.getString());
    stack[--size] = null;
    if (size > 0) {
      indices[size - 1]++;
    }
    return result;
  }

  @Override public void close() throws IOException {
    // Replacing the array instead of clearing it drops every reference to the tree.
    stack = new Object[] { SENTINEL_CLOSED };
    size = 1;
  }

  @Override public void skipValue() throws IOException {
    // At a name only the key is consumed: its recorded name becomes "null" and the value stays on
    // the stack for the next call. Otherwise the single top slot is dropped, which for a container
    // not yet entered discards its whole subtree.
    if (peek() == JsonToken.NAME) {
      nextName();
      names[size - 2] = "null";
    } else {
      stack[--size] = null;
      if (size > 0) {
        names[size - 1] = "null";
      }
    }
    if (size > 0) {
      indices[size - 1]++;
    }
  }

  @Override public String toString() {
    return getClass().getSimpleName();
  }

  public void push(Object newTop) {
    // The three arrays grow together, for example from 32 to 64 slots, so a slot number means the
    // same thing in each.
    if (size == stack.length) {
      int newLength = size * 2;
      stack = Arrays.copyOf(stack, newLength);
      indices = Arrays.copyOf(indices, newLength);
      names = Arrays.copyOf(names, newLength);
    }
    stack[size++] = newTop;
  }

  @Override public String getPath() {
    StringBuilder result = new StringBuilder().append('$');
    for (int i = 0; i < size; i++) {
      // Each container is read together with the iterator above it, and i moves past both. For
      // example, inside {"a":[x, y]} at y the stack is object, iterator, array, iterator, y, and
      // the result is "$.a[1]".
      if (stack[i] instanceof ElementList) {
        if (stack[++i] instanceof Iterator) {
          result.append('[').append(indices[i]).append(']');
        }
      } else if (stack[i] instanceof AccountKeyStore) {
        if (stack[++i] instanceof Iterator) {
          result.append('.');
          if (names[i] != null) {
            result.append(names[i]);
          }
        }
      }
    }
    return result.toString();
  }
}
