package digital.neobank.features.widget

import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.binding.FrameLayoutBinding
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.platform.BaseViewModelActivity

/**
 * Launched from the home screen widgets; shows either the card OTP sheet or a close dialog
 * depending on whether a card is loaded.
 */
class WidgetActivity : BaseViewModelActivity<CardPinViewModel, FrameLayoutBinding>() {

    override fun createBinding(): FrameLayoutBinding {
        return FrameLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // liveEvent fires when onComplete is called, which triggers a reload of digital cards.
        liveEvent.observe(this, WidgetObserver(::reloadCards))
        viewModel.cardsLiveData.observe(this, WidgetObserver(::showCardDialog))
    }

    /**
     * Asks for sign-in on every resume, as the widget's own base (features/widget/BaseActivity) did:
     * the cards load once the sheet completes, whether or not the app still holds a token.
     */
    override fun onResume() {
        super.onResume()
        showRegisterDialog()
    }

    private fun reloadCards(unit: Any?) {
        viewModel.loadDigitalCards()
    }

    /**
     * A null card means no card is available, so the close dialog is shown instead of the OTP
     * sheet.
     */
    private fun showCardDialog(transferCard: BankCardDto?) {
        if (transferCard != null) {
            BankCardOtpFragment().also { it.show(supportFragmentManager, it.tag) }
        } else {
            val noActiveDmcCardsDialog = CloseDialogFragment()
            noActiveDmcCardsDialog.show(supportFragmentManager, noActiveDmcCardsDialog.tag)
        }
    }

    /**
     * Wraps a function reference as an Observer so methods like reloadCards can be passed
     * directly.
     */
    private class WidgetObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }
}
