/*
 * Packs many call-site lambdas into one function-object class. Each instance holds a case number
 * plus three captured values. When it is invoked with one argument, it casts those values and the
 * argument to the types its case expects, calls that static handler and returns the handler's
 * result. The meaning and order of target, first and second differ from case to case, so whoever
 * creates an instance must fill them as the chosen case expects.
 */
package androidx.lifecycle

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.ui.binding.ScrollFormBinding2

import digital.neobank.features.advanceMoney.GetInstallmentLoanInitialReceiptInfoResponse
import digital.neobank.features.broker.BrokerDecreaseFundFragment
import digital.neobank.features.broker.FundDetailsResponseDto
import digital.neobank.features.broker.GetFundListResponseDto
import digital.neobank.features.collatral.CollateralSelectedProductDetailsFragment
import digital.neobank.features.collatral.ProviderItems
import digital.neobank.features.intraBanksMoneyTransfer.FavoriteShebaListFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusPrePayFragment
import digital.neobank.features.loans.FollowLoansFragment
import digital.neobank.features.loans.LoanGroupAdapter
import digital.neobank.features.loans.installmentLoan.FetchReceiptInfo
import digital.neobank.features.loans.installmentLoan.InstallmentLoanActivity
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.installmentLoan.LoanInfoResponse
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanSettlementInvoiceFragment
import digital.neobank.features.loans.vamino.VaminoHistoryAdapter
import digital.neobank.features.loans.vamino.VaminoSelectedLoanDetailsFragment
import digital.neobank.features.myAccounts.FavoriteAccountListFragment
import digital.neobank.features.mobileBankServices.InternalTransactionResultDto
import digital.neobank.features.mobileBankServices.PayaSummeryFragment
import digital.neobank.features.mobileBankServices.SatnaSummeryFragment
import digital.neobank.features.mobileBankServices.TransactionPinCheckResultDto
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UploadDocumentScopedCoroutine
import digital.neobank.features.openAccount.UpdateUserDocumentResponse
import digital.neobank.features.openAccount.selfi.OpenAccountDeafVideoGuidByBodyLanguageFragment
import digital.neobank.features.openAccount.selfi.OpenAccountDeafVideoGuidBySignatureFragment
import digital.neobank.features.openAccount.selfi.OpenAccountVideoGuidFragment
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.document.ProfileDocumentFragment
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.RoleType
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeInquiryFragment

import kotlinx.coroutines.M_2

/**
 * Callback that forwards its argument, together with the captured values,
 * to the handler selected by [switch].
 */
