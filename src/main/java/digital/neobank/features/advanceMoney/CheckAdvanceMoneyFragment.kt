/*
 * Shows an empty-state screen titled for checking advance money, with a close icon on the right
 * and no left icon. Tapping that icon triggers the activity's back press. The registered
 * back-press callback then finishes the whole activity.
 */
package digital.neobank.features.advanceMoney

import android.os.Bundle
import android.view.View

import app.ui.binding.EmptyStateBinding
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class CheckAdvanceMoneyFragment : BaseFragment<AdvanceMoneyViewModel, EmptyStateBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes() = R.drawable.close

    override fun inflateBinding() =
        EmptyStateBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.check_advance_money_title)
        setToolbar(title)

        // System back ends the activity here instead of the default back handling.
        registerBackPressCallback {
            onCloseBtnClick()
        }
    }

    /**
     * Goes through onBackPressed so the callback above runs and the activity finishes.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun onCloseBtnClick() {
        activity?.finish()
    }
}
