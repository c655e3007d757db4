/*
 * Shows the first-PIN guide for a renewed card and starts the OTP step for setting that PIN. The
 * card arrives as JSON in the navigation arguments and is parsed into a BankCardDto, which is
 * handed to CardPinViewModel before the button and observer are wired. Pressing the action button
 * makes the view model send an OTP for the card id. Each OTP result the view model posts moves
 * navigation to the PIN-1 OTP verification screen. Back presses leave the whole flow instead of
 * popping one screen, and the companion's public functions are thin entry points to its private
 * helpers.
 */
package digital.neobank.features.myCards

import digital.neobank.R

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.app.NavUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ButtonTextBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.fromJson
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.features.cardPins.SetCardPin1OtpResult
import digital.neobank.features.followAccounts.FollowOpenGuidPin1ActiveAccountFragmentArgs
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment

class RenewCardGuid1PinFragment() : BaseFragment<CardPinViewModel, ButtonTextBinding2>() {

    val navArgs by navArgs<FollowOpenGuidPin1ActiveAccountFragmentArgs>()

    private val titleResId = R.drawable.guide_toolbar_icon
    private var menuResId = 0
    private var bankCard: BankCardDto? = null

    override fun getLeftIconRes(): Int = menuResId
    override fun getRightIconRes(): Int = titleResId

    override fun inflateBinding() = ButtonTextBinding2.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If parsing yields null, the block below is skipped: no card is set, no OTP result is
        // observed and the button gets no listener.
        bankCard = fromJson(navArgs.bankDetailsDto, BankCardDto::class.java)
        // Back press routes to exitFlow, which either finishes the activity or restarts the main
        // screen.
        registerBackPressCallback { onExitRequested(this) }

        val toolbarTitle = getString(R.string.pin1GuideTitle)
        setToolbar(toolbarTitle, Gravity.RIGHT)

        binding.messageText.text = getString(R.string.pin1GuideDescription)

        bankCard?.let { bankCard ->
            viewModel.setCardDto(bankCard)
            viewModel.requestOtpResultLiveData.observe(viewLifecycleOwner) {
                onPinSetResult(this, it)

            }

            binding.actionButton.setOnDebouncedClickListener { onCardSelected(bankCard, this) }
        }
    }

    /**
     * Left icon clicks are overridden with no action.
     */
    override fun handleLeftClick() {
    }

    override fun handleRightClick() {
        requireActivity().onBackPressed()
    }

    companion object {
        fun onExitRequested(fragment: RenewCardGuid1PinFragment) = exitFlow(fragment)

        fun onCardSelected(dto: BankCardDto, fragment: RenewCardGuid1PinFragment) =
            requestPinSetup(dto, fragment)

        fun onPinSetResult(
            fragment: RenewCardGuid1PinFragment,
            result: SetCardPin1OtpResult
        ) = navigateToVerifyOtp(fragment, result)

        private fun exitFlow(fragment: RenewCardGuid1PinFragment) {
            // A fragment no longer attached to an activity makes this a no-op.
            if (fragment.activity != null) {
                // last activity in the task: restart the main screen instead of just closing
                if (fragment.requireActivity().isTaskRoot) {
                    // Moves to the activity's declared parent, then also starts MainActivity as a
                    // new task with everything above it cleared.
                    NavUtils.navigateUpFromSameTask(fragment.requireActivity())
                    fragment.startActivity(
                        Intent(
                            fragment.activity,
                            MainActivity::class.java
                        )
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else
                    fragment.activity?.finish()
            }
        }

        private fun navigateToVerifyOtp(
            fragment: RenewCardGuid1PinFragment,
            result: SetCardPin1OtpResult
        ) {
            fragment.findNavController().navigate(
                RenewCardNavigation.actionRenewCardGuid1PinFragmentToRenewCardVerifyOtpPin1()
            )
        }

        private fun requestPinSetup(dto: BankCardDto, fragment: RenewCardGuid1PinFragment) {
            // The card id must be non-null; a null id throws NullPointerException here. The OTP
            // outcome arrives through requestOtpResultLiveData, observed in onViewCreated.
            fragment.viewModel.sendOtp(dto.id!!)
        }
    }
}
