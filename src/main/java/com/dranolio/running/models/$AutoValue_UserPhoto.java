/*
 * Adds a Gson TypeAdapter for UserPhoto that writes id and url and reads them back in any key
 * order, skipping unknown keys and explicit nulls.
 */
package com.dranolio.running.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserPhoto extends $$AutoValue_UserPhoto {

    $AutoValue_UserPhoto(
	final int id,
	final String url) {
	super(id, url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserPhoto> {
	private final TypeAdapter<Integer> idAdapter;
	private final TypeAdapter<String> urlAdapter;

	public GsonTypeAdapter(final Gson gson) {
	    this.idAdapter = gson.getAdapter(Integer.class);
	    this.urlAdapter = gson.getAdapter(String.class);
	}

	@Override
	public void write(final JsonWriter out, final UserPhoto object) throws IOException {
	    out.beginObject();
	    out.name("id");
	    idAdapter.write(out, object.id());
	    out.name("url");
	    urlAdapter.write(out, object.url());
	    out.endObject();
	}

	@Override
	public UserPhoto read(JsonReader jsonReader) throws IOException {
	    jsonReader.beginObject();
	    int id = 0;
	    // A missing or null id stays 0. A missing or null url stays null, which the constructor
	    // rejects with NullPointerException, so an object with only an id fails to parse.
	    String url = null;
	    while (jsonReader.hasNext()) {
		String _name = jsonReader.nextName();
		// Nulls are skipped before the switch so that nothing null reaches the int assignment.
		if (jsonReader.peek() == JsonToken.NULL) {
		    jsonReader.skipValue();
		    continue;
		}

		switch (_name) {
		    case "id": {
			id = idAdapter.read(jsonReader);
			break;
		    }
		    case "url": {
			url = urlAdapter.read(jsonReader);
			break;
		    }
		    default: {
			jsonReader.skipValue();
		    }
		}
	    }
	    jsonReader.endObject();
	    return new AutoValue_UserPhoto(id, url);
	}
    }

}
