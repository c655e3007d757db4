/*
 * Holds one broker fund action taken by a customer, where amount and numberOfUnits are nullable,
 * and offers a placeholder instance.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class BrokerCustomerActionDto(
    val actionType: BrokerActionType,
    val amount: Long?,
    val completeDate: String,
    val createDate: String,
    val fundDsCode: String,
    val fundName: String,
    val id: String,
    val initiatedByBankino: Boolean,
    val numberOfUnits: Int?,
    val requestStatus: BrokerRequestStatus
) {
    companion object {
        /**
         * Builds a placeholder with both enums set to NON, amount and units set to zero rather
         * than null, initiatedByBankino false and every string empty.
         */
        fun createDefault(): BrokerCustomerActionDto = BrokerCustomerActionDto(
            BrokerActionType.NON,
            0L,
            "",
            "",
            "",
            "",
            "",
            false,
            0,
            BrokerRequestStatus.NON
        )
    }
}
