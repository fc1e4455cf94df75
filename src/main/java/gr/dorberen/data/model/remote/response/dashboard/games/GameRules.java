/*
 * Holds the play rules of one game as Gson parses them: row limits, a minimum amount, numbers
 * drawn, allowed draw counts, multipliers and a list of GameProperty entries. The list getters
 * create and keep an empty list when a key is missing. The per-title lookups walk the properties,
 * match the type case-insensitively and take the first match, falling back to null or 0 when
 * nothing matches.
 */
package gr.dorberen.data.model.remote.response.dashboard.games;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameRules {

    @SerializedName("allowedMultipleDraws")
    private List<Integer> mAllowedMultipleDraws;

    @SerializedName("gameId")
    private String mGameId;

    @SerializedName("gameName")
    private String mGameName;

    @SerializedName("gameProperties")
    private List<GameProperty> mGameProperties;

    @SerializedName("maxRows")
    private Long mMaxRows;

    @SerializedName("minAllowedAmount")
    private Double mMinAllowedAmount;

    @SerializedName("minRows")
    private Long mMinRows;

    @SerializedName("numbersDrawn")
    private Long mNumbersDrawn;

    @SerializedName("selectionMultiplier")
    private List<Integer> mSelectionMultiplier;

    public GameRules() {
    }

    /**
     * Each list getter stores the new ArrayList, so the same mutable list is returned on every
     * later call and changes to it alter this object.
     */
    public List<Integer> getAllowedMultipleDraws() {
        if (mAllowedMultipleDraws == null) {
            mAllowedMultipleDraws = new ArrayList<Integer>();
        }
        return mAllowedMultipleDraws;
    }

    public String getGameId() {
        return SafeValues.nonNullString(mGameId);
    }

    public String getGameName() {
        return SafeValues.nonNullString(mGameName);
    }

    public List<GameProperty> getGameProperties() {
        if (mGameProperties == null) {
            mGameProperties = new ArrayList<GameProperty>();
        }
        return mGameProperties;
    }

    /**
     * Unlike getGameProperties, this leaves the field null when it is absent. title must be
     * non-null once the list has entries, since equalsIgnoreCase is called on it. A title "Main"
     * matches a property of type "main", and the result is null when no type matches.
     */
    public GameProperty getGameProperty(String title) {
        if (mGameProperties != null) {
            for (GameProperty gameProperty : mGameProperties) {
                if (title.equalsIgnoreCase(gameProperty.getType())) {
                    return gameProperty;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first matching property's highest number and skips null entries. With no match
     * or no list the result is 0.
     */
    public long getHighestNumber(String title) {
        if (mGameProperties != null) {
            for (GameProperty gameProperty : mGameProperties) {
                if (gameProperty != null && title.equalsIgnoreCase(gameProperty.getType())) {
                    return gameProperty.getHighestNumber();
                }
            }
        }
        return 0L;
    }

    public long getLowestNumber(String title) {
        if (mGameProperties != null) {
            for (GameProperty gameProperty : mGameProperties) {
                if (gameProperty != null && title.equalsIgnoreCase(gameProperty.getType())) {
                    return gameProperty.getLowestNumber();
                }
            }
        }
        return 0L;
    }

    public Long getMaxRows() {
        return SafeValues.unboxLong(mMaxRows);
    }

    /**
     * getLowestNumber, getMaxSelections and getMinSelections repeat this loop for their own bound,
     * so any change to the matching rule must be made in all four.
     */
    public long getMaxSelections(String title) {
        if (mGameProperties != null) {
            for (GameProperty gameProperty : mGameProperties) {
                if (gameProperty != null && title.equalsIgnoreCase(gameProperty.getType())) {
                    return gameProperty.getMaxSelections();
                }
            }
        }
        return 0L;
    }

    public Double getMinAllowedAmount() {
        return SafeValues.unboxDouble(mMinAllowedAmount);
    }

    public Long getMinRows() {
        return SafeValues.unboxLong(mMinRows);
    }

    public long getMinSelections(String title) {
        if (mGameProperties != null) {
            for (GameProperty gameProperty : mGameProperties) {
                if (gameProperty != null && title.equalsIgnoreCase(gameProperty.getType())) {
                    return gameProperty.getMinSelections();
                }
            }
        }
        return 0L;
    }

    public Long getNumbersDrawn() {
        return SafeValues.unboxLong(mNumbersDrawn);
    }

    public List<Integer> getSelectionMultiplier() {
        if (mSelectionMultiplier == null) {
            mSelectionMultiplier = new ArrayList<Integer>();
        }
        return mSelectionMultiplier;
    }
}
