package compat

/**
 * On API 19 and later, or when the SDK level can't be read, the exception goes through
 * Throwable.addSuppressed; below API 19 it does so as well.
 */
open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    private fun isSdkAtLeast(sdk: Int): Boolean {
        val sdkInt = SdkVersionHolder.sdkInt
        // An unknown level counts as new enough.
        return sdkInt == null || sdkInt >= sdk
    }

    private object SdkVersionHolder {
        // Read through reflection so this also loads where android.os.Build is missing
        @JvmField
        val sdkInt: Int? =
            try {
                val buildVersion = Class.forName("android.os.Build\$VERSION")
                val field = buildVersion.getField("SDK_INT")
                field[null] as? Int
            } catch (e: Throwable) {
                null
            }
                .takeIf { it != null && it > 0 }
    }
}
