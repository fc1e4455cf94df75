/*
 * Finds the title text beneath a profile title view on each access. A missing id throws through
 * the !!.
 */
package kotlinx.android.synthetic.main.layout_profile_title.view

// The view accessors the Kotlin Android Extensions plugin generates for res/layout/layout_profile_title.xml.

import android.view.View
import gr.dorberen.R

val View.txt_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.txt_title)!!
