/*
 * Immutable record of one finished activity (free run, distance run or workout). Gson reads it
 * from JSON, Android passes it between components as a Parcelable, and code can build it through
 * its Builder. The abstract accessors carry the values, and their @SerializedName keys map the
 * JSON fields. typeAdapter supplies the Gson adapter and builder supplies construction.
 * toSharingCompletedEntity converts the record, round by round, into the model used for social
 * sharing.
 */
package com.dranolio.running.models.profile;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;
import com.dranolio.core.socialsharing.dranolio.models.SharingRound;
import com.dranolio.running.models.Round;
import com.dranolio.running.models.UserPhoto;
import com.google.auto.value.AutoValue;
import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class CompletedEntity implements Parcelable {

    /**
     * Placeholder with every required property set: zero numbers, false flags, the free-run type
     * and the name RUN. The nullable rounds, comment and photo are left unset, so they read as
     * null. Each non-nullable property has to be given before build(), because AutoValue's build()
     * throws for a missing one.
     */
    public static final CompletedEntity EMPTY_COMPLETED_ENTITY = CompletedEntity.builder()
            .id(0)
            .distance(0)
            .type(CompletedEntity.TYPE_FREE_RUN)
            .name("RUN")
            .isPersonalBest(false)
            .hasStar(false)
            .points(0)
            .time(0)
            .completedAt(0)
            .build();

    /**
     * These are the values type() is expected to hold. They are compile-time constants, so the
     * placeholder above still sees TYPE_FREE_RUN although it is declared after it.
     */
    public static final String TYPE_FREE_RUN = "CompletedFreeRun";
    public static final String TYPE_DISTANCE_RUN = "CompletedDistanceRun";
    public static final String TYPE_WORKOUT = "CompletedWorkout";

    /**
     * Wraps the photo's url in an Optional so callers need not test photo() for null; with no
     * photo the result is absent.
     */
    public Optional<String> photoUrl() {
        if (photo() != null) {
            return Optional.of(photo().url());
        } else {
            return Optional.absent();
        }
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("type")
    public abstract String type();

    @SerializedName("distance")
    public abstract int distance();

    @SerializedName("time")
    public abstract int time();

    @SerializedName("completed_at")
    public abstract int completedAt();

    @SerializedName("is_personal_best")
    public abstract boolean isPersonalBest();

    @SerializedName("has_star")
    public abstract boolean hasStar();

    @SerializedName("points")
    public abstract int points();

    /**
     * Null when the JSON has no completed_rounds key or the builder never set it;
     * toSharingCompletedEntity treats null and an empty list alike.
     */
    @Nullable
    @SerializedName("completed_rounds")
    public abstract List<Round> rounds();

    @Nullable
    @SerializedName("comment")
    public abstract String comment();

    @Nullable
    @SerializedName(value = "photo")
    public abstract UserPhoto photo();

    public static Builder builder() {
        return new $$AutoValue_CompletedEntity.Builder();
    }

    /**
     * nullSafe() makes the adapter write JSON null for a null entity and return null when it reads
     * a JSON null, without reaching the field-by-field adapter.
     */
    public static TypeAdapter<CompletedEntity> typeAdapter(Gson gson) {
        return new $AutoValue_CompletedEntity.GsonTypeAdapter(gson).nullSafe();
    }

    /**
     * Copies the scalar fields and the comment one to one into a sharing builder; the photo is not
     * carried over. Rounds become SharingRound objects in list order, keeping distance, id, name,
     * rest and time.
     */
    public SharingCompletedEntity toSharingCompletedEntity() {
        SharingCompletedEntity.Builder builder = new SharingCompletedEntity.Builder()
                .id(id())
                .name(name())
                .type(type())
                .time(time())
                .distance(distance())
                .completedAt(completedAt())
                .isPersonalBest(isPersonalBest())
                .hasStar(hasStar())
                .points(points())
                .comment(comment());
        List<Round> rounds = rounds();
        // Rounds are set on the sharing builder only when there is at least one; for a null or
        // empty list the builder's rounds are never touched.
        if (rounds != null && !rounds.isEmpty()) {
            ArrayList<SharingRound> sharingRounds = new ArrayList<>();
            for (Round round : rounds) {
                sharingRounds.add(new SharingRound.Builder()
                        .distance(round.distance())
                        .id(round.id())
                        .name(round.name())
                        .rest(round.rest())
                        .time(round.time())
                        .build());
            }
            builder.rounds(sharingRounds);
        }

        return builder.build();
    }

    /**
     * AutoValue supplies the implementation; setters can be called in any order and each returns
     * the builder for chaining.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(int id);

        public abstract Builder name(String name);

        public abstract Builder time(int time);

        public abstract Builder distance(int distance);

        public abstract Builder points(int points);

        public abstract Builder completedAt(int completedAt);

        public abstract Builder type(String type);

        public abstract Builder isPersonalBest(boolean isPersonalBest);

        public abstract Builder hasStar(boolean hasStar);

        public abstract Builder rounds(List<Round> rounds);

        public abstract Builder comment(String comment);

        public abstract Builder photo(UserPhoto photo);

        public abstract CompletedEntity build();
    }
}
