/*
 * Base for repositories that produce a StateWrapper of T from either a network source or a local
 * source. getData goes to the network only when a refresh is forced and a connection is active.
 * Subclasses supply the local read, the fresh fetch and local storage. They get the shared
 * database, Gson, file storage, API and connectivity dependencies through injected protected
 * fields.
 */
package gr.dorberen.data.repository;

import app.jalvedor.FileStorage;

import android.net.ConnectivityManager;

import com.google.gson.Gson;

import gr.dorberen.data.network.DrawsApiInterface;
import gr.dorberen.data.network.GamesInfoApiInterface;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.room.AppDatabase;

import io.reactivex.Flowable;

public abstract class BaseRepository<T> {

    protected AppDatabase db;
    protected Gson gson;
    protected FileStorage fileHelper;
    protected GamesInfoApiInterface gamesInfoApiInterface;
    protected DrawsApiInterface drawsApiInterface;
    protected ConnectivityManager connectivityManager;

    public Flowable<StateWrapper<T>> getData(boolean forceNetwork, String... params) {
        Flowable<StateWrapper<T>> data;
        try {
            // getActiveNetworkInfo returns null when there is no active network, so isConnected
            // then throws a NullPointerException, which the catch below turns into a local read.
            if (forceNetwork && connectivityManager.getActiveNetworkInfo().isConnected()) {
                data = getFreshData(params);
            }
            else {
                data = getLocalData(params);
            }
        }
        catch (Exception e) {
            //no network connection
            data = getLocalData(params);
        }
        return data;
    }

    protected abstract Flowable<StateWrapper<T>> getLocalData(String... params);

    protected abstract Flowable<StateWrapper<T>> getFreshData(String... params);

    protected abstract void storeLocal(T data);
}
