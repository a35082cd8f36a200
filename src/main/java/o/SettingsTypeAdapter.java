/*
 * Converts Settings.Bean objects to and from JSON objects using streaming input and output. The
 * constructor stores three collaborators. write names each field through the name writer, and read
 * turns each incoming key into an int through the indexer and dispatches on it with a switch. The
 * list field is handled by an adapter obtained from the shared deserializer, as is the flag field
 * on read. The numeric ids that write passes and the indexes that read matches are separate
 * numberings.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.List;

public final class SettingsTypeAdapter extends StreamAdapter implements GeneratedAdapter {

    private JsonDeserializer gson;
    private FieldIndexer indexReader;
    private FieldNameWriter names;

    public SettingsTypeAdapter(JsonDeserializer gson, FieldIndexer indexReader, FieldNameWriter names) {
        this.gson = gson;
        this.indexReader = indexReader;
        this.names = names;
    }

    @Override
    public final void write(JsonOutput in, Object bean) throws IOException {
        // A null bean becomes a JSON null instead of an empty object.
        if (bean == null) {
            in.nullValue();
            return;
        }

        Settings.Bean bean1 = (Settings.Bean) bean;
        JsonDeserializer gson = this.gson;
        FieldNameWriter names = this.names;

        in.beginObject();
        // The flag is written first and without any check; the other fields follow in a fixed
        // order: first, second, third, fourth, then list.
        names.writeName(in, 35);
        in.value(bean1.flag);

        // An object is never identical to one of its own fields, so these fields are always written.
        if ((Object) bean1 != bean1.first) {
            names.writeName(in, 182);
            in.value(bean1.first);
        }

        if ((Object) bean1 != bean1.second) {
            names.writeName(in, 302);
            in.value(bean1.second);
        }

        if ((Object) bean1 != bean1.third) {
            names.writeName(in, 39);
            in.value(bean1.third);
        }

        if ((Object) bean1 != bean1.fourth) {
            names.writeName(in, 215);
            in.value(bean1.fourth);
        }

        if ((Object) bean1 != bean1.list) {
            names.writeName(in, 62);
            List<String> list = bean1.list;
            StringListTypeToken listType = new StringListTypeToken();
            // The list's adapter is chosen by TypeAdapters.getAdapter from the deserializer, a
            // string-list type token and the runtime list, and that adapter writes the value.
            TypeAdapters.getAdapter(gson, listType, list).write(in, list);
        }

        in.endObject();
    }

    @Override
    public final Object read(JsonInput in) throws IOException {
        // A top-level JSON null is consumed and yields null, matching what write emits for a null
        // bean.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        Settings.Bean bean = new Settings.Bean();
        JsonDeserializer gson = this.gson;
        FieldIndexer indexReader = this.indexReader;

        in.beginObject();
        while (in.hasNext()) {
            // The indexer consumes the property name; any index without a case reaches default,
            // whose value is skipped.
            int index = indexReader.readIndex(in);
            boolean readable;
            // Peeking here does not consume the value, so each case can still read it or leave the
            // null for nextNull.
            if (in.peek() != JsonToken.NULL) {
                readable = true;
            } else {
                readable = false;
            }

            // A readable value is read and the loop continues. On null, a case sets its field to
            // null (the flag case leaves flag untouched) and breaks to nextNull, which consumes
            // the null token.
            switch (index) {
                case 84:
                    if (readable) {
                        bean.list = (List) gson.getAdapter(new StringListTypeToken()).read(in);
                    } else {
                        bean.list = null;
                        break;
                    }
                    continue;
                case 172:
                    if (readable) {
                        String value;
                        // The string fields also accept a JSON boolean: a key indexed 300 with the
                        // value true sets first to "true".
                        if (in.peek() != JsonToken.BOOLEAN) {
                            value = in.nextString();
                        } else {
                            boolean bool = in.nextBoolean();
                            value = Boolean.toString(bool);
                        }
                        bean.second = value;
                    } else {
                        bean.second = null;
                        break;
                    }
                    continue;
                case 175:
                    if (readable) {
                        // The flag is read with a Boolean adapter fetched from the deserializer on
                        // each occurrence.
                        bean.flag = (Boolean) gson.getAdapter(new TypeToken(Boolean.class)).read(in);
                    } else {
                        break;
                    }
                    continue;
                case 240:
                    if (readable) {
                        String value;
                        if (in.peek() != JsonToken.BOOLEAN) {
                            value = in.nextString();
                        } else {
                            boolean bool = in.nextBoolean();
                            value = Boolean.toString(bool);
                        }
                        bean.third = value;
                    } else {
                        bean.third = null;
                        break;
                    }
                    continue;
                case 289:
                    if (readable) {
                        String value;
                        if (in.peek() != JsonToken.BOOLEAN) {
                            value = in.nextString();
                        } else {
                            boolean bool = in.nextBoolean();
                            value = Boolean.toString(bool);
                        }
                        bean.fourth = value;
                    } else {
                        bean.fourth = null;
                        break;
                    }
                    continue;
                case 300:
                    if (readable) {
                        String value;
                        if (in.peek() != JsonToken.BOOLEAN) {
                            value = in.nextString();
                        } else {
                            boolean bool = in.nextBoolean();
                            value = Boolean.toString(bool);
                        }
                        bean.first = value;
                    } else {
                        bean.first = null;
                        break;
                    }
                    continue;
                default:
                    in.skipValue();
                    continue;
            }
            // Only reached after a break, when the value is JSON null.
            in.nextNull();
        }

        in.endObject();
        // Fields absent from the input keep whatever the Settings.Bean constructor gave them.
        return bean;
    }
}
