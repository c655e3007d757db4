/*
 * Holds a broker fund contract: header texts, the contract body, its item list and the fund and
 * contract ids; @Keep stops R8 from removing or renaming it.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class GetBrokerContractResponseDto(
    val contractItemsHeader: String,
    val contractText: String,
    val contractTextHeader: String,
    val fundContractItems: List<FundContractItems>,
    val fundDsCode: String,
    val id: String
) {
    companion object {
        /**
         * Builds a value with every string blank and no contract items, so all fields are
         * non-null.
         */
        fun empty(): GetBrokerContractResponseDto {
            return GetBrokerContractResponseDto(
                "",
                "",
                "",
                emptyList(),
                "",
                ""
            )
        }
    }
}
