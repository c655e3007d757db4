/*
 * Holds campaign display data as one immutable value: texts, light and dark banner images, links,
 * flags choosing which sections appear, and lists of section and task items, with every field
 * nullable.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its field names stay as
 * declared. Fields from description through allTasksAreDone have no default, so callers must pass
 * each, even as null.
 */
@Keep
data class CompletedTaskDetails(
    val briefTitle: String? = null,
    val briefDescription: String? = null,
    val sectionDetails: List<SectionDetailsItem?>? = null,
    val rewardTitle: String? = null,
    val rewardingGuideline: String? = null,
    val moreInfoLink: String? = null,
    val invitationDeadline: String? = null,
    val lotteryDate: String? = null,
    val expiredTitle: String? = null,
    val expiredDescription: String? = null,
    val expiredBannerImage: String? = null,
    val expiredBannerDarkImage: String? = null,
    val expiredMoreInfoLink: String? = null,
    val campaignResulLink: String? = null,
    val description: String?,
    val allTasksDoneMessage: String?,
    val tasksHeaderTitle: String?,
    val tasksHeaderValue: String?,
    val tasksHeaderUnit: String?,
    val headerBannerImage: String?,
    val headerBannerDarkImage: String?,
    val showCampaignExpirationSection: Boolean?,
    val showTasksSection: Boolean?,
    val showTasksSectionHeader: Boolean?,
    val showInviteFriendsButton: Boolean?,
    val showTopUpButton: Boolean?,
    val allTasksAreDone: Boolean?,
    val tasks: List<CompleteTasksCampaignDetailsItem?>? = null
)
