/*
 * Abstract Room database with three DAO getters, each returning a DAO type that differs from its
 * own name, implemented by AppDatabase_Impl.
 */
package gr.dorberen.room;

import androidx.room.RoomDatabase;

import app.jalvedor.data.BetDao;
import app.jalvedor.data.GameDrawDao;
import app.jalvedor.data.StoreDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract GameDrawDao getCouponDao();

    public abstract BetDao getStoreDao();

    public abstract StoreDao getGameDrawDao();
}
