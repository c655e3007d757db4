/*
 * Lists the review comments carried by a renew card status navigation argument and lets the user
 * cancel that request. onViewCreated reads the argument, shows each comment as a bullet line and
 * wires the new request button to a confirmation dialog. Confirming calls deleteCard on
 * CardsViewModel, and the next favoritesLive emission then goes back one screen with a message.
 * Separately, any non-null value on clearLive navigates onward with that value's id as a string.
 */
package digital.neobank.features.myCards

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.Navigation.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSingleClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.openAccount.createDialog
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import androidx.core.content.ContextCompat
import digital.neobank.features.myCards.CardsViewModel as EditBankCardViewModel
import digital.neobank.features.myCards.RejectedCardCommentsFragmentArgs
import digital.neobank.features.myCards.RejectedCardCommentsFragmentDirections
import digital.neobank.databinding.RejectedCardCommentsBinding
import digital.neobank.databinding.DialogOptionalBinding as OptionalDialogBindingInflater

class RejectedCardCommentsFragment :
    BaseFragment<EditBankCardViewModel, RejectedCardCommentsBinding>() {

    /**
     * This field never changes, so navigationMenuRes always returns 0.
     */
    private var navigationIconRes: Int = 0

    private val backIconRes: Int
        get() = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.str_activate_card))
        binding.btnRejectCommentCancel.setOnSingleClickListener {
            activity?.onBackPressed()
        }
        hideLeftImage()
        // This is null when the fragment has no arguments; then the new request button gets no
        // listener and no comments are shown.
        val renewCardStatus = arguments?.let { it ->
            RejectedCardCommentsFragmentArgs.fromBundle(
                it
            ).renewCardStatus
        }

        renewCardStatus?.let {
            binding.btnRejectCommentNewRequest.setOnSingleClickListener {
                this.showRenewCard(renewCardStatus.id)
            }
            // Each comment is appended as bullet, tab, text and newline, so ["a", "b"] gives
            // "•\ta\n•\tb\n"; a null list adds nothing.
            renewCardStatus.reviewComments?.forEach {
                binding.commentsText.append("\u2022\t$it\n")
            }
        }

        // Bound to the view lifecycle, so the observer stops with the view; null results are
        // skipped.
        viewModel.clearLive.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                findNavController(view).navigate(
                    RejectedCardCommentsFragmentDirections.actionRejectCardComments(
                        it.id.toString()
                    )
                )
            }
        })
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    private fun showRenewCard(id: String?) {
        var dialog: AlertDialog? = null
        // The flag is local to each opening of the dialog and is shared by the confirm listener
        // and the observer below.
        var removeRequested = false
        val builder = AlertDialog.Builder(requireActivity(), R.style.full_screen_dialog_with_dim)
        val binding = OptionalDialogBindingInflater.inflate(layoutInflater)
        builder.setView(binding.root)
        binding.apply {
            txtOptionalDialogTitle.text = getString(R.string.cancel_txt)
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary1))
            imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
            imgOptionalDialog.setVisible(true)
            btnOptionalDialogCancel.setVisible(false)
            btnOptionalDialogConfirm.text = getString(R.string.str_got_it)
            btnOptionalDialogCancel.text = getString(R.string.cancel_txt)
            binding.btnOptionalDialogConfirm.setOnSingleClickListener {
                removeRequested = true
                // A null id is sent as an empty string.
                viewModel.deleteCard(id ?: "")
                dialog!!.dismiss()
            }
            binding.btnOptionalDialogCancel.setOnSingleClickListener {
                dialog!!.dismiss()
            }
            // createDialog receives the message, the builder and false and returns the dialog,
            // which the listeners above dismiss only after show.
            dialog = binding.txtOptionalDialogMessage.createDialog(
                getString(R.string.str_cancel_renew_card_request),
                builder,
                false
            )
        }
        dialog?.show()
        // This observer replaces any earlier one each time the dialog opens. A removal result after
        // confirming goes back one screen and shows a message.
        viewModel.favoritesLive.removeObservers(viewLifecycleOwner)
        viewModel.favoritesLive.observe(
            viewLifecycleOwner,
            Observer {
                // LiveData hands its latest value to a new observer at once, so without this flag
                // an old value would go back before the user confirms; only the confirm click sets
                // it.
                if (!removeRequested) return@Observer
                activity?.onBackPressed()
                showSnackbar(text = getString(R.string.str_request_removed))
            }
        )
    }

    override fun navigationMenuRes(): Int {
        return navigationIconRes
    }

    override fun backIconRes(): Int {
        return backIconRes
    }

    /**
     * The binding comes from the fragment's own layoutInflater.
     */
    override fun createBinding(): RejectedCardCommentsBinding {
        return RejectedCardCommentsBinding.inflate(layoutInflater)
    }
}
