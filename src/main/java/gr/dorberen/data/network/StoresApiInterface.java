/*
 * Declares one Retrofit call that fetches the stores around a point, with latitude and longitude
 * as path segments and radius as a query parameter.
 */
package gr.dorberen.data.network;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import gr.dorberen.data.model.remote.response.stores.Store;

import io.reactivex.Flowable;

import java.util.List;

public interface StoresApiInterface {
    @GET("pos/v1.0/{latitude}/{longitude}")
    Flowable<List<Store>> getStores(@Path("latitude") String latitude, @Path("longitude") String longitude, @Query("radius") int radius);
}
