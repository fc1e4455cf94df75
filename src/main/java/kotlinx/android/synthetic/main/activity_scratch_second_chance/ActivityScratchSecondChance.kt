/*
 * Activity extension properties for the second chance screen's toolbar and loading group. Each
 * read looks the view up afresh, and the !! throws when the activity's content has no such id.
 */
package kotlinx.android.synthetic.main.activity_scratch_second_chance

// The view accessors the Kotlin Android Extensions plugin generates for res/layout/activity_scratch_second_chance.xml.

import android.app.Activity
import gr.dorberen.R

val Activity.toolbarView: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.toolbarView)!!

val Activity.loadingGroup: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.loadingGroup)!!
