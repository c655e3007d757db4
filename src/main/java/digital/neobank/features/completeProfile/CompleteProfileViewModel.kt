/*
 * Sends the profile form to the sign-up service and exposes the result as two streams. One carries
 * the identification answer for the review screen, and the other is a one-shot signal to move on.
 * Progress is switched on before the call and switched off in the success branch.
 */
package digital.neobank.features.completeProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.register.SignUpRemoteService
import kotlinx.coroutines.launch

/**
 * Complete identification (CompleteProfileActivity's two screens): the form's details go to the
 * bank's identification, whose answer the review screen shows. Written from its two callers.
 */
class CompleteProfileViewModel(private val signUpRepository: SignUpRemoteService) : BaseViewModel() {

    /**
     * Nothing loads up front; work starts only with submitProfile.
     */
    override fun loadData() {}

    private val navigationLive = EventLiveData<Boolean>()
    private val responseLive = MutableLiveData<SendProfileIdentificatioinDataResponse>()

    fun navigationLiveData(): LiveData<Boolean> = navigationLive

    fun responseLiveData(): LiveData<SendProfileIdentificatioinDataResponse> = responseLive

    fun submitProfile(profileDetail: ProfileDetailDto) {
        setProgressFlag(true)
        viewModelScope.launch {
            // fold hands a failure to the base onFailure. On success, the value is cast to the
            // response type, and any other type throws.
            signUpRepository.sendProfileIdentification(profileDetail).fold(::onFailure) {
                setProgressFlag(false)
                // The answer is posted before the navigation signal, so the review screen finds it
                // waiting when it opens.
                responseLive.postValue(it as SendProfileIdentificatioinDataResponse)
                navigationLive.postValue(true)
            }
        }
    }
}
