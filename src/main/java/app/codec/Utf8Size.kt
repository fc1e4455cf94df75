/*
 * Counts the UTF-8 bytes of a string range by walking its UTF-16 units, without encoding anything.
 */
package app.codec

/** Computes the size of strings in UTF-8. */
object Utf8Size {
    /** Returns the number of bytes in the UTF-8-encoded form of `string`. */
    fun utf8Length(string: String, beginIndex: Int = 0, endIndex: Int = string.length): Long {
        // The parameter is reused as the cursor over the range, so an empty range returns 0.
        var beginIndex = beginIndex
        if (beginIndex < 0) {
            throw IllegalArgumentException("beginIndex < 0: $beginIndex")
        }
        if (endIndex < beginIndex) {
            throw IllegalArgumentException("endIndex < beginIndex: $endIndex < $beginIndex")
        }
        if (endIndex > string.length) {
            throw IllegalArgumentException("endIndex > string.length: $endIndex > ${string.length}")
        }

        var result = 0L
        while (beginIndex < endIndex) {
            val c = string[beginIndex].toInt()

            // Units below 0x80 take 1 byte, units below 0x800 take 2, and other non-surrogates
            // take 3, so "a€" counts 1 + 3 = 4.
            when {
                c < 0x80 -> {
                    result++
                    beginIndex++
                }
                c < 0x800 -> {
                    result += 2
                    beginIndex++
                }
                c < 0xd800 || c > 0xdfff -> {
                    result += 3
                    beginIndex++
                }
                else -> {
                    val low = if (beginIndex + 1 < endIndex) {
                        string[beginIndex + 1].code
                    } else {
                        0
                    }
                    if (c > 0xdbff || low < 0xdc00 || low > 0xdfff) {
                        result++
                        beginIndex++
                    } else {
                        result += 4
                        beginIndex += 2
                    }
                }
            }
        }
        return result
    }
}
