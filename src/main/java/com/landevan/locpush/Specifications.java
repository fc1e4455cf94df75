/*
 * Parses a push message's string map into typed notification fields when constructed. The
 * superclass also receives the map and supplies the message type used by isInbox. Each field is
 * read through the unwrapString, unwrapInteger and isTrue helpers, and the has checks treat the
 * literal "Unknown" as an absent value.
 */
package com.landevan.locpush;

import java.util.Map;

public class Specifications extends LocpushSpecifications {
	private final int id;
	private final int source;
	private final String icon;
	private final String image;
	private final String sound;
	private final String title;
	private final String body;
	private final String summary;
	private final String priority;
	private final boolean vibration;
	private final String ledColor;
	private final String imageUrl;
	private final String soundUrl;
	private final String iconUrl;

	/**
	 * Every field is read once here, and the object does not change afterwards.
	 */
	Specifications(Map<String, String> data) {
		super(data);
		// The map keys are fixed strings; led_color is the only one in snake case.
		id = unwrapInteger(data, "id");
		source = unwrapInteger(data, "source");
		icon = unwrapString(data, "icon");
		image = unwrapString(data, "image");
		sound = unwrapString(data, "sound");
		title = unwrapString(data, "title");
		body = unwrapString(data, "body");
		summary = unwrapString(data, "summary");
		priority = unwrapString(data, "priority");
		vibration = isTrue(data, "vibration");
		ledColor = unwrapString(data, "led_color");
		imageUrl = unwrapString(data, "imageUrl");
		soundUrl = unwrapString(data, "soundUrl");
		iconUrl = unwrapString(data, "iconUrl");
	}

	//region Getters

	String getIcon() {
		return icon;
	}

	String getIconUrl() {
		return iconUrl;
	}

	String getImage() {
		return image;
	}

	String getImageUrl() {
		return imageUrl;
	}

	String getLedColor() {
		return ledColor;
	}

	String getPriority() {
		return priority;
	}

	String getSound() {
		return sound;
	}

	public String getBody() {
		return body;
	}

	public int getId() {
		return id;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}

	String getSoundUrl() {
		return soundUrl;
	}
	//endregion

	int getSource() {
		return source;
	}

	/**
	 * Only message types 1 and 2 count as inbox messages; every other value gives false.
	 */
	public boolean isInbox() {
		return getMessageType() == 1 || getMessageType() == 2;
	}

	//region Boolean Helpers
	boolean hasIcon() {
		// String.equals is case-sensitive, so only the exact value "Unknown" counts as no icon;
		// the image and sound checks below work the same way.
		return !icon.equals("Unknown");
	}

	boolean hasImage() {
		return !image.equals("Unknown");
	}

	boolean hasSound() {
		return !sound.equals("Unknown");
	}

	boolean isVibration() {
		return vibration;
	}
	//endregion
}
