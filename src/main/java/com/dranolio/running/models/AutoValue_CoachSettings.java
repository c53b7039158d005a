/*
 * Concrete CoachSettings value together with its Gson TypeAdapter. The adapter writes
 * fitness_level, running_experience and goal, and reads them in any order into a new instance.
 */
package com.dranolio.running.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoachSettings extends $AutoValue_CoachSettings {

    AutoValue_CoachSettings(
	final int fitnessLevel,
	final int runningExperience,
	final String goal) {
	super(fitnessLevel, runningExperience, goal);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CoachSettings> {
	private final TypeAdapter<Integer> fitnessLevelAdapter;
	private final TypeAdapter<Integer> runningExperienceAdapter;
	private final TypeAdapter<String> goalAdapter;

	/**
	 * The Integer and String adapters are taken from the supplied Gson once and reused for every
	 * read and write.
	 */
	public GsonTypeAdapter(final Gson gson) {
	    this.fitnessLevelAdapter = gson.getAdapter(Integer.class);
	    this.runningExperienceAdapter = gson.getAdapter(Integer.class);
	    this.goalAdapter = gson.getAdapter(String.class);
	}

	@Override
	public void write(final JsonWriter out, final CoachSettings object) throws IOException {
	    out.beginObject();
	    out.name("fitness_level");
	    fitnessLevelAdapter.write(out, object.fitnessLevel());
	    out.name("running_experience");
	    runningExperienceAdapter.write(out, object.runningExperience());
	    out.name("goal");
	    goalAdapter.write(out, object.goal());
	    out.endObject();
	}

	@Override
	public CoachSettings read(JsonReader jsonReader) throws IOException {
	    jsonReader.beginObject();
	    // Defaults for keys that are absent or null: both levels are 0 and goal is null. A null
	    // goal then makes the constructor throw NullPointerException.
	    int fitnessLevel = 0;
	    int runningExperience = 0;
	    String goal = null;
	    while (jsonReader.hasNext()) {
		String _name = jsonReader.nextName();
		// Explicit nulls are skipped so the int fields keep their defaults instead of unboxing
		// null.
		if (jsonReader.peek() == JsonToken.NULL) {
		    jsonReader.skipValue();
		    continue;
		}

		switch (_name) {
		    case "fitness_level": {
			fitnessLevel = fitnessLevelAdapter.read(jsonReader);
			break;
		    }
		    case "running_experience": {
			runningExperience = runningExperienceAdapter.read(jsonReader);
			break;
		    }
		    case "goal": {
			goal = goalAdapter.read(jsonReader);
			break;
		    }
		    // Keys other than the three known names are skipped; for example, an extra id key in
		    // the object is ignored.
		    default: {
			jsonReader.skipValue();
		    }
		}
	    }
	    jsonReader.endObject();
	    // For example, fitness_level 2, goal x and an extra key become fitnessLevel 2,
	    // runningExperience 0 and goal x.
	    return new AutoValue_CoachSettings(fitnessLevel, runningExperience, goal);
	}
    }

}
