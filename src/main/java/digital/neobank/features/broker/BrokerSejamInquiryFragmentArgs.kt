package digital.neobank.features.broker

import android.os.Bundle

/**
 * The registry check's argument: the fund whose contract follows, under the key
 * InvestmentFundDetailsFragmentDirections writes (as Safe Args would; this build runs no Safe Args).
 */
class BrokerSejamInquiryFragmentArgs(val fundDsCode: String?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BrokerSejamInquiryFragmentArgs(bundle.getString("fundDsCode"))
    }
}
