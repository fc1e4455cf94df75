/*
 * Gson model for a challenge list response: the "challenges" array, a "session_id" string and a
 * "user_total_points" integer, each with a getter and a setter. When a key is absent from the
 * JSON, the list and the string stay null and the points stay 0, so callers must check
 * getChallenges for null before iterating.
 */
package gr.dorberen.data.model.remote.response.challenges.response;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.challenges.Challenge;

import java.util.ArrayList;

public class ChallengeResponse {

    @SerializedName("challenges")
    private ArrayList<Challenge> challenges;

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("user_total_points")
    private int user_total_points;

    public ArrayList<Challenge> getChallenges() {
        return challenges;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getUser_total_points() {
        return user_total_points;
    }

    public void setChallenges(ArrayList<Challenge> challenges) {
        this.challenges = challenges;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUser_total_points(int user_total_points) {
        this.user_total_points = user_total_points;
    }
}
