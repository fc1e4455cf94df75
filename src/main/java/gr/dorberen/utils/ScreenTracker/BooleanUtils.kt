package gr.dorberen.utils.ScreenTracker

/**
 * Flags sent to the loyalty API as numbers.
 */
object BooleanUtils {
    @JvmStatic
    fun toInt(value: Boolean): Int = if (value) 1 else 0
}
