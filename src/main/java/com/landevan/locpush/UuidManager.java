/*
 * Registers the push token with the API to obtain the device uuid, stores the uuid in preferences
 * and tells the uuid listeners. The registering flag allows one registration at a time; a token
 * that arrives meanwhile, or one left after a failure, is kept as the stored token and sent by
 * onAppResumed, which the foreground tracker triggers from its background callback. Credential
 * association retries through a Handler every minute until it succeeds, while device info updates,
 * JWT payloads and batch calls go straight to the API client.
 */
package com.landevan.locpush;

import android.os.Handler;

import com.landevan.locpush.model.response.RegisterResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class UuidManager {

    final InboxApiClient apiClient;
    final PreferencesRepository preferences;
    final AppInfoProvider appSettings;
    private final DeviceInfo deviceInfo;
    private final List<OnUuidChangeListener> uuidListeners;
    /**
     * Handler() binds to the looper of the constructing thread, so this class must be created on a
     * thread with a looper, and retries run on that thread.
     */
    final Handler retryHandler = new Handler();
    final CredentialsRetryTask retryTask = new CredentialsRetryTask();
    private JwtExpiredListener expiredListener = null;

    /**
     * True while a registerDevice call is in flight; register and sendPendingCredentials both
     * check it, and their callbacks reset it.
     */
    private boolean registering = false;

    UuidManager(
        InboxApiClient apiClient,
        ForegroundTracker foregroundTracker,
        PreferencesRepository preferences,
        DeviceInfo deviceInfo,
        AppInfoProvider appInfoProvider
    ) {
        this.apiClient = apiClient;
        this.appSettings = appInfoProvider;
        this.preferences = preferences;
        this.deviceInfo = deviceInfo;

        this.uuidListeners = new ArrayList<>();

        foregroundTracker.addListener(new ForegroundTracker.ForegroundListener() {
            @Override
            public void onForeground() {
                // Nothing
            }

            @Override
            public void onBackground() {
                onAppResumed();
            }
        });
    }

    void addUuidListener(OnUuidChangeListener listener) {
        this.uuidListeners.add(listener);
    }

    void removeUuidListener(OnUuidChangeListener listener) {
        this.uuidListeners.remove(listener);
    }

    private void notifyUuidChanged(String uuid) {
        if (uuid == null) {
            return;
        }
        // Listeners run synchronously in the order they were added; adding or removing one from
        // inside onUuidChanged would throw ConcurrentModificationException.
        for (OnUuidChangeListener l : this.uuidListeners) {
            l.onUuidChanged(uuid);
        }
    }

    String getUuid() {
        return preferences.getDeviceUuid();
    }

    private void saveUuid(String uuid) {
        if (uuid == null) {
            return;
        }
        preferences.setDeviceUuid(uuid);
        notifyUuidChanged(uuid);
    }

    /**
     * Records the versions and device model in effect when registration succeeded.
     */
    private void saveDeviceInfo() {
        final Integer sdkVersion = deviceInfo.getSdkVersion();
        final String appVersion = appSettings.getAppVersion();
        final String libVersion = appSettings.getLibraryVersion();
        final String model = deviceInfo.getModel();
        final String brand = deviceInfo.getBrand();

        preferences.setApplicationVersion(appVersion);
        preferences.setOsVersion(sdkVersion);
        preferences.setLibraryVersion(libVersion);
        preferences.setDeviceModel(model);
        preferences.setDeviceManufacturer(brand);
    }

    public void setOptOut(boolean b) {
        // Opting out turns client tracking off, so true is stored as false.
        preferences.setClientsTracking(! b);
    }

    void register(String token) {
        // A second call during a registration only queues its token; for example, with register A
        // in flight, a call to register B leaves B stored for onAppResumed.
        if (registering) {
            preferences.setStoredToken(token);
            return;
        }

        preferences.setStoredToken(null);
        preferences.setToken(token);
        registering = true;

        apiClient.registerDevice(new Callback<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse response) {
                registering = false;
                String uuid = response.getUuid();
                saveUuid(uuid);
                saveDeviceInfo();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Keeps a token queued during the failed call instead of replacing it with the
                // older one.
                if (preferences.getStoredToken() == null) { // Don't overwrite.
                    preferences.setStoredToken(token);
                }
                registering =  false;
            }
        });
    }

    void onAppResumed() {
        // A queued token takes priority; otherwise a known token with no uuid yet, null or empty,
        // is registered again.
        if (preferences.getStoredToken() != null) {
            sendPendingCredentials();
        } else if (preferences.getToken() != null && (getUuid() == null || Objects.equals(getUuid(), ""))) {
            register(preferences.getToken());
        }
    }

    private void sendPendingCredentials() {
        if (registering) {
            return;
        }

        String token = preferences.getStoredToken();
        preferences.setToken(token);
        registering = true;
        apiClient.registerDevice(new Callback<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse response) {
                registering = false;
                preferences.setStoredToken(null);
                String uuid = response.getUuid();
                saveUuid(uuid);
                saveDeviceInfo();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The stored token is left in place so a later onAppResumed retries it.
                registering =  false;
            }
        });
    }

    void updateDeviceInfo(final DeviceInfoParams params, final Completable callback) {
        // Requests go out when notifications are enabled or when no idle state is being set; for
        // example, notifications off with isIdle true skips the API and reports ClientIsIdle.
        if (appSettings.areNotificationsEnabled() || params.isIdle() == null) {
            apiClient.updateDeviceInfo(params, new Completable() {
                @Override
                public void onComplete() {
                    Logger.debug("CompletableUpdateIdle", "OnComplete");
                    // Language and idle state are saved only after the server confirms the update.
                    if (params.getLanguage() != null) {
                        preferences.setLocpushLanguage(params.getLanguage());
                    }
                    Boolean isIdle = params.isIdle();
                    if (isIdle != null) {
                        preferences.setIdleClientState(isIdle);
                    }
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    Logger.error("CompletableUpdateIdle", "OnError");
                    if (callback != null) {
                        callback.onError(t);
                    }
                }
            });
            return;
        }

        if (callback != null) {
            callback.onError(new ClientIsIdle());
        }
    }

    void sendPayload(String jwt, final Completable callback) {
        // callback is dereferenced without a check here, so callers must pass one.
        if (getUuid() == null) {
            callback.onError(new NoUuidException());
            return;
        }
        apiClient.associateUuidJwt(jwt, callback);
    }

    void sendBatch(final Completable callback) {
        if (getUuid() == null) {
            callback.onError(new NoUuidException());
            return;
        }
        apiClient.clearAssociations(callback);
    }

    void associateCredentials(final Credentials credentials, final Completable done) {
        final String uuid = getUuid();

        if (uuid == null) {
            // Without a uuid the credentials are persisted as JSON and the caller gets
            // NoUuidException; no retry is posted in this case.
            storeCredentials(credentials);
            if (done != null) {
                done.onError(new NoUuidException());
            }
            return;
        }

        credentials.setUuid(uuid);

        apiClient.associateUuidWithCredentials(credentials, new Completable() {
            @Override
            public void onComplete() {
                preferences.setStoredCredentials(null);
                // Cancel retry
                retryHandler.removeCallbacks(retryTask);
                if (done != null) {
                    done.onComplete();
                }
            }

            @Override
            public void onError(Throwable t) {
                Logger.debug("Core", "Failed to associate, will try again in a minute. ");
                // Store credentials
                storeCredentials(credentials);
                // Only one retry is pending at a time; each failure replaces it with one posted 60
                // seconds later, and since the retry calls this method again, the loop repeats
                // each minute until it succeeds.
                retryHandler.removeCallbacks(retryTask); // Clear up previous execution
                retryTask.setCredentials(credentials);
                retryHandler.postDelayed(retryTask, 60000L);
                if (done != null) {
                    done.onError(t);
                }
            }
        });
    }

    void storeCredentials(Credentials credentials) {
        Gson gson = new Gson();
        String json = gson.toJson(credentials);
        preferences.setStoredCredentials(json);
    }

    /**
     * A single shared instance whose credentials field is overwritten before each post, so the
     * retry always uses the latest failed credentials.
     */
    class CredentialsRetryTask implements Runnable {

        private Credentials credentials;

        public void setCredentials(Credentials credentials) {
            this.credentials = credentials;
        }

        @Override
        public void run() { // retry
            if (credentials != null) {
                associateCredentials(credentials, null);
            }
        }
    }

    public void setJwtExpiredListener(JwtExpiredListener expiredListener) {
        this.expiredListener = expiredListener;
    }

    public void clearJwtListener() {
        this.expiredListener = null;
    }

    /**
     * Forwards the token to the registered listener; with none set, the notification is dropped.
     */
    public void notifyJwtExpired(String token) {
        if (expiredListener != null) {
            expiredListener.onExpired(token);
        }
    }
}
