/*
 * Holds the home screen layout: an id and name, a required list of sections, optional banners and
 * optional home-page services, feature switches and user-story icons. Every switch defaults to
 * false, so data that omits a switch leaves that feature off.
 */
package digital.neobank.features.home

import androidx.annotation.Keep
import digital.neobank.core.util.BannerItem
import digital.neobank.core.util.Section

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class HomeLayoutDto(
    val id: Long?,
    val isCampaignEnabled: Boolean = false,
    val isCollateralEnabled: Boolean = false,
    val isDigitalSignatureEnabled: Boolean = false,
    val isIranianCreditScoreEnabled: Boolean = false,
    val isTopUpEnabled: Boolean = false,
    val isEpnEnabled: Boolean = false,
    val isChangeDefaultSejamEnabled: Boolean = false,
    val isChequeEnabled: Boolean = false,
    val isBannerEnabled: Boolean = false,
    val isUserStoryEnabled: Boolean = false,
    val userStoryIcon: String? = null,
    val userStoryDarkIcon: String? = null,
    val userHasUnseenStory: Boolean = false,
    val name: String?,
    val sections: List<Section>,
    val banners: List<BannerItem>? = emptyList(),
    val optionalHomePageServices: List<OptionalHomePageServices>? = null
) {
    companion object {
        /**
         * Builds a placeholder with id 0, an empty name, empty sections and banners, null services
         * and every switch off. Banners gets an empty list rather than null, the same as the
         * constructor default.
         */
        fun createEmpty() = HomeLayoutDto(
            id = 0,
            isCampaignEnabled = false,
            isCollateralEnabled = false,
            isDigitalSignatureEnabled = false,
            isIranianCreditScoreEnabled = false,
            isTopUpEnabled = false,
            isEpnEnabled = false,
            isChangeDefaultSejamEnabled = false,
            isChequeEnabled = false,
            isBannerEnabled = false,
            isUserStoryEnabled = false,
            userStoryIcon = null,
            userStoryDarkIcon = null,
            userHasUnseenStory = false,
            name = "",
            sections = arrayListOf(),
            banners = arrayListOf(),
            optionalHomePageServices = null
        )
    }
}
