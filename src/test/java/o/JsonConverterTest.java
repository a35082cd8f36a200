package o;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonConverterTest {
    @Test
    public void jsonTreePrintsReadsBackAndCopiesThroughTheTreeWriter() throws Exception {
        AccountKeyStore data = new AccountKeyStore();
        data.values.put("pw", new ValueHolder("x1"));
        data.values.put("qty", new ValueHolder(12));
        data.values.put("serial", NullElement.INSTANCE);
        ElementList ids = new ElementList();
        ids.add(new ValueHolder(7));
        ids.add(null);
        data.values.put("ids", ids);
        assertEquals("{\"pw\":\"x1\",\"qty\":12,\"serial\":null,\"ids\":[7,null]}", data.toString());

        JsonTreeReader reader = new JsonTreeReader(data);
        reader.beginObject();
        assertEquals("pw", reader.nextName());
        reader.skipValue();
        reader.nextName();
        assertEquals("$.qty", reader.getPath());
        assertEquals(12, reader.nextInt());
        JsonElement copy = JsonElementAdapters.ELEMENT.toJsonTree(data);
        assertEquals(data.toString(), copy.toString());
        assertEquals("x1", copy.getAsJsonObject().values.get("pw").getAsString());
    }

    @Test(timeout = 10000)
    public void eventRecordSkipsTheValueOfAFieldItDoesNotKeep() throws Exception {
        JsonInput in = new JsonInput(new java.io.StringReader("{\"a\":\"x\",\"b\":\"y\"}"));
        in.beginObject();
        in.nextName();
        new EventRecord().readField(null, in, 6);
        assertEquals("b", in.nextName());
    }

    @Test(timeout = 10000)
    public void settingsSnapshotSkipsTheValueOfAFieldItDoesNotKeep() throws Exception {
        FieldIndexer names = new FieldIndexer() {
            @Override
            public int fieldIndex(com.google.gson.stream.JsonReader in) {
                try {
                    return in.nextName().equals("a") ? 66 : 30;
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        SettingsSnapshot read = (SettingsSnapshot) new SettingsSnapshotAdapter(null, names, null)
                .read(new JsonInput(new java.io.StringReader("{\"a\":\"x\",\"b\":\"y\"}")));
        assertEquals("y", read.note);
    }
}
