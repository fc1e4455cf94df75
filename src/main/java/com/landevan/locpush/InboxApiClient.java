/*
 * Turns method arguments into request models through RequestFactory and sends them to one of two
 * repositories. Methods whose names end in Secure, and getInboxByCampaignId, use secureRemote; all
 * others use remote. Most return the Retrofit Call produced by the repository, and results reach
 * the caller through the Callback or Completable passed in. Two methods add their own logic:
 * downloadAssets sends one request per asset and counts completions in static counters, and
 * uploadEvent saves an event that failed to upload into eventQueue.
 */
package com.landevan.locpush;

import androidx.core.util.Pair;

import com.landevan.locpush.AssetDownloader.AssetKey;
import com.landevan.locpush.model.CreateSecureAssociation;
import com.landevan.locpush.model.DeleteInboxMessage;
import com.landevan.locpush.model.Event;
import com.landevan.locpush.model.GetBanner;
import com.landevan.locpush.model.GetInbox;
import com.landevan.locpush.model.GetInboxCount;
import com.landevan.locpush.model.MarkInboxMessageAsUnread;
import com.landevan.locpush.model.Metadata;
import com.landevan.locpush.model.ReadInboxMessage;
import com.landevan.locpush.model.RegisterDevice;
import com.landevan.locpush.model.UpdateDeviceInfo;
import com.landevan.locpush.model.add_inbox_message.AddToInbox;
import com.landevan.locpush.model.response.GetBannerResponse;
import com.landevan.locpush.model.response.GetInboxCountResponse;
import com.landevan.locpush.model.response.GetInboxResponse;
import com.landevan.locpush.model.response.LocpushResponse;
import com.landevan.locpush.model.response.RegisterResponse;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class InboxApiClient {
    final RemoteRepository remote;
    final RemoteRepositorySecure secureRemote;
    final RequestFactory requestFactory;
    final EventDatabaseHelper eventQueue;
    /**
     * Both counters are static, so every instance shares them, and each downloadAssets call resets
     * them; they track one batch at a time.
     */
    private static int totalDownloads;
    private static int completedDownloads;

    InboxApiClient(RemoteRepository remote, RemoteRepositorySecure secureRemote,
                   RequestFactory requestFactory, EventDatabaseHelper eventQueue) {
        this.remote = remote;
        this.secureRemote = secureRemote;
        this.requestFactory = requestFactory;
        this.eventQueue = eventQueue;
    }

    /**
     * This and registerDevice use the same factory method; only the boolean passed differs, true
     * here and false there.
     */
    void setDeviceOnline(Completable completable) {
        RegisterDevice registerDevice = requestFactory.createRegisterDeviceRequest(true);
        remote.setDeviceOnline(registerDevice, completable);
    }

    /**
     * readInboxMessage passes (uuid, id) to createReadRequestForUuid in that order, while
     * readInboxMessageSecure uses createReadRequest with a campaign id and message id.
     */
    Call<LocpushResponse<Object>> readInboxMessage(int uuid, int id, Completable completable) {
        ReadInboxMessage request = requestFactory.createReadRequestForUuid(uuid, id);
        return remote.readInboxMessage(request, completable);
    }

    Call<LocpushResponse<Object>> readInboxMessageSecure(int campaignId, int messageId, Completable completable) {
        ReadInboxMessage request = requestFactory.createReadRequest(campaignId, messageId);
        return secureRemote.readInboxMessageBySecureAssociation(request, completable);
    }

    /**
     * The secure inbox request is built by createInbox, while getInbox below uses createGetInbox.
     * The secure call returns a response wrapped in LocpushResponse; the plain one is not wrapped.
     */
    Call<LocpushResponse<GetInboxResponse>> getInboxSecure(int id, int size, int type, Callback<GetInboxResponse> callback, long minRevision, long maxRevision, String after) {
        GetInbox params = requestFactory.createInbox(id, size, type, minRevision, maxRevision, after);
        return secureRemote.getInboxBySecureAssociation(params, callback);
    }

    /**
     * The associate string is moved to the first argument of the factory call, ahead of id and
     * campaignId.
     */
    Call<LocpushResponse<Object>> readInboxMessageByAssociation(int id, int campaignId, String associate, Completable completable) {
        ReadInboxMessage request = requestFactory.createReadRequestForAssociate(associate, id, campaignId);
        return remote.readInboxMessageByAssociation(request, completable);
    }

    void registerDevice(Callback<RegisterResponse> callback) {
        RegisterDevice registerDevice = requestFactory.createRegisterDeviceRequest(false);
        remote.registerDevice(registerDevice, callback);
    }

    /**
     * Here the uuid comes first, while markInboxMessageAsUnread passes campaignId first to
     * createMarkUnreadForUuid.
     */
    Call<LocpushResponse<Object>> markInboxMessageAsUnreadSecure(int uuid, int campaignId, Completable completable) {
        MarkInboxMessageAsUnread request = requestFactory.createMarkUnreadRequest(uuid, campaignId);
        return secureRemote.markInboxMessageAsUnreadBySecureAssociation(request, completable);
    }

    void uploadMetadata(Completable completable) {
        Metadata metadata = requestFactory.createMetadata();
        remote.uploadMetadata(metadata, completable);
    }

    Call<LocpushResponse<Object>> deleteInboxMessageSecure(int messageId, int campaignId, Completable completable) {
        DeleteInboxMessage request = requestFactory.createDeleteRequest(messageId, campaignId);
        return secureRemote.deleteInboxMessageBySecureAssociation(request, completable);
    }

    /**
     * The secure delete-all builds its request with createDeleteRequestForApp, while
     * deleteAllInboxMessages uses the no-argument createDeleteRequest.
     */
    Call<LocpushResponse<Object>> deleteAllInboxMessagesSecure(Completable completable) {
        DeleteInboxMessage request = requestFactory.createDeleteRequestForApp();
        return secureRemote.deleteAllInboxMessagesBySecureAssociation(request, completable);
    }

    // Reports once every asset request has finished; fails only when no asset was downloaded
    void downloadAssets(final Map<AssetKey, InputStream> assets, final Callback<Map<AssetKey, InputStream>> callback) {
        // Resetting before the loop starts the count for this batch. totalDownloads is the number
        // of keys, and the call that brings completedDownloads up to it reports the result.
        completedDownloads = 0;
        totalDownloads = assets.size();
        // One request per key is sent. Callbacks may arrive in any order, so only the count, not
        // the position, decides which one is last.
        for (Map.Entry<AssetKey, InputStream> entry : assets.entrySet()) {
            remote.downloadAsset(entry.getKey(), new Callback<Pair<AssetKey, InputStream>>() {
                @Override
                public void onSuccess(Pair<AssetKey, InputStream> data) {
                    // In both branches the stream replaces the null stored under its key. On the
                    // last completion the put happens before onSuccess, so the map handed over is
                    // complete.
                    completedDownloads++;
                    if (totalDownloads == completedDownloads) {
                        assets.put(data.first, data.second);
                        callback.onSuccess(assets);
                    } else {
                        assets.put(data.first, data.second);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    // A failure leaves its key's value null. Example with three assets: the icon
                    // succeeds and the image and sound fail. On the third completion one value is
                    // non-null, so onSuccess gets the map with one stream and two nulls. If all
                    // three fail, onFailure gets the last error.
                    completedDownloads++;
                    if (totalDownloads == completedDownloads) {
                        if (allDownloadsFailed(assets)) {
                            callback.onFailure(e);
                        } else {
                            callback.onSuccess(assets);
                        }
                    }
                }
            });
        }
    }

    /**
     * The plain delete-all sends through remote.deleteAlInboxMessages, spelled as shown.
     */
    Call<LocpushResponse<Object>> deleteAllInboxMessages(Completable completable) {
        DeleteInboxMessage request = requestFactory.createDeleteRequest();
        return remote.deleteAlInboxMessages(request, completable);
    }

    Call<LocpushResponse<Object>> markInboxMessageAsUnread(int campaignId, int uuid, Completable completable) {
        MarkInboxMessageAsUnread request = requestFactory.createMarkUnreadForUuid(campaignId, uuid);
        return remote.markInboxMessageAsUnread(request, completable);
    }

    Call<LocpushResponse<Object>> deleteAllInboxMessagesByAssociation(String associate, Completable completable) {
        DeleteInboxMessage request = requestFactory.createDeleteForAssociateOnly(associate);
        return remote.deleteAllInboxMessagesByAssociation(request, completable);
    }

    /**
     * Counts null values. The result is true only when every key is still null, meaning no request
     * succeeded.
     */
    private boolean allDownloadsFailed(Map<AssetKey, InputStream> assets) {
        int failures = 0;
        for (Map.Entry<AssetDownloader.AssetKey, InputStream> entry : assets.entrySet()) {
            if (entry.getValue() == null) {
                failures++;
            }
        }
        return failures == assets.size();
    }

    /**
     * The associate string goes to createMarkUnreadWithValue as the last argument, after id and
     * campaignId.
     */
    Call<LocpushResponse<Object>> markInboxMessageAsUnreadByAssociation(int id, int campaignId, String associate, Completable completable) {
        MarkInboxMessageAsUnread request = requestFactory.createMarkUnreadWithValue(id, campaignId, associate);
        return remote.markInboxMessageAsUnreadByAssociation(request, completable);
    }

    void updateDeviceInfo(DeviceInfoParams params, Completable completable) {
        UpdateDeviceInfo udi = requestFactory.createUpdateDeviceInfo(params);
        remote.updateDeviceInfo(udi, completable);
    }

    /**
     * Revision bounds are boxed Longs here and in the other count methods, while the inbox fetches
     * take primitive longs.
     */
    Call<LocpushResponse<GetInboxCountResponse>> getInboxCountSecure(Callback<GetInboxCountResponse> callback, Long minRevision, Long maxRevision, String after) {
        GetInboxCount params = requestFactory.createInboxCountForApp(minRevision, maxRevision, after);
        return secureRemote.getInboxCountBySecureAssociation(params, callback);
    }

    /**
     * The single event is wrapped in a one-item list because the repository uploads lists.
     */
    void uploadEvent(Event.Type type, int id, int cid, long roundEnd, final Completable completable) {
        final Event event = requestFactory.createEvent(type, id, cid, roundEnd);
        List<Event> list = new ArrayList<>();
        list.add(event);
        remote.uploadEvents(list, new Completable() {
            @Override
            public void onComplete() {
                completable.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                // The failed event is stored in eventQueue before the error is passed on, so the
                // event is kept even if the caller's handler throws.
                eventQueue.insertEvent(event);
                completable.onError(throwable);
            }
        });
    }

    /**
     * Unlike uploadEvent, a failure here adds nothing to eventQueue; the caller's Completable gets
     * the result directly.
     */
    void uploadEvents(List<Event> events, Completable completable) {
        remote.uploadEvents(events, completable);
    }

    Call<GetInboxResponse> getInbox(int id, int size, int type, Callback<GetInboxResponse> callback, long minRevision, long maxRevision, String after) {
        GetInbox params = requestFactory.createGetInbox(id, size, type, minRevision, maxRevision, after);
        return remote.getInbox(params, callback);
    }

    /**
     * Area and the before, after and not filters go to createGetBanner unchanged and in the same
     * order.
     */
    Call<LocpushResponse<GetBannerResponse>> getBannerSecure(Callback<GetBannerResponse> callback, String area, String before, Integer after, Integer not) {
        GetBanner params = requestFactory.createGetBanner(area, before, after, not);
        return secureRemote.getBannerBySecureAssociation(params, callback);
    }

    /**
     * The plain association inbox fetch takes both a size and a count, and returns an unwrapped
     * GetInboxResponse call.
     */
    Call<GetInboxResponse> getInboxByAssociation(String uuid, int size, int campaignId, int count, Callback<GetInboxResponse> callback,
                                                 long minRevision, long maxRevision, String after) {
        GetInbox params = requestFactory.createInboxForAssociate(uuid, size, campaignId, count, minRevision, maxRevision, after);
        return remote.getInboxByAssociation(params, callback);
    }

    /**
     * Only a campaign id and an after cursor are sent here, and the request goes through
     * secureRemote even though the name has no Secure suffix.
     */
    Call<LocpushResponse<GetInboxResponse>> getInboxByCampaignId(Callback<GetInboxResponse> callback, int cid, String after) {
        GetInbox params = requestFactory.createCampaignInbox(cid, after);
        return secureRemote.getInboxByCampaignId(params, callback);
    }

    Call<LocpushResponse<Object>> deleteInboxMessage(int id, int campaignId, Completable completable) {
        DeleteInboxMessage request = requestFactory.createDeleteRequestForUuid(id, campaignId);
        return remote.deleteInboxMessage(request, completable);
    }

    /**
     * The uuid moves to the front of the factory arguments, as in the other association methods.
     */
    Call<LocpushResponse<Object>> deleteInboxMessageByAssociation(int messageId, int campaignId, String uuid, Completable completable) {
        DeleteInboxMessage request = requestFactory.createDeleteForAssociate(uuid, messageId, campaignId);
        return remote.deleteInboxMessageByAssociation(request, completable);
    }

    void addToInbox(Specifications specifications, Completable completable) {
        AddToInbox atp = requestFactory.createAddToInbox(specifications);
        remote.addToInbox(atp, completable);
    }

    /**
     * Credentials are sent as given, with no RequestFactory step, unlike associateUuidJwt and
     * clearAssociations.
     */
    void associateUuidWithCredentials(Credentials credentials, Completable completable) {
        remote.associateUuidWithCredentials(credentials, completable);
    }

    void associateUuidJwt(String jwt, Completable completable) {
        CreateSecureAssociation request = requestFactory.createSecureAssociation(jwt);
        remote.associateUuidJwt(request, completable);
    }

    void clearAssociations(Completable completable) {
        CreateSecureAssociation request = requestFactory.createAnonymousAssociation();
        remote.clearAssociations(request, completable);
    }

    Call<GetInboxCountResponse> getInboxCount(Callback<GetInboxCountResponse> callback, Long minRevision, Long maxRevision, String after) {
        GetInboxCount params = requestFactory.createInboxCount(minRevision, maxRevision, after);
        return remote.getInboxCount(params, callback);
    }

    Call<GetInboxCountResponse> getInboxCountByAssociation(String uuid, Callback<GetInboxCountResponse> callback,
                                                           Long minRevision, Long maxRevision, String after) {
        GetInboxCount params = requestFactory.createInboxCountForAssociate(uuid, minRevision, maxRevision, after);
        return remote.getInboxCountByAssociation(params, callback);
    }
}
