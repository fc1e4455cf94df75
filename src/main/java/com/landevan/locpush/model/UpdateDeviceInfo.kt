/*
 * Device update body whose fields are private and set only through setters. Idle is sent as 0 or 1
 * rather than as a boolean.
 */
package com.landevan.locpush.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class UpdateDeviceInfo {
    @Expose
    @SerializedName("language")
    private var language: String? = null

    @Expose
    @SerializedName("uuid")
    private var uuid: String? = null

    @Expose
    @SerializedName("is_idle")
    private var idle: Int? = null

    fun setLanguage(language: String?) {
        this.language = language
    }

    fun setUuid(uuid: String?) {
        this.uuid = uuid
    }

    /**
     * Maps true to 1 and false to 0 for the is_idle key.
     */
    fun setIdle(idle: Boolean) {
        this.idle = when (idle) {
            true -> 1
            else -> 0
        }
    }
}
