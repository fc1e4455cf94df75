/*
 * Persists the second-chance user as Gson JSON, and the remembered e-mail as plain text, in
 * AppPreferences under the companion's two keys. setUser overwrites the whole stored record.
 */
package gr.dorberen.data.manager

import app.jalvedor.AppPreferences
import com.google.gson.Gson
import gr.dorberen.domain.scratch_second_chance.user.entity.ScratchUser

/**
 * The second-chance user of this device and the e-mail kept by "remember me", stored in the
 * preferences so that a later start finds the session.
 */
class ScratchSecondChanceUserManager(
    private val preferences: AppPreferences,
    private val gson: Gson
) {

    /**
     * An empty stored string skips Gson and yields a fresh ScratchUser; stored text that is not
     * valid JSON makes fromJson throw.
     */
    fun getUser(): ScratchUser =
        preferences.getString(SCRATCH_USER).let { if (it.isEmpty()) ScratchUser() else gson.fromJson(it, ScratchUser::class.java) }

    fun setUser(user: ScratchUser) = preferences.putString(SCRATCH_USER, gson.toJson(user))

    /** Empty when remember-me was off at the last login. */
    var savedEmail: String
        get() = preferences.getString(SCRATCH_SAVED_EMAIL)
        set(value) = preferences.putString(SCRATCH_SAVED_EMAIL, value)

    companion object {
        const val SCRATCH_USER = "SCRATCH_USER"
        const val SCRATCH_SAVED_EMAIL = "SCRATCH_SAVED_EMAIL"
    }
}
