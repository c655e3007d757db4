/*
 * Packs two untyped objects and an int selector into one no-argument callback. When invoked, the
 * selector picks one of thirty branches, the two objects are cast to that branch's parameter
 * types, and the static handler's return value is passed back. The handlers belong to collateral,
 * direct-debit, drugstore, account follow-up, password, home and internet-package fragments and
 * adapters. Instances share nothing and hold only what the constructor was given.
 */
package digital.neobank.features.collatral;

import android.view.View;

import callbacks.NoArgCallback;
import callbacks.ValueCallback;
import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerAsCollateralWageFragment;
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralOption;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralWageResponse;
import digital.neobank.features.collatral.brokersAsCollatral.UserFundCollateralItem;
import digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture.BrokerAsCollateralTransactionPinFragment;
import digital.neobank.features.directDebit.DirectDebitDetailsFragment;
import digital.neobank.features.directDebit.DirectDebitListFragment;
import digital.neobank.features.directDebit.DirectDebitSuccessDetailsFragment;
import digital.neobank.features.directDebit.DirectDebitTransactionPin;
import digital.neobank.features.directDebit.MandateDetailsResponse;
import digital.neobank.features.directDebit.MandateResponse;
import digital.neobank.features.directDebit.TransactionSummary;
import digital.neobank.features.drugStore.DrugstoreSelectCombinedPaymentTypeFragment;
import digital.neobank.features.drugStore.DrugstoreSelectPaymentTypeFragment;
import digital.neobank.features.drugStore.DrugstoreTransactionPinFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountRequestCancelationFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountReturnedFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountVerifyOtpPin1Fragment;
import digital.neobank.features.followAccounts.FollowOpenGuidPin1ActiveAccountFragment;
import digital.neobank.features.followAccounts.OpenAccountRequestCancelationShebaDetailsFragment;
import digital.neobank.features.forgetPassword.ForgotPasswordVerifyPhoneFragment;
import digital.neobank.features.home.DormantAccountVerifyOtpFragment;
import digital.neobank.features.home.OtpPin1Fragment;
import digital.neobank.features.home.OtpPin2Fragment;
import digital.neobank.features.home.UserStoriesItemResponse;
import digital.neobank.features.home.banner.BannerDetailsFragment;
import digital.neobank.features.internetPackage.InternetPackageMyPhoneNumbersFragment;
import digital.neobank.features.openAccount.GetLastOpenAccountResponse;
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem;
import digital.neobank.features.profile.document.drugStore.GetReceiptPaymentOptionsResponse;
import digital.neobank.features.profile.document.drugStore.PaymentOptions;

public final class CollateralActionSupplier implements NoArgCallback {
	/**
	 * Chooses the branch in invoke: 0 to 28 each have their own case, and every other value,
	 * negative or above 28, goes to the default branch.
	 */
	public final int selector;
	/**
	 * Which of first and second holds the fragment or owner and which holds the data differs per
	 * branch, so a caller must store them in the order that its branch's casts expect.
	 */
	public final Object first;
	public final Object second;

	/**
	 * Arguments arrive as (first, second, selector) although the fields are declared selector
	 * first. A pair of the wrong types for the selector is not caught here; it surfaces as a
	 * ClassCastException when invoke runs.
	 */
	public CollateralActionSupplier(Object obj, Object obj2, int i) {
		this.selector = i;
		this.first = obj;
		this.second = obj2;
	}

