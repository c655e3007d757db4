/*
 * Holds one Satna-plus transfer record. Every property is nullable and defaults to null, so a
 * record can be built from any subset of values. Its status maps to SatnaPlusRequestStatus for a
 * display color and label.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

/**
 * Keeps the class and its property names from being removed or renamed by code shrinking.
 */
@Keep
data class SatnaPlusRecordResponse(
    val bankId: String? = null,
    val amount: Double? = null,
    val createDate: String? = null,
    val customTransactionId: String? = null,
    val destinationAccountHolderName: String? = null,
    val destinationBankName: String? = null,
    val destinationDescription: String? = null,
    val destinationIban: String? = null,
    val failReason: String? = null,
    val firstName: String? = null,
    val flowType: FlowType? = null,
    val id: String? = null,
    val isDestinationAccountForCustomer: Boolean? = null,
    val lastName: String? = null,
    val nationalCode: String? = null,
    val reason: String? = null,
    val requestReferenceNumber: String? = null,
    val satnaType: SatnaType? = null,
    val sourceAccountNo: String? = null,
    val sourceDescription: String? = null,
    val status: SatnaPlusRequestStatus? = null,
    val updateDate: String? = null,
    val uploadVideoSentence: String? = null,
    val uploadVideoUrl: String? = null,
    val userId: String? = null,
    val totalWage: Long? = null,
) {
    /**
     * Built only from createDate, which appears on both sides of the separator; a null createDate
     * prints as null in both places.
     */
    val dateAndTime get() = "$createDate - $createDate"
}
