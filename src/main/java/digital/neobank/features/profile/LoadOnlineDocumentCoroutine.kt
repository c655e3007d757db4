/*
 * Fetches a bank list keyed by the document type's string form.
 */
package digital.neobank.features.profile

import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType

suspend fun ProfileViewModel.loadOnlineDocument(type: ChangeUserDocumentInfoType) {
    profileRepository.fetchBankList(type.toString()).fold(
        {
            // On failure, the type is recorded before handleFailure runs.
            failedDocumentTypeState.value = type
            handleFailure(it)
        },
        {
            changeSejamSeepState.value = it
            setProgressFlag(false)
        }
    )
}
