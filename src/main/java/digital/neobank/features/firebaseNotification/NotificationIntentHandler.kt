/*
 * Handles notification data that reaches an Activity as intent extras. handleNotificationIntent
 * reads the same keys as the messaging service and applies the same detail-link and update-target
 * rules. It saves persistent actionable entries on a new thread, then calls openNotificationAction
 * to start the target at once. The Boolean result tells the caller whether an activity was started
 * for the notification.
 */
package digital.neobank.features.firebaseNotification

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import digital.neobank.core.util.ComingNotificationDto
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.features.forgetPassword.ForgotPasswordActivity
import digital.neobank.platform.AndroidApplication
import generator.IdGenerator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import deeplink.DeepLinkParser.NotificationParserCompanion

object NotificationIntentHandler : KoinComponent {

    /**
     * Starts the target directly instead of through a PendingIntent, checking web links first and
     * then supported actions while pendingUnlock is not false. It returns false if neither applies
     * or starting throws.
     */
    private fun openNotificationAction(
        activity: Activity,
        uri: String,
        id: String,
        action: BaseNotificationAction?,
        persistent: Boolean
    ): Boolean {
        try {
            if (uri.startsWith("https:") || uri.startsWith("http:")) {
                val actionIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                activity.startActivity(actionIntent)
                return true
            }

            if (action != null && NotificationParserCompanion.isSupported(action.actionType)
                && (activity.applicationContext as AndroidApplication).pendingUnlock != false
            ) {

                val backIntent = Intent()

                backIntent.action = Intent.ACTION_VIEW
                backIntent.data = Uri.parse(uri)
                backIntent.putExtra("NOTIFICATION_ID_EXTRA", id)
                backIntent.putExtra("NOTIFICATION_PERSISTENT_FLAG", persistent)
                backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                TaskStackBuilder.create(activity).run {
                    if (!NotificationParserCompanion.isInternalAction(action.actionType))
                        addParentStack(ForgotPasswordActivity::class.java)
                    addNextIntent(backIntent)
                    startActivities()
                    // run is inline, so this return leaves openNotificationAction with true.
                    return true
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * Returns false when there is no actionLink extra, for filtered update messages, or when
     * nothing could be opened; removing the extra makes a second call on the same intent return
     * false.
     */
    fun handleNotificationIntent(activity: Activity, intent: Intent?): Boolean {
        intent?.extras?.let { extras ->
            if (extras.containsKey("actionLink")) {
                //the extras are of notifications, so clear them
                intent.removeExtra("actionLink")

                // A new id taken at handling time, used for the detail link, the saved record and
                // the extras.
                val id = System.currentTimeMillis().toString()
                val title: String = extras.getString("title") ?: ""
                val description: String = extras.getString("description") ?: ""
                // persistent arrives as a string and is true only for "true" in any letter case,
                // so anything else or a missing key gives false.
                val persistent: Boolean = extras.getString("persistent")?.toBoolean() ?: false
                var actionLink: String = extras.getString("actionLink") ?: ""
                val image: String = extras.getString("imageUrl") ?: ""
                val action = NotificationParserCompanion.parse(actionLink)

                if (action != null && action.actionType == "notification-detail")
                    actionLink = "$actionLink?id=$id"

                val trackingId = IdGenerator().generate()
                try {

                    if (action != null && action.actionType?.contains("application-update") == true && action.buildTarget!="MYKET" && action.buildTarget!="ALL"){
                        return false
                    }

                    // The save runs on a separate thread, so it may finish after the target has
                    // opened, and its errors are only printed.
                    if ((action != null || actionLink.startsWith("https:")) && persistent) {
                        //save this action to the db
                        Thread {
                            try {
                                val notification = ComingNotificationDto(
                                    id,
                                    actionLink,
                                    title,
                                    description,
                                    trackingId,
                                    imageUrl = image
                                )
                                repository.saveNotification(notification)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }.start()
                    }

                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }

                // Receives the appended detail link, so the opened screen gets the id in its
                // query.
                return openNotificationAction(activity, actionLink, id, action, persistent)
            }
        }
        return false
    }

    /**
     * Resolved through Koin on first use, when a persistent entry is saved.
     */
    private val repository: ComingNotificationListener by inject()
}
