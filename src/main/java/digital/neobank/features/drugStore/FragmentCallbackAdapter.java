/*
 * One adapter implements five listener interfaces: swipe refresh, task success, tab configuration,
 * bottom-navigation reselect and a view callback. Each call is forwarded to a static handler using
 * the object held in target. The constructor's kind picks the branch inside onSuccess, onRefresh
 * and onConfigureTab, and the explicit case numbers in those three methods do not overlap. For
 * example, 3 is an OTP task success, 6 the home refresh and 13 a tab setup.
 * onNavigationItemReselected and onViewAction ignore kind. target is untyped and is cast only when
 * called, so it must match the class the chosen kind expects.
 */
package digital.neobank.features.drugStore;

import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import digital.neobank.features.followAccounts.FollowOpenAccountVerifyOtpPin1Fragment;
import digital.neobank.features.followAccounts.VerifyOtpPin1ResultCallback;
import digital.neobank.features.forgetPassword.ForgotPasswordVerifyPhoneFragment;
import digital.neobank.features.forgetPassword.ForgotPasswordVerifyPhoneViewModel;
import digital.neobank.features.home.DormantAccountVerifyOtpFragment;
import digital.neobank.features.home.DormantVerifyOtpCallback;
import digital.neobank.features.home.HomeFragment;
import digital.neobank.features.internetPackage.InternetPackageMyPhoneNumbersFragment;
import digital.neobank.features.internetPackage.InternetPackageTransactionsFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusTransactionRequestsHistoryFragment;
import digital.neobank.features.lifeStyle.LifeStyleTransactionsFragment;
import digital.neobank.features.loans.LoanTypeSelectionFragment;
import digital.neobank.features.loans.LoansMainPageFragment;
import digital.neobank.features.loans.LoansRepaymentMainPage;
import digital.neobank.features.loans.installmentLoan.changePhoneNumber.InstallmentLoanVerifyPhoneFragment;
import digital.neobank.features.loans.installmentLoan.changePhoneNumber.VerifyPhoneCallbacks;
import digital.neobank.features.loans.installmentLoan.guarantor.history.InstallmentLoanGuarantorRequestsFragment;
import digital.neobank.features.loans.installmentLoan.repayment.history.InstallmentLoanInstallmentListFragment;
import digital.neobank.features.mainPage.MainActivity;
import digital.neobank.features.myCards.RenewCardVerifyOtpPin1Fragment;
import digital.neobank.features.myCards.RenewCardVerifyOtpPin1Mapper;
import digital.neobank.features.newPointingSystem.history.NewPointingSystemHistoryFragment;
import digital.neobank.features.openAccount.OpenAccountStepsFragment;
import digital.neobank.features.points.CreditLevelFragment;
import digital.neobank.features.profile.ProfileTransactionSmsOtpCallbackRouter;
import digital.neobank.features.profile.ProfileTransactionSmsOtpVerifyFragment;
import digital.neobank.features.profile.ProfileVerifyNewPhoneNumberFragment;
import digital.neobank.features.profile.ProfileVerifyNewPhoneNumberFunction;
import digital.neobank.features.profile.aboutUs.AboutUsFragment;
import digital.neobank.features.profile.aboutUs.AboutUsResultHandler;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureVerifyPhoneNumberFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureVerifyPhoneNumberHandler;
import digital.neobank.features.profile.digitalSignature.history.DigitalSignatureDocumentHistoryFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreMyReportsFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreOtpFragment;
import digital.neobank.features.profile.iranianCreditScore.OtpFragmentResultHandler;

public final class FragmentCallbackAdapter implements SwipeRefreshLayout.OnRefreshListener, OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy, BottomNavigationView.OnNavigationItemReselectedListener, unnamed.ViewCallback {
    /**
     * Set once in the constructor. It selects the branch in every switch below.
     */
    public final int kind;
    /**
     * The receiver of the forwarded call. Depending on kind it is a fragment, the activity, or a
     * handler object.
     */
    public final Object target;

    public FragmentCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onNavigationItemReselected(MenuItem p0) {
        MainActivity.handleNavigationItemReselected((MainActivity) target, p0);
    }

    @Override
    public void onViewAction(View p0, String p1) {
        IranianCreditScoreOtpFragment.onOtpInput((IranianCreditScoreOtpFragment) target, p0, p1);
    }

