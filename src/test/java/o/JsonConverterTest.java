package o;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.junit.Test;

import com.google.gson.reflect.TypeToken;

public class JsonConverterTest {
    static final class Quote {
        String code;
        @JsonName("px")
        double price;
        List<Long> volumes;
    }

    @Test
    public void sharedConverterRoundTripsThroughGson() {
        Quote quote = new Quote();
        quote.code = "005930";
        quote.price = 71500.5;
        quote.volumes = List.of(10L, 20L);
        String json = JsonProvider.get().toJson(quote, Quote.class);
        assertEquals("{\"code\":\"005930\",\"px\":71500.5,\"volumes\":[10,20]}", json);

        Quote back = JsonProvider.getConverter().fromJson(new StringReader(json), Quote.class);
        assertEquals("005930", back.code);
        assertEquals(71500.5, back.price, 0);
        assertEquals(List.of(10L, 20L), back.volumes);

        List<Long> list = JsonProvider.getInstance().read(new StringReader("[3,4]"), new TypeToken<List<Long>>() {}.getType());
        assertEquals(List.of(3L, 4L), list);
        assertEquals("null", JsonProvider.getInstance().INotificationSideChannel$Default(NullElement.INSTANCE));
    }

    @Test
    public void adapterFromTheConverterReadsAndWritesThroughGson() throws Exception {
        JsonTypeAdapter<List<Long>> adapter = new JsonDeserializer().getAdapter(new TypeKey<List<Long>>() {});
        assertEquals(List.of(5L, 6L), adapter.read(new JsonInput(new StringReader("[5,6]"))));
        StringWriter text = new StringWriter();
        adapter.write(new JsonOutput(text), List.of(7L));
        assertEquals("[7]", text.toString());
    }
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
}
