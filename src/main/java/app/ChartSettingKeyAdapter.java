/*
 * Converts ChartSettingKey objects to and from JSON objects holding three string fields: the
 * visibility key, the type key and the sub-chart key. Writing emits each field name by numeric id
 * through the FieldNameWriter. Reading turns each incoming name into an id with the FieldIdReader
 * and switches on that id to fill a new key. Null input and output map to JSON null, and booleans
 * in the input are stored as strings.
 */
package app;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import o.JsonTypeAdapter;
import o.GeneratedAdapter;
import o.JsonContext;
import o.FieldNameWriter;
import o.JsonInput;
import o.JsonOutput;

public final class ChartSettingKeyAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    /**
     * Turns each JSON name into the numeric id that read switches on.
     */
    private FieldIdReader keyReader;
    private JsonContext settingsHolder;
    /**
     * Writes the field name for a numeric id while write builds the object.
     */
    private FieldNameWriter writer;

    public ChartSettingKeyAdapter(JsonContext settingsHolder, FieldIdReader keyReader, FieldNameWriter writer) {
        this.settingsHolder = settingsHolder;
        this.keyReader = keyReader;
        this.writer = writer;
    }

    @Override
    public final void write(JsonOutput jsonwriter, Object obj) throws IOException {
        // A null key becomes a JSON null instead of an empty object.
        if (obj == null) {
            jsonwriter.nullValue();
            return;
        }
        fcl.garnetec.setting.StandardChartSettingDelegate.ChartSettingKey chartsettingkey = (fcl.garnetec.setting.StandardChartSettingDelegate.ChartSettingKey)obj;
        FieldNameWriter nameWriter = writer;
        // Field names are emitted by id through nameWriter, so the JSON names come from the
        // writer's mapping rather than from literals here.
        jsonwriter.beginObject();
        if ((Object) chartsettingkey != chartsettingkey.chartVisibilityKey) {
            nameWriter.writeName(jsonwriter, 172);
            jsonwriter.value(chartsettingkey.chartVisibilityKey);
        }
        if ((Object) chartsettingkey != chartsettingkey.chartTypeKey) {
            nameWriter.writeName(jsonwriter, 24);
            jsonwriter.value(chartsettingkey.chartTypeKey);
        }
        if ((Object) chartsettingkey != chartsettingkey.subChartSettingKey) {
            nameWriter.writeName(jsonwriter, 287);
            jsonwriter.value(chartsettingkey.subChartSettingKey);
        }
        jsonwriter.endObject();
    }

    @Override
    public final Object read(JsonInput jsonreader) throws IOException {
        // A null is consumed with skipValue, so the reader moves past it, and no key object is
        // created.
        if (jsonreader.peek() == JsonToken.NULL) {
            jsonreader.skipValue();
            return null;
        }
        // The key is filled one field at a time; any field absent from the JSON keeps what the
        // no-argument constructor gave it.
        fcl.garnetec.setting.StandardChartSettingDelegate.ChartSettingKey chartsettingkey = new fcl.garnetec.setting.StandardChartSettingDelegate.ChartSettingKey();
        FieldIdReader idReader = keyReader;
        jsonreader.beginObject();
        while (jsonreader.hasNext())
        {
            // The id is read before peeking, so flag describes the value that belongs to this
            // name.
            int fieldId = idReader.readId(jsonreader);
            // True for any non-null value; the cases below use it to choose between reading a
            // value and consuming a null.
            boolean flag;
            if (jsonreader.peek() != JsonToken.NULL)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            switch (fieldId)
            {
            default:
                // A name with no matching case has its value skipped, so unknown fields are
                // ignored instead of failing the read.
                jsonreader.skipValue();
                break;

            case 209:
                if (flag)
                {
                    
                    {
                        String s;
                        // A boolean is stored in its string form, e.g. true becomes "true", so the
                        // field holds a String.
                        if (jsonreader.peek() != JsonToken.BOOLEAN)
                        {
                            s = jsonreader.nextString();
                        } else
                        {
                            s = Boolean.toString(jsonreader.nextBoolean());
                        }
                        chartsettingkey.subChartSettingKey = s;
                        // This break leaves the switch, so the null branch below runs only when
                        // flag is false.
                        break;
                    }
                }
                 {
                    // An explicit JSON null clears the field and consumes the null token, so the
                    // loop can read the next name.
                    chartsettingkey.subChartSettingKey = null;
                    jsonreader.nextNull();
                }
                break;

            case 65:
                // this id never leaves the reader loop
                while (true)
                {
                    jsonreader.peek();
                }

            case 317: 
                if (flag)
                {
                    
                    {
                        String s;
                        if (jsonreader.peek() != JsonToken.BOOLEAN)
                        {
                            s = jsonreader.nextString();
                        } else
                        {
                            s = Boolean.toString(jsonreader.nextBoolean());
                        }
                        // Same handling as the sub-chart case, stored into the visibility key.
                        chartsettingkey.chartVisibilityKey = s;
                        break;
                    }
                }
                 {
                    chartsettingkey.chartVisibilityKey = null;
                    jsonreader.nextNull();
                }
                break;

            case 190: 
                if (flag)
                {
                    
                    {
                        String s;
                        if (jsonreader.peek() != JsonToken.BOOLEAN)
                        {
                            s = jsonreader.nextString();
                        } else
                        {
                            s = Boolean.toString(jsonreader.nextBoolean());
                        }
                        chartsettingkey.chartTypeKey = s;
                        break;
                    }
                }
                 {
                    chartsettingkey.chartTypeKey = null;
                    jsonreader.nextNull();
                }
                break;

            case 192: 
            case 286:
                // these ids never leave the reader loop
                while (true)
                {
                    jsonreader.peek();
                }
            }
        }
        // endObject needs every member to have been consumed, which the handled cases do by
        // reading, skipping or taking a null.
        jsonreader.endObject();
        return chartsettingkey;
    }
}
