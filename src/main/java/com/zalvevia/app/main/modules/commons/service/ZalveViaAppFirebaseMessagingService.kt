/*
 * Turns incoming push messages that carry a "subscriberDataMessage" JSON entry into system
 * notifications that open the splash screen with that same JSON attached. onMessageReceived parses
 * the entry with Gson and passes both the parsed object and the raw string to sendNotification.
 * sendNotification fills two RemoteViews layouts and marks the title with an icon chosen by the
 * data's "type" entry. It uses the image layout only for POST_UPDATE messages that have a
 * thumbnail, and on Android O and later it creates the channel before posting. New push tokens are
 * handed to the App instance.
 */
package com.zalvevia.app.main.modules.commons.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.zalvevia.app.R
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.model.SubscriberDataMessage
import com.zalvevia.app.main.modules.commons.model.SubscriberMessageType
import com.zalvevia.app.main.modules.commons.view.SplashScreenActivity
import com.zalvevia.app.main.modules.commons.vm.SubscriberMessagePostType
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import java.net.URL

class ZalveViaAppFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * The token goes to the App instance with true as the second argument; what that flag does is
     * decided in App.updateToken.
     */
    override fun onNewToken(token: String) {
        (application as App).updateToken(token, true)
        Log.e("TOKEN", "about to update token $token")
    }

    /**
     * Messages without a "subscriberDataMessage" data entry are ignored. Any exception from
     * parsing, an unknown type name, the thumbnail download or posting is caught and only printed,
     * so no notification appears for that message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            if (remoteMessage.data.containsKey("subscriberDataMessage")) {
                sendNotification(
                    Gson().fromJson(
                        remoteMessage.data["subscriberDataMessage"]!!,
                        SubscriberDataMessage::class.java
                    ),
                    remoteMessage.data["subscriberDataMessage"]!!
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serves as the channel id everywhere and, on O and later, also as the channel's visible name.
     */
    private val notificationChannel = "ZALVEVIA"

    private fun sendNotification(
        subscriberDataMessage: SubscriberDataMessage,
        originalJsonData: String
    ) {
        val intent = Intent(applicationContext, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The raw JSON string goes in the extra, not the parsed object, so the receiving activity
        // has to parse "subscriberDataMessage" itself.
        intent.putExtra("subscriberDataMessage", originalJsonData)
        // The same id is the PendingIntent request code and the notification id. When ids differ,
        // each notification keeps its own PendingIntent and extras instead of sharing one.
        val id = NotificationID.getID()
        val pendingIntent = PendingIntent.getActivity(
            this, id, intent,
            PendingIntent.FLAG_ONE_SHOT
        )
        // Both layouts are filled the same way. Which one is shown is decided only after the
        // thumbnail step, so this is a var.
        var contentView = RemoteViews(
            packageName,
            R.layout.correct_bro_notification_with_image
        )
        val titleOnlyContentView = RemoteViews(packageName, R.layout.correct_bro_notification)
        contentView.setTextViewText(R.id.title, subscriberDataMessage.title)
        titleOnlyContentView.setTextViewText(R.id.title, subscriberDataMessage.title)
        var newsFeed = false
        // valueOf throws for a name that is not an enum constant; onMessageReceived catches it, so
        // the whole notification is dropped. Types that are not listed fall to the empty else and
        // keep a plain title. In every branch the icon is placed at the left of the title, and the
        // zeros leave the other sides empty.
        if (subscriberDataMessage.data["type"] != null) {
            when (SubscriberMessagePostType.valueOf(subscriberDataMessage.data["type"]!!)) {
                SubscriberMessagePostType.VIDEO_POST -> {
                    contentView.setTextViewCompoundDrawables(
                        R.id.title,
                        R.drawable.video_notification_icon_1,
                        0,
                        0,
                        0
                    )
                    titleOnlyContentView.setTextViewCompoundDrawables(
                        R.id.title,
                        R.drawable.video_notification_icon_1,
                        0,
                        0,
                        0
                    )
                }
                SubscriberMessagePostType.MEME -> {
                    contentView.setTextViewCompoundDrawables(
                        R.id.title,
                        R.drawable.meme_notification_icon_1,
                        0,
                        0,
                        0
                    )
                    titleOnlyContentView.setTextViewCompoundDrawables(
                        R.id.title,
                        R.drawable.meme_notification_icon_1,
                        0,
                        0,
                        0
                    )
                }
                SubscriberMessagePostType.HMI_POST -> {
                    contentView.setTextViewCompoundDrawables(
                        R.id.title,
                        R.drawable.hmi_push_notification_icon_1,
                        0,
                        0,
                        0
                    )
                    titleOnlyContentView.setTextViewCompoundDrawables(
                        R.id.title,
                        R.drawable.hmi_push_notification_icon_1,
                        0,
                        0,
                        0
                    )
                }
                SubscriberMessagePostType.BET_FORUM_POST -> {
                    contentView.setTextViewCompoundDrawables(
                        R.id.title,
                        R.drawable.bet_forum_icon,
                        0,
                        0,
                        0
                    )
                    titleOnlyContentView.setTextViewCompoundDrawables(
                        R.id.title,
                        R.drawable.bet_forum_icon,
                        0,
                        0,
                        0
                    )
                }
                SubscriberMessagePostType.NEWS_FEED -> {
                    contentView.setTextViewCompoundDrawables(
                        R.id.title,
                        R.drawable.news_notification_icon_1,
                        0,
                        0,
                        0
                    )
                    // Only read for POST_UPDATE messages, where it skips setting the large logo
                    // icon.
                    newsFeed = true
                    titleOnlyContentView.setTextViewCompoundDrawables(
                        R.id.title,
                        R.drawable.news_notification_icon_1,
                        0,
                        0,
                        0
                    )
                }
                else -> {
                }
            }
        }
        // The thumbnail is fetched from its URL in this call and decoded into the image layout. It
        // is downloaded even when the message type later selects the title-only layout.
        val imageThumbnail = subscriberDataMessage.data["thumbnail"]
        if (imageThumbnail != null) {
            contentView.setImageViewBitmap(
                R.id.image_thumbnail,
                BitmapFactory.decodeStream(URL(imageThumbnail).openConnection().getInputStream())
            )
        }
        // Example: a POST_UPDATE with a thumbnail keeps the image layout. A POST_UPDATE without
        // one, or any other message type even with a thumbnail, falls back to the title-only
        // layout.
        if (subscriberDataMessage.subscriberMessageType != SubscriberMessageType.POST_UPDATE ||
            imageThumbnail == null
        ) {
            contentView = titleOnlyContentView
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from O (API 26). Creating a channel whose id already exists updates
        // its name and description, so the channel description follows the latest message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = notificationChannel
            val description = subscriberDataMessage.description
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(notificationChannel, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            // Values alternate between off and on durations in milliseconds, starting with a
            // delay.
            mChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(mChannel)
        }
        val notificationBuilder: NotificationCompat.Builder
        // POST_UPDATE messages put the chosen custom layout in both the collapsed and expanded
        // views inside the system decoration. Every other type gets a standard notification with
        // title and description text. Both branches set high priority, which controls heads-up
        // display on versions without channels.
        if (subscriberDataMessage.subscriberMessageType == SubscriberMessageType.POST_UPDATE) {
            notificationBuilder = NotificationCompat.Builder(this, notificationChannel)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView)
                .setAutoCancel(true)
                .setCustomBigContentView(contentView)
                .setSmallIcon(R.drawable.centered_logo)
                .setColor(Color.parseColor("#429F1A"))
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setChannelId(notificationChannel)
            // The small icon repeats the builder's value. Only the large logo differs, so
            // news-feed updates show no large icon.
            if (!newsFeed) {
                notificationBuilder
                    .setSmallIcon(R.drawable.centered_logo)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.centered_logo
                        )
                    )
            }
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            notificationManager.notify(id, notificationBuilder.build())
        } else {
            notificationBuilder = NotificationCompat.Builder(this, notificationChannel)
                .setContentTitle(subscriberDataMessage.title)
                .setContentText(subscriberDataMessage.description)
                .setSmallIcon(R.drawable.centered_logo)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.centered_logo
                    )
                )
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(Color.parseColor("#429F1A"))
                .setContentIntent(pendingIntent)
                .setChannelId(notificationChannel)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            notificationManager.notify(id, notificationBuilder.build())
        }
    }
}
