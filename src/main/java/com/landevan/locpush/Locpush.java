/*
 * Holds one process-wide LocpushPlatformTools instance. The first setup call creates it from the
 * application context, and every later setup or with(context) call returns that same object after
 * passing it the language. with() without arguments returns whatever exists, which is null before
 * any setup has run.
 */
package com.landevan.locpush;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

/**
 * Locpush SDK. Use this class to set up the whole SDK instance and to be able to use the SDK functionalities.
 */
public class Locpush {

	/**
	 * Created on the first setup call and never replaced afterwards; all callers share it.
	 */
	private static LocpushPlatformTools platformTools;

	/**
	 * Set up the SDK with the given application context and language.
	 *
	 * @param context Your application context
	 * @param language The language you want to use for the SDK
	 */
	public static LocpushPlatformTools setup(Context context, String language) {
		// Singleton
		// Create/Get Application scope object
		if (platformTools == null) {
			// Create Application scope object
			platformTools = new LocpushPlatformToolsImpl(
					context.getApplicationContext(),
					new MutableLiveData());
		}

		((LocpushPlatformToolsImpl) platformTools).setLanguage(language);
		// setLanguage runs on every call, including with(context) and setup(context), which both
		// pass null as the language.
		return platformTools;
	}

	/**
	 * Set up the SDK with the given application context.
	 *
	 * @param context Your application context
	 */
	public static LocpushPlatformTools with(Context context) {
		return setup(context, null);
	}

	/**
	 * Get the SDK instance.
	 */
	public static LocpushPlatformTools with() {
		return platformTools;
	}

	/**
	 * Set up the SDK with the given application context.
	 *
	 * @param context Your application context
	 */
	public static LocpushPlatformTools setup(Context context) {
		return setup(context, null);
	}

}
