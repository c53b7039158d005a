/*
 * Holds MailFeedback's subject, body and rating, with equality and hash based on their values.
 */
package com.dranolio.rateapp.models;

/**
 * Immutable value holder; every field is required.
 */
final class AutoValue_MailFeedback extends MailFeedback {

  private final String subject;
  private final String body;
  private final int rating;

  AutoValue_MailFeedback(
      String subject,
      String body,
      int rating) {
    // subject and body are checked for null; rating is a primitive int and needs no check.
    if (subject == null) {
      throw new NullPointerException("Null subject");
    }
    this.subject = subject;
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
    this.rating = rating;
  }

  @Override
  public String subject() {
    return subject;
  }

  @Override
  public String body() {
    return body;
  }

  @Override
  public int rating() {
    return rating;
  }

  @Override
  public String toString() {
    return "MailFeedback{"
        + "subject=" + subject + ", "
        + "body=" + body + ", "
        + "rating=" + rating
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MailFeedback) {
      MailFeedback that = (MailFeedback) o;
      return (this.subject.equals(that.subject()))
           && (this.body.equals(that.body()))
           && (this.rating == that.rating());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.subject.hashCode();
    h *= 1000003;
    h ^= this.body.hashCode();
    h *= 1000003;
    // The rating is XORed in directly in place of a hash code.
    h ^= rating;
    return h;
  }

}
