/*
 * Shows the standing order terms screen and, when asked, the agreement step before going on. The
 * view model's list request starts in onCreate, once per fragment instance rather than on each
 * view rebuild. The observed response fills the guide and rules links and two read-only text
 * lists. The navigation argument decides whether the checkbox, agreement text, divider and confirm
 * button appear. Checking the box enables the confirm button, and the view model's selection flag
 * picks its destination.
 */
package digital.neobank.features.standingOrder

import digital.neobank.R

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.CheckboxListTermsBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class StandingOrderTermsAndRulesFragment :
    BaseFragment<StandingOrderViewModel, CheckboxListTermsBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.resource_id_submit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading indicator is suppressed because this fetch only feeds the text lists shown
        // below the toolbar.
        viewModel.loadStandingOrderList(showLoading = false)
    }

    override fun inflateBinding(): CheckboxListTermsBinding =
        CheckboxListTermsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.resourceIdInfo),
            Gravity.RIGHT,
            R.color.resourceIdMainPassive
        )
        // With no arguments bundle the flag falls back to false, so the agreement controls stay
        // hidden.
        val showButton = arguments
            ?.let { StandingOrderTermsAndRulesFragmentArgs.fromBundle(it).showButton }
            ?: false
        if (showButton) {
            binding.dividerAgreement.setVisible(true)
            binding.btnConfirm.setVisible(true)
            binding.cbTermAndRules.setVisible(true)
            binding.tvAgreement.setVisible(true)
        } else {
            binding.dividerAgreement.setVisible(false)
            binding.btnConfirm.setVisible(false)
            binding.cbTermAndRules.setVisible(false)
            binding.tvAgreement.setVisible(false)
        }
        val first = getString(R.string.termsAgreementText)
        // The exact phrase is matched case-sensitively and wrapped in an orange font tag; if the
        // string resource lacks it, the text is shown unchanged.
        val second = first.replace(
            "قوانین و مقررات",
            "<font color='#FF8C22'>قوانین و مقررات</font>",
            false
        )
        binding.tvAgreement.text = Html.fromHtml(second)
        // Nested scrolling is turned off on both lists so they scroll together with the enclosing
        // screen.
        binding.rcDescriptions.isNestedScrollingEnabled = false
        binding.rcNotes.isNestedScrollingEnabled = false

        viewModel.listEvents.observe(viewLifecycleOwner) { response ->
            if (response == null) {
                // A null response is skipped, so any content already bound stays on screen.
                return@observe
            }
            bindTermsContent(response)
        }
        // The confirm button's enabled and selected state follows the checkbox; nothing here sets
        // it before the first change.
        binding.cbTermAndRules.setOnCheckedChangeListener { _, isChecked ->
            binding.btnConfirm.setEnabledSelected(isChecked)
        }
        binding.btnConfirm.setDebouncedClickListener {
            // The destination is read from the view model at click time, not when the view is
            // created.
            findNavController().navigateSafely(
                if (viewModel.isSelectionEnabled()) {
                    R.id.resource_id_terms_and_rules
                } else {
                    R.id.resourceIdAlternateStep
                }
            )
        }
    }

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun bindTermsContent(response: StandingOrderListResponse) {
        // Each link gets a click listener only when its URL is non-null; otherwise this method
        // adds none.
        response.websiteUrl?.let { url ->
            binding.tvGuide.setDebouncedClickListener { activity?.openLink(url) }
        }
        response.rulesUrl?.let { url ->
            binding.tvAgreement.setDebouncedClickListener { activity?.openLink(url) }
        }
        // A null list is treated as empty, so the recycler is still set up with no items.
        val terms = response.termsDescriptions.orEmpty()
        binding.rcDescriptions.setupOptionList(
            terms.toTypedArray<String?>(),
            selectable = false,
            multiSelect = false
        )

        val terms2 = response.termsPoints.orEmpty()
        // Only the notes title is hidden for an empty points list; the descriptions section has no
        // such check.
        binding.tvNotesTitle.isVisible = terms2.isNotEmpty()
        binding.rcNotes.setupOptionList(
            terms2.toTypedArray<String?>(),
            selectable = false,
            multiSelect = true
        )
    }
}
