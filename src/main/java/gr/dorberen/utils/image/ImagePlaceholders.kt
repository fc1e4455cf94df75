/*
 * Gives the drawable ids that image loads use as placeholders.
 */
package gr.dorberen.utils.image

import gr.dorberen.R

/** The images shown while a remote image loads or when it fails. */
object ImagePlaceholders {

    @JvmStatic
    fun defaultPlaceholder(): Int = R.drawable.image_placeholder

    @JvmStatic
    fun loading(): Int = R.drawable.image_loading
}
