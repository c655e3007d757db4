package digital.neobank.features.home

import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.features.campaign.GetLatestCampaignResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    fun getCampaign(flag: Boolean) {
        viewModelScope.launch {
            // The campaign is fetched only while none is cached and flagBLiveData is true;
            // otherwise the progress flag is cleared and any cached value is reused.
            if (campaignLiveData.value == null && flagBLiveData.value == true)
                campaignRepository.getLatestCampaign().fold(::campaignOnFailure) {
                    // The flag picks the target: true fills homeCampaignLiveData, false fills
                    // campaignLiveData, so only the false path ever sets the cache checked above.
                    campaignOnLoaded(flag, it)
                }
            else {
                setProgressFlag(false)
                // Re-emit the cached campaign so observers are notified again
                if (campaignLiveData.value != null)
                    campaignLiveData.value = campaignLiveData.value
            }
        }
    }

    fun closeAccount(
        bankAccountDetilDto: BankAccountDetilDto?,
        videosList: List<String>
    ) {
        viewModelScope.launch {
            if (bankAccountDetilDto == null)
                return@launch
            // A null account or a null id ends the request silently, with no failure reported to
            // observers.
            val id = bankAccountDetilDto.id ?: return@launch

            profileRepository.createProtectedCloseAccount(
                CreateProtectedCloseAccountRequestDto(
                    CreateProtectedRequestAction.CLOSE_ACCOUNT,
                    id,
                    videosList
                )
            ).fold(::closeAccountOnFailure, ::closeAccountOnProtectedResult)

        }
    }

    //region Home
    fun getDigitalCardsList() = viewModelScope.launch {

        progressLiveData.value = true

        homeRepository.loadHomeData().fold({ handleFailure(it) }) { homeCards ->
            progressLiveData.value = false

            // The non-null assertion throws if any home card has a null isDigital, cancelling this
            // coroutine before any LiveData is set.
            val cards = homeCards.filter { it.isDigital!! }

            // The enrichment runs in its own coroutine on the main thread, so the LiveData
            // assignments below are made from the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                val cardProperties = myCardsRepository.getCardProperties()
                // Cards without a stored property keep their own expiry and cvv2; matching cards
                // are changed in place inside the loaded list.
                if (cardProperties.isNotEmpty()){

                    // Fill in the stored expiry date and cvv2 of each matching card
                    for (property in cardProperties) {
                        for (card in cards) {
                            // Card numbers are compared with dashes removed, so a stored property
                            // must hold the bare digits; a card with a null number never matches.
                            if (card.cardNumber?.replace("-", "") == property.cardNumber) {
                                card.expirationMonth = property.expMonth
                                card.expirationYear = property.expYear
                                card.cvv2 = property.cvv2
                            }
                        }
                    }
                }

                when {
                    // Exactly one card goes to the banner and more than one to the list; with zero
                    // cards neither LiveData is posted, so observers keep their previous value.
                    cards.count() == 1 -> bannerLiveData.value = cards[0]
                    cards.count() > 1 -> digitalCardsLiveData.value = cards
                }

            }
        }
    }

    fun getPinExpiryCards() = viewModelScope.launch {

        setProgressFlag(true)

        homeRepository.loadHomeData().fold({ handleFailure(it) }) { homeCards ->
            setProgressFlag(false)

            val cards = homeCards.filter { it.pinExpiryActivated }


            viewModelScope.launch(Dispatchers.Main) {
                val cardProperties = myCardsRepository.getCardProperties()
                if (cardProperties.isNotEmpty()) {
                    for (property in cardProperties) {
                        for (card in cards) {
                            if (card.cardNumber?.replace("-", "") == property.cardNumber) {
                                card.expirationMonth = property.expMonth
                                card.expirationYear = property.expYear
                                card.cvv2 = property.cvv2
                            }
                        }
                    }
                }
                when {
                    // Same single-versus-many split as the digital cards: none posts nothing, one
                    // posts the card, several post the list.
                    cards.count() == 1 -> pinExpiryCardLiveData.value = cards[0]
                    cards.count() > 1 -> pinExpiryCardsLiveData.value = cards
                }
            }
        }
    }

    fun getOtpCards() = viewModelScope.launch {

        setProgressFlag(true)

        homeRepository.loadHomeData().fold({ handleFailure(it) }) { homeCards ->
            setProgressFlag(false)

            val cards = homeCards.filter { it.otpQuickAccessStatus }


            viewModelScope.launch(Dispatchers.Main) {
                val cardProperties = myCardsRepository.getCardProperties()
                if (cardProperties.isNotEmpty()) {
                    for (property in cardProperties) {
                        for (card in cards) {
                            if (card.cardNumber?.replace("-", "") == property.cardNumber) {
                                card.expirationMonth = property.expMonth
                                card.expirationYear = property.expYear
                                card.cvv2 = property.cvv2
                            }
                        }
                    }
                }
                when {
                    cards.count() == 1 -> otpCardLiveData.value = cards[0]
                    cards.count() > 1 -> otpCardsLiveData.value = cards
                }
            }
        }
    }
    //endregion

    private fun campaignOnFailure(failure: Failure) {
        handleFailure(failure)
    }

    private fun campaignOnLoaded(flag: Boolean, getLatestCampaignResponse: GetLatestCampaignResponse) {
        if (flag)
            homeCampaignLiveData.value = getLatestCampaignResponse
        else
            campaignLiveData.value = getLatestCampaignResponse
        // Progress is cleared only after the campaign is posted; the failure path leaves it to
        // handleFailure.
        setProgressFlag(false)
    }

    private fun closeAccountOnFailure(failure: Failure) {
        handleFailure(failure)
    }

    private fun closeAccountOnProtectedResult(result: CreateProtectedResultDto) {
        protectedResultLiveData.value = result
        // A missing video sentence is posted as an empty string, so observers of
        // videoSentenceLiveData never get null from this path.
        videoSentenceLiveData.value = result.videoSentence ?: ""
        setProgressFlag(false)
    }
}
