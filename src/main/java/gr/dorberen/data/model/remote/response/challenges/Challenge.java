/*
 * Holds one challenge as Gson parses it from JSON, and travels between Android components as a
 * Parcelable whose byte layout PaperParcelChallenge owns. Its nested Details, Title and User
 * objects are written into the same parcel. The integer flags active, expired and completed count
 * as true only when they equal exactly 1, so 2 or -1 read as false. Start and stop dates are held
 * in seconds and compared with the current time in milliseconds.
 */
package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.TimeZone;

public class Challenge implements Parcelable {
  /**
   * Delegating to PaperParcelChallenge keeps reading and writing on one shared field order.
   */
  public static final Creator<Challenge> CREATOR = PaperParcelChallenge.CREATOR;

  @SerializedName("challenge_id")
  public int challengeId;

  @SerializedName("date_stop")
  public long dateStop;

  @SerializedName("date_start")
  public long dateStart;

  @SerializedName("active")
  public int active;

  @SerializedName("expired")
  public int expired;

  @SerializedName("details")
  public Details details;

  @SerializedName("completed")
  public int completed;

  @SerializedName("title")
  public Title title;

  @SerializedName("user")
  public User user;

  public Challenge() {
  }

  public boolean isExpiredOrInactive() {
    return !isActive() || isExpired();
  }

  public boolean isActive() {
    return active == 1;
  }

  public boolean isExpired() {
    return expired == 1;
  }

  public boolean isCompleted() {
    return completed == 1;
  }

  /**
   * For "en" this returns title.getTitleEn(), and for any other locale Title.getValueForLocale
   * returns titleGr. It returns "" when title is null, and it can return null when the chosen
   * field is null. A null locale throws NullPointerException, but only when title is present.
   */
  public String getTitleForLocale(String locale) {
    String headerLocale = "";
    if (title != null) {
      headerLocale = locale.equals("en") ? title.getTitleEn() : title.getValueForLocale(locale);
    }
    return headerLocale;
  }

  public boolean isNotPlayable() {
    return !isActive() || isExpired() || isCompleted();
  }

  /**
   * The multiplication by 1000 turns seconds into milliseconds, so a dateStop of 5 becomes 5000
   * ms. The time zone does not change getTimeInMillis. The check uses <=, so the challenge counts
   * as ended at the exact stop instant.
   */
  public boolean hasEnded() {
    Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    return (dateStop * 1000) <= date.getTimeInMillis();
  }

  /**
   * The check uses a strict >, so at the exact start instant the challenge is no longer in the
   * future.
   */
  public boolean isFuture() {
    Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    return (dateStart * 1000) > date.getTimeInMillis();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    PaperParcelChallenge.writeToParcel(this, dest, flags);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Challenge challenge = (Challenge) o;

    if (dateStart != challenge.dateStart) return false;
    if (challengeId != challenge.challengeId) return false;
    if (dateStop != challenge.dateStop) return false;
    if (active != challenge.active) return false;
    if (expired != challenge.expired) return false;
    if (completed != challenge.completed) return false;
    if (details != null ? !details.equals(challenge.details) : challenge.details != null) return false;
    if (title != null ? !title.equals(challenge.title) : challenge.title != null) return false;
    return user != null ? user.equals(challenge.user) : challenge.user == null;
  }

  /**
   * Only the primitive fields feed the hash. Each long is folded by XOR-ing its upper 32 bits into
   * its lower 32 bits. Objects that are equal still get equal hashes, because every field used
   * here is also compared in equals.
   */
  @Override public int hashCode() {
    int result = challengeId;
    result = 31 * result + (int) (dateStop ^ (dateStop >>> 32));
    result = 31 * result + (int) (dateStart ^ (dateStart >>> 32));
    result = 31 * result + active;
    result = 31 * result + expired;
    result = 31 * result + completed;
    return result;
  }
}
