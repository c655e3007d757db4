/*
 * Lets one class serve as many different one-argument callbacks for card renewal, pointing system,
 * account opening, photo capture, points and profile screens. Each instance is fixed at
 * construction to a case number and a target. invoke casts the target and the incoming value to
 * the types that case needs, passes both to a static handler and returns that handler's result
 * unchanged. Nothing is checked up front: a case number paired with a target of the wrong type
 * fails only when invoke runs, as a ClassCastException from the cast.
 */
package digital.neobank.features.myCards.wage;

import Z3.l_2;

import androidx.camera.core.r0_2;

import digital.neobank.core.util.PointDto;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.myAccounts.AccountClosingReasonDto;
import digital.neobank.features.myCards.CalculateRenewCardWagesResponse;
import digital.neobank.features.newPointingSystem.GroupSubItem;
import digital.neobank.features.newPointingSystem.PointingSystemDetailsPerCategoryFragment;
import digital.neobank.features.newPointingSystem.UserPointOverall;
import digital.neobank.features.newPointingSystem.history.NewPointingSystemInfoFragment;
import digital.neobank.features.newPointingSystem.history.HistoryPointsAdapter;
import digital.neobank.features.newPointingSystem.history.SplitPointsAdapter;
import digital.neobank.features.newPointingSystem.PointingSystemViewModel;
import digital.neobank.features.openAccount.campaignAndWage.ConfigurationsAdapter;
import digital.neobank.features.openAccount.card.CardTypesAdapter;
import digital.neobank.features.openAccount.selfi.OpenAccountPickPhotoFragment;
import digital.neobank.features.pickPhoto.PickEvidencePhotoFragment;
import digital.neobank.features.pickPhoto.PickFacePhotoFragment;
import digital.neobank.features.points.CreditLevelAdapter;
import digital.neobank.features.points.CreditLevelFragment;
import digital.neobank.features.points.PointHistoryFragment;
import digital.neobank.features.points.PointScoringInformationFragment;
import digital.neobank.features.points.PointsActivity;
import digital.neobank.features.points.ProductAdapter;
import digital.neobank.features.points.ProductDto;
import digital.neobank.features.points.GainPointAdapter;
import digital.neobank.features.points.PointTransactionAdapter;
import digital.neobank.features.points.PointProductAdapter;
import digital.neobank.features.profile.AnswerStepAdapter;
import digital.neobank.features.profile.ProfileRepositoryImpl;
import digital.neobank.features.profile.EditEmailFragment;
import digital.neobank.features.profile.FaqSectionDto;
import digital.neobank.features.profile.ProfileAccountClosingReasonsFragment;
import digital.neobank.features.profile.ProfileEnterNewPhoneNumberFragment;
import digital.neobank.features.profile.ProfileFaqFragment;
import digital.neobank.features.profile.ProfileRejectAccountFragment;
import digital.neobank.features.profile.WithDrawRequestDto;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureCertificateFragment;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;
import digital.neobank.features.profile.FaqQuestionAdapter;
import digital.neobank.features.profile.AccountClosingReasonAdapter;

import java.util.List;

// Shared callback; caseId selects which handler receives the target and the value.
public final class FragmentCallbackDispatcher implements l_2 {
    /**
     * Set once at construction and never changed. Values 0 to 28 pick named handlers, and every
     * other value, negative ones included, reaches the digital signature handler in the default
     * branch.
     */
    public final int caseId;
    /**
     * Receiver for the selected handler, held as Object so one field fits every case. Its runtime
     * type must match the cast in that case, for example a RenewCardPaymentFragment for case 0.
     */
    public final Object target;

