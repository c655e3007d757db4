package digital.neobank.features.accountTransactions

import androidx.annotation.Keep

@Keep
data class AccountTransactionReportRequestDto(
    var accountNumber: String? = null,
    var coreTransferTypeFilter: TransactionsTransferType? = null,
    var descriptionFilter: String? = null,
    var indicatorFilter: Indicator? = null,
    var pageIndex: Int? = null,
    var pageSize: Int? = null,
    var persianFromDate: String? = null,
    var persianToDate: String? = null
) {

    /**
     * Equality ignores pageIndex and pageSize, so two requests for different pages of the same
     * filters compare equal. hashCode uses the same fields as equals and also leaves out the paging fields.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AccountTransactionReportRequestDto) {
            this.accountNumber == other.accountNumber &&
                    this.coreTransferTypeFilter == other.coreTransferTypeFilter &&
                    this.descriptionFilter == other.descriptionFilter &&
                    this.indicatorFilter == other.indicatorFilter &&
                    this.persianFromDate == other.persianFromDate &&
                    this.persianToDate == other.persianToDate
        } else {
            false
        }
    }

    override fun hashCode(): Int = listOf(
        accountNumber, coreTransferTypeFilter, descriptionFilter,
        indicatorFilter, persianFromDate, persianToDate
    ).hashCode()

    companion object {
        /**
         * Only the account is set; every filter and the paging fields stay null.
         */
        fun forAccountNumber(accountNumber: String) =
            AccountTransactionReportRequestDto(accountNumber = accountNumber)
    }
}
