/*
 * Shows the progress and outcome of a Sejam inquiry for the contract id passed as the fundDsCode
 * argument, polling the view model with a countdown timer. startCheckPolling builds the timer,
 * whose later ticks call loadFundDocument, and observes fundDetailEvent. The first non-null result
 * there stops the timer, enables the primary button and picks a WhichPage, a text and an
 * animation. currentPage is the state the primary button's click handler reads to navigate to the
 * contract, open the Sejam website or restart the timer. onResume rebuilds that state from a
 * stored result through resolveWhichPage, and an event from the hosting activity starts a new
 * inquiry.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.airbnb.lottie.LottieCompositionFactory
import app.ui.binding.DialogPageBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class BrokerSejamInquiryFragment :
    BaseFragment<BrokerViewModel, DialogPageBinding>() {

    /**
     * Set only from a successful but unconfirmed response, and empty until then; the SEJAM_LINK
     * action opens this value.
     */
    private var sejamWebsiteUrl: String = ""

    /**
     * Selects what the primary button does when clicked: go to the contract, open the Sejam
     * website, or run the inquiry again.
     */
    @Keep
    enum class WhichPage {
        CONTRACT,
        RETRY,
        SEJAM_LINK
    }

    /**
     * Read from the fundDsCode argument; while it is null no timer starts and the CONTRACT action
     * does nothing.
     */
    private var contractId: String? = null

    /**
     * Defaults to CONTRACT, but the primary button stays disabled until a result arrives, so the
     * default is not acted on first.
     */
    private var currentPage = WhichPage.CONTRACT

    /**
     * Replaced on every startCheckPolling call; the RETRY action restarts whichever instance is
     * current.
     */
    private var otpCountDownTimer: CountDownTimer? = null

    //region core methods
    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    override fun getLeftIconRes(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.sejamInquiryTitle), Gravity.RIGHT)

        binding.primaryButton.isEnabled = false
        binding.primaryButton.text = getString(R.string.actionButtonText)

        contractId = this.arguments?.let { BrokerSejamInquiryFragmentArgs.fromBundle(it).fundDsCode }

        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Any activity event starts a new inquiry: the button is locked, a stored result
                // is cleared through clearFundInfo, and then polling restarts.
                binding.primaryButton.isEnabled = false
                if (viewModel.fundDetailEvent.value != null) {
                    viewModel.clearFundInfo()
                }
                startCheckPolling()
            }
        )

        //region checkSejamLiveData
        if (viewModel.fundDetailEvent.value == null) {
            // With no stored result, polling starts at once and shows the loading animation.
            startCheckPolling()
        } else {
            // Sets up the observer, listener and timer for a stored result without polling again.
            startCheckPolling()
            otpCountDownTimer?.cancel()
        }
        //endregion
        //region primary button
        setupActionButton()
        //endregion
    }

    //endregion

    override fun inflateBinding(): DialogPageBinding =
        DialogPageBinding.inflate(layoutInflater)

    //region navigation bar clicks
    override fun handleLeftClick() {}
    //endregion

    override fun onResume() {
        super.onResume()

        // Restores the enabled button, the page, the button text and the final animation from a
        // stored result.
        if (viewModel.fundDetailEvent.value != null) {
            binding.primaryButton.isEnabled = true
            currentPage =
                resolveWhichPage(viewModel.fundDetailEvent.value!!)
            if (
                viewModel.fundDetailEvent.value?.isSuccessful == true &&
                viewModel.fundDetailEvent.value?.checkSejamResult == true
            ) {
                // Success needs both isSuccessful and checkSejamResult; a RETRY or SEJAM_LINK
                // result shows the failure animation.
                playAnimation(R.raw.success)
            } else {
                playAnimation(R.raw.failure)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops both timers so no further loads are requested once the view is gone.
        viewModel.timerJob?.cancel()
        otpCountDownTimer?.cancel()
    }

    override fun handleRightClick() {
        super.handleRightClick()

        // The right toolbar icon acts as a back press.
        activity?.onBackPressed()
    }

    /**
     * With a null id neither the countdown nor the loading animation starts, and the screen stays
     * idle with the button disabled.
     */
    private fun startTimer(counter: CountDownTimer?, requestId: String?) {
        if (requestId != null) {
            counter?.start()
            playAnimation(R.raw.loading)
        }
    }

    private fun playAnimation(animationRes: Int) {
        // Loads the raw Lottie resource synchronously; if no composition comes back, the current
        // animation is left unchanged.
        LottieCompositionFactory.fromRawResSync(
            requireContext(),
            animationRes
        )?.value?.let {
            binding.animationView.setComposition(it)
            binding.animationView.playAnimation()
        }
    }

    private fun startCheckPolling() {
        otpCountDownTimer =
            object : CountDownTimer(12000, 5000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Skip the first tick so the inquiry is polled after a delay
                    if (millisUntilFinished < 8000) {
                        contractId?.let {
                            viewModel.loadFundDocument(it)
                        }
                    }
                }

                // If no result arrived within the span, polling just stops and the button stays
                // disabled until a result or an activity event.
                override fun onFinish() {
                    cancel()
                }
            }

        // The secondary button closes the whole activity, not only this screen.
        binding.secondaryButton.setOnDebouncedClickListener {
            requireActivity().finish()
        }

        startTimer(otpCountDownTimer, contractId)

        viewModel.fundDetailEvent.observe(
            viewLifecycleOwner,
            Observer { sejamResponse: CheckSejamResponseDto? ->
                if (sejamResponse != null) {
                    binding.primaryButton.isEnabled = true
                    // The first non-null result ends polling, so no later tick reloads the
                    // document.
                    otpCountDownTimer?.cancel()

                    if (sejamResponse.isSuccessful) {
                        // Confirmed: the button leads to the contract, and the close button is
                        // hidden.
                        if (sejamResponse.checkSejamResult) {
                            currentPage = WhichPage.CONTRACT
                            showMessage(
                                getString(R.string.sejamConfirmedTitle),
                                getString(R.string.sejamConfirmedMessage)
                            )
                            binding.secondaryButton.setVisible(false)

                            playAnimation(R.raw.success)
                            binding.primaryButton.text = getString(R.string.actionButtonText)
                        } else {
                            // Not confirmed: the returned website URL is kept, or an empty string
                            // if it is null, so the button can open it.
                            binding.secondaryButton.setVisible(true)

                            currentPage = WhichPage.SEJAM_LINK
                            sejamWebsiteUrl = sejamResponse.sejamWebsiteUrl ?: ""

                            showMessage(
                                getString(R.string.sejamLinkTitle),
                                getString(R.string.sejamLinkMessage)
                            )

                            playAnimation(R.raw.failure)
                            binding.primaryButton.text = getString(R.string.sejamLinkButtonText)
                        }
                    } else {
                        // The inquiry itself failed, so the button restarts the timer.
                        binding.secondaryButton.setVisible(true)

                        currentPage = WhichPage.RETRY
                        showMessage(
                            getString(R.string.sejamErrorTitle),
                            getString(R.string.sejamErrorMessage)
                        )
                        playAnimation(R.raw.failure)
                        binding.primaryButton.text = getString(R.string.retryButtonText)
                    }
                }
            }
        )
    }

    /**
     * Maps a result to the same pages as the observer but leaves messages and the close button
     * alone; it also sets the button text and, for SEJAM_LINK, the URL.
     */
    private fun resolveWhichPage(sejamResponse: CheckSejamResponseDto): WhichPage {
        return if (sejamResponse.isSuccessful) {
            // Set first so the confirmed case keeps this text; the unconfirmed branch overwrites
            // it.
            binding.primaryButton.text = getString(R.string.actionButtonText)

            if (sejamResponse.checkSejamResult) {
                WhichPage.CONTRACT
            } else {
                sejamWebsiteUrl = sejamResponse.sejamWebsiteUrl ?: ""
                binding.primaryButton.text = getString(R.string.sejamLinkButtonText)

                WhichPage.SEJAM_LINK
            }

        } else {
            binding.primaryButton.text = getString(R.string.retryButtonText)

            WhichPage.RETRY
        }
    }

    private fun showMessage(title: String, message: String) {
        binding.subtitleText.text = title
        binding.titleText.text = message
    }

    private fun setupActionButton() {
        binding.primaryButton.setOnDebouncedClickListener {
            when (currentPage) {
                WhichPage.CONTRACT -> {
                    contractId?.let {
                        val directions =
                            BrokerSejamInquiryFragmentDirections.actionToBrokerContract(it)
                        requireView().findNavController().navigate(directions)
                    }
                }
                WhichPage.SEJAM_LINK -> {
                    activity?.let {
                        it.openLink(sejamWebsiteUrl)
                    }
                }
                WhichPage.RETRY -> {
                    // Puts the screen back into its checking state; the existing fundDetailEvent
                    // observer handles the next result.
                    binding.secondaryButton.setVisible(false)

                    binding.primaryButton.isEnabled = false
                    showMessage(
                        getString(R.string.sejamCheckingTitle),
                        getString(R.string.sejamCheckingMessage)
                    )

                    binding.primaryButton.text = getString(R.string.actionButtonText)
                    // If contractId is null nothing restarts, and the button stays disabled.
                    startTimer(otpCountDownTimer, contractId)
                }
            }
        }
    }
}
