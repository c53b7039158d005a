/*
 * Adds a Gson TypeAdapter for Round that writes all five fields under fixed JSON names and reads
 * them back in any key order. Reading accepts missing keys, explicit nulls and unknown keys, and
 * builds an AutoValue_Round from whatever values it found.
 */
package com.dranolio.running.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Round extends $$AutoValue_Round {

    $AutoValue_Round(
	final int id,
	final int distance,
	final String name,
	final int rest,
	final int time) {
	super(id, distance, name, rest, time);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Round> {
	private final TypeAdapter<Integer> idAdapter;
	private final TypeAdapter<Integer> distanceAdapter;
	private final TypeAdapter<String> nameAdapter;
	private final TypeAdapter<Integer> restAdapter;
	private final TypeAdapter<Integer> timeAdapter;

	/**
	 * The adapters are fetched once from the given Gson, so every read and write reuses its
	 * Integer and String handling.
	 */
	public GsonTypeAdapter(final Gson gson) {
	    this.idAdapter = gson.getAdapter(Integer.class);
	    this.distanceAdapter = gson.getAdapter(Integer.class);
	    this.nameAdapter = gson.getAdapter(String.class);
	    this.restAdapter = gson.getAdapter(Integer.class);
	    this.timeAdapter = gson.getAdapter(Integer.class);
	}

	@Override
	public void write(final JsonWriter out, final Round object) throws IOException {
	    out.beginObject();
	    out.name("id");
	    idAdapter.write(out, object.id());
	    out.name("distance");
	    distanceAdapter.write(out, object.distance());
	    out.name("name");
	    nameAdapter.write(out, object.name());
	    out.name("rest");
	    restAdapter.write(out, object.rest());
	    out.name("time");
	    timeAdapter.write(out, object.time());
	    out.endObject();
	}

	@Override
	public Round read(JsonReader jsonReader) throws IOException {
	    jsonReader.beginObject();
	    // If an int key is missing or null, its field stays 0. If name is missing or null, it
	    // stays null, and the constructor chain then throws NullPointerException.
	    int id = 0;
	    int distance = 0;
	    String name = null;
	    int rest = 0;
	    int time = 0;
	    while (jsonReader.hasNext()) {
		String _name = jsonReader.nextName();
		// Explicit JSON nulls are skipped so each default stays in place; without this, a null
		// Integer read would be unboxed into an int.
		if (jsonReader.peek() == JsonToken.NULL) {
		    jsonReader.skipValue();
		    continue;
		}

		switch (_name) {
		    case "id": {
			id = idAdapter.read(jsonReader);
			break;
		    }
		    case "distance": {
			distance = distanceAdapter.read(jsonReader);
			break;
		    }
		    case "name": {
			name = nameAdapter.read(jsonReader);
			break;
		    }
		    case "rest": {
			rest = restAdapter.read(jsonReader);
			break;
		    }
		    case "time": {
			time = timeAdapter.read(jsonReader);
			break;
		    }
		    // Unknown keys are consumed with skipValue so the reader is positioned at the next
		    // name.
		    default: {
			jsonReader.skipValue();
		    }
		}
	    }
	    jsonReader.endObject();
	    // For example, an object with id 3 and name A and nothing else yields id 3, distance 0,
	    // rest 0, time 0 and name A.
	    return new AutoValue_Round(id, distance, name, rest, time);
	}
    }

}
