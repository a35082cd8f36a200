/*
 * Reads and writes a SettingsSnapshot as a JSON object through a streaming type adapter. In read,
 * FieldIndexer turns each member name into a case number, and a switch stores the value into the
 * matching field. String fields also accept booleans, enabled goes through the converter's Boolean
 * adapter, and int fields use nextInt. A JSON null clears string and Boolean fields but leaves int
 * fields at their default. In write, every field is emitted under an id that NameWriter turns into
 * a name. These ids do not match the read numbers; for example, paddingTop is read as 160 but
 * written with 42.
 */
package o;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class SettingsSnapshotAdapter extends JsonTypeAdapter
  implements GeneratedAdapter
{
  /**
   * Supplies the Boolean adapter used for the enabled member.
   */
  private JsonConverter deserializer;
  /**
   * Maps each incoming member name to the case number used in read.
   */
  private FieldIndexer fieldIndexer;
  /**
   * Writes member names from the numeric ids in write.
   */
  private NameWriter nameWriter;

  public SettingsSnapshotAdapter(JsonConverter paramJsonDeserializer, FieldIndexer paramFieldIndexer, NameWriter paramNameWriter)
  {
    this.deserializer = paramJsonDeserializer;
    this.fieldIndexer = paramFieldIndexer;
    this.nameWriter = paramNameWriter;
  }

  @Override
  public final Object read(JsonInput paramJsonReader)
    throws IOException
  {
    // A JSON null yields null rather than an empty snapshot, and the token is consumed so the
    // stream stays aligned.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    // Members absent from the JSON keep whatever the snapshot's constructor set.
    SettingsSnapshot localSettingsSnapshot = new SettingsSnapshot();
    JsonConverter localJsonDeserializer = this.deserializer;
    FieldIndexer localFieldIndexer = this.fieldIndexer;
    paramJsonReader.beginObject();
    nextField:
    while (paramJsonReader.hasNext())
    {
      // Names that FieldIndexer maps to no listed case fall to default, and their value is
      // skipped.
      int i = localFieldIndexer.fieldIndex(paramJsonReader);
      // This loop runs once: each case either continues to the next member or breaks out to
      // consume a null.
      while (true)
      {
        int k;
        // k is 1 for any non-null value; null values take the break path of their case.
        if (paramJsonReader.peek() != JsonToken.NULL)
          k = 1;
        else
          k = 0;
        switch (i)
        {
        default:
          paramJsonReader.skipValue();
          continue nextField;
        // these indices name no field kept here: their value is skipped
        case 66:
        case 195:
          paramJsonReader.skipValue();
          continue nextField;
        case 167:
          if (k != 0)
          {
            // A boolean token is stored as its text, so "label": true gives "true"; any other
            // token is read with nextString.
            localSettingsSnapshot.label = paramJsonReader.peek() != JsonToken.BOOLEAN ? paramJsonReader.nextString() : Boolean.toString(paramJsonReader.nextBoolean());
            continue nextField;
          }
          // An explicit null clears the field; the break leads to nextNull, which consumes the
          // token.
          localSettingsSnapshot.label = null;
          break;
        case 230:
          if (k != 0)
          {
            localSettingsSnapshot.caption = paramJsonReader.peek() != JsonToken.BOOLEAN ? paramJsonReader.nextString() : Boolean.toString(paramJsonReader.nextBoolean());
            continue nextField;
          }
          localSettingsSnapshot.caption = null;
          break;
        case 163:
          if (k != 0)
          {
            localSettingsSnapshot.subtitle = paramJsonReader.peek() != JsonToken.BOOLEAN ? paramJsonReader.nextString() : Boolean.toString(paramJsonReader.nextBoolean());
            continue nextField;
          }
          localSettingsSnapshot.subtitle = null;
          break;
        case 173:
          if (k != 0)
          {
            localSettingsSnapshot.hint = paramJsonReader.peek() != JsonToken.BOOLEAN ? paramJsonReader.nextString() : Boolean.toString(paramJsonReader.nextBoolean());
            continue nextField;
          }
          localSettingsSnapshot.hint = null;
          break;
        case 30:
          if (k != 0)
          {
            localSettingsSnapshot.note = paramJsonReader.peek() != JsonToken.BOOLEAN ? paramJsonReader.nextString() : Boolean.toString(paramJsonReader.nextBoolean());
            continue nextField;
          }
          localSettingsSnapshot.note = null;
          break;
        case 290:
          if (k != 0)
          {
            localSettingsSnapshot.footer = paramJsonReader.peek() != JsonToken.BOOLEAN ? paramJsonReader.nextString() : Boolean.toString(paramJsonReader.nextBoolean());
            continue nextField;
          }
          localSettingsSnapshot.footer = null;
          break;
        case 161:
          if (k != 0)
          {
            // enabled is parsed by whatever Boolean adapter the converter returns and then cast.
            localSettingsSnapshot.enabled = ((Boolean)localJsonDeserializer.getAdapter(new ParameterizedTypeHolder(Boolean.class)).read(paramJsonReader));
            continue nextField;
          }
          localSettingsSnapshot.enabled = null;
          break;
        case 139:
          if (k != 0)
          {
            try
            {
              // A non-integer number makes nextInt throw, and it is rethrown as a JSON syntax
              // error so that callers see one error type.
              localSettingsSnapshot.marginLeft = paramJsonReader.nextInt();
              continue nextField;
            }
            catch (NumberFormatException localNumberFormatException6)
            {
              throw new JsonSyntaxException(localNumberFormatException6);
            }
          }
          // A null int value leaves marginLeft unchanged; the null itself is consumed below.
          break;
        case 55:
          if (k != 0)
          {
            try
            {
              localSettingsSnapshot.paddingLeft = paramJsonReader.nextInt();
              continue nextField;
            }
            catch (NumberFormatException localNumberFormatException1)
            {
              throw new JsonSyntaxException(localNumberFormatException1);
            }
          }
          break;
        case 2:
          if (k != 0)
          {
            try
            {
              localSettingsSnapshot.cornerRadius = paramJsonReader.nextInt();
              continue nextField;
            }
            catch (NumberFormatException localNumberFormatException7)
            {
              throw new JsonSyntaxException(localNumberFormatException7);
            }
          }
          break;
        case 95:
          if (k != 0)
          {
            try
            {
              localSettingsSnapshot.marginTop = paramJsonReader.nextInt();
              continue nextField;
            }
            catch (NumberFormatException localNumberFormatException5)
            {
              throw new JsonSyntaxException(localNumberFormatException5);
            }
          }
          break;
        case 160:
          if (k != 0)
          {
            try
            {
              localSettingsSnapshot.paddingTop = paramJsonReader.nextInt();
              continue nextField;
            }
            catch (NumberFormatException localNumberFormatException4)
            {
              throw new JsonSyntaxException(localNumberFormatException4);
            }
          }
          break;
        case 42:
          if (k != 0)
          {
            try
            {
              localSettingsSnapshot.paddingRight = paramJsonReader.nextInt();
              continue nextField;
            }
            catch (NumberFormatException localNumberFormatException2)
            {
              throw new JsonSyntaxException(localNumberFormatException2);
            }
          }
          break;
        case 162:
          if (k != 0)
          {
            try
            {
              localSettingsSnapshot.marginRight = paramJsonReader.nextInt();
              continue nextField;
            }
            catch (NumberFormatException localNumberFormatException8)
            {
              throw new JsonSyntaxException(localNumberFormatException8);
            }
          }
          break;
        case 239:
          if (k != 0)
          {
            try
            {
              localSettingsSnapshot.paddingBottom = paramJsonReader.nextInt();
              continue nextField;
            }
            catch (NumberFormatException localNumberFormatException3)
            {
              throw new JsonSyntaxException(localNumberFormatException3);
            }
          }
          break;
        }
        // This is reached only from a case whose value was null, and it consumes that null before
        // the next member.
        paramJsonReader.nextNull();
        break;
      }
    }
    // Closes the object once no members remain.
    paramJsonReader.endObject();
    return localSettingsSnapshot;
  }

  @Override
  public final void write(JsonOutput paramJsonWriter, Object paramObject)
    throws IOException
  {
    // A null snapshot is written as JSON null instead of an empty object.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    SettingsSnapshot localSettingsSnapshot = (SettingsSnapshot)paramObject;
    NameWriter localNameWriter = this.nameWriter;
    paramJsonWriter.beginObject();
    // a field never holds the snapshot itself, so each of these values is written
    if ((Object)localSettingsSnapshot != localSettingsSnapshot.enabled)
    {
      localNameWriter.writeName(paramJsonWriter, 216);
      paramJsonWriter.value(localSettingsSnapshot.enabled);
    }
    if ((Object)localSettingsSnapshot != localSettingsSnapshot.label)
    {
      localNameWriter.writeName(paramJsonWriter, 124);
      paramJsonWriter.value(localSettingsSnapshot.label);
    }
    if ((Object)localSettingsSnapshot != localSettingsSnapshot.caption)
    {
      localNameWriter.writeName(paramJsonWriter, 108);
      paramJsonWriter.value(localSettingsSnapshot.caption);
    }
    if ((Object)localSettingsSnapshot != localSettingsSnapshot.subtitle)
    {
      localNameWriter.writeName(paramJsonWriter, 284);
      paramJsonWriter.value(localSettingsSnapshot.subtitle);
    }
    if ((Object)localSettingsSnapshot != localSettingsSnapshot.hint)
    {
      localNameWriter.writeName(paramJsonWriter, 269);
      paramJsonWriter.value(localSettingsSnapshot.hint);
    }
    if ((Object)localSettingsSnapshot != localSettingsSnapshot.note)
    {
      localNameWriter.writeName(paramJsonWriter, 180);
      paramJsonWriter.value(localSettingsSnapshot.note);
    }
    if ((Object)localSettingsSnapshot != localSettingsSnapshot.footer)
    {
      localNameWriter.writeName(paramJsonWriter, 168);
      paramJsonWriter.value(localSettingsSnapshot.footer);
    }
    // The int fields are always written, boxed as numbers, in an order different from the read
    // cases; a field never set by read is written with its default.
    localNameWriter.writeName(paramJsonWriter, 79);
    paramJsonWriter.value(Integer.valueOf(localSettingsSnapshot.paddingLeft));
    localNameWriter.writeName(paramJsonWriter, 297);
    paramJsonWriter.value(Integer.valueOf(localSettingsSnapshot.cornerRadius));
    localNameWriter.writeName(paramJsonWriter, 42);
    paramJsonWriter.value(Integer.valueOf(localSettingsSnapshot.paddingTop));
    localNameWriter.writeName(paramJsonWriter, 249);
    paramJsonWriter.value(Integer.valueOf(localSettingsSnapshot.paddingRight));
    localNameWriter.writeName(paramJsonWriter, 236);
    paramJsonWriter.value(Integer.valueOf(localSettingsSnapshot.paddingBottom));
    localNameWriter.writeName(paramJsonWriter, 80);
    paramJsonWriter.value(Integer.valueOf(localSettingsSnapshot.marginLeft));
    localNameWriter.writeName(paramJsonWriter, 23);
    paramJsonWriter.value(Integer.valueOf(localSettingsSnapshot.marginTop));
    localNameWriter.writeName(paramJsonWriter, 296);
    paramJsonWriter.value(Integer.valueOf(localSettingsSnapshot.marginRight));
    // Every beginObject in write is matched here on the non-null path.
    paramJsonWriter.endObject();
  }
}
