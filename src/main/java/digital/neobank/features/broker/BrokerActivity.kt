/*
 * Hosts the investment fund navigation graph and, on creation, picks the first screen from the
 * "WHICH_PAGE" string extra, matched against the WhichPage constant names. Each matched case pops
 * the graph's start destination and then navigates to the detail, landing or registration success
 * screen. The wait-for-register case first stores the passed fund list DTO in the view model's
 * fundListCache. If no case matches, the graph's start destination stays shown.
 */
package digital.neobank.features.broker

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import digital.neobank.databinding.ConstraintRootBinding
import digital.neobank.R
import digital.neobank.platform.BaseViewModelActivity

class BrokerActivity : BaseViewModelActivity<BrokerViewModel, ConstraintRootBinding>() {

    override fun createBinding(): ConstraintRootBinding {
        return ConstraintRootBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Navigation.findNavController(
            this,
            R.id.content_activity_fragment_container
        ).setGraph(
            R.navigation.investment_fund_graph
        )

        // A case is chosen by exact string equality, so a caller must put the constant's name as a
        // String extra; for example, "DETAIL" picks this branch and any other text matches no
        // branch.
        if (intent.hasExtra("WHICH_PAGE") && intent.getStringExtra("WHICH_PAGE") == WhichPage.DETAIL.name) {
            if (intent.hasExtra("EXTRA_INVESMENT_FUNDS_DETAIL_CODE")) {
                val bundle =
                    bundleOf("fundDsCode" to intent.getStringExtra("EXTRA_INVESMENT_FUNDS_DETAIL_CODE"))
                // The start destination is popped before navigating, so back from the target
                // screen does not return to it. Without the code extra nothing is popped and the
                // start screen remains.
                Navigation.findNavController(this, R.id.content_activity_fragment_container).popBackStack()
                Navigation.findNavController(this, R.id.content_activity_fragment_container)
                    .navigate(R.id.investmentFundsPageDetailFragment, bundle)
            }
        } else if (intent.hasExtra("WHICH_PAGE") && intent.getStringExtra("WHICH_PAGE") == WhichPage.WAIT_FOR_REGISTER.name) {
            // The cast throws if the DTO extra is missing or of another type, and this happens
            // before any navigation.
            val fundDto = intent.getSerializableExtra("EXTRA_INVESMENT_FUND_DTO") as GetFundListResponseDto
            viewModel.fundListCache = fundDto
            Navigation.findNavController(this, R.id.content_activity_fragment_container).popBackStack()
            Navigation.findNavController(this, R.id.content_activity_fragment_container)
                .navigate(R.id.investmentFundsLandingFragment)
        } else if (intent.hasExtra("WHICH_PAGE") && intent.getStringExtra("WHICH_PAGE") == WhichPage.COMPLETED.name) {
            Navigation.findNavController(this, R.id.content_activity_fragment_container).popBackStack()
            Navigation.findNavController(this, R.id.content_activity_fragment_container)
                .navigate(R.id.fundRegisterSuccessFragment)
        }
    }

    /**
     * Parcels as its constant name and reads back through valueOf, so renaming a constant makes
     * valueOf throw for values written under the old name.
     */
    enum class WhichPage : Parcelable {
        DETAIL, WAIT_FOR_REGISTER, COMPLETED;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WhichPage> = object : Parcelable.Creator<WhichPage> {
                override fun createFromParcel(source: Parcel): WhichPage = valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<WhichPage?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    }
}
