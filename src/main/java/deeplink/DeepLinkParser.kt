package deeplink

import android.net.Uri
import digital.neobank.core.util.BaseNotificationAction

/**
 * Reads a notification's action link (scheme://action-type?id=…&token=…) into a
 * BaseNotificationAction: the host is the action type, the query parameters fill the fields.
 */
class DeepLinkParser {

    companion object NotificationParserCompanion {

        // The action types that the app's screens route (their handleNotificationAction branches).
        private val routedActionTypes = setOf(
            "application-update", "notification-detail", "notifications", "edit-profile",
            "invite-friends", "verify-email", "transaction-pin", "reset-transaction-pin",
            "change-user-document", "change-user-document-other", "change-identification-info-document",
            "change-sejam-account", "direct-debit-details", "split-pay-mandate-details",
            "standing-order-detail", "loan-info", "loan-history", "loan-settlement",
            "loan-assessment-request", "campaign-list", "campaign-refer-and-reward",
            "campaign-summer-403", "campagin-norouz-404", "sp403cmpgn", "cmgcalc", "cmpgnlnd",
            "standing-order", "car-services", "electronic-cheque", "electronic-cheque-main", "collateral-main",
            "business-credit", "forget-password", "satna-plus"
        )

        /** Null when the link has no scheme or no host (e.g. the text "null" of a missing Uri). */
        fun parse(link: String?): BaseNotificationAction? {
            if (link.isNullOrEmpty()) return null
            val uri = try {
                Uri.parse(link)
            } catch (e: Exception) {
                return null
            }
            if (uri.scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) return null
            fun param(name: String): String = uri.getQueryParameter(name) ?: ""
            return BaseNotificationAction(
                actionType = uri.host,
                id = param("id"),
                code = param("code"),
                token = param("token"),
                amount = param("amount"),
                type = param("type"),
                status = param("status"),
                buildTarget = param("buildTarget"),
                persistence = param("persistence").toBoolean(),
                success = param("success").toBoolean()
            )
        }

        // MainActivity's own action table (isInternalAction) is routed too: it reads them through
        // handleNotificationIntent, which passes only supported types.
        fun isSupported(actionType: String?): Boolean =
            actionType in routedActionTypes || isInternalAction(actionType)

        // The action types that MainActivity handles itself (its onCreate/onNewIntent action table):
        // they open inside the main screen, so no parent screen is stacked under them.
        private val mainScreenActionTypes = setOf(
            "loan-history", "vamino-settlement", "verify-email", "story", "term_deposit",
            "guarantee-requests", "broker-main", "acc-topup", "mobile-topup", "loans-main", "loan-product"
        )

        fun isInternalAction(actionType: String?): Boolean = actionType in mainScreenActionTypes
    }
}
