/*
 * Maps the stored user JSON, reading only its username key into a private field exposed by
 * getUsername.
 */
package gr.dorberen.data.model.local.account;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user stored as JSON under "active_user"; AppPreferences reads its username.
 */
public class User {

    @SerializedName("username")
    private String username;

    public String getUsername() {
        return username;
    }
}
