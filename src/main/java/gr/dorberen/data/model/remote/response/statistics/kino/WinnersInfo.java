package gr.dorberen.data.model.remote.response.statistics.kino;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for "winnerInfo". TeldeRiaResponse.getFirstWinnerInfoItem treats a null or empty
 * list as having no winner.
 */
public class WinnersInfo {

    @SerializedName("winnerInfo")
    private List<WinnerInfoItem> winnerInfo;

    public List<WinnerInfoItem> getWinnerInfo() {
        return winnerInfo;
    }

    public void setWinnerInfo(List<WinnerInfoItem> winnerInfo) {
        this.winnerInfo = winnerInfo;
    }
}
