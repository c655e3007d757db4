/*
 * Shows the bills of the last car-service payment in a vertical list. The list uses a
 * CarServiceBillAdapter created once in onCreate, which therefore outlives any single view. After
 * the view is created, carServiceBillFlow and a success handler are passed to CoroutineLauncher,
 * and the handler submits the bills. The action button navigates to the home destination, and the
 * right toolbar icon pops the back stack.
 */
package digital.neobank.features.carServices.transferDetails

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.CarServicesTransferDetailsBinding as FadingScrollBinding
import digital.neobank.R
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.CoroutineLauncher
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class CarServicesTransferDetailsFragment : BaseFragment<CarServicesViewModel, FadingScrollBinding>() {

    /**
     * Nothing in this class changes it, so getLeftIconRes always returns 0.
     */
    private var leftIcon: Int = 0
    lateinit var adapter: CarServiceBillAdapter

    override fun getLeftIconRes() = leftIcon

    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here rather than in onViewCreated so the same instance, and the
        // list it holds, is reused when the view is recreated.
        adapter = CarServiceBillAdapter()
    }

    override fun inflateBinding(): FadingScrollBinding =
        FadingScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transfer_details_title), Gravity.RIGHT, R.color.toolbar_color)
        with(binding) {

            rcTransferDetails.adapter = adapter
            rcTransferDetails.overScrollMode = View.OVER_SCROLL_NEVER
            rcTransferDetails.layoutManager = LinearLayoutManager(
                rcTransferDetails.context, LinearLayoutManager.VERTICAL, false
            )
            CoroutineLauncher.launch(this@CarServicesTransferDetailsFragment,
                flow = viewModel.carServiceBillFlow,
                doOnSuccess = { response ->
                    response?.lastPayment?.bills?.let {
                        adapter.submitList(it)
                    }

                })

            actionButton.setOnClickListener {
                NavHostFragment.findNavController(this@CarServicesTransferDetailsFragment)
                    .navigateSafely(R.id.home_destination)
            }
        }

    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here before the view is torn down.
        binding.rcTransferDetails.adapter = null
        super.onDestroyView()
    }

    override fun handleRightClick() {
        NavHostFragment.findNavController(this).popBackStack()
    }

}
