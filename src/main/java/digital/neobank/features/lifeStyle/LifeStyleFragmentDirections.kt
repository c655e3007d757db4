/*
 * Gives each life style screen a holder whose companion factories each return an
 * ActionOnlyNavDirections for one action id, with no arguments. Callers hand the result to a
 * NavController. The private constructors stop the holders from being instantiated, so the
 * companions are the only entry point.
 */
package digital.neobank.features.lifeStyle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import digital.neobank.R

// The life style screens' actions (life_style_graph), as Safe Args writes them from the graph
// (this build runs no Safe Args).

class LifeStyleDetailsFragmentDirections private constructor() {
    /**
     * Details can lead to two screens. Neither action carries a bundle, so the target receives
     * nothing through the action itself.
     */
    companion object {
        /**
         * The id must be an action reachable from the current destination when navigated, or
         * NavController throws.
         */
        fun actionLifeStyleDetailsFragmentToLifeStyleTransactionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLifeStyleDetailsFragmentToLifeStyleTransactionsFragment)

        fun actionLifeStyleDetailsFragmentToLifeStyleInquiryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLifeStyleDetailsFragmentToLifeStyleInquiryFragment)
    }
}

class LifeStyleInfoFragmentDirections private constructor() {
    companion object {
        fun actionLifeStyleInfoFragmentToLifeStyleDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLifeStyleInfoFragmentToLifeStyleDetailsFragment)
    }
}

class LifeStyleTransactionsFragmentDirections private constructor() {
    companion object {
        fun actionLifeStyleTransactionsFragmentToLifeStyleInvoiceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLifeStyleTransactionsFragmentToLifeStyleInvoiceFragment)
    }
}

class LifeStyleInquiryFragmentDirections private constructor() {
    companion object {
        /**
         * Inquiry has three outcomes (confirmed, rejected and waiting), and the caller chooses
         * which factory matches the answer it got.
         */
        fun actionLifeStyleInquiryFragmentToConfirmedInquiryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLifeStyleInquiryFragmentToConfirmedInquiryFragment)

        fun actionLifeStyleInquiryFragmentToRejectedInquiryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLifeStyleInquiryFragmentToRejectedInquiryFragment)

        fun actionLifeStyleInquiryFragmentToWaitingForInquiryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLifeStyleInquiryFragmentToWaitingForInquiryFragment)
    }
}

class LifeStyleStepsFragmentDirections private constructor() {
    companion object {
        fun actionLifeStyleStepsFragmentToLifeStyleContractFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLifeStyleStepsFragmentToLifeStyleContractFragment)
    }
}
