/*
 * Hosts the card-to-card flow and chooses the start point of its navigation graph from intent
 * extras. When EXTRA_CARDS_STATE is present, the optional extras first load the view model with
 * pending text, submit-card data and a selected card, and then the graph opens at the destination
 * that the state names. Without that extra, the graph opens at the normal start destination.
 */
package digital.neobank.features.cardToCard

import android.os.Bundle

import digital.neobank.databinding.CardToCardActivityBinding

import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.fromJson
import digital.neobank.features.smartTransaction.RequestAndResponseSubmitCardDto
import digital.neobank.platform.BaseViewModelActivity

import digital.neobank.R

class CardToCardActivity : BaseViewModelActivity<CardToCardViewModel, CardToCardActivityBinding>() {

    override fun createBinding() = CardToCardActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readExtras()
    }

    private fun readExtras() {
        // The other extras are read only when this state extra exists. A state value other than
        // the two handled below matches no branch, and no graph is set.
        intent.getStringExtra("EXTRA_CARDS_STATE")?.let {

            // load ACCOUNT_NUMBER to the card to card VIEW_MODEL!
            intent.getStringExtra("EXTRA_CARD_TO_CARD_ACCOUNT_NUMBER")?.let { number -> getViewModel().setPendingText(number) }


            // load SUBMIT_REQUEST_DETAILS to the VIEW_MODEL if exists!
            intent.getStringExtra("EXTRA_CARDS_SUBMIT_REQUEST_DETAILS")?.let { json ->
                fromJson(
                    json,
                    RequestAndResponseSubmitCardDto::class.java
                ).let { data ->
                    getViewModel().setSubmitCardDto(data as RequestAndResponseSubmitCardDto)
                }
            }
            // load DETAIL to the VIEW_MODEL if exists!
            intent.getStringExtra("EXTRA_CARDS_DETAILS")?.let { json ->
                fromJson(
                    json,
                    CardProperties::class.java
                ).let { data ->
                    getViewModel().postSelectedCard(data as CardProperties)
                }
            }

            // navigate to the destination fragment
            when (it) {
                "FROM_SUMMERY" -> {
                    // The view model has already been filled above by this point, so the
                    // destination opened here can read that data.
                    openGraphAt(R.id.fromSummeryDestination)
                }
                "FROM_OTP_AND_CVV2" -> {
                    openGraphAt(R.id.fromOtpAndCvv2Destination)
                }
            }
        } ?: openGraphAt(R.id.cardToCardStartDestination)
    }


    /**
     * Sets the nav graph's start destination to the given id.
     */
    private fun openGraphAt(destinationId: Int) {
        // Loads card_to_card_graph into cardToCardNavHost with the given destination as its start.
        navigateToGraph(
            R.id.cardToCardNavHost,
            R.navigation.card_to_card_graph,
            destinationId
        )
    }
}
