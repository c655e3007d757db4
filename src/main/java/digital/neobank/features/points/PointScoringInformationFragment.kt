/*
 * Shows the user's point balance. On view creation it sets the toolbar, asks PointsViewModel for
 * the summary and writes each observed value into the footer. The left toolbar icon navigates to
 * pointsLeftAction, and the right one goes back. One button returns to the caller according to the
 * nav argument, the other opens howToGain. Product clicks from the adapter open that product's
 * link.
 */
package digital.neobank.features.points

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.AnimatedScrollBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.PointDto
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlin.math.abs

class PointScoringInformationFragment :
    BaseFragment<PointsViewModel, AnimatedScrollBinding>() {

    /**
     * Keeps the last balance received and stays 0 until a non-null summary arrives.
     */
    var points: Long = 0

    /**
     * Despite its name this is returned as the right toolbar icon, and titleResId below is the
     * left icon.
     */
    private val layoutResId = R.drawable.points_right_icon
    private val titleResId = R.drawable.points_left_icon
    val navArgs: PointScoringInformationFragmentArgs by navArgs()
    val adapter = PointProductAdapter()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreenData()
    }

    private fun setupScreenData() {
        setToolbar(
            getString(R.string.pointsTitle),
            Gravity.RIGHT,
            R.color.toolbarTint
        )
        // The load is requested on every view creation, and the observer is bound to the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel.loadPointSummary()
        viewModel.pointSummary.observe(viewLifecycleOwner) {
            onPointsChanged(it)
        }
        adapter.clickListener = { onProductClick(it) }

        binding.btnVamino.setOnDebouncedClickListener {
            onBackClick()
        }
        binding.btnHowtoGain.setOnDebouncedClickListener {
            onHowToGainClick()
        }

    }

    /**
     * A null summary leaves both the field and the footer unchanged.
     */
    private fun onPointsChanged(state: PointDto?) {
        state?.apply {
            points = this.point
            // Zero counts as non-negative. For point = -30 the footer reads "30" followed by
            // negativePointsSuffix.
            binding.footerText.text = if (point >= 0) {
                point.toString() + getString(R.string.pointsTitle)
            } else {
                abs(point).toString() + getString(R.string.negativePointsSuffix)
            }
        }
    }

    private fun onProductClick(product: ProductDto) {
        // A product without an action link ignores the click, and so does a click made while no
        // activity is attached.
        product.actionLink?.apply {
            activity?.let { it.openLink(this) }
        }
    }

    override fun getLeftIconRes(): Int {
        return titleResId
    }

    override fun handleLeftClick() {
        Navigation.findNavController(requireView()).navigate(
            R.id.pointsLeftAction
        )
    }

    private fun onBackClick() {
        // isFromVamino chooses between popping back to the previous destination and switching
        // MainActivity to its specials tab.
        if (navArgs.isFromVamino) {
            findNavController().popBackStack()
        } else {
            (activity as MainActivity).selectSpecialsTab()
        }
    }

    private fun onHowToGainClick() {
        Navigation.findNavController(requireView()).navigateSafely(
            R.id.howToGain
        )
    }

    override fun getRightIconRes(): Int {
        return layoutResId
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun inflateBinding(): AnimatedScrollBinding =
        AnimatedScrollBinding.inflate(layoutInflater)
}
