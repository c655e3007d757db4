package digital.neobank.features.smartTransaction

import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferProcessingType

/**
 * IntraTransferAdapter's icon groups by processing type (the tables its two holders' `when`s read
 * by ordinal): 1 an internal transfer, 2 a card (Shetab) transfer, 3 to 5 POL, PAYA and SATNA, 6 and
 * 7 SATNA plus and ultra, as SmartTransactionTypeSelectionFragment groups the same types.
 */
object IntraTransferTypeIndexMap {
    val processingTypeIndexes: IntArray = IntraTransferProcessingType.values().map {
        when (it) {
            IntraTransferProcessingType.INTERNAL -> 1
            IntraTransferProcessingType.SHETAB -> 2
            IntraTransferProcessingType.POL -> 3
            IntraTransferProcessingType.PAYA -> 4
            IntraTransferProcessingType.SATNA -> 5
            IntraTransferProcessingType.SATNA_PLUS -> 6
            IntraTransferProcessingType.SATNA_ULTRA -> 7
        }
    }.toIntArray()
}

/** The enabled rows' table: the same groups. */
object IntraTransferTypeIndexMapAlt {
    val processingTypeIndexes: IntArray get() = IntraTransferTypeIndexMap.processingTypeIndexes
}
