/*
 * Shows the installment loan digital-sign failure screen, with a vertical error list backed by a
 * SignErrorAdapter. onViewCreated creates the adapter, then binds it to the RecyclerView, then
 * wires the clicks. The toolbar navigation icon, the confirm button and the back press all finish
 * the host activity instead of popping back within the navigation graph.
 */
package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.FragmentInstallmentLoanDigitalSignFailedBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.ePromissoryNote.SignErrorAdapter
import digital.neobank.features.profile.ePromissoryNote.sign.SignFailedFragmentArgs
import digital.neobank.platform.BaseFragment

class InstallmentLoanDigitalSignFailedFragment :
    BaseFragment<InstallmentLoanViewModel, FragmentInstallmentLoanDigitalSignFailedBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initInstanceError, which hands this lateinit adapter to the RecyclerView
        // and would throw if it were still uninitialized.
        adapter = SignErrorAdapter()
        setToolbar(getString(R.string.empty), 5, R.color.toolbarDefault)

        initInstanceError()
        initClicks()
    }

    private fun initClicks() {
        setNavigationClickListener { closeScreen() }
        binding.btnConfirm.setOnDebouncedClickListener { closeScreen() }
    }

    private fun initInstanceError() {
        binding.errors.also {
            it.adapter = adapter
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        }
    }

    override val themeResId: Int = 0
    val errors = mutableListOf<String>()
    lateinit var adapter: SignErrorAdapter
    val navArgs by navArgs<SignFailedFragmentArgs>()

    override fun inflateBinding() = FragmentInstallmentLoanDigitalSignFailedBinding.inflate(layoutInflater)

    override fun onBackPress() {
        closeScreen()
    }

    private fun closeScreen() {
        // Finishing the activity closes every fragment it hosts, so the whole sign flow is left,
        // not just this screen.
        this@InstallmentLoanDigitalSignFailedFragment.requireActivity().finish()
    }

    override fun loadingResId() = R.drawable.layout_data_loading

}
