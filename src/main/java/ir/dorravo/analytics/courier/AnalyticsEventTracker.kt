/*
 * Turns revenue and custom-event calls into analytics messages and hands them to a MessageCourier
 * at WHENEVER priority. Each method first checks isAnalyticsEnabled against the held MetrixConfig.
 * When that check is false, the call does nothing: it writes no log and sends no message. When it
 * is true, the method logs its inputs under the Action tag, then builds a Revenue or Action
 * message and passes it to the courier.
 */
package ir.dorravo.analytics.courier

import ir.dorravo.analytics.isAnalyticsEnabled
import ir.dorravo.analytics.messaging.Action
import ir.dorravo.analytics.messaging.Revenue
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.MessageCourier

internal class AnalyticsEventTracker(
    private val courier: MessageCourier,
    private val config: MetrixConfig
) {

    fun trackRevenue(
        slug: String? = null,
        customName: String? = null,
        revenue: Double,
        currency: RevenueCurrency
    ) {
        // This check runs on every call and is not cached at construction.
        if (isAnalyticsEnabled(config)) {
            Mlog.info.message("New revenue received")
                .withTag("Action")
                .withData("Slug", slug)
                .withData("CustomName", customName)
                .withData("Revenue", revenue)
                .logCatData()
                .log()
            val revenueEventMessage =
                Revenue(
                    slug,
                    customName,
                    revenue,
                    currency
                )
            courier.newMessage(revenueEventMessage, SendPriority.WHENEVER)
        }
    }

    fun trackCustomEvent(
        slug: String? = null,
        customName: String? = null,
        attributes: Map<String, Any>? = null
    ) {
        if (isAnalyticsEnabled(config)) {
            Mlog.info.message("New custom event received")
                .withTag("Action")
                .withData("Slug", slug)
                .withData("CustomName", customName)
                .withData("Attributes", attributes)
                .logCatData()
                .log()
            // A null attributes map becomes an empty map, so the Action message always carries a
            // non-null map.
            val customEventMessage = Action(slug = slug, customName = customName,
                eventAttributes = attributes ?: emptyMap()
            )
            courier.newMessage(customEventMessage, SendPriority.WHENEVER)
        }
    }

}
