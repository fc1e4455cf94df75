/*
 * Holds four notification appearance values: small icon, large icon, LED color and color. They are
 * filled in through a chained Builder and copied into the object when build is called. Any value
 * never set stays 0, since the builder fields are plain ints with no defaults or checks.
 */
package com.landevan.locpush;

public class NotificationParams {
	private final int smallIcon;
	private final int largeIcon;
	private final int ledColor;
	private final int color;

	public int getColor() {
		return color;
	}

	public int getLargeIcon() {
		return largeIcon;
	}

	public int getLedColor() {
		return ledColor;
	}

	public int getSmallIcon() {
		return smallIcon;
	}

	/**
	 * Copies the builder's current values, so changing the builder afterwards leaves objects
	 * already built untouched. One builder can therefore produce several variants.
	 */
	private NotificationParams(Builder builder) {
		this.smallIcon = builder.smallIcon;
		this.largeIcon = builder.largeIcon;
		this.ledColor = builder.ledColor;
		this.color = builder.color;
	}

	/**
	 * {@code NotificationParams} builder static inner class.
	 */
	public static final class Builder {
		/**
		 * All four start at 0 until the matching setter is called; setters may be called in any
		 * order and more than once, and the last value wins.
		 */
		private int smallIcon;
		private int largeIcon;
		private int ledColor;
		private int color;

		/**
		 * Returns a {@code NotificationParams} built from the parameters previously set.
		 *
		 * @return a {@code NotificationParams} built with parameters of this {@code NotificationParams.Builder}
		 */
		public NotificationParams build() {
			// Can be called at any point, even before any setter, which gives an object with all
			// four values 0.
			return new NotificationParams(this);
		}

		/**
		 * Sets the {@code color} and returns a reference to this Builder so that the methods can be chained together.
		 *
		 * @param val the {@code color} to set
		 * @return a reference to this Builder
		 */
		public Builder color(int val) {
			color = val;
			return this;
		}

		/**
		 * Sets the {@code largeIcon} and returns a reference to this Builder so that the methods can be chained together.
		 *
		 * @param val the {@code largeIcon} to set
		 * @return a reference to this Builder
		 */
		public Builder largeIcon(int val) {
			largeIcon = val;
			return this;
		}

		/**
		 * Sets the {@code ledColor} and returns a reference to this Builder so that the methods can be chained together.
		 *
		 * @param val the {@code ledColor} to set
		 * @return a reference to this Builder
		 */
		public Builder ledColor(int val) {
			ledColor = val;
			return this;
		}

		/**
		 * Sets the {@code smallIcon} and returns a reference to this Builder so that the methods can be chained together.
		 *
		 * @param val the {@code smallIcon} to set
		 * @return a reference to this Builder
		 */
		public Builder smallIcon(int val) {
			smallIcon = val;
			return this;
		}
	}
}
