/*
 * Turns an error map of field names to message lists into one display string.
 */
package com.landevan.locpush.model.response

import com.google.gson.annotations.SerializedName

data class LocpushResponseFailure(
    @SerializedName("errors")
    val errors: HashMap<String, ArrayList<String>>
) {
    /**
     * Uses the first entry in HashMap order, which is not defined. For example, {"email":
     * ["required", "invalid"]} gives "email: invalid", and {"email": []} gives the no-messages
     * text.
     */
    val message: String get() {
        return when {
            errors.isEmpty() -> "Couldn't read the errors."
            else -> {
                val map = errors.values.first()
                val key = errors.keys.first()
                if (map.isEmpty()) {
                    "There is no available messages."
                } else {
                    "$key: ${map.last()}"
                }
            }
        }
    }
}
