package gr.dorberen.data.model.local.account;

/**
 * The signed-in user, stored as JSON under the "active_user" preference.
 */
public class User {

    private String username;

    public String getUsername() {
        return username;
    }
}
