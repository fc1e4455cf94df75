/*
 * Holds one prize tier of a draw result: its id, tier type and level, the money amounts (dividend,
 * distributed, jackpot, fixed), winner count, category type, game type, a view-type int and nested
 * MetaDrawResults. Getters pass the boxed fields through SafeValues helpers, and only game type,
 * id and view type can be set from outside. The class is Parcelable. writeToParcel and the Parcel
 * constructor must walk the fields in the same order, and the static CREATOR ties that constructor
 * to Android's unparceling.
 */
package gr.dorberen.data.model.remote.response.draws;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Provides information about prize category.
 */

public class PrizeCategory implements Parcelable {

    private Long id;
    private Long tierType;
    private Long tierLevel;
    private Double divident;
    private Integer winners;
    private Double distributed;
    private Double jackpot;
    private Double fixed;
    private Integer categoryType;
    private String gameType;
    /**
     * Plain int, so it starts at 0 until setViewType is called. It is carried through the parcel
     * like the data fields.
     */
    private int mViewType;
    /**
     * Has no setter and is returned unchanged by getMetaDrawResults, so callers may see null.
     */
    private MetaDrawResults metaDrawResults;

    /**
     * Leaves every boxed field and metaDrawResults null and mViewType at 0.
     */
    public PrizeCategory() {}

    /**
     * Get the category type
     *
     * @return category type
     */

    public Integer getCategoryType() {
        return SafeValues.unboxInt(categoryType);
    }

    /**
     * @return amount of prize money that is distributed to this category
     */

    public Double getDistributed() {
        return SafeValues.unboxDouble(distributed);
    }

    /**
     * @return dividend of this category
     */

    public Double getDivident() {
        return SafeValues.unboxDouble(divident);
    }

    /**
     * @return fixed amount of this category
     */

    public Double getFixed() {
        return SafeValues.unboxDouble(fixed);
    }

    /**
     * Get the lottery game type
     *
     * @return the lottery game type
     */

    public String getGameType() {
        return SafeValues.nonNullString(gameType);
    }

    /**
     * Get category id
     *
     * @return category id
     */

    public Long getId() {
        return SafeValues.unboxLong(id);
    }

    /**
     * @return the jackpot amount
     */

    public Double getJackpot() {
        return SafeValues.unboxDouble(jackpot);
    }

    /**
     * Get MetaDrawResults
     *
     * @return MetaDrawResults
     */

    public MetaDrawResults getMetaDrawResults() {
        // Unlike the other getters, this one does no null handling and returns the field as
        // stored.
        return metaDrawResults;
    }

    /**
     * @return the tier level of this category
     */
    public Long getTierLevel() {
        return SafeValues.unboxLong(tierLevel);
    }

    /**
     * @return the tier type of this category
     */

    public Long getTierType() {
        return SafeValues.unboxLong(tierType);
    }

    public int getViewType() {
        return mViewType;
    }

    /**
     * How many players won this category
     *
     * @return how many players won this category
     */

    public Integer getWinners() {
        return SafeValues.unboxInt(winners);
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Each nullable number is written as a marker byte, 0 for null or 1 followed by its value. For
     * example, id null and tierType 3 produce 0, then 1 and 3L. The field order here must match
     * the Parcel constructor exactly, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (tierType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(tierType);
        }
        if (tierLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(tierLevel);
        }
        if (divident == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(divident);
        }
        if (winners == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(winners);
        }
        if (distributed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distributed);
        }
        if (jackpot == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(jackpot);
        }
        if (fixed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(fixed);
        }
        if (categoryType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(categoryType);
        }
        // writeString records null itself, so gameType needs no marker byte.
        dest.writeString(this.gameType);
        dest.writeInt(this.mViewType);
        // The nested object writes its own fields, and the same flags are passed on.
        dest.writeParcelable(this.metaDrawResults, flags);
    }

    /**
     * Reads each marker before its value, in write order. A 0 restores null rather than a zero, so
     * absent values stay distinguishable after the round trip.
     */
    protected PrizeCategory(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            tierType = null;
        } else {
            tierType = in.readLong();
        }
        if (in.readByte() == 0) {
            tierLevel = null;
        } else {
            tierLevel = in.readLong();
        }
        if (in.readByte() == 0) {
            divident = null;
        } else {
            divident = in.readDouble();
        }
        if (in.readByte() == 0) {
            winners = null;
        } else {
            winners = in.readInt();
        }
        if (in.readByte() == 0) {
            distributed = null;
        } else {
            distributed = in.readDouble();
        }
        if (in.readByte() == 0) {
            jackpot = null;
        } else {
            jackpot = in.readDouble();
        }
        if (in.readByte() == 0) {
            fixed = null;
        } else {
            fixed = in.readDouble();
        }
        if (in.readByte() == 0) {
            categoryType = null;
        } else {
            categoryType = in.readInt();
        }
        this.gameType = in.readString();
        this.mViewType = in.readInt();
        // MetaDrawResults' class loader is passed so the nested object can be found and rebuilt.
        this.metaDrawResults = in.readParcelable(MetaDrawResults.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<PrizeCategory> CREATOR = new Parcelable.Creator<PrizeCategory>() {
        @Override
        public PrizeCategory createFromParcel(Parcel source) {
            return new PrizeCategory(source);
        }

        @Override
        public PrizeCategory[] newArray(int size) {
            // The returned array holds only nulls; the framework fills it.
            return new PrizeCategory[size];
        }
    };

    //endregion

}
