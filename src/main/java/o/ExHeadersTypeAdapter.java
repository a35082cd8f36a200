/*
 * Converts an EXTMNU01_RP.ExHeaders to and from a JSON object with two string fields, headerName
 * and headerValue. Writing emits each field name through the FieldNameWriter by an int id. Reading
 * asks the FieldIndexer for an int id per incoming name, fills the matching field and skips
 * unknown ones. A JSON null on either side stands for a null object.
 */
package o;

import com.torlavia.stockplus.trade.api.order.tr.model.stock.EXTMNU01_RP;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ExHeadersTypeAdapter extends JsonTypeAdapter implements GeneratedAdapter
	{
	private JsonContext deserializer;
	private FieldIndexer fieldReader;
	private FieldNameWriter fieldWriter;
	
	public ExHeadersTypeAdapter(JsonContext deserializer, FieldIndexer fieldReader, FieldNameWriter fieldWriter)
		{
		this.deserializer = deserializer;
		this.fieldReader = fieldReader;
		this.fieldWriter = fieldWriter;
		}
	
	@Override
	public final void write(JsonOutput out, Object value) throws IOException
		{
		if (value == null)
			{
			out.nullValue();
			return;
			}
		EXTMNU01_RP.ExHeaders exHeaders = (EXTMNU01_RP.ExHeaders)value;
		FieldNameWriter fieldWriter = this.fieldWriter;
		out.beginObject();
		if (value != exHeaders.headerName)
			{
			fieldWriter.writeFieldName(out, 267);
			out.value(exHeaders.headerName);
			}
		if (value != exHeaders.headerValue)
			{
			fieldWriter.writeFieldName(out, 264);
			out.value(exHeaders.headerValue);
			}
		out.endObject();
		}
	
	@Override
	public final Object read(JsonInput in) throws IOException
		{
		if (in.peek() == JsonToken.NULL)
			{
			in.skipValue();
			return null;
			}
		EXTMNU01_RP.ExHeaders exHeaders = new EXTMNU01_RP.ExHeaders();
		FieldIndexer fieldReader = this.fieldReader;
		in.beginObject();
		while (in.hasNext())
			{
			// The indexer turns the field name into an id: 198 fills headerName, 212 fills
			// headerValue, and the value of any other id is skipped.
			int fieldId = fieldReader.readIndex(in);
			boolean b;
			if (in.peek() != JsonToken.NULL)
				{
				b = true;
				}
			else
				{
				b = false;
				}
			if (fieldId == 198)
				{
				if (b)
					{
					// A boolean token is stored as its string form, so true becomes "true"; any
					// other non-null token is read with nextString.
					exHeaders.headerName = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
					}
				else
					{
					exHeaders.headerName = null;
					// The null token must still be consumed so the reader moves on to the next
					// name.
					in.nextNull();
					}
				}
			else if (fieldId == 212)
				{
				if (b)
					{
					exHeaders.headerValue = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
					}
				else
					{
					exHeaders.headerValue = null;
					in.nextNull();
					}
				}
			else
				{
				in.skipValue();
				}
			}
		in.endObject();
		return exHeaders;
		}
	}
