package http

/** okhttp3.ResponseBody under the name the code uses; Retrofit reads raw bodies only as this type. */
typealias ResponseBody = okhttp3.ResponseBody