class r0_2(
    @JvmField val target: Any?,
    @JvmField val `switch`: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {
    /**
     * Every cast is to a nullable type, so nulls reach the handler unchanged, while a non-null
     * value of the wrong type throws ClassCastException before the handler runs. Example: with
     * switch 9, target an InstallmentLoanActivity, first a String and second a Bundle, invoking
     * with a LoanInfoResponse calls InstallmentLoanActivity.onLoanInfoReceived with those four
     * values.
     */
    override fun invoke(value: Any?): Any? {
        var it: Any? = value
        // Only 0 to 20 are matched exactly; any other number, negatives included, runs the else
        // branch.
        return when (`switch`) {
            0 -> {
                // Only this case casts target to a function type; it, both captured values and the
                // argument go to u0_2.e in that order.
                u0_2.e((target as ((Any?) -> Any?)?), (first as kotlin.jvm.internal.X_2?), (second as S_2?), it)
            }
            1 -> {
                androidx.navigation.u0_2.b(target as androidx.navigation.u0_2?, first as androidx.navigation.g0_2?, second as androidx.navigation.s0_2?, (it as androidx.navigation.C_2?))
            }
            2 -> {
                // The argument is cast to H_2 here, whereas case 1 casts it to
                // androidx.navigation.C_2, a type that this case takes from second.
                androidx.navigation.fragment.i_2.s(target as androidx.navigation.fragment.i_2?, first as Fragment?, second as androidx.navigation.C_2?, (it as H_2?))
            }
            3 -> {
                // Two strings and an object array come from the captured values, and the argument
                // is cast to j0.d_2.
                androidx.room.support.h_2.a_2.f(target as String?, first as String?, second as Array<Any?>?, (it as j0.d_2?))
            }
            4 -> {
                // Both first and second must be GetFundListResponseDto values; the argument
                // carries the FundDetailsResponseDto.
                BrokerDecreaseFundFragment.onFundDetailsReceived(target as BrokerDecreaseFundFragment?, first as GetFundListResponseDto?, (second as GetFundListResponseDto?), (it as FundDetailsResponseDto?))
            }
            5 -> {
                CollateralSelectedProductDetailsFragment.onLastEpnReceived(target as CollateralSelectedProductDetailsFragment?, first as GetLastRequestUserDigitalSignatureResponse?, (second as ProviderItems?), (it as GetLastEpnResponse?))
            }
            6 -> {
                FavoriteShebaListFragment.onShebaListReceived((target as FavoriteShebaListFragment?), (first as ArrayList<Any?>?), (second as List<Any?>?), (it as List<Any?>?))
            }
            7 -> {
                // target is a ScrollFormBinding2 and the fragment arrives in second, not in
                // target.
                SatnaPlusPrePayFragment.onListReceived((target as ScrollFormBinding2?), (first as String?), (second as SatnaPlusPrePayFragment?), (it as List<Any?>?))
            }
            8 -> {
                // Two adapters fill target and first, and the fragment comes in second.
                FollowLoansFragment.onLoansReceived(target as LoanGroupAdapter?, (first as VaminoHistoryAdapter?), (second as FollowLoansFragment?), (it as List<Any?>?))
            }
            9 -> {
                InstallmentLoanActivity.onLoanInfoReceived(target as InstallmentLoanActivity?, (first as String?), (second as Bundle?), (it as LoanInfoResponse?))
            }
            10 -> {
                FetchReceiptInfo.onReceiptInfoReceived(target as InstallmentLoanViewModel?, (first as String?), (second as String?), (it as GetInstallmentLoanInitialReceiptInfoResponse?))
            }
            11 -> {
                InstallmentLoanSettlementInvoiceFragment.onSettlementResult(target as InstallmentLoanSettlementInvoiceFragment?, (first as String?), (second as String?), (it as Boolean?))
            }
            12 -> {
                // target is a String and first a Double, with the fragment last among the captured
                // values and a nullable Boolean argument.
                VaminoSelectedLoanDetailsFragment.onLoanDetailsResult((target as String?), (first as Double?), (second as VaminoSelectedLoanDetailsFragment?), (it as Boolean?))
            }
            13 -> {
                // target and second both hold lists besides the list argument, and the fragment is
                // in first.
                FavoriteAccountListFragment.onAccountListReceived((target as List<Any?>?), (first as FavoriteAccountListFragment?), (second as List<Any?>?), (it as List<Any?>?))
            }
            14 -> {
                // Cases 14 and 15 share one layout: fragment, transaction result, View, then the
                // pin check result.
                PayaSummeryFragment.onPinCheckResult((target as PayaSummeryFragment?), (first as InternalTransactionResultDto?), (second as View?), (it as TransactionPinCheckResultDto?))
            }
            15 -> {
                SatnaSummeryFragment.onPinCheckResult((target as SatnaSummeryFragment?), (first as InternalTransactionResultDto?), (second as View?), (it as TransactionPinCheckResultDto?))
            }
            16 -> {
                // target is cast to M_2, followed by the view model and a String, before the
                // update response.
                UploadDocumentScopedCoroutine.onDocumentUpdated((target as M_2?), (first as OpenAccountViewModel?), (second as String?), (it as UpdateUserDocumentResponse?))
            }
            17 -> {
                // Cases 17 to 19 share one layout: a String target, the fragment in first, a
                // CameraLibrary in second and a String argument.
                OpenAccountDeafVideoGuidByBodyLanguageFragment.onVideoResult((target as String?), (first as OpenAccountDeafVideoGuidByBodyLanguageFragment?), (second as CameraLibrary?), (it as String?))
            }
            18 -> {
                OpenAccountDeafVideoGuidBySignatureFragment.onVideoResult((target as String?), (first as OpenAccountDeafVideoGuidBySignatureFragment?), (second as CameraLibrary?), (it as String?))
            }
            19 -> {
                OpenAccountVideoGuidFragment.onVideoResult((target as String?), (first as OpenAccountVideoGuidFragment?), (second as CameraLibrary?), (it as String?))
            }
            20 -> {
                ProfileDocumentFragment.onDocumentResult((target as ProfileDocumentFragment?), (first as String?), (second as IntoChangeUserDocumentIntoChangeUserDocument?), (it as String?))
            }
            else -> {
                // Expects the fragment, a ClientType and a RoleType as captured values, plus a
                // nullable Boolean argument.
                NewEpnGuaranteeInquiryFragment.onInquiryResult((target as NewEpnGuaranteeInquiryFragment?), (first as ClientType?), (second as RoleType?), (it as Boolean?))
            }
        }
    }
}
