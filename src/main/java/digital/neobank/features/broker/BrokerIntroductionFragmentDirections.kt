package digital.neobank.features.broker

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import digital.neobank.R

/**
 * The broker introduction's actions (BrokerIntroductionFragment's start button): a single fund opens its details
 * (its fundDsCode, as InvestmentFundDetailsFragmentArgs reads it), several open the fund list.
 */
object BrokerIntroductionFragmentDirections {
    fun actionToFundDetail(fundDsCode: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_brokerIntroductionFragment_to_investmentFundsPageDetailFragment
        override val arguments: Bundle = Bundle().apply { putString("fundDsCode", fundDsCode) }
    }

    fun actionToFundList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_brokerIntroductionFragment_to_investmentFundsFragment)
}
