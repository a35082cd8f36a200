/*
 * Reads and writes frames with a fixed 40-byte header. parse takes a Source and pulls out the body
 * length, type byte, flag, TR code and user id; build writes those fields and a body into a new
 * byte array. The six-digit length field counts everything after itself, so parse adds 6 to
 * recover the full frame size. When the flag byte is '1' (49), build first passes the body through
 * a PayloadTransformer obtained by reflection.
 */
package o;

import android.text.TextUtils;

import com.torlavia.trading.R;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class MessageFrame
{
  public int bodyLength;
  private byte flag;
  public String trCode;
  private byte type;
  public String userId;

  static
  {
    Charset.forName("UTF-8");
  }
  
  public static MessageFrame parse(Source source)
  {
    int length = source.data.length;
    MessageFrame frame = null;
    // Input shorter than 6 bytes yields null. A failure after construction is printed, and null
    // is returned.
    if (length >= 6) {
      try
      {
        frame = new MessageFrame();
        // Example: an empty-body frame from build starts with "000034", which parses to 34 + 6 =
        // 40, the whole header.
        frame.bodyLength = (Integer.parseInt(new String(source.slice(0, 6))) + 6);
        frame.type = source.toBytes()[6];
        source.slice(7, 5);
        frame.flag = source.toBytes()[12];
        frame.trCode = new String(source.slice(13, 8));
        frame.userId = new String(source.slice(21, 8));
        source.slice(29, 1);
        source.slice(30, 10);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        frame = null;
      }
    }
    return frame;
  }
  
  public final byte getType()
  {
    return this.type;
  }
  
  public final boolean isFlagSet()
  {
    // True only when the flag byte is ASCII '1'.
    return this.flag == 49;
  }

  // Layout: 6-digit length, type, 5-byte code, flag, 8-byte TR code, 8-byte user id, 'S', 10 spaces, body
  public static byte[] build(byte type, String code, byte flag, String trCode, byte[] userId, byte[] body)
  {
    try
    {
      // Flag '1' marks a body that is transformed before framing
      if (flag == 49) {
        Object holder = ((Class) ReflectionLookup.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
        PayloadTransformer transformer;
        try
        {
          transformer = (PayloadTransformer) ((Class) ReflectionLookup.lookup(10, 4304, '\udb3f'))
              .getMethod("asInterface", (Class[]) null).invoke(holder, (Object[]) null);
        }
        catch (Throwable e)
        {
          // Reflective invocation wraps failures, so the underlying cause is rethrown when there
          // is one.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        body = transformer.transform(body);
      }
      // With a 10-byte body, frameLength is 50 and the length field written is "000044".
      int frameLength = body.length + 40;
      byte[] frame = new byte[frameLength];
      System.arraycopy(String.format("%06d", Integer.valueOf(frameLength - 6)).getBytes(), 0, frame, 0, 6);
      frame[6] = type;
      // A null or empty code becomes five spaces. Otherwise the first five bytes are copied, so
      // the code must encode to at least five bytes or arraycopy throws.
      if (TextUtils.isEmpty(code)) {
        Arrays.fill(frame, 7, 12, (byte) 32);
      } else {
        System.arraycopy(code.getBytes(), 0, frame, 7, 5);
      }
      frame[12] = flag;
      // trCode and a non-null userId must each supply at least eight bytes for these copies.
      System.arraycopy(trCode.getBytes(), 0, frame, 13, 8);
      if (userId != null) {
        System.arraycopy(userId, 0, frame, 21, 8);
      } else {
        Arrays.fill(frame, 21, 29, (byte) 32);
      }
      // Byte 29 is always ASCII 'S', followed by ten spaces up to the body at offset 40.
      frame[29] = 83;
      Arrays.fill(frame, 30, 40, (byte) 32);
      System.arraycopy(body, 0, frame, 40, body.length);
      return frame;
    }
    catch (Throwable t)
    {
      // Every failure, including the reflective lookup and the transform, reaches the caller
      // unchanged and undeclared.
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
