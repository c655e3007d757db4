/*
 * Shows the user's point totals. onViewCreated asks the view model to load them, and for each
 * UserPointOverall emitted, bindOverall writes the available, frozen, freeze-expired, expired and
 * spent counts into five text fields. The right toolbar icon navigates back.
 */
package digital.neobank.features.newPointingSystem.history

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.ScrollCardLayoutBinding
import digital.neobank.features.newPointingSystem.PointingSystemViewModel
import digital.neobank.features.newPointingSystem.UserPointOverall
import digital.neobank.platform.BaseFragment

class NewPointingSystemInfoFragment :
    BaseFragment<PointingSystemViewModel, ScrollCardLayoutBinding>() {

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun getLeftIconRes(): Int = topBarIconRes


    private var topBarIconRes: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding(): ScrollCardLayoutBinding =
        ScrollCardLayoutBinding.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.pointingInfoTitle), Gravity.RIGHT, R.color.toolbarColor)

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and a
        // later emission does not touch a released binding.
        viewModel.loadUserPoints()
        viewModel.userPoints.observe(viewLifecycleOwner) {
            bindOverall(it)
        }


    }

    private fun bindOverall(overall: UserPointOverall) = binding.run {
        // A null count sets null text, which leaves the field empty rather than showing the word
        // null.
        text2Id.text = overall.availablePoints?.toString()
        text4Id.text = overall.frozenPoints?.toString()
        text6Id.text = overall.freezeExpiredPoints?.toString()
        text8Id.text = overall.expiredPoints?.toString()
        text10Id.text = overall.spentPoints?.toString()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }
}
