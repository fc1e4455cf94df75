package app.codec

/** Converts between UTF-8 bytes and strings. */
object Utf8Converter {
    /**
     * Both directions always use UTF-8, independent of the platform default charset.
     */
    fun String.toUtf8Bytes(): ByteArray = toByteArray(Charsets.UTF_8)

    fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)
}
