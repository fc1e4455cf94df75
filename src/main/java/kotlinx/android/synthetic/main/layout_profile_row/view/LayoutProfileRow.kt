/*
 * View extension properties for a profile row's icon, title and action image. Each is found by id
 * beneath the receiving view on every access, and !! makes a missing id throw rather than yield
 * null.
 */
package kotlinx.android.synthetic.main.layout_profile_row.view

// The view accessors the Kotlin Android Extensions plugin generates for res/layout/layout_profile_row.xml.

import android.view.View
import gr.dorberen.R

val View.ivIcon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivIcon)!!
val View.txtTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.txtTitle)!!
val View.action_img: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.action_img)!!
