/*
 * Downloads the icon, image and sound assets named by a Specifications and writes each one to
 * storage. downloadAssets builds an ordered map of asset keys with null streams and hands it to
 * InboxApiClient.downloadAssets, which fills in the streams. On success storeAssets writes every
 * entry under a file name prefixed with the campaign id. The DoneCallback runs in each path: when
 * there are no assets, after storing, and after a failure.
 */
package com.landevan.locpush;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

class AssetDownloader {
    private final InboxApiClient api;
    private final StreamFileWriter storage;

    AssetDownloader(InboxApiClient api, StreamFileWriter storage) {
        this.api = api;
        this.storage = storage;
    }

    private boolean hasAssets(Specifications specifications) {
        return specifications.hasIcon() || specifications.hasImage() || specifications.hasSound();
    }

    /**
     * A failed download is not reported to the caller; onDone is all it receives, so the caller
     * carries on the same way whatever the outcome.
     */
    void downloadAssets(Specifications specifications, final DoneCallback callback) {
        if (!hasAssets(specifications)) {
            callback.onDone();
            return;
        }

        // Every value starts as null; the client replaces each null with the stream it receives
        // for that key.
        final Map<AssetKey, InputStream> assets = buildAssetMap(specifications);
        final int campaignId = specifications.getCampaignId();

        api.downloadAssets(assets, new Callback<Map<AssetKey, InputStream>>() {
            @Override
            public void onSuccess(Map<AssetKey, InputStream> data) {
                storeAssets(data, campaignId);
                callback.onDone();
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onDone();
            }
        });
    }

    /**
     * LinkedHashMap keeps the order icon, image, sound. Each file name is a type prefix joined to
     * the asset value, so an icon value "a.png" becomes "icona.png".
     */
    private Map<AssetKey, InputStream> buildAssetMap(Specifications specifications) {
        Map<AssetKey, InputStream> assets = new LinkedHashMap<>();

        if (specifications.hasIcon()) {
            assets.put(new AssetKey("icon" + specifications.getIcon(), specifications.getIconUrl()), null);
        }

        if (specifications.hasImage()) {
            assets.put(new AssetKey("image" + specifications.getImage(), specifications.getImageUrl()), null);
        }

        if (specifications.hasSound()) {
            assets.put(new AssetKey("sound" + specifications.getSound(), specifications.getSoundUrl()), null);
        }

        return assets;
    }

    /**
     * With campaign id 42, "icona.png" is written as "42_icona.png". Entries whose download failed
     * still hold null and are passed on as they are.
     */
    private void storeAssets(Map<AssetKey, InputStream> assets, int campaignId) {
        for (Map.Entry<AssetKey, InputStream> entry : assets.entrySet()) {
            String fileName = campaignId + "_" + entry.getKey().fileName;
            InputStream inputStream = entry.getValue();
            storage.writeStreamToFile(inputStream, fileName);
        }
    }

    /**
     * AssetKey does not override equals or hashCode, so map keys compare by identity and the three
     * keys built per call never collide.
     */
    static class AssetKey {
        String fileName;
        String url;

        public AssetKey(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }
    }

    interface DoneCallback {
        void onDone();
    }
}
