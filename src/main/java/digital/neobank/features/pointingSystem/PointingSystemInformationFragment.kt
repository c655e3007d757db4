/*
 * Main points page: shows the user's balance, an optional notice, a description, a list of
 * special-service terms and a stats list. Both adapters are created in onCreate, which the
 * fragment lifecycle runs before onViewCreated, so they exist when the view is wired.
 * onViewCreated binds the four clickable controls, attaches the stats list, asks PointsViewModel
 * to load the user's points and observes userPoint. Three controls navigate to the history screen,
 * the earning guide and the spending guide. The fourth shows a fixed guide message in a dialog.
 * Each points result fills the texts and the notice visibility, and it passes the terms and stats
 * to their adapters.
 */
package digital.neobank.features.pointingSystem

import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.FragmentPointingSystemInformationBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showDescriptionDialog as showAlert
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.points.PointingSystemInfoFragmentArgs
import digital.neobank.features.points.PointsViewModel
import digital.neobank.features.points.UserPointResponse
import digital.neobank.platform.BaseBindingFragment

class PointingSystemInformationFragment :
    BaseBindingFragment<PointsViewModel, FragmentPointingSystemInformationBinding>() {
    override fun backIconRes(): Int = R.drawable.ic_back

    override fun createBinding() = FragmentPointingSystemInformationBinding.inflate(layoutInflater)

    override fun navigationMenuRes() = 0

    /**
     * Feeds the infoList recycler with the stats from each points result.
     */
    private lateinit var adapter: PointingSystemStatsAdapter
    /**
     * Feeds the conditions recycler with the special-service terms.
     */
    private lateinit var conditionAdapter: PointingSystemConditionAdapter

    val args: PointingSystemInfoFragmentArgs by navArgs()


    private fun setupObservers() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.pointing_system), Gravity.RIGHT, R.color.toolbar_background)

        requireViewBinding().btnPointingSystemHistory.setOnDebouncedClickListener { navigateToHistory() }
        requireViewBinding().btnHowToGetPoints.setOnDebouncedClickListener { navigateToHowToGetPoints() }
        requireViewBinding().btnHowToUsePoints.setOnDebouncedClickListener { navigateToHowToUsePoints() }
        requireViewBinding().guidLink.setOnDebouncedClickListener { showMessage() }



        // The stats adapter is attached here once per view, while the conditions list is attached
        // inside the result callback.
        requireViewBinding().infoList.apply {
            this.adapter = this@PointingSystemInformationFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // The load is requested on each view creation, so returning to this page fetches the
        // points again.
        viewModel().loadUserPoint()
        viewModel().userPoint.observe(viewLifecycleOwner, ::onUserPointsLoaded)
    }

    private fun showMessage() {
        // showAlert is the imported showDescriptionDialog, called on the host activity with the
        // guide text.
        requireActivity().showAlert(getString(R.string.pointing_system_guide_message))
    }

    private fun navigateToHistory() {
        findNavController().navigateSafely(
            PointingSystemInformationFragmentDirections
                .actionPointingSystemInformationFragmentToPointingSystemHistoryFragment()
        )
    }

    private fun navigateToHowToGetPoints() {
        findNavController().navigateSafely(
            PointingSystemInformationFragmentDirections
                .actionPointingSystemInformationFragmentToPointingSystemHowToGetPointsFragment()
        )
    }

    private fun navigateToHowToUsePoints() {
        findNavController().navigateSafely(
            PointingSystemInformationFragmentDirections
                .actionPointingSystemInformationFragmentToPointingSystemHowToUsePointsFragment()
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Forwards the press to the hosting activity after the base class handles it; nothing is
        // forwarded when the fragment is detached.
        activity?.onBackPressed()
    }

    private fun onUserPointsLoaded(response: UserPointResponse) {
        // A null balance shows an empty text, and a value such as 1250 is shown as "1250".
        requireViewBinding().tvPoint.text = response.point?.toString() ?: ""
        requireViewBinding().tvWarning.text = response.mainPageNotice ?: ""
        requireViewBinding().tvDescription.text = response.mainPageDescription ?: ""
        requireViewBinding().tvConditionsTitle.text = response.mainPageSpecialServicesTermsTitle ?: ""
        requireViewBinding().tvConditionsTitle.text = response.mainPageSpecialServicesTermsTitle ?: ""
        // The notice text and its attention icon are shown only when the notice is non-null and
        // non-empty, so an empty string hides both.
        requireViewBinding().tvWarning.setVisible(!response.mainPageNotice.isNullOrEmpty())
        requireViewBinding().imgAttention.setVisible(!response.mainPageNotice.isNullOrEmpty())

        // The conditions adapter and a new layout manager are set again for each result.
        requireViewBinding().rcCreditCardConditions.apply {
            this.adapter = conditionAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // Null terms leave the conditions adapter with whatever it held before.
        response.mainPageSpecialServicesTerms?.let {
            conditionAdapter.setItems(it)
        }

        // Null stats likewise keep the earlier stats list.
        response.stats?.let {
            adapter.setItems(it)
        }

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Creating the adapters here rather than in onViewCreated keeps the same instances when
        // the view is recreated.
        adapter = PointingSystemStatsAdapter()
        conditionAdapter = PointingSystemConditionAdapter()
    }
}
