/*
 * View extension properties for a store row: its three action views, the expand arrow, the store
 * name, the store icon and the group that expands. Each read runs findViewById beneath the
 * receiving view, so calling them on one row's root finds only that row's views. The !! throws
 * when an id is absent.
 */
package kotlinx.android.synthetic.main.layout_store_row.view

// The view accessors the Kotlin Android Extensions plugin generates for res/layout/layout_store_row.xml.

import android.view.View
import gr.dorberen.R

val View.store_change_key: android.view.View get() = findViewById<android.view.View>(R.id.store_change_key)!!
val View.store_delete_key: android.view.View get() = findViewById<android.view.View>(R.id.store_delete_key)!!
val View.store_details_key: android.view.View get() = findViewById<android.view.View>(R.id.store_details_key)!!
val View.ivExpand: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivExpand)!!
val View.txtStore: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.txtStore)!!
val View.expandGroup: android.view.View get() = findViewById<android.view.View>(R.id.expandGroup)!!
val View.ivStoreIcon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivStoreIcon)!!
