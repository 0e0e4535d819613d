/*
 * Contract for types that write themselves to an Android JsonWriter.
 */
package app.json;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {

	void writeJson(JsonWriter jsonWriter) throws IOException;

}
