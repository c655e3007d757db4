package digital.neobank.features.openAccount

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.AccountTypeDto
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.CardTypesDtoItem
import digital.neobank.core.util.encodeFileBase64
import digital.neobank.features.myCards.UserAddressCategory
import kotlinx.coroutines.launch
import java.io.File

/**
 * The open-account check screens' view model (the personal data's, the address's, the birth certificate's, the
 * signature's, the selfie photo's and video's checks, and the account type's terms). No file held it; written from
 * those screens' calls, over the open-account repository: the request's documents are sent as the other steps send
 * them, and the request's profile gives back what was sent.
 */
class OpenAccountVerifyViewModel(private val repository: OpenAccountRepository) : BaseViewModel() {

    /** The account type whose terms are shown (OpenAccountTermAndConditionsFragment). */
    var accountType: AccountTypeDto = AccountTypeDto.createDefault()

    private val additionalInfo = MutableLiveData<AdditionalUserInfoDto>()
    private val additionalInfoAnswer = MutableLiveData<GeneralOpenAccountFormResult<*>?>()
    private var additionalInfoVerified = false

    private val home = MutableLiveData<AddressInfoDto>()
    private val work = MutableLiveData<AddressInfoDto>()
    private val homeUpdated = MutableLiveData<AddressInfoDto?>()
    private val homeAdded = MutableLiveData<AddressInfoDto?>()
    private val workUpdated = MutableLiveData<AddressInfoDto?>()
    private val workAdded = MutableLiveData<AddressInfoDto?>()
    private var editingAddress = false
    private var selectedAddress: AddressInfoDto? = null
    private var addressCategory: UserAddressCategory? = null

    /** Whether the address has a doorplate number; null (not asked yet) shows no dialog. */
    var doorplateInserted: Boolean? = null

    /** The birth certificate's pages: the first page's answer is read from [secondFormResult], as the screen reads it. */
    val firstFormResult = MutableLiveData<GeneralOpenAccountFormResult<*>?>()
    val secondFormResult = MutableLiveData<GeneralOpenAccountFormResult<*>?>()

    /** The signature's answer. */
    val formResult = MutableLiveData<GeneralOpenAccountFormResult<*>?>()

    private val userImage = MutableLiveData<String?>()
    private val userImageAnswer = MutableLiveData<GeneralOpenAccountFormResult<*>>()

    private val videoSource = MutableLiveData<String?>()
    private val sentence = MutableLiveData<OpenAccountVideoSentenceDto>()
    private val videoAnswer = MutableLiveData<GeneralOpenAccountFormResult<*>>()
    private val lastData = MutableLiveData<OpenAccountLastData?>()
    private val cardDesigns = MutableLiveData<List<CardTypesDtoItem>?>()
    private var selectedCardDesign: CardTypesDtoItem? = null

    /** The video sent so far (the request's SELFIE_VIDEO document). */
    override fun loadData() {
        loadDocument(DOCUMENT_TYPE.SELFIE_VIDEO) { videoSource.value = it }
    }

    fun additionalUserInfo(): LiveData<AdditionalUserInfoDto> {
        if (additionalInfo.value == null) viewModelScope.launch {
            repository.getAdditionalUserInfo().fold(::onFailure) { additionalInfo.value = it }
        }
        return additionalInfo
    }

    fun submitAdditionalInfo(info: AdditionalUserInfoDto) = viewModelScope.launch {
        repository.updateAdditionalUserInfo(info).fold(::onFailure) { additionalInfoAnswer.value = it }
    }

    fun additionalInfoResult(): LiveData<GeneralOpenAccountFormResult<*>?> = additionalInfoAnswer
    fun setAdditionalInfoVerified(verified: Boolean) { additionalInfoVerified = verified }
    fun onResultHandled() { additionalInfoAnswer.value = null }

    fun isDoorplateInserted(): Boolean? = doorplateInserted
    fun setEditingAddress(editing: Boolean) { editingAddress = editing }
    fun setSelectedAddress(address: AddressInfoDto?) { selectedAddress = address }
    fun setAddressCategory(category: UserAddressCategory) { addressCategory = category }
    fun setWorkAddress(address: AddressInfoDto) { work.value = address }
    fun homeAddress(): LiveData<AddressInfoDto> = home
    fun workAddress(): LiveData<AddressInfoDto> = work
    fun updateHomeAddressResult(): LiveData<AddressInfoDto?> = homeUpdated
    fun addHomeAddressResult(): LiveData<AddressInfoDto?> = homeAdded
    fun updateWorkAddressResult(): LiveData<AddressInfoDto?> = workUpdated
    fun addWorkAddressResult(): LiveData<AddressInfoDto?> = workAdded
    fun onHomeAddressEdited() { homeUpdated.value = null }
    fun onHomeAddressAdded() { homeAdded.value = null }

    /** The customer's home and work addresses, by their category. */
    fun loadAddresses() = viewModelScope.launch {
        repository.getAddress().fold(::onFailure) { addresses ->
            addresses.firstOrNull { it.category == UserAddressCategory.HOME_ADDRESS.name }?.let { home.value = it }
            addresses.firstOrNull { it.category == UserAddressCategory.WORK_ADDRESS.name }?.let { work.value = it }
        }
    }

