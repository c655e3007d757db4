/*
 * Fetches report details, publishing them and clearing progress on success; failures go to
 * handleFailure.
 */
package digital.neobank.features.profile

internal suspend fun ProfileViewModel.loadReportDetails() {
    transactionReportRepository.fetchReportDetails().fold(
        { handleFailure(it) },
        { reportDetails.value = it; setProgressFlag(false) }
    )
}
