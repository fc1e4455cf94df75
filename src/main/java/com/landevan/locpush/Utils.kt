package com.landevan.locpush

import com.landevan.locpush.model.response.LocpushResponse
import com.landevan.locpush.model.response.LocpushResponseFailure
import com.landevan.locpush.model.response.LocpushResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal object Utils {

    @JvmStatic
    fun currentTimestamp(): Long = System.currentTimeMillis() / 1000

    /**
     * * While data is a complex class in success response, in failure response data is a string message only.
     * So when failure response reading this method is called to check reason and log the message.
     * @param response A response which is error.
     * @return A JWT related throwable when the reason is known, otherwise an [HttpException]. This throwable is
     * important to detect whether JWT is expired or not.
     *
     */
    @JvmStatic
    fun <T> extractThrowable(response: Response<T>): Throwable {
        // string() reads and closes the body, so it cannot be read a second time from this
        // response.
        val errorBodyString = response.errorBody()?.string()
        if (errorBodyString != null) {
            try {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds data
                // as LocpushResponseFailure instead of a plain map.
                val type: Type = object : TypeToken<LocpushResponse<LocpushResponseFailure>?>() {}.type
                val errorResponse: LocpushResponse<LocpushResponseFailure> = Gson().fromJson(errorBodyString, type)
                val errorCode = errorResponse.reason
                // Reasons 0, 1 and 2 map to JWT throwables. Any other reason logs the server
                // message and falls back to HttpException.
                return when (errorCode) {
                    0 -> {
                        MalformedJWToken()
                    }
                    1 -> {
                        ExpiredJWToken()
                    }
                    2 -> {
                        InvalidJWToken()
                    }
                    else -> {
                        val throwableMessage = errorResponse.data?.message ?: ""
                        Logger.error("Locpush", throwableMessage)
                        HttpException(response)
                    }
                }
            } catch (e: Throwable) {
                Logger.error("Locpush", "Couldn't read error body of the request while extracting throwable.")
            }
        }
        return HttpException(response)
    }

    /**
     * * While data is a complex class in success response, in failure response data is a string message only.
     * So when failure response reading this method is called to check reason and log the message.
     * @param throwable A throwable handled from the error call back. Retrofit throws error
     * for all errors that are not in range [200..300].
     * @return a [LocpushResult.Error] object from a [Throwable].
     *
     */
    @Suppress("detekt.SwallowedException")
    internal fun <T> createResultFromThrowable(throwable: Throwable): LocpushResult.Error<T> {
        // Only HttpException carries a server body. Other throwables, such as network failures,
        // are wrapped unchanged by the last return.
        if (throwable is HttpException) {
            val errorBodyString = throwable.response()?.errorBody()?.string()
            //  This errorBodyString is the key to differentiate error codes coming from server.
            if (errorBodyString != null) {
                try {
                    val type: Type = object : TypeToken<LocpushResponse<LocpushResponseFailure>?>() {}.type
                    val errorResponse: LocpushResponse<LocpushResponseFailure> = Gson().fromJson(errorBodyString, type)
                    val errorCode = errorResponse.reason
                    val errorThrowable = when (errorCode) {
                        0 -> {
                            MalformedJWToken()
                        }
                        1 -> {
                            ExpiredJWToken()
                        }
                        2 -> {
                            InvalidJWToken()
                        }
                        else -> {
                            throwable
                        }
                    }
                    // The message is attached for JWT reasons too. It is an empty string when data
                    // or its message is missing.
                    val throwableMessage = errorResponse.data?.message ?: ""

                    return LocpushResult.Error(errorThrowable, throwableMessage)
                } catch (e: Throwable) {
                    //  Nothing to handle here; the default error result below is returned.
                }
            }
        }
        // This fallback result carries no message.
        return LocpushResult.Error(throwable)
    }

    /**
     * Wraps [callback] into a suspending function that passes it a [Callback] and resumes with the delivered
     * value, or throws the delivered failure.
     */
    @JvmStatic
    fun <T> convertToCoroutine(callback: Callback<Callback<T>>): suspend () -> T = {
        suspendCoroutine {
            // A suspendCoroutine continuation may resume only once. A second onSuccess or
            // onFailure call throws IllegalStateException.
            val resultCallback = object : Callback<T> {
                override fun onFailure(throwable: Throwable) {
                    it.resumeWithException(throwable)
                }

                override fun onSuccess(`object`: T) {
                    it.resume(`object`)
                }
            }

            // The coroutine stays suspended until the callback calls onSuccess or onFailure on
            // resultCallback.
            callback.onSuccess(resultCallback)
        }
    }

    /**
     * Wraps [callback] into a suspending function that resumes with the JWT handed to the [JwtProvider].
     */
    @JvmStatic
    fun convertToCoroutine(callback: JwtExpiredCallback): suspend () -> String = {
        suspendCoroutine {
            // There is no failure path here. If provideJwt is never called, the coroutine never
            // resumes.
            val jwtProvider = object : JwtProvider {
                override fun provideJwt(jwt: String) {
                    it.resume(jwt)
                }
            }

            callback.onExpired(jwtProvider)
        }
    }
}
