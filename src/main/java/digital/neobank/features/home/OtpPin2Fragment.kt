/*
 * Shows a one-time code for the bank card given in the navigation arguments. It requests a code
 * from CardPinViewModel when the view is created and again on each action-button tap. The code
 * stream shows the content and starts the countdown. The timer streams fill the progress bar and a
 * minutes:seconds label. The bank-list stream resets the progress bar, hides the message and icon
 * and switches to the finished texts. Tapping the icon or the message copies the code, and the
 * left toolbar icon opens an information dialog.
 */
package digital.neobank.features.home

import digital.neobank.R

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import digital.neobank.databinding.DialogOtpRequestFormBinding
import app.ui.binding.ProgressButtonBinding
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.copyViewText
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.platform.BaseFragment

class OtpPin2Fragment : BaseFragment<CardPinViewModel, ProgressButtonBinding>() {

    override fun getRightIconRes(): Int = R.drawable.res_id_right
    override fun getLeftIconRes(): Int = R.drawable.res_id_left

    /**
     * bankCardDto arrives as a JSON string and is parsed with Gson in onViewCreated.
     */
    val args: OtpPin2FragmentArgs by navArgs()

    override fun inflateBinding() = ProgressButtonBinding.inflate(layoutInflater)

    override fun handleLeftClick() {
        val activity = requireActivity()
        val title = getString(R.string.resourceIdDetailText)
        val pinDescription = getString(R.string.resourceIdCaption)
        val icon = R.drawable.optional_dialog_image
        val description = getString(R.string.resourceIdConfirm)
        val actionTitle = activity.getString(R.string.resourceIdCancel)
        val cardDtoDialog = ContextCompat.getColor(activity, R.color.colorPrimary)
        val overrideTheme = R.style.DialogTheme
        val alertDialog = AlertDialog.Builder(activity, overrideTheme)
        val dialogViewBinding = DialogOtpRequestFormBinding.inflate(activity.layoutInflater)
        alertDialog.setView(dialogViewBinding.root)
        dialogViewBinding.detailText.text = title
        // Keeps the current family but forces bold on the confirm
        // label.
        dialogViewBinding.btnOptionalDialogConfirm.setTypeface(dialogViewBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogViewBinding.btnOptionalDialogConfirm.setTextColor(cardDtoDialog)
        // icon is a fixed drawable reference, so this branch runs and the image is shown.
        if (icon != 0) {
            dialogViewBinding.imgOptionalDialog.setImageResource(icon)
            dialogViewBinding.imgOptionalDialog.setVisible(true)
        }
        // With the cancel button hidden and the dialog not cancelable, confirm is the only way to
        // close it.
        dialogViewBinding.btnOptionalDialogCancel.setVisible(false)
        dialogViewBinding.btnOptionalDialogConfirm.text = description
        dialogViewBinding.btnOptionalDialogCancel.text = actionTitle
        // The variable is declared before the listener because the dialog is only created later.
        // The listener reads it at click time, after the assignment below, so the !! finds a
        // value.
        var bankDialog: AlertDialog? = null
        dialogViewBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            bankDialog!!.dismiss()
        }
        dialogViewBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}
        dialogViewBinding.descriptionText.text = pinDescription
        // Back presses and taps outside the dialog do not close it.
        alertDialog.setCancelable(false)
        val dialog = alertDialog.create()
        bankDialog = dialog
        dialog.show()
    }

    /**
     * Copies the displayed code from titleText and confirms this with a snackbar.
     */
    fun resetOtpDisplay() {
        binding.titleText.copyViewText()
        showSnackbar(
            R.color.colorPrimary, getString(R.string.resourceIdOtpNotice)
        )
    }

    override fun onStart() {
        super.onStart()
        // Hides the keyboard each time the fragment becomes visible again.
        hideKeyboard(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.otp_bank_card_screen_title), Gravity.RIGHT)
        binding.actionButton.text = getString(R.string.resourceIdReceiveOtp)
        binding.titleText.applyStyleFirst(requireContext())
        // cardNumber is nullable in the parsed card.
        val cardDto: BankCardDto =
            Gson().fromJson(args.bankCardDto, BankCardDto::class.java)
        // The first request sends an empty string when there is no card number, while the action
        // button skips the request in that case.
        viewModel.requestOtp(cardDto.cardNumber ?: "")
        viewModel.bankListLiveData.observe(viewLifecycleOwner, Observer { cardPinStatus ->
            cardPinStatus?.let {
                binding.progressBar.setProgress(0)
                binding.titleText.text = getString(R.string.resourceIdOtpExpired)
                binding.messageText.setVisible(false)
                binding.iconImage.setVisible(false)
                binding.counterText.text = getString(R.string.resourceIdCounterFinished)
            }
        })
        viewModel.loadCards()
        // Each new code shows the content and restarts the countdown from that code's
        // expireInSeconds.
        viewModel.cardPinStatusLiveData.observe(viewLifecycleOwner) { dto ->
            binding.contentLayout.setVisible(true)
            binding.messageText.setVisible(true)
            binding.iconImage.setVisible(true)
            binding.titleText.setText(dto.otp)
            viewModel.startOtpTimer(dto.expireInSeconds)
        }
        binding.actionButton.setOnDebouncedClickListener {
            cardDto.cardNumber?.let {
                viewModel.requestOtp(it)
            }
        }
        binding.iconImage.setOnDebouncedClickListener {
            // Copying puts the shown code on the clipboard and shows the notice.
            resetOtpDisplay()
        }
        binding.messageText.setOnDebouncedClickListener {
            resetOtpDisplay()
        }

        // Below API 23, the code text colour is set here with the older Resources.getColor call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding.titleText.setTextColor(resources.getColor(R.color.colorOtpText))
        }

        viewModel.timerProgressLiveData.observe(viewLifecycleOwner, Observer { progress ->
            progress?.let {
                binding.progressBar.setProgress(it)
            }
        })
        // An empty card list triggers another load of cards and banks.
        viewModel.cards.observe(viewLifecycleOwner, Observer { codes ->
            if (codes.isEmpty()) {
                viewModel.loadCards()
                viewModel.loadBanks()
            }
        })

        viewModel.timerSecondsLiveData.observe(viewLifecycleOwner, Observer { seconds ->
            seconds?.let {
                // Splits the remaining seconds into minutes and zero-padded seconds, so 125 gives
                // the prefix followed by 2:05.
                binding.counterText.text =
                    "${getString(R.string.resourceIdCounterPrefix)} ${it / 60}:${(it % 60).toString().padStart(2, '0')}"
            }
        })
    }

    override fun handleRightClick() {
        // The toolbar's right (back) icon leaves this screen.
        activity?.onBackPressed()
    }
}
