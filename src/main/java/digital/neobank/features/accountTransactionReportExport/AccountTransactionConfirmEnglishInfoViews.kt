package digital.neobank.features.accountTransactionReportExport

import app.ui.binding.FormScrollBinding3

// The English details screen's views under the names it gives them (FormScrollBinding3's inputs and
// buttons, in their order: first and last name, confirm and edit).
val FormScrollBinding3.etTransactionReportFirstName get() = firstInput
val FormScrollBinding3.etTransactionReportLastName get() = secondInput
val FormScrollBinding3.btnConfirmInfo get() = primaryButton
val FormScrollBinding3.btnEditInfo get() = secondaryButton
