package digital.neobank.features.collatral.cheque

import digital.neobank.features.collatral.ChequeRequest

/** What a tap on a row of the cheque list does with its cheque (ChequeListAdapter's onItemClick). */
typealias ChequeListOnClickListener = (ChequeRequest) -> Unit
