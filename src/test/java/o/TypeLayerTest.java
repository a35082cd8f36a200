package o;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.StringWriter;
import java.util.List;

import org.junit.Test;

public class TypeLayerTest {
    @Test
    public void aSubclassKeepsItsTypeArgumentForGson() {
        StringListTypeToken holder = new StringListTypeToken();
        assertEquals(TypeToken.getParameterized(List.class, String.class).getType(), holder.type);
        assertEquals(List.class, holder.rawType);
        List<String> list = new Gson().fromJson("[\"a\",\"b\"]", holder.type);
        assertEquals(List.of("a", "b"), list);
        assertEquals(holder, new TypeKey<List<String>>(holder.type));
    }

    @Test
    public void fieldAdaptersWriteTheValueByItsOwnClass() throws Exception {
        StringWriter out = new StringWriter();
        ObjectWriter writer = new ObjectWriter(out);
        writer.beginArray();
        TypeAdapters.getAdapter(null, double.class, 1.5).write(writer, 1.5);
        TypeAdapters.getAdapter(null, Object.class, 7L).write(writer, 7L);
        TypeAdapters.getAdapter(null, Long.class, null).write(writer, null);
        writer.endArray();
        writer.flush();
        assertEquals("[1.5,7,null]", out.toString());
    }
}
