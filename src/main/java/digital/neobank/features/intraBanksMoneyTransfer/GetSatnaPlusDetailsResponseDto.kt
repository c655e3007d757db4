/*
 * Holds the detail record of a SATNA Plus request, with every field nullable so that absent values
 * stay null. Most fields are read-only, but the `var` fields can be overwritten in place from an
 * `IntraTransferSubmitRequestDto`. This lets a pending submit request be shown through the same
 * type. `shebaPrefix` derives a short code from the destination IBAN on each read.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class GetSatnaPlusDetailsResponseDto(
    var bankId: String? = null,
    var amount: Double? = null,
    val createDate: String? = null,
    var customTransactionId: String? = null,
    val destinationAccountHolderName: String? = null,
    val destinationBankName: String? = null,
    var destinationDescription: String? = null,
    var destinationIban: String? = null,
    val failReason: String? = null,
    val firstName: String? = null,
    val flowType: FlowType? = null,
    val id: String? = null,
    val isDestinationAccountForCustomer: Boolean? = null,
    val lastName: String? = null,
    val nationalCode: String? = null,
    val organizationForm: SatnaPlusOrganizationForm? = null,
    val personForm: SatnaPlusPersonForm? = null,
    val previousSatnaPlusReviewComments: List<String>? = null,
    val transactionReasonNeedsDocument: Boolean? = null,
    var reason: String? = null,
    val reasonTitle: String? = null,
    val receiptSignedUrl: String? = null,
    val requestFormSignedUrl: String? = null,
    val agreementText: String? = null,
    val reasonDescription: String? = null,
    val requestReferenceNumber: String? = null,
    val reviewComments: List<String>? = null,
    var satnaType: SatnaType? = null,
    var sourceAccountNo: String? = null,
    var sourceDescription: String? = null,
    val status: SatnaPlusRequestStatus? = null,
    val updateDate: String? = null,
    val uploadVideoSentence: String? = null,
    val uploadVideoUrl: String? = null,
    val userDocuments: List<SatnaPlusUserDocument>? = null,
    val userId: String? = null,
    var totalWage: Long? = null,
    val wages: List<WageItem?>? = emptyList(),
) {

    // Two characters of the IBAN after dropping the "IR" country code
    val shebaPrefix
        get() = destinationIban.takeIf { (it ?: "").isNotEmpty() }?.let {
            // `replace` removes every "IR", not only the leading one; then indices 3 and 4 are
            // taken. For example, "IR062960000000100324200001" becomes "062960…", giving "96".
            // Fewer than five remaining characters throw `StringIndexOutOfBoundsException`; a null
            // or empty IBAN yields "".
            it.replace("IR", "").substring(3, 5)
        } ?: ""

    // Mutates this instance rather than building a new one, so any holder of this object sees the
    // copied values.
    fun mapIntraTransferSubmitRequestDtoToGetDetails(intraTransferSubmitRequestDto: IntraTransferSubmitRequestDto): GetSatnaPlusDetailsResponseDto {
        this.apply {
            // `bankId` receives the source account number, not a bank identifier from the request.
            bankId = intraTransferSubmitRequestDto.sourceAccountNo
            destinationIban = intraTransferSubmitRequestDto.destinationIban
            destinationDescription = intraTransferSubmitRequestDto.destinationDescription
            sourceDescription = intraTransferSubmitRequestDto.sourceDescription
            sourceAccountNo = intraTransferSubmitRequestDto.sourceAccountNo
            customTransactionId = intraTransferSubmitRequestDto.customTransactionId
            reason = intraTransferSubmitRequestDto.reason
            amount = intraTransferSubmitRequestDto.amount
            // A null wage leaves `totalWage` null.
            totalWage = intraTransferSubmitRequestDto.wage?.toLong()
            satnaType = intraTransferSubmitRequestDto.satnaType
        }
        // Returns the same instance, which allows call chaining.
        return this
    }
}
