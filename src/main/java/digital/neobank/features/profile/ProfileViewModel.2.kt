package digital.neobank.features.profile

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.Base64ImageCodec
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import digital.neobank.features.accountTransactionReportExport.TransactionReportRepository
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.GetBatchUserDocumentRequest
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse
import digital.neobank.features.myAccounts.SubmitChangeUserDocumentRequestItem
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentRequest
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentRequest
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse
import java.io.File

open class ProfileViewModel(
    private val profileRepository: ProfileApiService,
    private val transactionReportRepository: TransactionReportRepository
) : BaseViewModel() {

    val changeSejamTwineState = MutableLiveData<UploadDocumentChangeUserDocumentResponse>()
    val changeSejamCommitState = MutableLiveData<UploadDocumentChangeUserDocumentResponse>()
    val changeSejamSpillState = MutableLiveData<ChangeUserDocumentInfoType>()
    val changeSejamSpinState = MutableLiveData<GetOnlineUserDocumentResponse>()
    val changeSejamCableState = MutableLiveData<Boolean>()
    val changeSejamRollState = MutableLiveData<List<GetBatchUserDocumentResponse>>()
    val changeSejamLineState = MutableLiveData<UploadVideoChangeUserDocumentResponse>()
    var isPinResetFlow: Boolean = false
    val pinResetState = MutableLiveData<Boolean>()
    var transactionPin: String? = null
    var changeSejamFileState: String? = null

    // Each entry: document description, image uri, flag passed to the base64 reader
    val documentInfoList = ArrayList<Triple<String, String, Boolean>>()
    val changeSejamRaiseState = MutableLiveData<List<GetOnlineUserDocumentResponse>>()


    /**
     * Progress is cleared on success or on reuse; on failure handleFailure receives the Failure.
     */
    suspend fun submitDocumentsAction(deviceId: String) {
        val request =
            UploadDocumentChangeUserDocumentRequest()

        // Every pending document is read and encoded before any upload decision; an empty list
        // gives a request with no items, which the reuse check below never matches.
        documentInfoList.forEach { (description: String, uri: String, flag: Boolean) ->
            val base64 = Base64ImageCodec.readAsBase64(uri, flag)
            val item = SubmitChangeUserDocumentRequestItem(
                base64,
                description,
                "image/jpg"
            )
            request.items.add(item)
        }

        // The same documents were already uploaded: reuse the previous response
        if (
            changeSejamCommitState.value?.documents != null &&
            changeSejamCommitState.value!!.documents!!.isNotEmpty() &&
            changeSejamCommitState.value!!.documents!!.containsAll(request.items)
        ) {
            // Reuse applies only when a stored commit has a non-empty document list containing
            // every new item; equality of request items decides it. A missing or empty list always
            // forces a fresh upload.
            changeSejamTwineState.value = changeSejamCommitState.value
            setProgressFlag(false)
        } else {
            val tempResult = profileRepository.uploadChangeDocument(
                deviceId,
                request
            )
            tempResult.fold(
                { failure: Failure -> handleFailure(failure) }
            ) { response: UploadDocumentChangeUserDocumentResponse ->
                response.documents = request.items
                changeSejamTwineState.value = response
                setProgressFlag(false)
            }
        }
    }

    suspend fun fetchDocumentInfoAction(
        type: ChangeUserDocumentInfoType
    ) {
        val tempResult = profileRepository.fetchBankList(type.toString())
        tempResult.fold(
            { failure: Failure ->
                changeSejamSpillState.value = type
                handleFailure(failure)
            },
            { response: GetOnlineUserDocumentResponse ->
                changeSejamSpinState.value = response
                setProgressFlag(false)
            }
        )
    }

    suspend fun uploadProtectedVideoAction(
        videoPath: String,
        deviceId: String
    ) {
        // NO_WRAP keeps the Base64 payload on one line, with no line breaks inside the JSON
        // string.
        val videoPayload = CoreUiHelpers.encodeFileBase64(
            File(videoPath),
            Base64.NO_WRAP
        )

        val videoRequest = ProtectedRequestUploadVideoDto(
            fileContent = videoPayload!!,
            deviceId = deviceId,
            fileContentType = "video/mp4"
        )

        val result = profileRepository.uploadProtectedVideo(videoRequest)
        result.fold(
            ::handleFailure
        ) {
            changeSejamCableState.value = true
            setProgressFlag(false)
        }
    }

    suspend fun fetchBatchDocumentsAction(documentTypes: List<String>) {
        val result = profileRepository.getBatchUserDocuments(
            GetBatchUserDocumentRequest(
                documentsTitles = documentTypes
            )
        )
        result.fold(
            { failure: Failure -> handleFailure(failure) }
        ) { response: List<GetBatchUserDocumentResponse>? ->
            changeSejamRollState.value = response
            setProgressFlag(false)
        }
    }

    suspend fun uploadVideoDocumentAction(
        videoPath: String,
        documentName: String,
    ) {
        val videoPayload = CoreUiHelpers.encodeFileBase64(
            File(videoPath),
            Base64.NO_WRAP
        )

        val videoRequest = UploadVideoChangeUserDocumentRequest(
            fileContent = videoPayload!!,
            fileContentType = "video/mp4"
        )

        val result = profileRepository.uploadChangeDocumentVideo(documentName, videoRequest)
        result.fold(
            { failure: Failure -> handleFailure(failure) }
        ) { response: UploadVideoChangeUserDocumentResponse ->
            changeSejamLineState.value = response
            setProgressFlag(false)
        }
    }

    suspend fun fetchReportsAction(typeCode: String) {
        val result = transactionReportRepository.getCities(typeCode)
        result.fold(
            { failure: Failure -> handleFailure(failure) }
        ) { uploadResponse: List<GetOnlineUserDocumentResponse>? ->
            if (uploadResponse != null) {
                changeSejamRaiseState.value = uploadResponse
            }
            setProgressFlag(false)
        }
    }

    suspend fun setTransactionPinAction(
        transactionPinSetRequestDto: TransactionPinSetRequestDto
    ) {
        // This is the only action that turns progress on itself; the other actions only turn it
        // off on success.
        setProgressFlag(true)
        val result = profileRepository.confirmTransactionPin(transactionPinSetRequestDto)
        result.fold(
            { failure: Failure -> handleFailure(failure) }
        ) { _: Any? ->
            if (isPinResetFlow) {
                changeSejamFileState = ""
                setProgressFlag(false)
                pinResetState.value = false
            } else {
                // Outside the reset flow the confirmed pin is kept in memory for later requests.
                transactionPin = transactionPinSetRequestDto.transactionPin
                setProgressFlag(false)
            }
        }
    }

}
