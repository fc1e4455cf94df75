package gr.dorberen.utils.extensions

/** The 4-digit one-time code in an SMS text; empty when it holds none. */
fun String?.extractOneTimeCode(): String = this?.let { Regex("\\d{4}").find(it)?.value } ?: ""
