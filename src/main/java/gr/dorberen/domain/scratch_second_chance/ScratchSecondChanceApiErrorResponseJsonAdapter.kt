/*
 * Reads and writes the error response as a JSON object for Moshi. fromJson matches each name
 * against the two options and decodes known fields through nullable adapters. Other names are
 * skipped, so missing, null or extra keys all leave fields null rather than failing. toJson always
 * writes both keys, including ones whose value is null.
 */
package gr.dorberen.domain.scratch_second_chance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScratchSecondChanceApiErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScratchSecondChanceApiErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode",
      "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ScratchSecondChanceApiErrorResponse {
    var errorCode: Int? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index (0 for errorCode, 1 for description), or -1 for a name
      // not in the list.
      when (reader.selectName(options)) {
        0 -> errorCode = nullableIntAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScratchSecondChanceApiErrorResponse(
        errorCode = errorCode,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: ScratchSecondChanceApiErrorResponse?) {
    // Null values are refused here; wrapping the adapter with nullSafe deals with null before this
    // method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    nullableIntAdapter.toJson(writer, value.errorCode)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ScratchSecondChanceApiErrorResponse").append(')') }
}
