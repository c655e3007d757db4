/*
 * Describes one internet package purchase record, with its account, package, phone, operator and
 * transaction fields, and joins its time and date into a single string.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class InternetPackageRecordResponse(
    val accountId: String? = null,
    val accountNumber: String? = null,
    val amount: Long? = null,
    val createDate: String? = null,
    val id: String? = null,
    val name: String? = null,
    val operatorType: OperatorType? = null,
    val packageBrief: String? = null,
    val packageCode: String? = null,
    val packageName: String? = null,
    val phoneNumber: String? = null,
    val purchaseReference: String? = null,
    val simCardType: SimCardType? = null,
    val status: Status? = null,
    val taxPercentage: Int? = null,
    val traceNumber: String? = null,
    val transactionDate: String? = null,
    val transactionKey: String? = null,
    val userId: String? = null,
    val date :String?  = null,
    val time :String?  = null
) {
    fun getDateAndTime(): String {
        // A missing part becomes an empty string, so time "10:30" with a null date gives "10:30 -
        // ", and both null give " - ".
        return "${time ?: ""} - ${date ?: ""}"
    }
}
