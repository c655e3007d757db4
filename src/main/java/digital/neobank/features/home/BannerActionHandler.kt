/*
 * Routes a clicked home banner to the action its type selects: nothing, an external website, an
 * info page, or a gated service flow. The service path runs as a chain of callbacks. First the
 * transaction PIN is verified, then the digital signature is checked, and finally the banner's
 * action link is opened with the primary account number. The companion functions hold the later
 * steps of that chain so the callbacks can call them with the item and fragment.
 */
package digital.neobank.features.home

import digital.neobank.core.components.banner.BannerActionListener
import digital.neobank.core.extentions.openLink
import digital.neobank.core.util.BannerActionType
import digital.neobank.core.util.BannerItem

class BannerActionHandler(private val fragment: HomeFragment) : BannerActionListener {

    /**
     * Casts the untyped listener item to BannerItem. A null item passes through, but any other
     * type throws ClassCastException.
     */
    override fun onItemClick(position: Int, item: Any?) {
        onBannerClick(position, item as BannerItem?)
    }

    fun onBannerClick(position: Int, item: BannerItem?) {
        // A null item or a null action type ends the click with no effect.
        val bannerItem = item ?: return
        val actionType = bannerItem.homeBannerActionType ?: return

        when (actionType) {
            BannerActionType.NONE -> {}
            BannerActionType.WEBSITE -> {
                // The link opens only when both the link and the hosting activity exist; otherwise
                // nothing happens.
                bannerItem.moreInfoLink?.let { link ->
                    fragment.activity?.let { act ->
                        act.openLink(link)
                    }
                }
            }
            BannerActionType.INFO_PAGE -> HomeFragment.openInfoPage(fragment, bannerItem)
            BannerActionType.SERVICE -> {
                // A null checkTransactionPin stops the service flow before any PIN prompt.
                val action = bannerItem.checkTransactionPin ?: return
                // Transaction PIN first, then the digital signature check, then the banner link
                HomeFragment.verifyTransactionPin(fragment, action) { onSignatureBannerAction(bannerItem, fragment) }
            }
        }
    }

    companion object {
        fun onLinkBannerAction(item: BannerItem, fragment: HomeFragment) {
            handleLinkAction(item, fragment)
        }

        fun onSignatureBannerAction(item: BannerItem, fragment: HomeFragment) {
            handleSignatureCheck(item, fragment)
        }

        private fun handleSignatureCheck(item: BannerItem, fragment: HomeFragment) {
            // A null checkDigitalSignature ends the chain here. Otherwise the signature loader is
            // started before the check runs.
            val shouldCheck = item.checkDigitalSignature ?: return
            HomeFragment.homeViewModel(fragment).digitalSignatureLoader()
            HomeFragment.checkSignature(fragment, shouldCheck) { onLinkBannerAction(item, fragment) }
        }

        private fun handleLinkAction(item: BannerItem, fragment: HomeFragment) {
            val link = item.homeBannerActionLink ?: return
            // Reads the current LiveData value, so the account number is null when no primary
            // account is loaded yet.
            val selectedAccount = HomeFragment.homeViewModel(fragment).primaryAccountLiveData().value
            HomeFragment.openBannerLink(fragment, link, selectedAccount?.accountNo)
        }
    }
}
