package app.room;

/**
 * Builds the statement that stores the identity hash in room_master_table.
 */
public abstract class MasterTableQueries {

    /**
     * Query used to persist Room's table with identity information.
     *
     * @param identityHash Generated identity hash.
     * @return SQL string
     */
    public static String buildInsertIdentityQuery(String identityHash) {
        // The id is the same on every call, so OR REPLACE overwrites a conflicting row instead of
        // failing.
        return "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + identityHash + "')";
    }
}
