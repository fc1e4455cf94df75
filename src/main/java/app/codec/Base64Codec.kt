/*
 * Encodes bytes to Base64 text and decodes it back, with no state kept between calls. encode packs
 * each 3 source bytes into four 6-bit indices looked up in a 64-character alphabet and pads a
 * short last group with '='. decode reverses this by shifting 6 bits per character into an Int,
 * and it accepts characters of both alphabets and skips whitespace.
 */
package app.codec

import app.codec.Utf8Converter.toUtf8String

object Base64Codec {
    private val standardAlphabet =
        ByteSequence.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes()

    private val urlSafeAlphabet =
        ByteSequence.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").bytes()

    fun encode(source: ByteArray, map: ByteArray = standardAlphabet): String {
        // The output length rounds the input up to whole 3-byte groups of 4 characters each: 4
        // bytes give (4 + 2) / 3 * 4 = 8, and an empty input gives an empty string.
        val out = ByteArray((source.size + 2) / 3 * 4)

        // Bytes that aren't a multiple of 3 will leave some trailing byte(s).
        val nonSingleByteLimit = source.size - source.size % 3
        var index = 0
        var dst = 0

        while (index < nonSingleByteLimit) {
            val byte0 = source[index++]
            val byte1 = source[index++]
            val byte2 = source[index++]
            // For bytes 0x4D 0x61 0x6E the four indices are 19, 22, 5 and 46, giving "TWFu".
            // Masking with 0xff keeps negative bytes from sign-extending into the index.
            out[dst++] = map[(byte0.toInt() and 0xff) shr 2]
            out[dst++] = map[((byte0.toInt() and 0x03) shl 4) or ((byte1.toInt() and 0xff) shr 4)]
            out[dst++] = map[((byte1.toInt() and 0x0f) shl 2) or ((byte2.toInt() and 0xff) shr 6)]
            out[dst++] = map[byte2.toInt() and 0x3f]
        }

        when (source.size - nonSingleByteLimit) {
            1 -> {
                val byte0 = source[index]
                out[dst++] = map[(byte0.toInt() and 0xff) shr 2]
                out[dst++] = map[(byte0.toInt() and 0x03) shl 4]
                out[dst++] = '='.code.toByte()
                out[dst++] = '='.code.toByte()
            }
            2 -> {
                val byte0 = source[index++]
                val byte1 = source[index]
                out[dst++] = map[(byte0.toInt() and 0xff) shr 2]
                out[dst++] = map[((byte0.toInt() and 0x03) shl 4) or ((byte1.toInt() and 0xff) shr 4)]
                out[dst++] = map[(byte1.toInt() and 0x0f) shl 2]
                out[dst++] = '='.code.toByte()
            }
        }

        return out.toUtf8String()
    }

    fun decode(source: String): ByteArray? {
        // Skip trailing padding and whitespace.
        var limit = source.length
        while (limit > 0) {
            val char = source[limit - 1]
            if (char != '=' &&
                char != '\n' &&
                char != '\r' &&
                char != ' ' &&
                char != '\t') {
                break
            }
            limit--
        }

        // The size counts every character up to limit, interior whitespace included, so it can
        // exceed the result and is trimmed on return. The Long product keeps limit * 6 from
        // overflowing.
        val out = ByteArray((limit * 6L / 8L).toInt())
        var inputIndex = 0
        var outputIndex = 0
        var word = 0
        var charCount = 0

        while (inputIndex < limit) {
            val sourceChar = source[inputIndex++]
            val bits = when (sourceChar.code) {
                in 'A'.code..'Z'.code -> sourceChar - 'A'
                in 'a'.code..'z'.code -> sourceChar - 'a' + 26
                in '0'.code..'9'.code -> sourceChar - '0' + 52
                '+'.code, '-'.code -> 62
                '/'.code, '_'.code -> 63
                '\n'.code, '\r'.code, ' '.code, '\t'.code -> continue
                else -> return null
            }

            // Only the low 24 bits of word reach the output, since bytes are read at shifts 16, 8
            // and 0, so older bits pushed past bit 23 need no clearing.
            word = word shl 6
            word = word or bits
            charCount++

            // Every four characters complete three bytes.
            if (charCount % 4 == 0) {
                out[outputIndex++] = (word shr 16).toByte()
                out[outputIndex++] = (word shr 8).toByte()
                out[outputIndex++] = word.toByte()
            }
        }

        // A trailing group of 2 characters holds 12 bits, shifted up to 24 to give one byte, and 3
        // characters hold 18 bits, giving two. A lone character's 6 bits cannot form a byte, so
        // the input is rejected with null.
        when (charCount % 4) {
            2 -> {
                word = word shl 12
                out[outputIndex++] = (word shr 16).toByte()
            }
            3 -> {
                word = word shl 6
                out[outputIndex++] = (word shr 16).toByte()
                out[outputIndex++] = (word shr 8).toByte()
            }
            1 -> {
                return null
            }
        }

        return if (outputIndex == out.size) out else out.copyOf(outputIndex)
    }
}
