/*
 * OkHttp interceptor that adds the inbox center's jw token as a Bearer Authorization header. When
 * the server answers with the forbidden code and the expired-token reason, it asks the app's
 * jwtProvider for a fresh token and resends the request. The retry budget lives in companion
 * fields shared by every instance, and canRetry refuses after two retries each less than 60
 * seconds after the previous one. When a retry can't happen, the host app is told on the main
 * thread through notifyJwtExpired and the jwtExpired live data.
 */
package com.landevan.locpush

import android.content.Context
import android.os.Handler

import com.landevan.locpush.model.response.LocpushResponse
import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import kotlinx.coroutines.runBlocking

import java.io.InputStreamReader

internal class JwtInterceptor(
    private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val jwt = Locpush.with(context).inboxCenter.jwToken
        // Without a token, the request is sent unchanged and no retry logic runs.
        if (jwt == null) {
            return chain.proceed(request)
        }

        val requestWithJwt = request.newBuilder()
            .header("Authorization", "Bearer $jwt")
            .build()

        val response = chain.proceed(requestWithJwt)
        // shouldRetry only peeks at the body, so this response can still be returned unread.
        if (shouldRetry(response, jwt)) {
            Logger.debug("JwtInterceptor", "The current jwt is expired. Locpush will retry...")
            return retry(chain, requestWithJwt, response, jwt)
        }

        return response
    }

    private fun retry(
        chain: Interceptor.Chain,
        request: Request,
        response: Response,
        jwt: String
    ): Response {
        if (!canRetry()) {
            // if we can't retry, we notify the host application the token is expired
            notifyJwtExpiredLater(jwt)
            return response
        }

        val jwtProvider = (Locpush.with(context) as LocpushPlatformToolsImpl).jwtProvider
        // runBlocking lets the suspend provider run inside this synchronous interceptor, and it
        // holds the OkHttp thread until the provider returns.
        val updatedJwt = runBlocking { jwtProvider?.invoke() }

        if (updatedJwt == null) {
            Logger.debug(
                "JwtInterceptor",
                "jwtProvider returned null instead of a valid jwt. Aborting retry..."
            )
            notifyJwtExpiredLater(jwt)
            return response
        }

        // The new token is stored before resending, so later requests and the expiry notification
        // read it.
        Locpush.with(context).inboxCenter.jwToken = updatedJwt

        val requestWithUpdatedJwt = request.newBuilder()
            .header("Authorization", "Bearer $updatedJwt")
            .build()

        // The rejected response is closed before the chain proceeds again, so its body and
        // connection are released.
        response.close()
        val originalResponse = chain.proceed(requestWithUpdatedJwt)

        // If the new token is also reported expired, this waits 3 seconds and recurses, and
        // canRetry ends the recursion once the budget is spent.
        return if (shouldRetry(originalResponse, updatedJwt)) {
            // wait a little bit before next try.
            Thread.sleep(3000)
            retry(chain, request, originalResponse, updatedJwt)
        } else {
            originalResponse
        }
    }

    private fun shouldRetry(response: Response, jwt: String): Boolean {
        val responseString = response.peekBody(Long.MAX_VALUE).byteStream()
        val streamReader = InputStreamReader(responseString)
        val locpushResponse = Gson()
            .fromJson(streamReader, LocpushResponse::class.java)

        // A retry happens only when the code is FORBIDDEN, the reason is JWT_EXPIRED and a
        // jwtProvider exists. A missing provider also notifies the app.
        return when {
            locpushResponse == null || locpushResponse.code != LocpushResponse.FORBIDDEN -> {
                Logger.debug(
                    "JwtInterceptor",
                    "Locpush doesn't need to retry. The returned code is ${locpushResponse?.code}"
                )
                false
            }

            // reason 1 mean that the token is expired
            locpushResponse.reason == null || locpushResponse.reason != LocpushResponse.JWT_EXPIRED -> {
                Logger.debug(
                    "JwtInterceptor",
                    "Locpush doesn't need to retry. The returned reason is ${locpushResponse.reason}"
                )
                false
            }

            (Locpush.with(context) as LocpushPlatformToolsImpl).jwtProvider == null -> {
                Logger.debug(
                    "JwtInterceptor",
                    "Locpush couldn't retry. If you want Locpush to retry automatically you must provide a jwtProvider."
                )
                notifyJwtExpiredLater(jwt)
                false
            }

            else -> true
        }

    }

    private fun notifyJwtExpiredLater(jwt: String) {
        // The notification runs later on the main looper rather than on the network thread.
        Handler(context.mainLooper).post {
            Logger.debug("JwtInterceptor", "The retry failed. Notifying the host application...")
            (Locpush.with(context) as LocpushPlatformToolsImpl).notifyJwtExpired(jwt)
            (Locpush.with(context) as LocpushPlatformToolsImpl).jwtExpired.postValue(
                Locpush.with(context).inboxCenter.jwToken
            )
        }
    }

    companion object {
        /**
         * These are companion fields, so one retry budget is shared by all interceptors.
         */
        private var retryCount = 0
        private var lastRetryTimestamp: Long = 0
    }

    /**
     * Example: retries at T and T+10 bring retryCount to 2, and a call at T+30 returns false. At
     * T+80, which is 70 seconds after the last retry, the count resets and the retry proceeds as
     * number 1.
     */
    private fun canRetry(): Boolean {
        val currentTimestamp = Utils.currentTimestamp()
        if (currentTimestamp - lastRetryTimestamp < 60L) {
            if (retryCount >= 2) {
                Logger.debug(
                    "JwtInterceptor",
                    "max tries reached: 2. The retry mechanism will work again in ${60 - (currentTimestamp - lastRetryTimestamp)} seconds"
                )
                return false
            }
        } else {
            retryCount = 0
        }
        retryCount++
        lastRetryTimestamp = Utils.currentTimestamp()
        Logger.debug("JwtInterceptor", "current retry: $retryCount")
        return true
    }

}