    @Override
    public void onSuccess(Object p0) {
        // The task result p0 is passed on unchanged. In these branches target is cast to a
        // callback or handler type rather than to a fragment.
        switch (kind) {
            case 3:
                FollowOpenAccountVerifyOtpPin1Fragment.onTaskSuccess((VerifyOtpPin1ResultCallback) target, p0);
                return;
            case 4:
                ForgotPasswordVerifyPhoneFragment.onTaskSuccess((ForgotPasswordVerifyPhoneViewModel) target, p0);
                return;
            case 5:
                DormantAccountVerifyOtpFragment.onTaskSuccess((DormantVerifyOtpCallback) target, p0);
                return;
            case 14:
                InstallmentLoanVerifyPhoneFragment.onTaskSuccess((VerifyPhoneCallbacks) target, p0);
                return;
            case 18:
                RenewCardVerifyOtpPin1Fragment.onTaskSuccess((RenewCardVerifyOtpPin1Mapper) target, p0);
                return;
            case 22:
                ProfileTransactionSmsOtpVerifyFragment.onTaskSuccess((ProfileTransactionSmsOtpCallbackRouter) target, p0);
                return;
            case 23:
                ProfileVerifyNewPhoneNumberFragment.onTaskSuccess((ProfileVerifyNewPhoneNumberFunction) target, p0);
                return;
            case 24:
                AboutUsFragment.onTaskSuccess((AboutUsResultHandler) target, p0);
                return;
            case 25:
                DigitalSignatureVerifyPhoneNumberFragment.onTaskSuccess((DigitalSignatureVerifyPhoneNumberHandler) target, p0);
                return;
        }
        // Every kind not listed above ends here. For example, an adapter built with kind 0 for
        // refresh would cast target to OtpFragmentResultHandler if onSuccess were called.
        IranianCreditScoreOtpFragment.onTaskSuccess((OtpFragmentResultHandler) target, p0);
    }

    @Override
    public void onRefresh() {
        // Kinds 0 to 2 refresh the three receipt lists of this package. The remaining cases
        // refresh screens in other features.
        switch (kind) {
            case 0:
                PendingReceiptsFragment.onSwipeRefresh((PendingReceiptsFragment) target);
                return;
            case 1:
                RejectedReceiptsFragment.onSwipeRefresh((RejectedReceiptsFragment) target);
                return;
            case 2:
                ReceiptsFragment.onSwipeRefresh((ReceiptsFragment) target);
                return;
            case 6:
                HomeFragment.onSwipeRefresh((HomeFragment) target);
                return;
            case 7:
                InternetPackageMyPhoneNumbersFragment.onSwipeRefresh((InternetPackageMyPhoneNumbersFragment) target);
                return;
            case 8:
                InternetPackageTransactionsFragment.onSwipeRefresh((InternetPackageTransactionsFragment) target);
                return;
            case 9:
                SatnaPlusTransactionRequestsHistoryFragment.onSwipeRefresh((SatnaPlusTransactionRequestsHistoryFragment) target);
                return;
            case 10:
                LifeStyleTransactionsFragment.onSwipeRefresh((LifeStyleTransactionsFragment) target);
                return;
            case 11:
                LoanTypeSelectionFragment.onSwipeRefresh((LoanTypeSelectionFragment) target);
                return;
            case 12:
                LoansMainPageFragment.onSwipeRefresh((LoansMainPageFragment) target);
                return;
            case 15:
                InstallmentLoanGuarantorRequestsFragment.onSwipeRefresh((InstallmentLoanGuarantorRequestsFragment) target);
                return;
            case 19:
                NewPointingSystemHistoryFragment.onSwipeRefresh((NewPointingSystemHistoryFragment) target);
                return;
            case 20:
                OpenAccountStepsFragment.onSwipeRefresh((OpenAccountStepsFragment) target);
                return;
            case 21:
                CreditLevelFragment.onSwipeRefresh((CreditLevelFragment) target);
                return;
            case 26:
                DigitalSignatureDocumentHistoryFragment.onSwipeRefresh((DigitalSignatureDocumentHistoryFragment) target);
                return;
        }
        // This is the fallback for any kind without its own case, so target must then be an
        // IranianCreditScoreMyReportsFragment.
        IranianCreditScoreMyReportsFragment.onSwipeRefresh((IranianCreditScoreMyReportsFragment) target);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab p0, int p1) {
        // Only kind 13 has its own case. Every other kind configures tabs for the installment
        // list, and p1 is the tab position given by TabLayoutMediator.
        switch (kind) {
            case 13:
                LoansRepaymentMainPage.configureTab((LoansRepaymentMainPage) target, p0, p1);
                return;
        }
        InstallmentLoanInstallmentListFragment.configureTab((InstallmentLoanInstallmentListFragment) target, p0, p1);
    }
}
