/*
 * Posts notifications described by a Specifications object. enqueue asks the AssetDownloader for
 * the message's assets and, in its completion callback, builds the notification. On Android O and
 * later it then prunes unused channels and registers the message's channel, and finally shows the
 * notification under a new id. The id counter lives in the instance, so each poster numbers its
 * notifications from 0 upward.
 */
package com.landevan.locpush;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

class NotificationPoster {
	private final NotificationManager notificationManager;
	private final NotificationFactory notificationBuilder;
	private final AssetDownloader delivery;
	private final DeviceInfo channelPolicy;
	/**
	 * Incremented after each post, so each notification from this instance gets a distinct id and
	 * does not replace an earlier one.
	 */
	private int notificationId;

	NotificationPoster(Context context, NotificationFactory notificationBuilder,
					   AssetDownloader delivery, DeviceInfo channelPolicy) {
		notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		this.notificationBuilder = notificationBuilder;
		this.delivery = delivery;
		this.channelPolicy = channelPolicy;
	}

	private void deliver(Specifications specifications) {
		postNotification(specifications);
	}

	private void postNotification(Specifications specifications) {
		Notification notification = notificationBuilder.buildNotification(specifications);
		// From O on, a notification's channel must exist before notify is called, so pruning and
		// channel creation both happen first.
		if (channelPolicy.isAtLeastOreo()) {
			removeStaleChannels();
			notificationManager.createNotificationChannel(
					notificationBuilder.createChannel(specifications));
		}
		notificationManager.notify(notificationId++, notification);
	}

	/**
	 * Posting waits for the downloader's callback; nothing is shown until the downloader calls it,
	 * and deliver runs on whatever thread the downloader uses.
	 */
	void enqueue(Specifications specifications) {
		delivery.downloadAssets(
				specifications,
				() -> deliver(specifications));
	}

	@TargetApi(Build.VERSION_CODES.O)
	private void removeStaleChannels() {
		List<NotificationChannel> channels = notificationManager.getNotificationChannels();
		StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();

		List<String> usedChannelIds = new ArrayList<>();

		for (StatusBarNotification statusBarNotification : activeNotifications) {
			usedChannelIds.add(statusBarNotification.getNotification().getChannelId());
		}

		for (NotificationChannel channel : channels) {
			if (!usedChannelIds.contains(channel.getId())) {
				notificationManager.deleteNotificationChannel(channel.getId());
			}
		}
	}
}
