/*
 * Shows the user's point balance and a credit card whose gauges animate using the first product of
 * the running-credits result. Data flows from the view model. bindViews observes pointObj, writes
 * the coin count, then requests running credits and passes each result to bindProducts.
 * bindProducts fills in the amounts, the guide list, the animations and the button handlers.
 * bindViews runs on every resume, on swipe refresh and on each liveEvent from the host activity,
 * and the receive button opens a dialog only for a product with a pending request amount.
 */
package digital.neobank.features.points

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.GaugeRefreshBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.PointDto
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.features.newPointingSystem.NewPointingSystemActivity
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class CreditLevelFragment : BaseFragment<PointsViewModel, GaugeRefreshBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private val leftIconId = R.drawable.ic_toolbar_left_icon
    private var menuId = 0
    /**
     * Last point balance from pointObj, converted to Long; stays 0 until a non-null PointDto
     * arrives.
     */
    var point: Long = 0
    val infoAdapter = ProductAdapter()
    /**
     * Backs recyclerViewCredit; its guides are replaced with the first product's productGuides
     * whenever products are bound.
     */
    val guideAdapter = CreditLevelAdapter()

    override fun getLeftIconRes() = leftIconId
    override fun getRightIconRes() = menuId

    override fun handleLeftClick() {
        // The bottom nav is hidden before navigating, unless the current back stack destination is
        // already pointsFragment.
        if (findNavController().currentBackStackEntry?.destination?.id != R.id.pointsFragment)
            (activity as MainActivity).setBottomNavVisible(false)
        // setIsFromVamino(true) marks the points screen as opened from this one.
        findNavController().navigate(PointsNavDirections.toPointsAction().setIsFromVamino(true))
    }

    override fun onResume() {
        super.onResume()
        // Rebinds on each resume so the balance and credits are refreshed after returning; each
        // call registers another pointObj observer.
        bindViews()
    }

    override fun inflateBinding(): GaugeRefreshBinding = GaugeRefreshBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.credit_title), 17, R.color.toolbar_title)
        viewModel.getProductsResult()
        binding.swipeRefresh.isRefreshing = false
        // Pull-to-refresh stops the spinner at once and rebinds directly, instead of going through
        // onRefresh.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            bindViews()
        }
        binding.recyclerViewCredit.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewCredit.adapter = guideAdapter
        binding.recyclerViewCredit.isNestedScrollingEnabled = false
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            bindViews()
        }
        binding.btnHowtoGain.setOnDebouncedClickListener {
            requireContext().sendDeepLinkIntent(R.navigation.pointing_system_nav_graph, R.id.pointingSystemMainFragment, null, NewPointingSystemActivity::class.java)
        }
        // The loading overlay on MainActivity is toggled only outside pointsFragment, and the
        // bottom nav is hidden while loading; the casts require a MainActivity host.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (findNavController().currentBackStackEntry?.destination?.id != R.id.pointsFragment) {
                (activity as MainActivity).showLoading(isLoading)
                (activity as MainActivity).setBottomNavVisible(!isLoading)
            }
        }
    }

    private fun bindViews() {
        // A null PointDto skips only the coin update; running credits are still requested with
        // false and observed into bindProducts.
        viewModel.pointObj.observe(viewLifecycleOwner) { it: PointDto? ->
            if (it != null) {
                point = it.point.toLong()
                binding.orangeCoin.tvCoin.text = point.toString()
            }
            viewModel.getRunningCredits(false)
            // Each pointObj emission adds a new runningCredits observer on top of earlier ones.
            viewModel.runningCredits.observe(viewLifecycleOwner) { bindProducts(it) }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun bindProducts(res: AvailableProductsResponseDto) {
        // A null or empty product list leaves the card in its layout state and sets only the
        // click handlers below.
        if ((res.products?.size ?: 0) > 0) {
            binding.card.visibility = View.VISIBLE
            binding.card.isEnabled = true
            val animVamino = ValueAnimator.ofInt(0, 0)
            val productInfo = res.products!![0]
            animVamino.setDuration(2000L)
            binding.tvRemainingAmount.setFormattedAmount(productInfo.maximumAmount)
            binding.tvReceivedAmount.setFormattedAmount(productInfo.deptAmount)
            binding.tvCurrentCreditAmount.setFormattedAmount(productInfo.creditAmount)
            val amount = if (productInfo.creditAmount != 0.0) productInfo.creditAmount * 100 / productInfo.creditAmount else 0.0
            // Used share of the credit in percent: creditAmount 1000 and maximumAmount 400 give
            // (1000 - 400) * 100 / 1000 = 60; zero credit yields 0 to avoid dividing by zero.
            val remainedAmount =
                if (productInfo.creditAmount != 0.0) (productInfo.creditAmount - productInfo.maximumAmount) * 100 / productInfo.creditAmount else 0.0
            val animRemain = ValueAnimator.ofInt(0, amount.toInt())
            animRemain.setDuration(2000L)
            val divParam = 0f
            val animProgress = ValueAnimator.ofFloat(divParam, remainedAmount.toFloat())
            animProgress.setDuration(2000L)
            // The crosh view stays hidden until animRemain reaches its end; animProgress then
            // sweeps it from 0 to remainedAmount over 2 s.
            binding.creditLevelCroshView.visibility = View.INVISIBLE
            animProgress.addUpdateListener {
                binding.creditLevelCroshView.setPercent(animProgress.animatedValue.toString().toFloat())
            }
            // Each integer frame of animRemain drives the percent of vaminoCultureView and the cup
            // percent of both gauge views.
            animRemain.addUpdateListener {
                binding.vaminoCultureView.setPercent(animRemain.animatedValue.toString().toInt())
                binding.vaminoCultureView.setCupPercent(animRemain.animatedValue.toString().toInt())
                binding.creditLevelCroshView.setCupPercent(animRemain.animatedValue.toString().toInt())
                // This check chains the two animations: with amount 100, only the frame whose
                // value is 100 reveals the crosh view and starts animProgress.
                if (animRemain.animatedValue.toString().toFloat() == amount.toFloat()) {
                    binding.creditLevelCroshView.visibility = View.VISIBLE
                    animProgress.start()
                }
            }
            animRemain.start()
            // Receiving is enabled only when maximumAmount is positive; zero or a negative value
            // disables the button.
            if (productInfo.maximumAmount > 0.0) {
                binding.btnReceiveService.isEnabled = true
            } else {
                binding.btnReceiveService.isEnabled = false
            }
            binding.btnReceiveService.setOnDebouncedClickListener {
                // The handler captures the first product, so the dialog reflects the latest bound
                // result.
                showPendingRequestDialog(productInfo)
            }
            if (res.products?.size!! > 0) {
                guideAdapter.guides = res.products!![0].productGuides
            }
        }
        binding.btnAdvanceMoneyDetailInstallment.setOnDebouncedClickListener {
        }
        // Set even when there are no products; opens the link stored in vamino_info_link through
        // the activity.
        binding.tvVaminoInfo.setOnDebouncedClickListener {
            activity?.openLink(getString(R.string.vamino_info_link))
        }
    }

    private fun showPendingRequestDialog(productInfo: ProductInfo) {
        // Only a nonzero pendingRequestAmount shows the dialog; otherwise a click on the receive
        // button does nothing.
        if (productInfo.pendingRequestAmount != 0.0) {
            var dialog: AlertDialog? = null
            val hostActivity = requireActivity()
            val title = getString(R.string.pending_request_title)
            val message = getString(R.string.pending_request_message)
            val icon = R.drawable.ic_info_dialog
            val confirmText = getString(R.string.save_table_meetings)
            val cancelText = hostActivity.getString(R.string.cancel)
            val confirmTextColor = R.color.dialog_confirm_text
            val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogStyle)
            val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            val confirmButton = dialogBinding.btnOptionalDialogConfirm
            confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmTextColor))
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // Cancel is hidden and the dialog is not cancelable, so the confirm button is the only
            // way to close it.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // dialog is assigned from create() before show(), so it is set by the time this
                // click can fire.
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val createdDialog = builder.create()
            dialog = createdDialog
            createdDialog.show()
        }
    }

    override fun onRefresh() {}
}
