/*
 * Activity extension properties for the toolbar and floating button of the loyalty wheel layout.
 * Each read runs findViewById again, and the !! throws if the content view lacks the id.
 */
package kotlinx.android.synthetic.main.activity_loyalty_wheel_of_fortune

// The view accessors the Kotlin Android Extensions plugin generates for res/layout/activity_loyalty_wheel_of_fortune.xml.

import android.app.Activity
import gr.dorberen.R

val Activity.toolbarView: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.toolbarView)!!
val Activity.fab: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.fab)!!
