package digital.neobank.features.profile

import android.util.Base64
import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import digital.neobank.core.util.UserDetailDto
import digital.neobank.features.myAccounts.SubmitChangeUserDocumentRequestItem
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class ProfileViewModel() : BaseViewModel() {


    private fun onDevicesLoaded(isKnot: Boolean, items: List<DeviceDto>) {
        setProgressFlag(false)
        val finalList = items.toMutableList()
        // The current device is shown separately from the rest of the list
        val one = finalList.find { it.id == (changeSejamRefundState.value as UserDetailDto?)?.deviceId }
        one?.let {
            finalList.remove(one)
            changeSejamSoakState.value = it
        }
        // Loading is cleared 500 ms later on the main thread, while the lists are set right away.
        viewModelScope.launch(Dispatchers.Main) {
            delay(500)
            loadingState.value = false
        }
        val tempDeviceList = mutableListOf<DeviceDto>()
        val tempOtherList = mutableListOf<DeviceDto>()
        for (i in finalList) {
            // A null isOneTimeTrustedDevice counts as false, so such devices go to the other list.
            if (i.isOneTimeTrustedDevice == true) {
                tempDeviceList.add(i)
            } else {
                tempOtherList.add(i)
            }
        }

        changeSejamCycloneState.value = tempDeviceList
        otherDevicesState.value = tempOtherList

        if (isKnot) changeSejamKnotState.value = true
    }

    private fun onDevicesFailed(failure: Failure) {
        handleFailure(failure)
        loadingState.value = false
    }

    private suspend fun loadTrustedDevices(isKnot: Boolean) =
        profileRepository.fetchInvitationStatus().fold(
            ::onDevicesFailed
        ) { onDevicesLoaded(isKnot, it) }

    private suspend fun uploadVideo(filePath: String) {
        val mFile = File(filePath)
        // Throws if encoding returns null; NO_WRAP keeps the Base64 on one line with no line
        // breaks.
        val base64 = CoreUiHelpers.encodeFileBase64(mFile, Base64.NO_WRAP)!!
        val request = ProtectedRequestUploadVideoDto(
            content = base64,
            otp = sessionToken.value.orEmpty(),
            contentType = "video/mp4"
        )
        profileRepository.uploadProtectedVideo(request).fold(
            ::handleFailure
        ) {
            changeSejamFilamentState.value = true
        }
    }

    private suspend fun loadBusinessInfo() {
        openAccountActions.confirmWithoutDocuments().fold(
            {
                handleFailure(it)
                setProgressFlag(false)
            }
        ) {
            changeSejamTrickleState.value = it
            setProgressFlag(false)
        }
    }

    /**
     * On failure the progress flag is left as is; only success clears it.
     */
    private suspend fun loadAllowedDocumentTypes() =
        profileRepository.fetchDocumentTypes().fold(
            { handleFailure(it) }
        ) {
            rootLiveData.value = it
            setProgressFlag(false)
        }

    private suspend fun uploadDocuments(id: String) {
        val uploadRequest = UploadDocumentChangeUserDocumentRequest()
        errorMessage.forEach { entry ->
            val item = SubmitChangeUserDocumentRequestItem(
                content = entry.value.toUploadName(),
                type = entry.key,
                contentType = "image/jpg"
            )
            uploadRequest.items.add(item)
        }
        // Skip the upload when the same documents were already sent
        if (changeSejamCommitState.value?.documents.isNullOrEmpty().not() &&
            changeSejamCommitState.value?.documents?.containsAll(uploadRequest.items) == true
        ) {
            changeSejamTwineState.value = changeSejamCommitState.value
            setProgressFlag(false)
            return
        }
        profileRepository.uploadChangeDocument(id, uploadRequest).fold(
            { handleFailure(it) }
        ) {
            // The response gets the submitted items, so a later call with the same documents takes
            // the early return above.
            it.documents = uploadRequest.items
            changeSejamTwineState.value = it
            setProgressFlag(false)
        }
    }
}