    fun updateAddress(id: String, address: AddressInfoDto) = viewModelScope.launch {
        repository.updateAddress(id, address).fold(::onFailure) { (if (isWork(address)) workUpdated else homeUpdated).value = it }
    }

    fun addAddress(address: AddressInfoDto) = viewModelScope.launch {
        repository.createAddress(address).fold(::onFailure) { (if (isWork(address)) workAdded else homeAdded).value = it }
    }

    private fun isWork(address: AddressInfoDto) = address.category == UserAddressCategory.WORK_ADDRESS.name

    fun uploadFirstImage(path: String) = sendDocument(path, DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST, secondFormResult)
    fun uploadSecondImage(path: String) = sendDocument(path, DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC, firstFormResult)

    /** A page the bank took: its answer is handled once. */
    fun submitFirstForm() { firstFormResult.value = null }
    fun submitSecondForm() { secondFormResult.value = null }
    fun clearFormError() { firstFormResult.value = null; secondFormResult.value = null }

    fun submitEvidenceImage(path: String) = sendDocument(path, DOCUMENT_TYPE.SIGNATURE_PHOTO, formResult)
    fun clearFormState() { formResult.value = null }
    fun reload() = loadDocument(DOCUMENT_TYPE.SIGNATURE_PHOTO) {}

    fun userImageUrl(): LiveData<String?> = userImage
    fun loadUserImage() = loadDocument(DOCUMENT_TYPE.SELFIE_PHOTO) { if (it.isNotEmpty()) userImage.value = it }
    fun uploadUserImage(path: String) = sendDocument(path, DOCUMENT_TYPE.SELFIE_PHOTO, userImageAnswer)
    fun uploadResult(): LiveData<GeneralOpenAccountFormResult<*>> = userImageAnswer
    fun clearError() { userImageAnswer.value = GeneralOpenAccountFormResult.createDefault() }

    fun videoSourceLiveData(): LiveData<String?> = videoSource
    fun sentenceLiveData(): LiveData<OpenAccountVideoSentenceDto> = sentence
    fun formResultLiveData(): LiveData<GeneralOpenAccountFormResult<*>> = videoAnswer
    fun resetForm() { videoAnswer.value = GeneralOpenAccountFormResult.createDefault() }

    /** A video already sent lets the customer go on. */
    fun loadFormResult() = loadDocument(DOCUMENT_TYPE.SELFIE_VIDEO) {
        if (it.isNotEmpty()) videoAnswer.value = GeneralOpenAccountFormResult<DocumentDtoForm>(null, GeneralOpenAccountFormStatus.SUCCESS)
    }

    fun loadSentence() = viewModelScope.launch {
        repository.getVideoSentence(repository.requestId).fold(::onFailure) {
            sentence.value = OpenAccountVideoSentenceDto(it.expirationTime, it.sentence, "")
        }
    }

    /** The picked video is sent with its sentence, then played from its file. */
    fun onVideoPicked(path: String, sentenceId: String) =
        sendDocument(path, DOCUMENT_TYPE.SELFIE_VIDEO, videoAnswer, "video/mp4", sentenceId) { videoSource.value = path }

    fun loadLastData() = viewModelScope.launch {
        repository.getLastOpenAccount(repository.cityName.toInt()).fold(::onFailure) {
            lastData.value = it?.let { last ->
                OpenAccountLastData(last.cardDesignId ?: "", last.deliveryAddressId ?: "", last.id ?: "",
                    last.openAccountConfigurationId ?: "", last.statusType ?: "")
            }
        }
    }

    fun lastDataLiveData(): LiveData<OpenAccountLastData?> = lastData

    fun loadCardDesigns() = viewModelScope.launch {
        repository.getCardDesigns().fold(::onFailure) { cardDesigns.value = it }
    }

    fun cardDesignsLiveData(): LiveData<List<CardTypesDtoItem>?> = cardDesigns
    fun setCardDesigns(designs: List<CardTypesDtoItem>?) { cardDesigns.value = designs }
    fun setSelectedCardDesign(design: CardTypesDtoItem?) { selectedCardDesign = design }

    /** The request's document of [type] as the bank keeps it ("" when none). */
    private fun loadDocument(type: DOCUMENT_TYPE, onLoaded: (String) -> Unit) = viewModelScope.launch {
        repository.uploadDocument(repository.requestId, true, type).fold(::onFailure) { profile ->
            onLoaded(profile.userDocuments?.firstOrNull()?.storageUrl ?: "")
        }
    }

    /** Sends a document for the request; [answer] gets SUCCESS, or FAILURE with the failure shown. */
    private fun sendDocument(
        path: String,
        type: DOCUMENT_TYPE,
        answer: MutableLiveData<in GeneralOpenAccountFormResult<DocumentDtoForm>>,
        mimeType: String = "image/jpg",
        data: String = "data",
        onSent: () -> Unit = {}
    ) = viewModelScope.launch {
        val content = if (path.isEmpty()) "" else File(path).encodeFileBase64(Base64.NO_WRAP)
        repository.updateUserDocument(UpdateUserDocumentRequest(content, data, type, mimeType), repository.requestId).fold({
            answer.value = GeneralOpenAccountFormResult(null, GeneralOpenAccountFormStatus.FAILURE)
            onFailure(it)
        }) {
            answer.value = GeneralOpenAccountFormResult(null, GeneralOpenAccountFormStatus.SUCCESS)
            onSent()
        }
    }
}
