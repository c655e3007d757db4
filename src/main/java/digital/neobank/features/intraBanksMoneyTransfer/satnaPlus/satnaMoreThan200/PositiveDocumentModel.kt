/*
 * Mutable record for one document entry: title, image, position index, plus error and selection
 * flags.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200

data class PositiveDocumentModel(
    var id: String? = null,
    var title: Int,
    var image: String,
    var index: Int,
    var hasError: Boolean = false,
    var isSelected: Boolean? = null,
)
