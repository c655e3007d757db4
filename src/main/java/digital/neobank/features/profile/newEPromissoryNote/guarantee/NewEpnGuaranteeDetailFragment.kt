/*
 * Shows the guarantee details from the current value of ownerChangeLiveData, read in onResume
 * instead of being observed. It rebinds every time the screen comes to the foreground, but not
 * when the value changes while the screen is visible. Each text falls back to a placeholder when
 * the model or that field is null, and the amount falls back to 0.0. One confirmation line has a
 * phrase coloured orange and, when tapped, opens the draft PDF. The button is enabled only while
 * the checkbox is ticked.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailsBinding
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewEpnGuaranteeDetailFragment : BaseFragment<EpnPromissoryNoteViewModel, DetailsBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int =
        R.drawable.ic_export_out

    override fun inflateBinding(): DetailsBinding {
        return DetailsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.guarantee_title), Gravity.RIGHT, R.color.toolbarTint)
        registerBackPressCallback { onBackPressed() }
    }

    /**
     * Because binding runs on every resume, coming back from the PDF viewer rebinds with whatever
     * value is current, and each listener below is replaced instead of added twice.
     */
    override fun onResume() {
        super.onResume()
        val model = viewModel.ownerChangeLiveData.value
        bindResponse(model)
    }

    private fun bindResponse(model: CreateEpnActionResponse?) {

        // With a null model or amount, 0.0 is formatted, so a zero amount shows instead of the
        // placeholder.
        binding.label1.setFormattedAmount(model?.amount ?: 0.0)
        binding.label2.text = model?.treasuryId ?: getString(R.string.noValuePlaceholder)
        binding.label3.text = model?.epnReasonTitle ?: getString(R.string.noValuePlaceholder)
        binding.label4.text = model?.promissoryCreationDate ?: getString(R.string.noValuePlaceholder)
        binding.label5.text = model?.persianDueDate ?: getString(R.string.noValuePlaceholder)
        binding.label6.text = model?.agentBankName ?: getString(R.string.noValuePlaceholder)
        binding.label7.text = model?.ownerFullName ?: getString(R.string.noValuePlaceholder)
        binding.label8.text = model?.ownerIdentityNumber ?: getString(R.string.noValuePlaceholder)
        binding.label9.text = model?.issuerFullName ?: getString(R.string.noValuePlaceholder)
        binding.label10.text = model?.issuerIdentityNumber ?: getString(R.string.noValuePlaceholder)
        binding.label11.text = model?.requesterFullName ?: getString(R.string.noValuePlaceholder)
        binding.label12.text = model?.requesterNationalId ?: getString(R.string.noValuePlaceholder)

        // A person is shown as such; any other type, including null, is shown as legal (the note's client
        // types have no foreign person).
        when (model?.ownerClientType) {
            ClientType.INDIVIDUAL -> binding.label13.text = getString(R.string.individualClientLabel)
            else -> binding.label13.text = getString(R.string.legalClientLabel)
        }

        when (model?.issuerClientType) {
            ClientType.INDIVIDUAL -> binding.label14.text = getString(R.string.individualClientLabel)
            else -> binding.label14.text = getString(R.string.legalClientLabel)
        }

        // The replace is a literal, case-sensitive match; if the resource text lacks this exact
        // phrase, the string is unchanged and nothing is coloured.
        val orangePart = "پیش نویس سفته"
        val confirmText = getString(R.string.resourceIdConfirmText)
        val spannableString = confirmText.replace(
            orangePart,
            "<font color='#FF8C22'>$orangePart</font>",
            false,
        )
        // Html.fromHtml turns the inserted font tag into coloured text, so the highlight depends
        // on this parse.
        binding.label15.text = Html.fromHtml(spannableString)
        binding.label15.setOnDebouncedClickListener {
            // With no model or no draftUrl the tap does nothing; otherwise the URL is stored in
            // the view model before navigating to the viewer.
            model?.draftUrl?.let {
                viewModel.setDraftUrl(it)
                findNavController().navigateSafely(NewEpnGuaranteeDetailFragmentDirections.actionNewEpnGuaranteeDetailFragmentToNewEPNPDFViewerFragment2())
            }
        }
        // The button is matched to the checkbox's current state before the listener is set,
        // because a resumed view can already hold a ticked box.
        binding.button.setButtonEnabled(binding.checkBox.isChecked)
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            binding.button.setButtonEnabled(binding.checkBox.isChecked)
        }
        binding.button.setOnDebouncedClickListener {
            navigateToNextStep()
        }
    }

    private fun navigateToNextStep() {
        findNavController().navigateSafely(R.id.epnGuaranteeNextDestination)
    }

    /**
     * Back here pops only one destination, while the individual detail screen pops to home.
     */
    fun onBackPressed() {
        findNavController().popBackStack()
    }
}
