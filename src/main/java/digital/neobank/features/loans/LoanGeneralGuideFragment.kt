/*
 * Shows a loan type's guide: an icon, a title and a list of detail items, all read once from
 * loanInfoLiveData in the shared InstallmentLoanViewModel, plus a confirm button that routes
 * onward. Tapping any detail item deep-links into the points system hosted by
 * NewPointingSystemActivity. The confirm path depends on loanTypeResultLiveData. A type marked as
 * not installment either pops back or fetches details, and the productsLiveData results are fed
 * back through setProductsInfo. Any other type observes productsLiveData to choose between an
 * alert dialog and the product list, and also navigates to the advance agreement screen.
 */
package digital.neobank.features.loans

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ImageListBinding
import digital.neobank.R
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.GetUserProductsGeneralInfoByLoanTypeResponse
import digital.neobank.features.loans.installmentLoan.InfoDetail
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.newPointingSystem.NewPointingSystemActivity
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class LoanGeneralGuideFragment : BaseFragment<
        InstallmentLoanViewModel,
        ImageListBinding>() {

    /**
     * Never reassigned in this class, so getLeftIconRes returns 0.
     */
    private var layoutId: Int = 0

    /**
     * Shared by the RecyclerView and the item click listener set in onViewCreated.
     */
    val adapter = InfoDetailAdapter()

    override fun handleLeftClick() {
        findNavController().navigateUp()
    }

    override fun getRightIconRes(): Int = R.drawable.ic_detail_blue

    override fun getLeftIconRes(): Int {
        return layoutId
    }

    override fun inflateBinding() = ImageListBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        //set title
        setToolbar(getString(R.string.loan_info_title), Gravity.RIGHT, R.color.toolbar_color)

        // Events from the activity are not handled here
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }


        with(binding.itemList) {

            adapter = this@LoanGeneralGuideFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        }
        // This is a one-time read, not an observer, so later changes to loanInfoLiveData do not
        // redraw the screen. A null response falls back to the default title, an empty icon URL
        // and a null list.
        val response =
            viewModel.loanInfoLiveData.value

        binding.actionButton.setVisible(true)

        // Picks the dark or light icon URL to match the activity's current theme.
        val icon = if (requireActivity().isDarkTheme())
            response?.darkIcon
        else response?.lightIcon

        val title = response?.title
            ?: getString(R.string.loan_info_title)

        // Replaces the title set at the start of onViewCreated, once the response title (or the
        // same default) is known.
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_color)

        binding.iconImage.loadUrlImageWithCallback(icon ?: "")

        adapter.submitList(response?.infoDetails)

        // Both item and position are ignored, so every row opens the same points-system screen.
        adapter.itemClickListener = { item, position ->
            openPointingSystemFromDetail(item)
        }


        binding.actionButton.setOnSafeClick {
            navigateOnConfirm()


        }


    }
    private fun navigateOnConfirm() {
        val type = viewModel.loanTypeResultLiveData.value
        // Only an explicit false takes this branch; a null type or null flag falls through to the
        // installment path below.
        if (type?.isInstallment == false) {
            // Checks whether the current back stack entry is the loan types destination; if so,
            // confirming just pops it.
            val isFirstRoute = findNavController().currentBackStackEntry?.destination?.id == R.id.idLoanTypesFragment
            val isFirstRouteUp = isFirstRoute
            if (isFirstRouteUp) {
                findNavController().popBackStack()
            } else {
                // Falls back to an empty id when no loan type has been stored.
                viewModel.fetchLoanTypeDetails(viewModel.loanTypeResultLiveData.value?.id ?: "")

                // Each emission of productsLiveData is passed to setProductsInfo while this view
                // is alive.
                viewModel.productsLiveData.observe(viewLifecycleOwner) {
                    submitResponse(it!!)
                }
            }
            return
        }
        // The observer is registered before navigating away, so handleAlert runs on every
        // productsLiveData emission while this view's lifecycle is active.
        viewModel.productsLiveData.observe(viewLifecycleOwner) {
            handleAlert(it)

        }
        findNavController().navigateSafely(R.id.idAdvanceAgreementFragment)
    }


    private fun handleAlert(response: GetUserProductsGeneralInfoByLoanTypeResponse) {
        // The alert needs showAlert to be exactly true and an incomplete profile. For example,
        // showAlert = null, or a complete profile, goes straight to the product list.
        if (response.showAlert == true
            && !viewModel.isProfileComplete()
        ) {
            showAlertDialog(
                title = response.alertTitle.orEmpty(),
                description = response.alertDescription.orEmpty(),
            )

        } else {
            findNavController().navigateSafely(R.id.idLoanProductsFragment)
        }
    }
    /**
     * Shows an alert dialog using ViewBinding for the inflated content.
     */
    private fun showAlertDialog(
        title: String,
        description: String
    ) {
        // Declared before the dialog exists so the button lambdas below can dismiss it once it is
        // assigned after create().
        var dialog: AlertDialog? = null
        val context = requireContext()
        val icon = R.drawable.ic_info_blue
        val positiveLabel = context.getString(R.string.feature_purchase_ten_million_term_description)
        val negativeLabel = context.getString(R.string.feature_purchase_ten_million_start_description)
        val descriptionColorId = R.color.dialog_confirm_color
        val builder = AlertDialog.Builder(
            context,
            R.style.DialogTheme
        )
        val binding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding.root)

        // Set title
        binding.txtOptionalDialogTitle.text = title
        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, descriptionColorId))
        if (icon != 0) {
            binding.imgOptionalDialog.setImageResource(icon)
            binding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, so its label and click handler are set but not reachable by
        // the user.
        binding.btnOptionalDialogCancel.setVisible(false)

        // Set button text
        binding.btnOptionalDialogConfirm.text = positiveLabel
        binding.btnOptionalDialogCancel.text = negativeLabel
        binding.btnOptionalDialogConfirm.setOnSafeClick {
            dialog?.dismiss()
        }
        binding.btnOptionalDialogCancel.setOnSafeClick {
            dialog?.dismiss()

        }

        binding.txtOptionalDialogMessage.text = description
        // With cancel disabled and the cancel button hidden, the confirm button is the only way to
        // close the dialog.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        // Every dismissal, including the confirm button's, goes through dismissAndNavigate.
        alertDialog.setOnDismissListener { dismissAndNavigate(it) }
        alertDialog.show()
    }
    private fun submitResponse(response: GetUserProductsGeneralInfoByLoanTypeResponse) {
        viewModel.setProductsInfo(response)
    }
    /**
     * Navigates to the product list first, then sets the transaction flag in the view model; the
     * dialog argument is not used.
     */
    private fun dismissAndNavigate(di: DialogInterface) {
        findNavController().navigateSafely(R.id.idLoanProductsFragment)
        viewModel.setTransactionFlag(true)
    }


    private fun openPointingSystemFromDetail(data: InfoDetail) {
        openPointingSystem()
    }

    private fun openPointingSystem() {
        // Opens the points-system graph at its main destination with no arguments.
        requireContext().sendDeepLinkIntent(
            R.navigation.pointing_system_nav_graph,
            R.id.pointingSystemMainFragment,
            null,
            NewPointingSystemActivity::class.java
        )
    }

    /**
     * Routes through the back-pressed dispatcher, so any registered back callbacks run before the
     * default back action.
     */
    override fun handleRightClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
