/*
 * Immutable holder for one CompletedEntity record: id, name, type, time, distance, completedAt,
 * the personal-best and star flags, points, and the optional rounds, comment and photo. The
 * constructor rejects a null name or type, and equals, hashCode and toString all read the same
 * twelve fields. Builder collects properties one at a time, or copies them from an existing
 * CompletedEntity. Its build method checks that each required property was set, then passes them
 * to the AutoValue_CompletedEntity constructor, which forwards them here.
 */
package com.dranolio.running.models.profile;

import android.support.annotation.Nullable;

import com.dranolio.running.models.Round;
import com.dranolio.running.models.UserPhoto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_CompletedEntity extends CompletedEntity {
  private final int id;
  private final String name;
  private final String type;
  private final int time;
  private final int distance;
  private final int completedAt;
  private final boolean isPersonalBest;
  private final boolean hasStar;
  private final int points;
  private final List<Round> rounds;
  private final String comment;
  private final UserPhoto photo;

  /**
   * Primitive parameters cannot be null, so only name and type are checked. Rounds, comment and
   * photo are stored as given, including null.
   */
  $$AutoValue_CompletedEntity(
      int id,
      String name,
      String type,
      int time,
      int distance,
      int completedAt,
      boolean isPersonalBest,
      boolean hasStar,
      int points,
      @Nullable List<Round> rounds,
      @Nullable String comment,
      @Nullable UserPhoto photo) {
    this.id = id;
    // This check is what lets equals and hashCode dereference name and type without a null test.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.time = time;
    this.distance = distance;
    this.completedAt = completedAt;
    this.isPersonalBest = isPersonalBest;
    this.hasStar = hasStar;
    this.points = points;
    this.rounds = rounds;
    this.comment = comment;
    this.photo = photo;
  }

  /**
   * The keys named on these accessors match the ones the JSON adapter in
   * $AutoValue_CompletedEntity writes and reads.
   */
  @SerializedName("id")
  @Override public int id() {
    return id;
  }

  @SerializedName("name")
  @Override public String name() {
    return name;
  }

  @SerializedName("type")
  @Override public String type() {
    return type;
  }

  @SerializedName("time")
  @Override public int time() {
    return time;
  }

  @SerializedName("distance")
  @Override public int distance() {
    return distance;
  }

  @SerializedName("completed_at")
  @Override public int completedAt() {
    return completedAt;
  }

  @SerializedName("is_personal_best")
  @Override public boolean isPersonalBest() {
    return isPersonalBest;
  }

  @SerializedName("has_star")
  @Override public boolean hasStar() {
    return hasStar;
  }

  @SerializedName("points")
  @Override public int points() {
    return points;
  }

  /**
   * The JSON key for this property is "completed_rounds", not "rounds".
   */
  @SerializedName("completed_rounds")
  @Nullable @Override public List<Round> rounds() {
    return rounds;
  }

  @SerializedName("comment")
  @Nullable @Override public String comment() {
    return comment;
  }

  @SerializedName("photo")
  @Nullable @Override public UserPhoto photo() {
    return photo;
  }

  @Override public String toString() {
    return "CompletedEntity{"
        + "id=" + id
        + ", name=" + name
        + ", type=" + type
        + ", time=" + time
        + ", distance=" + distance
        + ", completedAt=" + completedAt
        + ", isPersonalBest=" + isPersonalBest
        + ", hasStar=" + hasStar
        + ", points=" + points
        + ", rounds=" + rounds
        + ", comment=" + comment
        + ", photo=" + photo
        + "}";
  }

  /**
   * Accepts any CompletedEntity, not only this class, and compares it through its accessors. Name
   * and type use equals directly because the constructor guarantees they are non-null. The three
   * optional fields count as equal when both are null.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompletedEntity) {
      CompletedEntity that = (CompletedEntity) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.type.equals(that.type()))
           && (this.time == that.time())
           && (this.distance == that.distance())
           && (this.completedAt == that.completedAt())
           && (this.isPersonalBest == that.isPersonalBest())
           && (this.hasStar == that.hasStar())
           && (this.points == that.points())
           && ((this.rounds == null) ? (that.rounds() == null) : this.rounds.equals(that.rounds()))
           && ((this.comment == null) ? (that.comment() == null) : this.comment.equals(that.comment()))
           && ((this.photo == null) ? (that.photo() == null) : this.photo.equals(that.photo()));
    }
    return false;
  }

  /**
   * Each step multiplies the running value by 1000003 and XORs in the next field's hash. For
   * example, with id 5 the first step gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
   * Booleans contribute 1231 or 1237, the values Boolean.hashCode uses, and a null optional
   * contributes 0. Int overflow simply wraps, and the result stays consistent with equals.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.time;
    h *= 1000003;
    h ^= this.distance;
    h *= 1000003;
    h ^= this.completedAt;
    h *= 1000003;
    h ^= this.isPersonalBest ? 1231 : 1237;
    h *= 1000003;
    h ^= this.hasStar ? 1231 : 1237;
    h *= 1000003;
    h ^= this.points;
    h *= 1000003;
    h ^= (rounds == null) ? 0 : this.rounds.hashCode();
    h *= 1000003;
    h ^= (comment == null) ? 0 : this.comment.hashCode();
    h *= 1000003;
    h ^= (photo == null) ? 0 : this.photo.hashCode();
    return h;
  }

  /**
   * Required properties are held in boxed fields, so an unset value stays null and build can tell
   * it apart from a set 0 or false.
   */
  static final class Builder extends CompletedEntity.Builder {
    private Integer id;
    private String name;
    private String type;
    private Integer time;
    private Integer distance;
    private Integer completedAt;
    private Boolean isPersonalBest;
    private Boolean hasStar;
    private Integer points;
    private List<Round> rounds;
    private String comment;
    private UserPhoto photo;
    Builder() {
    }
    /**
     * Copies every property of source, so a caller can change a few values and build a modified
     * copy. The rounds list reference is shared, not copied.
     */
    Builder(CompletedEntity source) {
      this.id = source.id();
      this.name = source.name();
      this.type = source.type();
      this.time = source.time();
      this.distance = source.distance();
      this.completedAt = source.completedAt();
      this.isPersonalBest = source.isPersonalBest();
      this.hasStar = source.hasStar();
      this.points = source.points();
      this.rounds = source.rounds();
      this.comment = source.comment();
      this.photo = source.photo();
    }
    /**
     * Each setter overwrites its value and returns this so calls can be chained. None of them
     * checks its argument, so a null name or type is caught only in build.
     */
    @Override public CompletedEntity.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override public CompletedEntity.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override public CompletedEntity.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override public CompletedEntity.Builder time(int time) {
      this.time = time;
      return this;
    }
    @Override public CompletedEntity.Builder distance(int distance) {
      this.distance = distance;
      return this;
    }
    @Override public CompletedEntity.Builder completedAt(int completedAt) {
      this.completedAt = completedAt;
      return this;
    }
    @Override public CompletedEntity.Builder isPersonalBest(boolean isPersonalBest) {
      this.isPersonalBest = isPersonalBest;
      return this;
    }
    @Override public CompletedEntity.Builder hasStar(boolean hasStar) {
      this.hasStar = hasStar;
      return this;
    }
    @Override public CompletedEntity.Builder points(int points) {
      this.points = points;
      return this;
    }
    @Override public CompletedEntity.Builder rounds(@Nullable List<Round> rounds) {
      this.rounds = rounds;
      return this;
    }
    @Override public CompletedEntity.Builder comment(@Nullable String comment) {
      this.comment = comment;
      return this;
    }
    @Override public CompletedEntity.Builder photo(@Nullable UserPhoto photo) {
      this.photo = photo;
      return this;
    }
    @Override public CompletedEntity build() {
      // Each unset required property is appended here with a leading space. For example, if id and
      // type were never set, the exception message reads "Missing required properties: id type".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.time == null) {
        missing += " time";
      }
      if (this.distance == null) {
        missing += " distance";
      }
      if (this.completedAt == null) {
        missing += " completedAt";
      }
      if (this.isPersonalBest == null) {
        missing += " isPersonalBest";
      }
      if (this.hasStar == null) {
        missing += " hasStar";
      }
      if (this.points == null) {
        missing += " points";
      }
      // Rounds, comment and photo are not checked, so they reach the constructor as null when
      // unset.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above ensure no boxed field is null, so unboxing them into the int and boolean
      // parameters cannot throw.
      return new AutoValue_CompletedEntity(
          this.id,
          this.name,
          this.type,
          this.time,
          this.distance,
          this.completedAt,
          this.isPersonalBest,
          this.hasStar,
          this.points,
          this.rounds,
          this.comment,
          this.photo);
    }
  }

}
