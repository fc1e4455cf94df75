/*
 * Holds the optional language and idle flag for a device info update, built through a fluent
 * Builder; a value the builder never set stays null.
 */
package com.landevan.locpush

class DeviceInfoParams (builder: Builder) {
    val language: String? = builder.mLanguage
    val isIdle: Boolean? = builder.isIdle

    class Builder {
        var mLanguage: String? = null
            private set
        var isIdle: Boolean? = null
            private set

        /**
         * The values are copied when it is built, so later builder calls leave it unchanged.
         */
        fun build(): DeviceInfoParams {
            return DeviceInfoParams(this)
        }

        fun language(language: String): Builder {
            mLanguage = language
            return this
        }

        fun isIdle(isIdle: Boolean): Builder {
            this.isIdle = isIdle
            return this
        }

    }

}
