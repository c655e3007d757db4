package digital.neobank.features.broker.termDeposit

import digital.neobank.R

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import app.ui.binding.FragmentHostBinding3

import digital.neobank.platform.BaseViewModelActivity

class TermDepositActivity :
    BaseViewModelActivity<TermDepositViewModel, FragmentHostBinding3>() {

    override fun createBinding(): FragmentHostBinding3 {
        return FragmentHostBinding3.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The national ID extra is passed on as the view model's saved text.
        val nationalId = intent?.getStringExtra("EXTERA_NATIONAL_ID")
        // getIntExtra returns the manager screen when the extra is absent, and the elvis fallback
        // covers the case where the intent itself is null.
        val startDestination = intent?.getIntExtra("EXTERA_START_DESTINATION", R.id.termDepositManagerFragment)
        getViewModel().setSavedText(nationalId)
        navigateToDestination(
            startDestination ?: R.id.termDepositManagerFragment,
            Bundle()
        )
    }

    private fun navigateToDestination(
        destinationId: Int,
        bundle: Bundle?
    ) {
        val navHost = supportFragmentManager.findFragmentById(R.id.main_nav_container_3) as NavHostFragment
        val navController = navHost.navController
        // The graph is set here, before navigating, so the destination id resolves within the term
        // deposit graph.
        navController.setGraph(R.navigation.nav_term_deposit_graph)
        navController.popBackStack()
        navController.navigate(
            destinationId,
            bundle,
        )
    }
}
