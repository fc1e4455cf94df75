/*
 * Opened with a Specifications extra, it marks that message read through the Locpush instance and
 * then closes. If the extra is missing or unusable, it simply finishes.
 */
package com.landevan.locpush

import android.app.Activity
import android.os.Bundle
import com.landevan.locpush.model.Event

internal class LocpushActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis branch finishes the activity when the extras, the "specifications" key or the
        // cast to Specifications yields null.
        intent?.extras?.get("specifications")?.let { it as? Specifications }?.let {
            markMessageRead(it)
        } ?: finish()
    }

    private fun markMessageRead(specifications: Specifications) {
        val campaignId = specifications.campaignId
        val campaignType = specifications.messageType
        Logger.debug("LocpushActivity", "Locpush will read message")
        val locpush = Locpush.with(this)
        (locpush as LocpushPlatformToolsImpl).run {
            handleEvent(Event.Type.TYPE_MESSAGE_READ, campaignId, campaignType, 0L, false)
            handleNotificationOpen(specifications)
            readMessage(specifications)
            Logger.debug("LocpushActivity", "Locpush read message")
            finish()
        }
    }
}
