/*
 * Adapts many two-argument callbacks from unrelated screens, repositories and modules to Kotlin's
 * Function2 through one class. Each instance pairs a receiver object with a numeric id. invoke
 * switches on that id, casts the receiver and both arguments to the types its target static method
 * expects, unboxes numeric and boolean arguments, and returns that method's result. Nothing checks
 * that id and receiver match, so a mismatched pair fails only at call time with a
 * ClassCastException.
 */
package digital.neobank.features.billPayment;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import digital.neobank.features.advanceMoney.InstallmentDetailForLoanHistoryItem;
import digital.neobank.features.advanceMoney.Product;
import digital.neobank.features.advanceMoney.VaminoHistoryResponse;
import digital.neobank.features.collatral.CollateralMyCollateralsFragment;
import digital.neobank.features.collatral.CollateralMyCollateralsFragment$OpenFiltersCoroutine;
import digital.neobank.features.forgetPassword.ForgotPasswordFragment;
import digital.neobank.features.intraBanksMoneyTransfer.FavoriteShebaListFragment;
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksFormFragment;
import digital.neobank.features.loans.LoanDetailsFragment;
import digital.neobank.features.loans.LoanGeneralGuideFragment;
import digital.neobank.features.loans.LoanGeneralInfoFragment;
import digital.neobank.features.loans.installmentLoan.DynamicDetailsItem;
import digital.neobank.features.loans.installmentLoan.InfoDetail;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanAmountSelectionFragment;
import digital.neobank.features.loans.installmentLoan.history.InstallmentSettlementFacilitiesDetailsFragment;
import digital.neobank.features.openAccount.ConfigurationWithItems;
import digital.neobank.features.openAccount.campaignAndWage.OpenAccountCampaignWithBalanceFragment;
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeFormFragment;
import digital.neobank.features.smartTransaction.SmartTransactionsMainPageFragment;
import digital.neobank.features.standingOrder.smart.StandingOrderSmartTransactionFragment;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class Function2Adapter implements Function2 {
    /**
     * Selects the branch of invoke. Ids 0 through 18 each have their own case, and every other
     * value, negative or larger, goes to the default branch.
     */
    public final int id;
    /**
     * Passed as the first argument to the chosen static method, so its runtime class must fit the
     * cast in the branch the id picks. For example, id 0 needs a BillPaymentMyBillsFragment.
     */
    public final Object target;

    /**
     * The parameters come receiver first, then id. Both fields are final, so a pairing cannot
     * change after construction.
     */
    public Function2Adapter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive untyped through Function2, and each branch casts obj and obj2 itself.
        // Where a branch calls doubleValue, intValue or booleanValue, a null argument throws
        // NullPointerException instead of being passed on.
        switch (this.id) {
            case 0:
                // Id 0 expects a List and then a String, and forwards both to the fragment's
                // filter action.
                return BillPaymentMyBillsFragment.access$onFilterAction((BillPaymentMyBillsFragment) this.target, (List) obj, (String) obj2);
            case 1:
                return CollateralMyCollateralsFragment$OpenFiltersCoroutine.onFilterResultReceived$lambda$1((CollateralMyCollateralsFragment) this.target, (String) obj, (Bundle) obj2);
            case 2:
                // Ids 2 and 6 both take a Double and then a String, but they reach getPrice on two
                // different repository classes, so the receiver's type decides which one runs.
                return digital.neobank.features.directDebit.DirectDebitRepositoryImpl.getPrice$lambda$1((digital.neobank.features.directDebit.DirectDebitRepositoryImpl) this.target, ((Double) obj).doubleValue(), (String) obj2);
            case 3:
                return ForgotPasswordFragment.onOtpStateChanged$lambda$8((ForgotPasswordFragment) this.target, (String) obj, ((Boolean) obj2).booleanValue());
            case 4:
                return FavoriteShebaListFragment.onFragmentResultListener$lambda$1((FavoriteShebaListFragment) this.target, (String) obj, (Bundle) obj2);
            case 5:
                return IntraBanksFormFragment.onFragmentResultReceived((IntraBanksFormFragment) this.target, (String) obj, (Bundle) obj2);
            case 6:
                return digital.neobank.features.lifeStyle.DirectDebitRepository.getPrice$lambda$0((digital.neobank.features.lifeStyle.DirectDebitRepository) this.target, ((Double) obj).doubleValue(), (String) obj2);
            case 7:
                // Ids 7 through 12 each take a typed item first and an Integer second, which is
                // unboxed to int before the call.
                return digital.neobank.features.loans.LoanGroupAdapter.LoanGroupViewHolder.onHistoryItemSelected((digital.neobank.features.loans.LoanGroupAdapter) this.target, (VaminoHistoryResponse) obj, ((Integer) obj2).intValue());
            case 8:
                return LoanDetailsFragment.onDetailsItemClick((LoanDetailsFragment) this.target, (DynamicDetailsItem) obj, ((Integer) obj2).intValue());
            case 9:
                return LoanGeneralGuideFragment.openPointingSystemFromDetail$lambda$6((LoanGeneralGuideFragment) this.target, (InfoDetail) obj, ((Integer) obj2).intValue());
            case 10:
                return LoanGeneralInfoFragment.onInfoDetailClick((LoanGeneralInfoFragment) this.target, (InfoDetail) obj, ((Integer) obj2).intValue());
            case 11:
                return InstallmentLoanAmountSelectionFragment.onProductSelected$lambda$11((InstallmentLoanAmountSelectionFragment) this.target, (Product) obj, ((Integer) obj2).intValue());
            case 12:
                return InstallmentSettlementFacilitiesDetailsFragment.onInstallmentItemClick((InstallmentSettlementFacilitiesDetailsFragment) this.target, (InstallmentDetailForLoanHistoryItem) obj, ((Integer) obj2).intValue());
            case 13:
                return OpenAccountCampaignWithBalanceFragment.onConfigurationSelected((OpenAccountCampaignWithBalanceFragment) this.target, (ConfigurationWithItems) obj, (String) obj2);
            case 14:
                return NewEpnGuaranteeFormFragment.onTreasuryValidityChanged$lambda$7((NewEpnGuaranteeFormFragment) this.target, (String) obj, ((Boolean) obj2).booleanValue());
            case 15:
                return SmartTransactionsMainPageFragment.handleFragmentResult((SmartTransactionsMainPageFragment) this.target, (String) obj, (Bundle) obj2);
            case 16:
                return StandingOrderSmartTransactionFragment.createPageViewHolders$lambda$18$lambda$17$lambda$15$lambda$14((StandingOrderSmartTransactionFragment) this.target, (String) obj, (Bundle) obj2);
            case 17:
                // Unlike the other branches, this one unboxes the first argument, not the second,
                // as an Integer.
                return kotlinx.coroutines.flow.internal.x_2.a((kotlinx.coroutines.flow.internal.u_2) this.target, ((Integer) obj).intValue(), (kotlin.coroutines.l_2) obj2);
            case 18:
                // The last two branches cast the receiver to Application and to Context
                // respectively, and they pass both arguments on cast but not unboxed.
                return o4.AppContextModule.provideApplication((Application) this.target, (org.koin.core.scope.b_2) obj, (y4.ParamsArg) obj2);
            default:
                // Reached for every id not handled above. If the receiver is not a Context, the
                // cast throws.
                return o4.AppContextModule.provideContext((Context) this.target, (org.koin.core.scope.b_2) obj, (y4.ParamsArg) obj2);
        }
    }
}
