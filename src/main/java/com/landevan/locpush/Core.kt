package com.landevan.locpush

import com.landevan.locpush.model.response.LocpushResult

/**
 * A [UuidManager] wrapper for simplifying uuid storage and retrying mechanisms.
 *
 * If the [UuidManager.associateUuidWithCredentials] method is called when your app doesn't
 * have a uuid yet, the given credentials will be stored for later use.
 * If the association fails, it is retried in a minute.
 * */
internal suspend fun UuidManager.associateUuidWithCredentials(
    credentials: Credentials
): LocpushResult<Unit> {
    // Without a uuid the credentials are only stored, and the call returns NoUuidException.
    val uuid = getUuid()
    if (uuid == null) {
        storeCredentials(credentials)
        return LocpushResult.Error(NoUuidException())
    }
    credentials.uuid = uuid
    val result = apiClient.associateUuidWithCredentials(credentials)

    // On success the stored credentials are cleared and any pending retry is dropped.
    if (result is LocpushResult.Success) {
        preferences.setStoredCredentials(null)
        retryHandler.removeCallbacks(retryTask)
    } else if (result is LocpushResult.Error) {
        Logger.debug("Core", "Failed to associate, will try again in a minute.")
        storeCredentials(credentials)
        // The pending retry is removed first, so only one retry with these credentials is queued,
        // 60000 ms (one minute) later.
        retryHandler.removeCallbacks(retryTask)
        retryTask.setCredentials(credentials)
        retryHandler.postDelayed(retryTask, 60000L)
    }

    return result
}

/**
 * A [UuidManager] wrapper for simplifying uuid storage.
 * */
internal suspend fun UuidManager.associateUuidWithJwt(jwt: String): LocpushResult<Unit> {
    val uuid = getUuid()
    // Nothing is sent before a uuid exists.
    if (uuid == null) {
        return LocpushResult.Error(NoUuidException())
    }

    return apiClient.associateUuidWithJwt(jwt)
}

/**
 * A [UuidManager] wrapper for simplifying uuid storage.
 * */
internal suspend fun UuidManager.clearAssociations(): LocpushResult<Unit> {
    val uuid = getUuid()
    if (uuid == null) {
        return LocpushResult.Error(NoUuidException())
    }

    return apiClient.clearAssociations()
}

/**
 * A [UuidManager] wrapper for assuring that no more requests are made while the client
 * is idle.
 * */
internal suspend fun UuidManager.updateDeviceInfo(
    params: DeviceInfoParams
): LocpushResult<Unit> {
    // An update carrying the idle flag is sent only while the client is active. Updates without
    // the flag are always sent. Otherwise ClientIsIdle is returned.
    if (appSettings.areNotificationsEnabled() || params.isIdle == null) {
        val locpushResult = apiClient.updateDeviceInfo(params)

        // Language and idle state are stored only after the server accepted them.
        if (locpushResult is LocpushResult.Success) {
            params.language?.let {
                preferences.setLocpushLanguage(it)
            }

            params.isIdle?.let {
                preferences.setIdleClientState(it)
            }
        }

        return locpushResult
    }

    return LocpushResult.Error(ClientIsIdle())
}
