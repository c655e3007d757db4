package digital.neobank.features.openAccount

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.UserDetailDto

/**
 * Each loadX pairs with onXFailed / onXLoaded through fold: failures go to handleFailure,
 * successes push results into state or events and clear the progress flag.
 */
class OpenAccountViewModel {

    private suspend fun loadFrontCard(isFromCard: Boolean) {
        repository.uploadDocument(repository.getRequestId(), true, DOCUMENT_TYPE.MELLI_CARD_FRONT)
            .fold(
                ::onFrontCardFailed
            ) { profileDto: UserProfileDto -> onFrontCardLoaded(isFromCard, profileDto) }
    }

    private fun onFrontCardFailed(failure: Failure) {
        // Clears the shown front image on failure, so a stale image is never left after an upload
        // error.
        frontImageState.o("")
        handleFailure(failure)
    }

    private fun onFrontCardLoaded(isFromCard: Boolean, profileDto: UserProfileDto) {
        setProgressFlag(false)
        // The URL is published only when the first document holds non-empty data; otherwise
        // frontImageState keeps its previous value and the configuration is not loaded.
        if (profileDto.userDocuments.isNullOrEmpty().not() && profileDto.userDocuments[0].data.isEmpty()
                .not()
        ) {
            val image: String? = if (profileDto.userDocuments.isNullOrEmpty().not()) {
                profileDto.userDocuments[0]?.storageUrl
            } else ""
            frontImageState.o(image)
            if (isFromCard) {
                loadConfigurationWithDefaults()
            }
        }
    }

    private suspend fun loadLastOpenAccount() {
        // getCityName() must hold a numeric string; toInt() throws NumberFormatException on
        // anything else, before the request is made.
        repository.getLastOpenAccount(repository.getCityName().toInt()
        ).fold(::onLastOpenAccountFailed) {
            onLastOpenAccountLoaded(it)
        }
    }

    private fun onLastOpenAccountFailed(failure: Failure) {
        handleFailure(failure)
    }

    private fun onLastOpenAccountLoaded(response: GetLastOpenAccountResponse) {
        // Null ids become "", so the later setters and getRequestId() always receive a non-null
        // string.
        repository.setRequestId(response.id ?: "")
        refreshEvent.o(response)
        setUserId(response.cardDesignId ?: "")
        setCardId(response.openAccountConfigurationId ?: "")
        setAddressId(response.deliveryAddressId ?: "")
    }

    private suspend fun loadOpenAccountList() {
        repository.getProvinces()
            .fold(
                ::onOpenAccountListFailed,
                ::onOpenAccountListLoaded
            )
    }

    private fun onOpenAccountListFailed(failure: Failure) {
        handleFailure(failure)
    }

    private fun onOpenAccountListLoaded(data: List<Province?>?) {
        if (data != null) {
            verificationEvent.o(data)
        }
        setProgressFlag(false)
    }

    private suspend fun loadSignaturePhoto() {
        repository.uploadDocument(
            repository.getRequestId(), true, DOCUMENT_TYPE.SIGNATURE_PHOTO
        ).fold(
            ::onSignaturePhotoFailed,
            ::onSignaturePhotoLoaded
        )
    }

    private fun onSignaturePhotoFailed(failure: Failure) {
        nationalCodeState.o("")
        handleFailure(failure)
    }

    private fun onSignaturePhotoLoaded(data: UserProfileDto?) {
        if (data != null) {
            // With a usable first document, the uploaded URL replaces the signature and terms are
            // reset to false; without one, the saved signature is restored and terms are set to
            // true.
            if (data.userDocuments.isNullOrEmpty()
                    .not() && data.userDocuments[0].data.isEmpty().not()
            ) {
                val image: String = if (data.userDocuments.isNullOrEmpty().not()) {
                    data.userDocuments[0].storageUrl
                } else ""
                nationalCodeState.o(image)
                // An empty storageUrl is shown but not stored as the national code.
                if (image.isEmpty().not()) {
                    setNationalCode(image)
                }
                profileImageEvent.o(true)
                setTermsAccepted(false)
            } else {
                nationalCodeState.o(getSavedSignature())
                profileImageEvent.o(true)
                setTermsAccepted(true)
            }

        }
        // Runs even when data is null, so the progress indicator is always cleared on success.
        setProgressFlag(false)
    }

    private suspend fun loadUserDetail() {
        repository.getUserInfo().fold(
            ::onUserDetailFailed,
        ) { data ->
            onUserDetailLoaded(data)
        }
    }

    private fun onUserDetailFailed(failure: Failure) {
        handleFailure(failure)
    }

    /**
     * A null result only builds an empty UserDetailDto that nothing uses: the state is not updated
     * and the progress flag stays set.
     */
    private fun onUserDetailLoaded(data: UserDetailDto?) = data?.let {
        userProfileState.o(data)
        setProgressFlag(false)
    } ?: kotlin.run {
        UserDetailDto.empty()
    }

    private suspend fun loadSelfiePhoto() {
        repository.uploadDocument(repository.getRequestId(), true, DOCUMENT_TYPE.SELFIE_PHOTO).fold(
            ::onSelfiePhotoFailed,
            ::onSelfiePhotoLoaded
        )
    }

    private fun onSelfiePhotoFailed(failure: Failure) {
        handleFailure(failure)
    }

    private fun onSelfiePhotoLoaded(data: UserProfileDto) {
        // Emits "" when there are no documents, so observers always get an event after a
        // successful upload.
        documentUploadEvent.o(
            if (data.userDocuments.isNullOrEmpty()
                    .not()
            ) data.userDocuments[0].storageUrl else ""
        )
        setProgressFlag(false)
    }

    private suspend fun loadUserProfile() {
        // Passing false with a null type fetches the profile without naming a document, unlike the
        // other uploadDocument calls.
        repository.uploadDocument(repository.getRequestId(), false, null)
            .fold(
                ::onUserProfileFailed,
                ::onUserProfileLoaded
            )
    }

    private fun onUserProfileFailed(failure: Failure) {
        handleFailure(failure)
    }

    private fun onUserProfileLoaded(profileDto: UserProfileDto?) {
        if (profileDto != null) {
            profileData.o(profileDto)
            loadingState.o(profileDto)
        }
        setProgressFlag(false)
    }

    private suspend fun loadSelfieVideo() {
        repository.uploadDocument(repository.getRequestId(), true, DOCUMENT_TYPE.SELFIE_VIDEO)
            .fold(
                ::onSelfieVideoFailed,
                ::onSelfieVideoLoaded
            )
    }

    private fun onSelfieVideoFailed(failure: Failure) {
        handleFailure(failure)
    }

    private fun onSelfieVideoLoaded(data: UserProfileDto) {
        setProgressFlag(false)
        otpSentEvent.o(if (data.userDocuments.isNullOrEmpty().not()) data.userDocuments[0].storageUrl else "")
    }

}
