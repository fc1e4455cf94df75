/*
 * Turns a specifications object into the Action to run, picking the concrete class from its
 * numeric action type and handing each one the same Context.
 */
package com.landevan.locpush;

import android.content.Context;

class ActionFactory {
	private final Context context;

	ActionFactory(Context context) {
		this.context = context;
	}

	Action createAction(LocpushSpecifications specifications) {
		switch (specifications.getActionType()) {
			case 2:
				return new DeepLinkAction(context, specifications);
			case 3:
				return new WebPageAction(context, specifications);
			case 5:
				return new CompleteProfileAction(context, specifications);
			case 6:
				return new InAppReviewAction(context, specifications);
			// Any unlisted action type falls through to a NoOpAction, so callers always get a
			// non-null Action.
			default:
				return new NoOpAction();
		}
	}
}
