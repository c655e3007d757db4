/*
 * Holds the text, image, link, date and flag values that describe a task-completion campaign as
 * one immutable, parcelable value, with every property nullable so an absent value stays null.
 */
package digital.neobank.features.campaign

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CompleteTasksCampaignDetails(
    val briefTitle: String? = null,
    val briefDescription: String? = null,
    val sectionDetails: List<SectionDetailsItem>? = null,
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
    val tasks: List<CompleteTasksCampaignDetailsItem>? = null
) : Parcelable
