/*
 * Brings the host app to the front by starting its launcher activity, as an Action that needs
 * nothing but a Context.
 */
package com.landevan.locpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

class LaunchAction implements Action {
	private final Context context;

	LaunchAction(Context context) {
		this.context = context;
	}

	/**
	 * Looks up the package's launch intent and rebuilds it as an explicit intent for the same
	 * activity class. Returns null when there is no launcher entry, no component, or the class
	 * cannot be loaded; only the last case is logged.
	 */
	private Intent resolveLaunchIntent() {
		String packageName = context.getPackageName();
		// Open app
		Intent previouslyOpenedActivity =
				context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (previouslyOpenedActivity == null) {
			return null;
		}
		ComponentName resolvedComponent = previouslyOpenedActivity.getComponent();
		if (resolvedComponent == null) {
			return null;
		}
		String previouslyOpenedActivityName = resolvedComponent.getClassName();
		try {
			return new Intent(context, Class.forName(previouslyOpenedActivityName));
		} catch (ClassNotFoundException e) {
			Logger.exception("OpenAction", e);
			return null;
		}
	}

	@Override
	public void trigger() {
		Intent intent = resolveLaunchIntent();
		if (intent == null) {
			return;
		}
		// The launcher category and MAIN action make this match a normal app launch. NEW_TASK is
		// required when starting an activity from a non-activity Context. SINGLE_TOP reuses the
		// activity if it is already on top.
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setAction(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}
}
