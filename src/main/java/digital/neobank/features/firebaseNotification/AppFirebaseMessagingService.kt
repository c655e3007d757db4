/*
 * Receives Firebase push messages and new tokens. onMessageReceived reads the title, description,
 * persistence flag, link and image from the data payload, falling back to the notification block,
 * and parses the link into an action. It then shows a system notification through
 * showNotification, and for persistent messages with an action or https link it saves a
 * ComingNotificationDto through the injected repository. showNotification picks what a tap opens:
 * a web link, a built task stack for supported actions, or SplashActivity. On O and later it
 * creates the group and channel before posting. New tokens go straight to the repository.
 */
package digital.neobank.features.firebaseNotification

import digital.neobank.R

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.core.util.ComingNotificationDto
import digital.neobank.core.util.createActionIntent
import digital.neobank.core.util.DeviceUtils
import digital.neobank.features.forgetPassword.ForgotPasswordActivity
import digital.neobank.features.splash.SplashActivity
import digital.neobank.platform.AndroidApplication
import generator.IdGenerator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import deeplink.DeepLinkParser.NotificationParserCompanion

class AppFirebaseMessagingService : FirebaseMessagingService(),  KoinComponent {

    override fun onNewToken(token: String) {
        repository.saveToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The current time in milliseconds serves as the id for the notify call, the intent extra
        // and the saved record.
        val id = System.currentTimeMillis().toString()
        // Data keys win over the notification block, and an empty string in data is kept rather
        // than replaced by the notification's own field.
        val title: String = remoteMessage.data["title"] ?: remoteMessage.notification?.title ?: ""
        val description: String =
            remoteMessage.data["description"] ?: remoteMessage.notification?.body ?: ""
        val persistent = remoteMessage.data["persistent"]?.toBoolean() ?: false
        var actionLink: String = remoteMessage.data["actionLink"] ?: ""
        val image: String = remoteMessage.data["imageUrl"] ?: ""

        val action =
            NotificationParserCompanion.parse(actionLink)

        // Detail links carry the id as a query, so link with id "123" becomes link?id=123, and
        // this appended form is what gets shown and saved.
        if (action != null && action.actionType == "notification-detail")
            actionLink = "$actionLink?id=$id"
        val trackingId = IdGenerator().generate()
        try {
            // Update messages whose build target is neither of the two listed values end the
            // method here, so nothing is shown, saved or passed to the fallback below.
            if (action != null && action.actionType?.contains("application-update") == true && action.buildTarget!="MYKET" && action.buildTarget!="ALL") {
                return
            }

            // Shown when any of the three fields has text, whether or not the message is saved
            // afterwards.
            if (title.isNotEmpty() || description.isNotEmpty() || actionLink.isNotEmpty()) {
                showNotification(
                    actionLink,
                    description,
                    id,
                    title,
                    action,
                    persistent,
                )
            }

            // Saved only when marked persistent and the link either parsed into an action or
            // starts with https:, so plain http links are never stored.
            if (remoteMessage.data != null && (action != null || actionLink.startsWith("https:")) && persistent) {
                val fcmNotification = ComingNotificationDto(
                    id,
                    actionLink,
                    title,
                    description,
                    trackingId,
                    imageUrl = image
                )
                repository.saveNotification(fcmNotification)
            }

        } catch (ex: java.lang.Exception) {
            // Errors are printed and swallowed, so the fallback below still runs.
            ex.printStackTrace()
        }

        // Runs only when title, description and link are all empty, for example when data sends
        // empty strings that shadow the notification's text; the body is then shown under the
        // resId string with no link.
        remoteMessage.notification?.let { noti ->
            if (title.isEmpty() && description.isEmpty() && actionLink.isEmpty()) {
                showNotification(
                    "",
                    noti.body ?: "",
                    id,
                    getString(R.string.resId),
                    action
                )

            }
        }
    }

    private fun showNotification(
        link: String,
        text: String,
        id: String,
        title: String,
        action: BaseNotificationAction?,
        persistent: Boolean = false
    ) {


        // Android S gets FLAG_IMMUTABLE alone, other versions not counted as old combine it with
        // FLAG_UPDATE_CURRENT, and old versions get FLAG_UPDATE_CURRENT only.
        val pendingFlags: Int =
            if (DeviceUtils.isOldAndroid()) PendingIntent.FLAG_UPDATE_CURRENT
            else if (DeviceUtils.isAndroidS()) PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val pendingIntent = when {
            // Web links are checked before actions, so any http or https link opens through
            // ACTION_VIEW in whichever app handles the URL.
            link.startsWith("https:") || link.startsWith("http:") -> {
                PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    Intent(Intent.ACTION_VIEW, Uri.parse(link)),
                    pendingFlags
                )
            }
            // pendingUnlock passes when it is true or null, and only false sends a non-web tap to
            // SplashActivity.
            action != null && NotificationParserCompanion.isSupported(
                action.actionType
            ) && (applicationContext.applicationContext as AndroidApplication).pendingUnlock != false -> {
                val intent = createActionIntent(Intent.ACTION_VIEW).also {
                    it.data = Uri.parse(link)
                    it.putExtra("NOTIFICATION_ID_EXTRA", id)
                    it.putExtra("NOTIFICATION_PERSISTENT_FLAG", persistent)
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                // For actions that are not internal, the declared parent chain of
                // ForgotPasswordActivity goes under the target, so Back walks that chain.
                TaskStackBuilder.create(this).run {
                    if (!NotificationParserCompanion.isInternalAction(action.actionType))
                        addParentStack(ForgotPasswordActivity::class.java)
                    addNextIntent(intent)
                    getPendingIntent(0, pendingFlags)
                }
            }
            else -> {
                PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    Intent(this, SplashActivity::class.java),
                    pendingFlags
                )
            }
        }

        val channelId = getString(R.string.resId)
        // Points to the bundled sound resource, used by the builder before O and by the channel
        // from O on.
        val defaultSoundUri =
            Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.sound)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setContentText(text)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setGroup("APP_NOTIFICATION_GROUP_KEY")
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()


            // Group and channel are created on every call, and creating them again with the same
            // ids leaves the user's channel settings in place.
            createGroup()

            val channel: NotificationChannel = createChannel(channelId)
            channel.setSound(defaultSoundUri, attributes)

            configureChannel(channel)
            applyChannel(channel)
            notificationManager.createNotificationChannel(channel)
        }

        // The millisecond id is cut to its low 32 bits, so it can be negative, and messages in
        // different milliseconds stay as separate notifications.
        notificationManager.notify(id.toLong().toInt(), notificationBuilder.build())
    }


    // The group that the builder's setGroup names, so the app's notifications are listed together.
    private fun createGroup() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup("APP_NOTIFICATION_GROUP_KEY", getString(R.string.resId))
        )
    }

    /**
     * The same string serves as channel id and name, and high importance lets the notification pop
     * up as heads-up.
     */
    private fun createChannel(channelId: String): NotificationChannel =
        NotificationChannel(channelId, getString(R.string.resId), NotificationManager.IMPORTANCE_HIGH)

    // From O on the channel, not the builder's defaults, decides on lights and vibration.
    private fun configureChannel(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.enableVibration(true)
    }

    /**
     * Assigns the group made by createGroup, which runs before the channel is registered with it.
     */
    private fun applyChannel(channel: NotificationChannel) {
        channel.group = "APP_NOTIFICATION_GROUP_KEY"
    }

    /**
     * Resolved through Koin on first use, in onNewToken or when a persistent message is saved.
     */
    private val repository: ComingNotificationListener by inject()

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
