/*
 * Lets the user pick one of three document types with radio buttons, then routes to the matching
 * screen when the action button is pressed. Each checked-change listener stores the choice in
 * selectedDocumentType and unchecks the other two radios, and proceedWithSelection later reads
 * that field. The positive-document choice navigates straight away, while the person and company
 * choices first open a confirmation dialog whose confirm button navigates. The view model's
 * digital signature flag, read once in initListeners, decides whether the declaration section is
 * shown in the active color or hidden and greyed.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.BottomSheetMessageComfirmationBinding
import app.ui.binding.RadioOptionsBinding3
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SatnaSelectDocumentTypeFragment : BaseFragment<IntraBankTransferViewModel, RadioOptionsBinding3>() {

    /**
     * Stays null until a radio is checked; proceedWithSelection does nothing while it is null.
     */
    var selectedDocumentType: SatnaDocumentType? = null

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): RadioOptionsBinding3 {
        return RadioOptionsBinding3.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.satnaDocumentTypeTitle)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)
        initListeners()
        binding.actionButton.setOnDebouncedClickListener { proceedWithSelection() }
    }

    /**
     * Only the positive-document choice navigates directly. TO_PERSON and TO_COMPANY hand
     * navigation to the dialog's confirm button, and the enum value is passed so the dialog knows
     * which destination to use.
     */
    private fun proceedWithSelection() {
        when (selectedDocumentType) {
            SatnaDocumentType.PSITIVE_DOCUMENT -> {
                val direction = SatnaMoreThan200Navigation.getToDescription()
                findNavController().navigateSafely(direction)
            }

            SatnaDocumentType.TO_COMPANY -> showConfirmDialog(SatnaDocumentType.TO_COMPANY)
            SatnaDocumentType.TO_PERSON -> showConfirmDialog(SatnaDocumentType.TO_PERSON)
            null -> Unit
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // activity is null when the fragment is detached, and then the back press is skipped.
        activity?.onBackPressed()
    }

    @Keep
    enum class SatnaDocumentType {
        PSITIVE_DOCUMENT,
        TO_PERSON,
        TO_COMPANY,
    }

    /**
     * With isVisible true, the three declaration views show and their texts and the title icon use
     * textActive. With false, they hide, radioTwo and radioThree receive
     * setEnabledSelected(false), and the texts switch to textInactive.
     */
    private fun updateDeclarationSection(isVisible: Boolean) {
        binding.titleView.setVisible(isVisible)
        binding.subtitleView.setVisible(isVisible)
        binding.detailView.setVisible(isVisible)
        if (!isVisible) {
            binding.radioTwo.setEnabledSelected(isVisible)
            binding.radioThree.setEnabledSelected(isVisible)
        }
        var color = ContextCompat.getColor(requireContext(), if(isVisible) R.color.textActive else R.color.textInactive)
        // The icon is tinted with the same active or inactive color and set as the right-hand
        // compound drawable of titleView.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.declaration_title_icon)
        drawable?.setTint(ContextCompat.getColor(requireContext(), if(isVisible) R.color.textActive else R.color.textInactive))
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        binding.titleView.setTextColor(color)
        binding.subtitleView.setTextColor(color)
        binding.radioTwo.setTextColor(color)
        binding.detailView.setTextColor(color)
        binding.radioThree.setTextColor(color)
    }

    private fun initListeners() {
        // The radios are kept mutually exclusive by hand. Checking one unchecks the other two,
        // which fires their listeners with isChecked false, and the isChecked guard makes those
        // calls do nothing.
        binding.radioOne.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectedDocumentType = SatnaDocumentType.PSITIVE_DOCUMENT
                binding.radioTwo.setChecked(false)
                binding.radioThree.setChecked(false)
                // Enable button on selection
                binding.actionButton.setEnabledSelected(true)
            }
        }
        binding.radioTwo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectedDocumentType = SatnaDocumentType.TO_PERSON
                binding.radioOne.setChecked(false)
                binding.radioThree.setChecked(false)
                // Enable button on selection
                binding.actionButton.setEnabledSelected(true)
            }
        }
        binding.radioThree.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectedDocumentType = SatnaDocumentType.TO_COMPANY
                binding.radioTwo.setChecked(false)
                binding.radioOne.setChecked(false)
                // Enable button on selection
                binding.actionButton.setEnabledSelected(true)
            }
        }

        // Comparing with true treats every value that is not exactly true as off, so the
        // declaration section is hidden in that case.
        val value = viewModel.getDigitalSignatureFlag()
        updateDeclarationSection(value == true)
    }


    /**
     * Builds an AlertDialog around the confirmation layout with fixed strings; destination decides
     * where the confirm button navigates.
     */
    private fun showConfirmDialog(destination: SatnaDocumentType) {
        val context = requireActivity()
        val subTitle = getString(R.string.confirmDialogMessage)
        val title = getString(R.string.confirmDialogTitle)
        val icon = R.drawable.confirm_dialog_icon
        val positiveText = getString(R.string.confirmDialogConfirm)
        val negativeText = getString(R.string.confirmDialogCancel)
        val iconColor = R.color.textActive

        val builder = AlertDialog.Builder(context, R.style.dialogTheme)
        val binding = BottomSheetMessageComfirmationBinding.inflate(LayoutInflater.from(context))

        builder.setView(binding.root)

        binding.detailText.text = subTitle
        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)

        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, iconColor))

        // The image is shown only for a nonzero resource id.
        if (icon != 0) {
            binding.imgOptionalDialog.setImageResource(icon)
            binding.imgOptionalDialog.setVisible(true)
        }

        binding.btnOptionalDialogConfirm.text = positiveText
        binding.btnOptionalDialogCancel.text = negativeText

        // Assigned once the dialog is created; the buttons dismiss it
        var dialog : AlertDialog? = null

        // Confirm navigates to the documents guide for TO_COMPANY or to document picking for
        // TO_PERSON, then dismisses; any other type only dismisses.
        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            when(destination){
                SatnaDocumentType.TO_COMPANY -> {
                    val direction = SatnaMoreThan200Navigation.getToDocumentsGuide()
                    findNavController().navigateSafely(direction)
                }
                SatnaDocumentType.TO_PERSON -> {
                    val direction = SatnaMoreThan200Navigation.getToPickDocuments()
                    findNavController().navigateSafely(direction)
                }
                else -> {}
            }
            // dialog is assigned before show, so it is non-null by the time a button can be
            // clicked and the !! holds.
            dialog!!.dismiss()
        }

        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }


        binding.captionText.text = title
        // Non-cancelable: back presses and outside taps leave the dialog open, so only the two
        // buttons close it.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }


}
