/*
 * Wraps a JSONObject so its keys can drive a for-each loop; each iterator() call asks the object
 * for a fresh key iterator.
 */
package fcl.garnetec.setting;

import java.util.Iterator;

import org.json.JSONObject;

final class JsonKeyIterable implements Iterable<String>
{
	final JSONObject json;

	@Override
	public final Iterator<String> iterator()
	{
		return json.keys();
	}

	JsonKeyIterable(JSONObject json)
	{
		this.json = json;
	}
}