	/**
	 * The stored objects are cast again on every call, so one instance can be invoked repeatedly
	 * and always runs the same branch with the same two objects.
	 */
	@Override // NoArgCallback
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				// Selector 0: first must be a ProductsResponseHandler and second a
				// GetProductsItemResponse, and the handler's result is returned unchanged.
				return CollateralProductsActions.ProductsResponseHandler.onProductClicked((CollateralProductsActions.ProductsResponseHandler) this.first, (GetProductsItemResponse) this.second);
			case 1:
				// The order flips here: second is cast to the fragment and first to the wage
				// response, so a caller building selector 1 stores the response first. Selectors
				// 12, 13 and 14 use the same layout.
				return BrokerAsCollateralWageFragment.onTopUpResponse((BrokerAsCollateralWageFragment) this.second, (GetFundCollateralWageResponse) this.first);
			case 2:
				return digital.neobank.features.collatral.brokersAsCollatral.CollateralAdapter.CollateralViewHolder.onFundCollateralClicked((digital.neobank.features.collatral.brokersAsCollatral.CollateralAdapter) this.first, (UserFundCollateralItem) this.second);
			case 3:
				return digital.neobank.features.collatral.brokersAsCollatral.FundCollateralOptionActions.FundCollateralOptionHandler.handleOption((FundCollateralOption) this.first, (digital.neobank.features.collatral.brokersAsCollatral.FundCollateralOptionActions) this.second);
			case 4:
				return BrokerAsCollateralTransactionPinFragment.onSubmitClick((BrokerAsCollateralTransactionPinFragment) this.first, (View) this.second);
			case 5:
				return digital.neobank.features.collatral.cheque.ChequeListAdapter.ChequeViewHolder.onChequeClicked((digital.neobank.features.collatral.cheque.ChequeListAdapter.ChequeViewHolder) this.first, (ChequeRequest) this.second);
			case 6:
				return DirectDebitDetailsFragment.applyMandateDetails((DirectDebitDetailsFragment) this.first, (MandateDetailsResponse) this.second);
			case 7:
				return DirectDebitListFragment.showMandateInfoCallback((DirectDebitListFragment) this.first, (MandateResponse) this.second);
			case 8:
				return DirectDebitSuccessDetailsFragment.handleMandateDetails((DirectDebitSuccessDetailsFragment) this.first, (MandateDetailsResponse) this.second);
			case 9:
				// In branches 9 and 23, first is a ValueCallback rather than a fragment, and the
				// helper receives that callback together with the item (TransactionSummary or
				// BankCardDto).
				return digital.neobank.features.directDebit.DirectDebitTransactionAdapter.TransactionViewHolder.invokeClickListener((ValueCallback) this.first, (TransactionSummary) this.second);
			case 10:
				return DirectDebitTransactionPin.submitPinForwarder((DirectDebitTransactionPin) this.first, (View) this.second);
			case 11:
				return digital.neobank.features.drugStore.BuyerReceiptsAdapter.ReceiptViewHolder.dispatchItemClick((digital.neobank.features.drugStore.BuyerReceiptsAdapter.ReceiptViewHolder) this.first, (GetBuyerReceiptsResponseItem) this.second);
			case 12:
				return DrugstoreSelectCombinedPaymentTypeFragment.onPaymentOptionSubmitted((DrugstoreSelectCombinedPaymentTypeFragment) this.second, (PaymentOptions) this.first);
			case 13:
				return DrugstoreSelectPaymentTypeFragment.handleSelectedOption((DrugstoreSelectPaymentTypeFragment) this.second, (PaymentOptions) this.first);
			case 14:
				return DrugstoreSelectPaymentTypeFragment.handleReceiptOptions((DrugstoreSelectPaymentTypeFragment) this.second, (GetReceiptPaymentOptionsResponse) this.first);
			case 15:
				return DrugstoreTransactionPinFragment.onPinSubmitClick((DrugstoreTransactionPinFragment) this.first, (View) this.second);
			case 16:
				return FollowOpenAccountRequestCancelationFragment.onSubmitClick((FollowOpenAccountRequestCancelationFragment) this.first, (View) this.second);
			case 17:
				// Selectors 17, 20 and 26 also keep the fragment in second, but here the helper
				// takes the data argument first, matching the stored order.
				return FollowOpenAccountReturnedFragment.onRetryClick((GetLastOpenAccountResponse) this.first, (FollowOpenAccountReturnedFragment) this.second);
			case 18:
				return FollowOpenAccountVerifyOtpPin1Fragment.closeFlowAction((FollowOpenAccountVerifyOtpPin1Fragment) this.first, (View) this.second);
			case 19:
				return FollowOpenAccountVerifyOtpPin1Fragment.requestOtpByVoiceAction((FollowOpenAccountVerifyOtpPin1Fragment) this.first, (BankCardDto) this.second);
			case 20:
				return FollowOpenGuidPin1ActiveAccountFragment.requestCardPinCallback((BankCardDto) this.first, (FollowOpenGuidPin1ActiveAccountFragment) this.second);
			case 21:
				return OpenAccountRequestCancelationShebaDetailsFragment.requestCancelBySheba((OpenAccountRequestCancelationShebaDetailsFragment) this.first, (BankAccountBriefDto) this.second);
			case 22:
				return ForgotPasswordVerifyPhoneFragment.onVerifyClickedForwarder((ForgotPasswordVerifyPhoneFragment) this.first, (View) this.second);
			case 23:
				return digital.neobank.features.home.CardItemAdapter.CardItemHolder.invokeCardCallback((ValueCallback) this.first, (BankCardDto) this.second);
			case 24:
				return DormantAccountVerifyOtpFragment.onConfirmClicked((DormantAccountVerifyOtpFragment) this.first, (View) this.second);
			case 25:
				return OtpPin1Fragment.selectBankCardAction((OtpPin1Fragment) this.first, (BankCardDto) this.second);
			case 26:
				return OtpPin2Fragment.onCardNumberReceived((BankCardDto) this.first, (OtpPin2Fragment) this.second);
			case 27:
				return BannerDetailsFragment.openExternalLinkBridge((BannerDetailsFragment) this.first, (String) this.second);
			case 28:
				return digital.neobank.features.home.story.StoryActions.StoryHandler.handleStory((digital.neobank.features.home.story.StoryActions) this.first, (UserStoriesItemResponse) this.second);
			// Reached for 29 and for every value outside 0 to 28. There is no range check, so any
			// such selector casts first to InternetPackageMyPhoneNumbersFragment and second to
			// ItemSelectAdapter.
			default:
				return InternetPackageMyPhoneNumbersFragment.forwardOnOperatorConfirmed((InternetPackageMyPhoneNumbersFragment) this.first, (digital.neobank.platform.custom_views.ItemSelectAdapter) this.second);
		}
	}
}
