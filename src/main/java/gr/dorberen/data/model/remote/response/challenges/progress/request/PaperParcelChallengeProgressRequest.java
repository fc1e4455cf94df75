/*
 * Writes ChallengeProgressRequest to a Parcel in a fixed order: challenge_id as int, points as
 * float, then details through a Parcelable adapter. createFromParcel reads the values back in that
 * same order and passes them to the three-argument constructor, so changing the order on one side
 * without the other breaks restoring.
 */
package gr.dorberen.data.model.remote.response.challenges.progress.request;

import android.os.Parcel;
import android.os.Parcelable;

import gr.dorberen.data.model.remote.response.challenges.Details;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelChallengeProgressRequest {
    static final Parcelable.Creator<ChallengeProgressRequest> CREATOR = new Parcelable.Creator<ChallengeProgressRequest>() {
        @Override
        public ChallengeProgressRequest createFromParcel(Parcel source) {
            ChallengeProgressRequest instance = new ChallengeProgressRequest(
                    source.readInt(),source.readFloat(),DETAILS_PARCELABLE_ADAPTER.readFromParcel(source)
            );
            return instance;
        }

        @Override
        public ChallengeProgressRequest[] newArray(int size) {
            return new ChallengeProgressRequest[size];
        }
    };

    /**
     * One adapter instance serves both reading and writing, so details uses the same encoding in
     * both directions.
     */
    static final TypeAdapter<Details> DETAILS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    private PaperParcelChallengeProgressRequest() {}

    static void writeToParcel(ChallengeProgressRequest instance, Parcel dest, int flags) {
        dest.writeInt(instance.challenge_id);
        dest.writeFloat(instance.points);
        // The caller's flags are passed on unchanged to the nested Parcelable write.
        DETAILS_PARCELABLE_ADAPTER.writeToParcel(instance.details, dest, flags);
    }

}
