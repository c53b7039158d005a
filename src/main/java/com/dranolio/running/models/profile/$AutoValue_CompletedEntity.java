/*
 * Adds a Gson TypeAdapter for CompletedEntity, while the constructor only forwards all twelve
 * values to $$AutoValue_CompletedEntity. GsonTypeAdapter fetches one adapter per property from the
 * supplied Gson up front. Its write method emits a JSON object with snake_case keys, and read
 * walks one back, collecting the values in locals before constructing an
 * AutoValue_CompletedEntity. Both methods use the same key set, so an object written by this
 * adapter reads back with equal values.
 */
package com.dranolio.running.models.profile;

import com.dranolio.running.models.Round;
import com.dranolio.running.models.UserPhoto;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_CompletedEntity extends $$AutoValue_CompletedEntity {

  $AutoValue_CompletedEntity(
      final int id,
      final String name,
      final String type,
      final int time,
      final int distance,
      final int completedAt,
      final boolean isPersonalBest,
      final boolean hasStar,
      final int points,
      final List<Round> rounds,
      final String comment,
      final UserPhoto photo) {
    super(
        id,
        name,
        type,
        time,
        distance,
        completedAt,
        isPersonalBest,
        hasStar,
        points,
        rounds,
        comment,
        photo);
  }

  /**
   * Holds only the per-property adapters, all final and fetched in the constructor, so one
   * instance keeps no state between calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CompletedEntity> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Integer> timeAdapter;
    private final TypeAdapter<Integer> distanceAdapter;
    private final TypeAdapter<Integer> completedAtAdapter;
    private final TypeAdapter<Boolean> isPersonalBestAdapter;
    private final TypeAdapter<Boolean> hasStarAdapter;
    private final TypeAdapter<Integer> pointsAdapter;
    private final TypeAdapter<List<Round>> roundsAdapter;
    private final TypeAdapter<String> commentAdapter;
    private final TypeAdapter<UserPhoto> photoAdapter;
    /**
     * Fetching the adapters once here avoids a lookup on every call. Boxed Integer and Boolean are
     * requested because adapters exchange objects. Rounds needs a TypeToken so the element type
     * Round survives erasure.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.timeAdapter = gson.getAdapter(Integer.class);
      this.distanceAdapter = gson.getAdapter(Integer.class);
      this.completedAtAdapter = gson.getAdapter(Integer.class);
      this.isPersonalBestAdapter = gson.getAdapter(Boolean.class);
      this.hasStarAdapter = gson.getAdapter(Boolean.class);
      this.pointsAdapter = gson.getAdapter(Integer.class);
      this.roundsAdapter = gson.getAdapter(new TypeToken<List<Round>>() {});
      this.commentAdapter = gson.getAdapter(String.class);
      this.photoAdapter = gson.getAdapter(UserPhoto.class);
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, CompletedEntity object) throws IOException {
      // The nine required properties are always written, so their keys appear even when the value
      // is 0 or false. Rounds, comment and photo are written only when non-null, so a null comment
      // yields no "comment" key at all rather than "comment": null.
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      writer.name("name");
      nameAdapter.write(writer, object.name());
      writer.name("type");
      typeAdapter.write(writer, object.type());
      writer.name("time");
      timeAdapter.write(writer, object.time());
      writer.name("distance");
      distanceAdapter.write(writer, object.distance());
      writer.name("completed_at");
      completedAtAdapter.write(writer, object.completedAt());
      writer.name("is_personal_best");
      isPersonalBestAdapter.write(writer, object.isPersonalBest());
      writer.name("has_star");
      hasStarAdapter.write(writer, object.hasStar());
      writer.name("points");
      pointsAdapter.write(writer, object.points());
      if (object.rounds() != null) {
        writer.name("completed_rounds");
        roundsAdapter.write(writer, object.rounds());
      }
      if (object.comment() != null) {
        writer.name("comment");
        commentAdapter.write(writer, object.comment());
      }
      if (object.photo() != null) {
        writer.name("photo");
        photoAdapter.write(writer, object.photo());
      }

      writer.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public CompletedEntity read(JsonReader reader) throws IOException {
      // Locals start at 0, false or null, so any key missing from the JSON keeps that default. For
      // example, an object without "points" builds an entity with 0 points.
      reader.beginObject();
      int id = 0;
      String name = null;
      String type = null;
      int time = 0;
      int distance = 0;
      int completedAt = 0;
      boolean isPersonalBest = false;
      boolean hasStar = false;
      int points = 0;
      List<Round> rounds = null;
      String comment = null;
      UserPhoto photo = null;
      // Keys may arrive in any order, since each one is matched by name.
      while (reader.hasNext()) {
        String jsonFieldName = reader.nextName();
        // An explicit JSON null is skipped for every key, so it behaves like a missing key.
        // Skipping also keeps a null from being unboxed into the int and boolean locals.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (jsonFieldName) {
          case "id": {
            id = idAdapter.read(reader);
            break;
          }
          case "name": {
            name = nameAdapter.read(reader);
            break;
          }
          case "type": {
            type = typeAdapter.read(reader);
            break;
          }
          case "time": {
            time = timeAdapter.read(reader);
            break;
          }
          case "distance": {
            distance = distanceAdapter.read(reader);
            break;
          }
          case "completed_at": {
            completedAt = completedAtAdapter.read(reader);
            break;
          }
          case "is_personal_best": {
            isPersonalBest = isPersonalBestAdapter.read(reader);
            break;
          }
          case "has_star": {
            hasStar = hasStarAdapter.read(reader);
            break;
          }
          case "points": {
            points = pointsAdapter.read(reader);
            break;
          }
          case "completed_rounds": {
            rounds = roundsAdapter.read(reader);
            break;
          }
          case "comment": {
            comment = commentAdapter.read(reader);
            break;
          }
          case "photo": {
            photo = photoAdapter.read(reader);
            break;
          }
          // Unknown keys are consumed and ignored, so extra fields in the JSON do not stop
          // parsing.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // If "name" or "type" was absent or null, it is still null here and the constructor in
      // $$AutoValue_CompletedEntity throws NullPointerException.
      return new AutoValue_CompletedEntity(
          id,
          name,
          type,
          time,
          distance,
          completedAt,
          isPersonalBest,
          hasStar,
          points,
          rounds,
          comment,
          photo);
    }
  }
}
