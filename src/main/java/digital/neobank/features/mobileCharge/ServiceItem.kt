package digital.neobank.features.mobileCharge

/**
 * An operator's charge service (the mobile charge screens' item, written from their calls): the operator screen
 * marks the one picked ([isSelected]) and those whose prefixes match the number typed ([isMatchesPrefix]).
 */
data class ServiceItem(
    val id: Long,
    val name: String,
    val iconUrl: String,
    val color: String,
    val category: String?,
    val isVariableAmount: Boolean,
    val prefixes: List<String>,
    var isSelected: Boolean = false,
    var isMatchesPrefix: Boolean = false
)

/** A charge amount of a service: the service id that pays it and its amount. */
data class AmountOption(val id: Long, val amount: Double)