    /**
     * The arguments come target first and case second, the reverse of the field assignments, so a
     * call site passes (fragment, 5) rather than (5, fragment).
     */
    public FragmentCallbackDispatcher(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch returns directly, so at most one handler runs per call and no case falls
        // through to the next.
        switch (this.caseId) {
            case 0:
                return RenewCardPaymentFragment.onWagesCalculated((RenewCardPaymentFragment) this.target, (CalculateRenewCardWagesResponse) obj);
            case 1:
                // Unlike the other cases, target and value have the same type here: this instance
                // passes its fixed GroupSubItem and each GroupSubItem it is given to
                // compareSubItems.
                return PointingSystemViewModel.compareSubItems((GroupSubItem) this.target, (GroupSubItem) obj);
            case 2:
                return PointingSystemDetailsPerCategoryFragment.onPointsChanged((PointingSystemDetailsPerCategoryFragment) this.target, (Boolean) obj);
            case 3:
                // Adapter cases such as this one forward the value as a plain Object without a
                // cast, so any type check happens inside the adapter's handler.
                return SplitPointsAdapter.dispatchClick((SplitPointsAdapter) this.target, obj);
            case 4:
                return HistoryPointsAdapter.dispatchClick((HistoryPointsAdapter) this.target, obj);
            case 5:
                return NewPointingSystemInfoFragment.updateOverallLambda((NewPointingSystemInfoFragment) this.target, (UserPointOverall) obj);
            case 6:
                return ConfigurationsAdapter.invokeSelectionStatic((ConfigurationsAdapter) this.target, obj);
            case 7:
                return CardTypesAdapter.dispatchItemClick((CardTypesAdapter) this.target, obj);
            case 8:
                // Cases 8 to 10 share the same value type, r0_2 from androidx.camera.core, and
                // differ only in which photo screen receives it.
                return OpenAccountPickPhotoFragment.onImageProxyCaptured((OpenAccountPickPhotoFragment) this.target, (r0_2) obj);
            case 9:
                return PickEvidencePhotoFragment.onImageCaptured((PickEvidencePhotoFragment) this.target, (r0_2) obj);
            case 10:
                return PickFacePhotoFragment.onFaceImageProxy((PickFacePhotoFragment) this.target, (r0_2) obj);
            case 11:
                return ProductAdapter.dispatchClick((ProductAdapter) this.target, obj);
            case 12:
                return CreditLevelAdapter.dispatchItemClickRef((CreditLevelAdapter) this.target, obj);
            case 13:
                return CreditLevelFragment.onNavigationChanged((CreditLevelFragment) this.target, (Boolean) obj);
            case 14:
                return GainPointAdapter.dispatchRefreshRef((GainPointAdapter) this.target, obj);
            case 15:
                return PointHistoryFragment.updatePoints((PointHistoryFragment) this.target, (PointDto) obj);
            case 16:
                return PointTransactionAdapter.dispatchRefreshRef((PointTransactionAdapter) this.target, obj);
            case 17:
                return PointScoringInformationFragment.onProductClick((PointScoringInformationFragment) this.target, (ProductDto) obj);
            case 18:
                return PointsActivity.onPointsToggled((PointsActivity) this.target, (Boolean) obj);
            case 19:
                return PointProductAdapter.forwardItemClick((PointProductAdapter) this.target, obj);
            case 20:
                return EditEmailFragment.onEmailTextChanged((EditEmailFragment) this.target, (String) obj);
            case 21:
                return AnswerStepAdapter.handleClick((AnswerStepAdapter) this.target, obj);
            case 22:
                return FaqQuestionAdapter.dispatchSelection((FaqQuestionAdapter) this.target, obj);
            case 23:
                return AccountClosingReasonAdapter.dispatchClick((AccountClosingReasonAdapter) this.target, obj);
            case 24:
                return ProfileAccountClosingReasonsFragment.onReasonClicked((ProfileAccountClosingReasonsFragment) this.target, (AccountClosingReasonDto) obj);
            case 25:
                // The Boolean is unboxed before the call because the handler takes a primitive. A
                // null value here throws NullPointerException rather than reaching the handler.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ProfileEnterNewPhoneNumberFragment.PhoneNumberWatcher.validatePhone((ProfileEnterNewPhoneNumberFragment) this.target, booleanValue);
            case 26:
                return ProfileFaqFragment.onSectionSelected((ProfileFaqFragment) this.target, (FaqSectionDto) obj);
            case 27:
                return ProfileRejectAccountFragment.onAccountsChanged((ProfileRejectAccountFragment) this.target, (List) obj);
            case 28:
                // Here the bound target is a WithDrawRequestDto rather than a screen or adapter,
                // and the value is cast to UserDetailDto. The handler therefore receives the
                // stored request together with the user details passed in.
                return ProfileRepositoryImpl.withdrawRequestWithUser((WithDrawRequestDto) this.target, (UserDetailDto) obj);
            default:
                // Default covers case 29 and any number outside 0 to 28. A mistyped case number
                // therefore routes here, and the DigitalSignatureCertificateFragment cast fails
                // unless the target is that fragment.
                return DigitalSignatureCertificateFragment.onLastRequestLoaded((DigitalSignatureCertificateFragment) this.target, (GetLastRequestUserDigitalSignatureResponse) obj);
        }
    }
}
