/*
 * Shows either the introduction page or the more-info page of the broker-as-collateral flow,
 * depending on the isFundCollateralIntroduction argument. onCreate builds the list adapter and
 * asks the shared view model to fetch the matching intro type. onViewCreated observes
 * getSayadRecords, and each response it emits fills the description text, a theme-dependent image
 * and the item list. The continue button appears only on the introduction variant. A confirmation
 * dialog can be built and shown through showOptionalDialog, and its instance is kept in a field so
 * a second copy is not opened while one is showing.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.ResultDialogBinding
import digital.neobank.databinding.BrokerAsCollateralTermsBinding as ListButtonBinding
import digital.neobank.R
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class BrokerAsCollateralTermsFragment : BaseFragment<CollateralViewModel, ListButtonBinding>() {

    private var toolbarMenu = 0
    /**
     * Created in onCreate, so the same adapter survives view recreation and is attached again to
     * the list on each bind.
     */
    lateinit var adapter: IntroAdapter
    /**
     * Kept so a repeated call can detect a dialog that is already showing, and so the button
     * handlers can dismiss it.
     */
    private var optionalDialog: AlertDialog? = null
    private val navigationIcon = R.drawable.ic_close_toolbar

    private val args: BrokerAsCollateralTermsFragmentArgs by navArgs()

    override fun getLeftIconRes(): Int = toolbarMenu

    override fun getRightIconRes(): Int = navigationIcon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = IntroAdapter()

        // Requesting in onCreate fetches once per fragment instance, not again each time the view
        // is rebuilt on return from the back stack.
        viewModel.fetchIntroduction(
            if (args.isFundCollateralIntroduction) IntroType.FUND_COLLATERAL_INTRODUCTION
            else IntroType.FUND_COLLATERAL_MORE_INFO
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.broker_as_collateral_title), Gravity.RIGHT, R.color.toolbar_color)
        // viewLifecycleOwner removes this observer when the view is destroyed. A recreated view
        // therefore gets one fresh observer, not a duplicate.
        viewModel.getSayadRecords().observe(viewLifecycleOwner) { bindIntro(it) }

        binding.actionButton.apply {
            // Hidden on the more-info variant, so that page offers no way forward.
            setVisible(args.isFundCollateralIntroduction)
            setOnDebouncedClickListener {
                findNavController().navigateSafely(R.id.brokerAsCollateralTermsContinue)
            }
        }
    }

    private fun bindIntro(response: BrokerCollateralItemsListResponse) = with(binding) {
        titleText.text = response.introDescription.orEmpty()

        // In dark theme the dark image is used, falling back to the normal image when darkImage is
        // null. In light theme darkImage is ignored, and orEmpty replaces a missing URL before
        // loading.
        val imageUrl = when {
            requireContext().isDarkTheme() -> response.darkImage
                ?: response.imageUrl

            else -> response.imageUrl
        }.orEmpty()
        imgChart.loadUrlImageWithCallback(imageUrl)

        rcDescriptions.apply {
            // The qualified this is needed here. Inside apply, a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@BrokerAsCollateralTermsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // The new items go to the same adapter instance each time, even though the adapter and
        // layout manager are reassigned on every emission.
        adapter.submitList(response.introItems)
    }

    private fun showOptionalDialog(onConfirm: () -> Unit) {
        // Returns early so repeated calls while the dialog is open do not stack a second dialog.
        if (optionalDialog?.isShowing == true) return

        val context = requireContext()
        val message = getString(R.string.optional_dialog_title)
        val caption = getString(R.string.optional_dialog_caption)
        val iconResId = R.drawable.ic_warning_red
        val confirmText = context.getString(R.string.optional_dialog_confirm)
        val cancelText = context.getString(R.string.optional_dialog_cancel)
        val colorResId = R.color.optional_dialog_confirm_color

        optionalDialog = with(AlertDialog.Builder(context, R.style.OptionalDialogStyle)) {
            val dialogBinding = ResultDialogBinding.inflate(layoutInflater)
            setView(dialogBinding.root)

            dialogBinding.run {
                detailText.text = message

                btnOptionalDialogConfirm.apply {
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(context, colorResId))
                }

                if (iconResId != 0) {
                    imgOptionalDialog.setImageResource(iconResId)
                    imgOptionalDialog.setVisible(true)
                }

                btnOptionalDialogConfirm.text = confirmText
                btnOptionalDialogCancel.text = cancelText

                // The callback runs before the dismiss, so its work is started while the dialog is
                // still the stored instance.
                btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    onConfirm()
                    optionalDialog!!.dismiss()
                }
                btnOptionalDialogCancel.setOnDebouncedClickListener {
                    optionalDialog!!.dismiss()
                }

                // The caption is set last, and the created non-cancelable dialog is the final
                // value of this block. That dialog becomes the result of the outer with and is
                // stored in optionalDialog. Because it is non-cancelable, only the two buttons
                // close it.
                run { captionText.text = caption; this@with.setCancelable(false).create() }
            }
        }
        optionalDialog?.show()
    }

    override fun handleRightClick() {
        // The close icon defers to the activity's back handling instead of popping the navigation
        // graph directly.
        activity?.onBackPressed()
    }

    override fun inflateBinding() = ListButtonBinding.inflate(layoutInflater)
}
