/*
 * Holds one loan installment's amounts, dates, day counts and status flags as a Parcelable value,
 * so it can pass between Android components in a Bundle or Intent. writeToParcel writes the
 * properties in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must always change together. Strings go through writeString/readString
 * directly. Each nullable number, Boolean or nested object is preceded by an int presence flag.
 * equals, hashCode and toString are written out by hand over the full property list.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Every property defaults to null except the last three, which are mutable and default to 0.
 * Reassigning one of those after the object is used as a map key or set element changes its equals
 * and hashCode result.
 */
@Keep
data class InstallmentInfo(
    val id: String? = null,
    val loanId: String? = null,
    val installmentNumber: Int? = null,
    val installmentNumberTitle: String? = null,
    val settlementDate: String? = null,
    val installmentAmount: Long? = null,
    val discountAmount: Long? = null,
    val penaltyAmount: Long? = null,
    val interestAmount: Long? = null,
    val paidAmount: Long? = null,
    val finalRepaymentAmount: Long? = null,
    val paymentStatus: PaymentStatus? = null,
    val trackingCode: String? = null,
    val daysPassedSinceOpenDate: Int? = null,
    val daysPassedSinceDueDate: Int? = null,
    val penaltyDescription: String? = null,
    val loanSettlementTimeState: SettlementTimeState? = null,
    val isPaymentAllowed: Boolean? = null,
    val isLastUnpaidInstallment: Boolean? = null,
    val lastUnPaidInstallmentDescription: String? = null,
    var daysPassedSinceRepaymentIsAllowed: Int? = 0,
    var durationInWhichRepaymentIsAllowed: Int? = 0,
    var daysPassedSinceFirstInstallmentDueDate: Int? = 0
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentInfo> = object : Parcelable.Creator<InstallmentInfo> {
            // Arguments are positional, so each read must line up with the matching constructor
            // parameter and with the write order below. For a flagged value, the condition
            // consumes the flag before the value is read: a written pair 1, 3 yields
            // installmentNumber 3, while a lone 0 yields null and reads nothing further. Booleans
            // come back from an int via != 0. Nested types are rebuilt by calling their own
            // CREATOR directly on the same parcel.
            override fun createFromParcel(source: Parcel): InstallmentInfo =
                InstallmentInfo(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else digital.neobank.features.advanceMoney.PaymentStatus.CREATOR.createFromParcel(
                        source
                    ),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else digital.neobank.features.advanceMoney.SettlementTimeState.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt()
                )

            // Gives the framework an array of the requested size, filled with nulls, for it to
            // populate when unparcelling arrays of this type.
            override fun newArray(size: Int): Array<InstallmentInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means none of the written contents carries special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * with(dest) sends every unqualified write call to dest. Any property added, removed or
     * reordered here needs the same change in createFromParcel, or every later read is shifted
     * onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(loanId)
        // Presence-flag encoding for a nullable Int: null writes just 0, and 7 writes 1 then 7.
        // The reader relies on that leading int to know whether a value follows.
        if (installmentNumber == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(installmentNumber)
        }
        // No flag is needed for strings, because writeString records null itself and readString
        // returns it.
        writeString(installmentNumberTitle)
        writeString(settlementDate)
        if (installmentAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(installmentAmount)
        }
        if (discountAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(discountAmount)
        }
        if (penaltyAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(penaltyAmount)
        }
        if (interestAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(interestAmount)
        }
        if (paidAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(paidAmount)
        }
        if (finalRepaymentAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(finalRepaymentAmount)
        }
        // The nested status is written inline through its own writeToParcel, with no class name
        // recorded. The reader therefore has to know the concrete type and call
        // PaymentStatus.CREATOR itself.
        if (paymentStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            paymentStatus.writeToParcel(dest, flags)
        }
        writeString(trackingCode)
        if (daysPassedSinceOpenDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(daysPassedSinceOpenDate)
        }
        if (daysPassedSinceDueDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(daysPassedSinceDueDate)
        }
        writeString(penaltyDescription)
        // Uses the same inline scheme as paymentStatus: flag 1 followed by the object's own
        // fields, or just 0 when absent.
        if (loanSettlementTimeState == null) {
            writeInt(0)
        } else {
            writeInt(1)
            loanSettlementTimeState.writeToParcel(dest, flags)
        }
        // A nullable Boolean takes two ints: true writes 1, 1; false writes 1, 0; null writes only
        // 0.
        if (isPaymentAllowed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isPaymentAllowed) 1 else 0))
        }
        if (isLastUnpaidInstallment == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isLastUnpaidInstallment) 1 else 0))
        }
        writeString(lastUnPaidInstallmentDescription)
        // These three properties are var, so the compiler cannot smart-cast them after the null
        // check; the !! asserts a non-null value instead.
        if (daysPassedSinceRepaymentIsAllowed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(daysPassedSinceRepaymentIsAllowed!!)
        }
        if (durationInWhichRepaymentIsAllowed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(durationInWhichRepaymentIsAllowed!!)
        }
        if (daysPassedSinceFirstInstallmentDueDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(daysPassedSinceFirstInstallmentDueDate!!)
        }
    }

    /**
     * Produces "InstallmentInfo(name=value, ...)" for every property in declaration order, and
     * absent values print as "null". The text is only for display and logging; it plays no part in
     * parcelling.
     */
    override fun toString(): String = "InstallmentInfo(id=$id, loanId=$loanId, installmentNumber=$installmentNumber"
       .plus(", installmentNumberTitle=$installmentNumberTitle, settlementDate=$settlementDate")
       .plus(", installmentAmount=$installmentAmount, discountAmount=$discountAmount, penaltyAmount=$penaltyAmount")
       .plus(", interestAmount=$interestAmount, paidAmount=$paidAmount, finalRepaymentAmount=$finalRepaymentAmount")
       .plus(", paymentStatus=$paymentStatus, trackingCode=$trackingCode, daysPassedSinceOpenDate=$daysPassedSinceOpenDate")
       .plus(", daysPassedSinceDueDate=$daysPassedSinceDueDate, penaltyDescription=$penaltyDescription")
       .plus(", loanSettlementTimeState=$loanSettlementTimeState, isPaymentAllowed=$isPaymentAllowed")
       .plus(", isLastUnpaidInstallment=$isLastUnpaidInstallment, lastUnPaidInstallmentDescription=$lastUnPaidInstallmentDescription")
       .plus(", daysPassedSinceRepaymentIsAllowed=$daysPassedSinceRepaymentIsAllowed")
       .plus(", durationInWhichRepaymentIsAllowed=$durationInWhichRepaymentIsAllowed")
       .plus(", daysPassedSinceFirstInstallmentDueDate=$daysPassedSinceFirstInstallmentDueDate)")

    /**
     * Two instances are equal only when every property matches. == on nullable values treats two
     * nulls as equal and otherwise delegates to equals, so nested status objects compare by their
     * own equals. The first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check rejects null and any other type, and it also smart-casts other so its
        // properties can be read below.
        if (!(other is InstallmentInfo)) return false

        if (id != other.id) return false
        if (loanId != other.loanId) return false
        if (installmentNumber != other.installmentNumber) return false
        if (installmentNumberTitle != other.installmentNumberTitle) return false
        if (settlementDate != other.settlementDate) return false
        if (installmentAmount != other.installmentAmount) return false
        if (discountAmount != other.discountAmount) return false
        if (penaltyAmount != other.penaltyAmount) return false
        if (interestAmount != other.interestAmount) return false
        if (paidAmount != other.paidAmount) return false
        if (finalRepaymentAmount != other.finalRepaymentAmount) return false
        if (paymentStatus != other.paymentStatus) return false
        if (trackingCode != other.trackingCode) return false
        if (daysPassedSinceOpenDate != other.daysPassedSinceOpenDate) return false
        if (daysPassedSinceDueDate != other.daysPassedSinceDueDate) return false
        if (penaltyDescription != other.penaltyDescription) return false
        if (loanSettlementTimeState != other.loanSettlementTimeState) return false
        if (isPaymentAllowed != other.isPaymentAllowed) return false
        if (isLastUnpaidInstallment != other.isLastUnpaidInstallment) return false
        if (lastUnPaidInstallmentDescription != other.lastUnPaidInstallmentDescription) return false
        if (daysPassedSinceRepaymentIsAllowed != other.daysPassedSinceRepaymentIsAllowed) return false
        if (durationInWhichRepaymentIsAllowed != other.durationInWhichRepaymentIsAllowed) return false
        if (daysPassedSinceFirstInstallmentDueDate != other.daysPassedSinceFirstInstallmentDueDate) return false

        return true
    }

    /**
     * Standard 31-multiplier rolling hash over the same properties equals checks, so equal
     * instances always hash alike. A null contributes 0, but the earlier sum is still multiplied
     * by 31. For example, with id null and loanId hashing to h, result is 31·0 + h = h after two
     * steps.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (loanId?.hashCode() ?: 0)
        result = 31 * result + (installmentNumber?.hashCode() ?: 0)
        result = 31 * result + (installmentNumberTitle?.hashCode() ?: 0)
        result = 31 * result + (settlementDate?.hashCode() ?: 0)
        result = 31 * result + (installmentAmount?.hashCode() ?: 0)
        result = 31 * result + (discountAmount?.hashCode() ?: 0)
        result = 31 * result + (penaltyAmount?.hashCode() ?: 0)
        result = 31 * result + (interestAmount?.hashCode() ?: 0)
        result = 31 * result + (paidAmount?.hashCode() ?: 0)
        result = 31 * result + (finalRepaymentAmount?.hashCode() ?: 0)
        result = 31 * result + (paymentStatus?.hashCode() ?: 0)
        result = 31 * result + (trackingCode?.hashCode() ?: 0)
        result = 31 * result + (daysPassedSinceOpenDate?.hashCode() ?: 0)
        result = 31 * result + (daysPassedSinceDueDate?.hashCode() ?: 0)
        result = 31 * result + (penaltyDescription?.hashCode() ?: 0)
        result = 31 * result + (loanSettlementTimeState?.hashCode() ?: 0)
        result = 31 * result + (isPaymentAllowed?.hashCode() ?: 0)
        result = 31 * result + (isLastUnpaidInstallment?.hashCode() ?: 0)
        result = 31 * result + (lastUnPaidInstallmentDescription?.hashCode() ?: 0)
        result = 31 * result + (daysPassedSinceRepaymentIsAllowed?.hashCode() ?: 0)
        result = 31 * result + (durationInWhichRepaymentIsAllowed?.hashCode() ?: 0)
        result = 31 * result + (daysPassedSinceFirstInstallmentDueDate?.hashCode() ?: 0)
        return result
    }
}
