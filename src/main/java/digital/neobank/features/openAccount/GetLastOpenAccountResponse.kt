/*
 * Holds the most recent open-account record (card design, delivery, review comments, welcome
 * content, wallet balance and identification-step settings) and moves it through an Android
 * Parcel. writeToParcel writes the fields in one fixed sequence, and CREATOR.createFromParcel
 * reads them back in exactly that sequence, so any field added, removed or reordered must change
 * both methods together. Nullable scalars and nested objects carry a 0/1 presence int before their
 * value, lists carry a size before their elements, and enums travel as their constant names.
 * createDefault supplies an instance with nothing filled in.
 */
package digital.neobank.features.openAccount

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Only isExtraDocumentRequired and requiredExtraDocumentSteps are non-null with no default, so
 * every constructor call must pass them. The var fields (step, status, renew card id and three
 * flags) can be changed after construction, and a parcel captures whatever values they hold at
 * write time.
 */
@Keep
data class GetLastOpenAccountResponse(
    val accountTypeId: String?,
    val cardDesignId: String?,
    val cardDesignInfo: CardDesignInfoResponse?,
    val createDate: String?,
    val deliveryAddressId: String?,
    val deliveryToPostDate: String?,
    val deliveryTrackingUrl: String?,
    val id: String?,
    var isNewRenewCardAllowed: Boolean?,
    var isExtraDocumentRequired: Boolean,
    var showWelcomePage: Boolean? = false,
    val openAccountConfigurationId: String?,
    var openAccountStep: String?,
    val refundable: Boolean?,
    var renewCardId: String?,
    val reviewComments: ArrayList<ReviewComment>?,
    val previousOpenAccountReviewComments: ArrayList<ReviewComment>?,
    var statusType: String?,
    val userWalletBalance: Double?,
    val validateMessage: String?,
    val welcomeImage: String?,
    val welcomeDarkImage: String?,
    val welcomeMessage: String?,
    val welcomeTitle: String?,
    val renewCardReviewComments: List<String>?,
    val requiredExtraDocumentSteps: List<RequiredExtraDocumentStepsType>,

    //identification
    val cardId: String? = null,
    val userDisabilityType: DisabilityType? = null,
    val identificationInfoStepEnabled: Boolean? = null,
    val signaturePhotoStepEnabled: Boolean? = null,
    val selfiePhotoStepEnabled: Boolean? = null,
    val selfieVideoStepEnabled: Boolean? = null,
    val identificationInfoStepType: IdentificationInfoStepType? = null,
) : Parcelable {

    /**
     * Each branch below has a matching read in createFromParcel at the same position, and a
     * mismatch shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountTypeId)
        parcel.writeString(cardDesignId)
        // A 0 means null; a 1 is followed by the nested object's own fields, which
        // CardDesignInfoResponse.CREATOR reads back inline.
        if (cardDesignInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardDesignInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(createDate)
        parcel.writeString(deliveryAddressId)
        parcel.writeString(deliveryToPostDate)
        parcel.writeString(deliveryTrackingUrl)
        parcel.writeString(id)
        // A nullable Boolean costs one or two ints: null writes [0], true writes [1, 1], false
        // writes [1, 0].
        if (isNewRenewCardAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNewRenewCardAllowed == true) 1 else 0)
        }
        // Being non-null, this flag is a single int with no presence marker in front.
        parcel.writeInt(if (isExtraDocumentRequired) 1 else 0)
        if (showWelcomePage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showWelcomePage == true) 1 else 0)
        }
        parcel.writeString(openAccountConfigurationId)
        parcel.writeString(openAccountStep)
        if (refundable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (refundable) 1 else 0)
        }
        parcel.writeString(renewCardId)

        // Null writes [0]. A list writes [1, size] and then each element's fields, so an empty
        // list becomes [1, 0] and stays distinct from null. Two comments give [1, 2] followed by
        // both comments' data.
        if (reviewComments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewComments.size)
            // toList() iterates over a copy, so the loop walks a fixed snapshot of the list.
            for (item in reviewComments.toList()) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (previousOpenAccountReviewComments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(previousOpenAccountReviewComments.size)
            for (item in previousOpenAccountReviewComments.toList()) {
                item.writeToParcel(parcel, flags)
            }
        }


        parcel.writeString(statusType)
        // The double follows its presence int only when a balance exists.
        if (userWalletBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(userWalletBalance)
        }
        parcel.writeString(validateMessage)
        parcel.writeString(welcomeImage)
        parcel.writeString(welcomeDarkImage)
        parcel.writeString(welcomeMessage)
        parcel.writeString(welcomeTitle)
        // writeStringList encodes a null list itself as -1, and createStringArrayList turns that
        // back into null, so no separate presence int is written here.
        parcel.writeStringList(renewCardReviewComments)

        // The list is non-null, so only its size and then each constant's name are written; the
        // reader rebuilds the constants with valueOf on those names.
        val extraDocsSteps = requiredExtraDocumentSteps.toList()
        parcel.writeInt(extraDocsSteps.size)
        for (extraDocsStep in extraDocsSteps) {
            parcel.writeString(extraDocsStep.name)
        }
        parcel.writeString(cardId)
        // Enums are stored by name behind a presence int, so reading back needs the same constant
        // name to exist in DisabilityType.
        if (userDisabilityType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(userDisabilityType.name)
        }
        if (identificationInfoStepEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (identificationInfoStepEnabled) 1 else 0)
        }
        if (signaturePhotoStepEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (signaturePhotoStepEnabled) 1 else 0)
        }
        if (selfiePhotoStepEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selfiePhotoStepEnabled) 1 else 0)
        }
        if (selfieVideoStepEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selfieVideoStepEnabled) 1 else 0)
        }
        if (identificationInfoStepType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(identificationInfoStepType.name)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetLastOpenAccountResponse> =
            object : Parcelable.Creator<GetLastOpenAccountResponse> {
                // Reads mirror writeToParcel one for one. The second readInt in each nullable
                // branch is evaluated only when the presence int is non-zero, which matches the
                // one-or-two-int layout.
                override fun createFromParcel(parcel: Parcel): GetLastOpenAccountResponse {
                    val accountTypeId = parcel.readString()
                    val cardDesignId = parcel.readString()
                    val cardDesignInfo: CardDesignInfoResponse?
                    if (parcel.readInt() == 0) cardDesignInfo = null
                    else cardDesignInfo = CardDesignInfoResponse.CREATOR.createFromParcel(parcel)
                    val createDate = parcel.readString()
                    val deliveryAddressId = parcel.readString()
                    val deliveryToPostDate = parcel.readString()
                    val deliveryTrackingUrl = parcel.readString()
                    val id = parcel.readString()
                    // With the bytes [1, 0], the first read gives 1, so the second read runs and
                    // yields false; the bytes [0] yield null and consume only one int.
                    val isNewRenewCardAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val isExtraDocumentRequired = parcel.readInt() != 0
                    val showWelcomePage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val openAccountConfigurationId = parcel.readString()
                    val openAccountStep = parcel.readString()
                    val refundable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val renewCardId = parcel.readString()
                    val reviewComments: ArrayList<ReviewComment>?
                    if (parcel.readInt() == 0) reviewComments = null
                    else {
                        // The loop count comes from the size the writer stored. Each iteration
                        // hands the parcel to ReviewComment.CREATOR, which consumes exactly one
                        // comment's fields.
                        val reviewCommentsSize = parcel.readInt()
                        reviewComments = ArrayList()
                        var i = 0
                        while (i != reviewCommentsSize) {
                            reviewComments.add(ReviewComment.CREATOR.createFromParcel(parcel))
                            i++
                        }
                    }

                    val previousOpenAccountReviewComments: ArrayList<ReviewComment>?
                    if (parcel.readInt() == 0) previousOpenAccountReviewComments = null
                    else {
                        val previousOpenAccountReviewCommentsSize = parcel.readInt()
                        previousOpenAccountReviewComments = ArrayList()
                        var j = 0
                        while (j != previousOpenAccountReviewCommentsSize) {
                            previousOpenAccountReviewComments.add(ReviewComment.CREATOR.createFromParcel(parcel))
                            j++
                        }
                    }

                    // Reading resumes right after the last review comment, which is why the
                    // element loops must consume exactly what was written.
                    val statusType = parcel.readString()
                    val userWalletBalance = if (parcel.readInt() == 0) null else parcel.readDouble()
                    val validateMessage = parcel.readString()
                    val welcomeImage = parcel.readString()
                    val welcomeDarkImage = parcel.readString()
                    val welcomeMessage = parcel.readString()
                    val welcomeTitle = parcel.readString()

                    // Returns null when the writer stored -1 for a null list.
                    val renewCardReviewComments = parcel.createStringArrayList()
                    // No presence int precedes this size, which matches the unconditional write of
                    // the non-null list.
                    val requiredExtraDocumentStepsSize = parcel.readInt()
                    val requiredExtraDocumentSteps =
                        ArrayList<RequiredExtraDocumentStepsType>(requiredExtraDocumentStepsSize).apply {
                            var i = 0
                            while (i != requiredExtraDocumentStepsSize) {
                                // Each name must match a RequiredExtraDocumentStepsType constant;
                                // valueOf throws IllegalArgumentException otherwise.
                                add(RequiredExtraDocumentStepsType.valueOf(parcel.readString()!!))
                                i++
                            }
                        }
                    val cardId = parcel.readString()
                    val userDisabilityType =
                        if (parcel.readInt() == 0) null else DisabilityType.valueOf(parcel.readString()!!)
                    val identificationInfoStepEnabled =
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val signaturePhotoStepEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val selfiePhotoStepEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val selfieVideoStepEnabled =
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    // Like the other enums, the name is read only when the presence int is 1.
                    val identificationInfoStepType = if (parcel.readInt() == 0) null else
                        IdentificationInfoStepType.valueOf(parcel.readString()!!)
                    // The arguments are positional, so their order must follow the constructor's
                    // parameter order exactly.
                    return GetLastOpenAccountResponse(
                        accountTypeId,
                        cardDesignId,
                        cardDesignInfo,
                        createDate,
                        deliveryAddressId,
                        deliveryToPostDate,
                        deliveryTrackingUrl,
                        id,
                        isNewRenewCardAllowed,
                        isExtraDocumentRequired,
                        showWelcomePage,
                        openAccountConfigurationId,
                        openAccountStep,
                        refundable,
                        renewCardId,
                        reviewComments,
                        previousOpenAccountReviewComments,
                        statusType,
                        userWalletBalance,
                        validateMessage,
                        welcomeImage,
                        welcomeDarkImage,
                        welcomeMessage,
                        welcomeTitle,
                        renewCardReviewComments,
                        requiredExtraDocumentSteps,
                        cardId,
                        userDisabilityType,
                        identificationInfoStepEnabled,
                        signaturePhotoStepEnabled,
                        selfiePhotoStepEnabled,
                        selfieVideoStepEnabled,
                        identificationInfoStepType
                    )
                }

                // The framework uses this to allocate typed arrays when unparceling collections of
                // this class.
                override fun newArray(size: Int): Array<GetLastOpenAccountResponse?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Every nullable field is set to null except showWelcomePage, which is false, so parceling
         * it writes [1, 0] rather than [0]. isExtraDocumentRequired is false and
         * requiredExtraDocumentSteps is an empty list, which is written as a bare size of 0.
         */
        fun createDefault(): GetLastOpenAccountResponse {
            return GetLastOpenAccountResponse(
                null, null, null, null, null, null, null, null, null, isExtraDocumentRequired = false,
                false, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, listOf(),
                null, null, null, null, null, null, null
            )
        }
    }

}
