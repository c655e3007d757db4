/*
 * Shows the details of a promissory note draft taken from the shared view model's epnResponse:
 * amount, dates, agent bank, owner and issuer. It also offers a link that opens the draft text.
 * onViewCreated sets the toolbar, routes the back press and the toolbar's right icon through
 * navigateBack, fills the fields and wires the buttons. navigateBack checks where the flow
 * started: a start from HOME pops back to the home fragment, and any other start finishes the
 * activity. A checkbox gates the continue button, and the edit button opens a confirmation dialog
 * whose accept button closes the whole activity.
 */
package digital.neobank.features.profile.newEPromissoryNote.details

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding as LottieInfoBinding
import digital.neobank.databinding.BankinoDetailBinding as ScreenOptionsBinding
import digital.neobank.core.extentions.setButtonEnabled as setEnabledState
import digital.neobank.core.extentions.setOnDebouncedClickListener as setThrottledClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount as toAmountText
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.mainPage.navigateSafely as navigateTo
import digital.neobank.features.mainPage.navigateSafely as navigateToDestination
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewEPNBankinoDetailFragment : BaseFragment<EpnPromissoryNoteViewModel, ScreenOptionsBinding>() {
    /**
     * A flow started from HOME pops back to the note home, keeping it on the stack; any other
     * start closes the whole activity.
     */
    private fun navigateBack() {
        if (viewModel.epnDetails.epnStartDestination == EpnStartDestination.HOME) {
            findNavController().popBackStack(
                R.id.homeFragment,
                false
            )
        } else
            requireActivity().finish()
    }

    // Asks for confirmation before cancelling the draft; confirming closes the activity
    private fun showConfirmDialog() {
        // The dialog is declared before it exists so the button lambdas can capture it. It is
        // assigned just before show(), so by the time a click can happen the `!!` finds it set.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.approval_consequences)
        val message = getString(R.string.are_you_sure_cancel_epn_draft)
        val iconRes = R.drawable.ic_not_verified
        val confirmText = getString(R.string.accept)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmColor = R.color.optionalDialogConfirm
        val builder = AlertDialog.Builder(hostActivity, R.style.optionalDialogTheme)
        val dialogBinding = LottieInfoBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setThrottledClick {
            dialog!!.dismiss()
            // activity may be null once the fragment is detached, and then the click only
            // dismisses the dialog.
            activity?.finish()
        }
        dialogBinding.btnOptionalDialogCancel.setThrottledClick {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // With cancelable off, neither back press nor an outside tap closes the dialog; only its
        // two buttons do.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    override fun inflateBinding() = ScreenOptionsBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.epn_details_title),
            Gravity.RIGHT,
            R.color.toolbarColor
        )

        // The back press and handleRightClick both call navigateBack, so the system back and the
        // toolbar icon lead to the same place.
        registerBackPressCallback {
            navigateBack()
        }

        // The fields are filled only when epnResponse is non-null. The checkbox, continue and edit
        // handlers below are wired either way.
        viewModel.epnResponse?.let { data ->
            with(binding) {
                txtDraftLink.text = Html.fromHtml(
                    getString(R.string.draft_link_prefix).plus(
                        getString(R.string.draft_link_text)
                    )
                )
                // The draft URL is stored on the shared view model before navigating, so it is
                // already set when step one opens.
                txtDraftLink.setThrottledClick {
                    viewModel.setDraftUrl(data.promissoryDraftUrl)
                    findNavController().navigateTo(
                        BankinoDetailFragmentDirections.actionToBankinoStepOne()
                    )
                }
                txtAmount.text = data.amount?.toAmountText()
                // Dashes become slashes, so a value shaped "yyyy-MM-dd" is shown as "yyyy/MM/dd".
                // A null date leaves the text null.
                txtCreateDate.text = data.createDate?.replace("-", "/")
                txtDueDate.text = data.persianDueDate?.replace("-", "/")
                txtAgentBankName.text = data.agentBankName
                // A null owner or issuer skips its whole block, and those views keep whatever text
                // the layout gives them.
                data.owner?.let {
                    txtOwnerName.text = it.organizationName
                    txtOwnerIdentityNumber.text = it.identityNumber
                    txtOwnerSupportingNumber.text = it.organizationSupportingNumber
                }
                data.issuer?.let {
                    txtIssuerName.text = it.fullName
                    txtIssuerIdentityNumber.text = it.identityNumber
                    txtIssuerPhoneNumber.text = it.phoneNumber
                    txtIssuerIban.text = it.ibanNumber
                }
            }
        }

        // The continue button is enabled exactly while the checkbox is checked, so the user must
        // tick it to move on.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            with(binding) {
                btnContinue.setEnabledState(isChecked)
            }
        }

        binding.btnContinue.setThrottledClick {
            findNavController().navigateToDestination(
                R.id.epnBankinoNextStep
            )
        }

        binding.btnEdit.setThrottledClick {
            showConfirmDialog()
        }
    }

    override fun handleRightClick() {
        navigateBack()
    }
}
