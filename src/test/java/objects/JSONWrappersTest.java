/*
 * Parses nested JSON through the Mellalix_JSONObject and Mellalix_JSONArray wrappers and reads a
 * string, an int and a double from it. It then puts raw org.json objects into new wrappers and
 * parses the result of ToString back, to check that a nested value survives the round trip.
 */
package objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONWrappersTest {
	@Test
	public void readsAndWritesNestedValues() throws Exception {
		Mellalix_JSONObject root = new Mellalix_JSONObject();
		root.Initialize2("{\"Rest\":{\"Name\":\"کافه\",\"st\":\"1\"},\"Menu\":[{\"ID\":7,\"Price\":12000.5}]}");
		assertEquals("کافه", root.GetJSONObject("Rest").GetString("Name"));
		Mellalix_JSONArray menu = root.GetJSONArray("Menu");
		assertEquals(7, menu.GetJSONObject(0).GetInt("ID"));
		assertEquals(12000.5, menu.GetJSONObject(0).GetDouble("Price"), 0);
		assertFalse(root.Has("Comment"));

		Mellalix_JSONArray items = new Mellalix_JSONArray();
		items.Initialize();
		// getObject hands over the underlying org.json object rather than the wrapper.
		items.Put(root.GetJSONObject("Rest").getObject());
		Mellalix_JSONObject order = new Mellalix_JSONObject();
		order.Initialize();
		order.Put("Items", items.getObject());
		JSONObject back = new JSONObject(order.ToString());
		// st was a string in the input and stays the string 1 after the round trip.
		assertEquals("1", back.getJSONArray("Items").getJSONObject(0).getString("st"));
	}
}
