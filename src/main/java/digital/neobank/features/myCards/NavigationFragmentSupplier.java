/*
 * Supplies no-argument callbacks whose result comes from static helpers spread over fragments,
 * adapters and action holders across the app, so one class can stand in for many distinct
 * handlers. The integer given at construction fixes which helper invoke calls each time. The
 * instance holds no other state and no reference to a fragment. Values 0 through 28 each map to
 * one helper, and every other value, including negatives, falls to CommonActions.emptyAction.
 */
package digital.neobank.features.myCards;

import authentication.AuthenticationActions;
import callbacks.NoArgCallback;
import common.CommonActions;
import digital.neobank.features.points.CreditLevelFragment;
import digital.neobank.features.points.GainPointAdapter;
import digital.neobank.features.points.PointHistoryFragment;
import digital.neobank.features.points.PointTransactionAdapter;
import digital.neobank.features.profile.aboutUs.AboutUsActions;
import digital.neobank.features.profile.aboutUs.AboutUsAdapter;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNChoiceDateFragment;
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeFormFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEPNSettlementRequestDetailsFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnAllBankDetailsFragment;
import digital.neobank.features.profile.pin.ProfileDisableEnableBioMetricFragment;
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep3Fragment;
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderDetailsFragment;
import digital.neobank.features.widget.BaseDialogTransparentFragment;
import digital.neobank.platform.BaseDialogFragment;
import digital.neobank.platform.BaseFragment;

public final class NavigationFragmentSupplier implements NoArgCallback {

    /**
     * Selector read by invoke on every call; it is final, so a given instance always calls the
     * same helper. Callers must pass the number matching the handler they want, since nothing
     * checks the range.
     */
    public final int classId;

    public NavigationFragmentSupplier(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        // The cases reach helpers in the myCards, points, profile, standingOrder, widget and
        // platform packages. Whatever that helper returns is passed back unchanged, so the
        // declared Object type hides the real type from callers.
        switch (this.classId) {
            case 0:
                return ActiveBankCardFragment.noOpHandler$lambda$3();
            case 1:
                return ActiveBankCardFragment.emptyHandler$lambda$2();
            case 2:
                return RenewCardSubmitRequestFragment.onEmptyAction$lambda$2();
            case 3:
                return CreditLevelFragment.emptyAction$lambda$3();
            case 4:
                return GainPointAdapter.noopGainPoint$lambda$2();
            case 5:
                return GainPointAdapter.GainPointViewHolder.noopGainPointRef$lambda$2();
            case 6:
                return PointHistoryFragment.defaultResult$lambda$2();
            case 7:
                return PointTransactionAdapter.noopPagingRef$lambda$2();
            case 8:
                return PointTransactionAdapter.PointTransactionViewHolder.noopRef$lambda$2();
            case 9:
                // Cases 9 and 28 and the default call a plain static method on an action holder
                // instead of a fragment or adapter helper.
                return AboutUsActions.emptyAction();
            case 10:
                return AboutUsAdapter.ignoreImageClick$lambda$2();
            case 11:
                return NewEPNChoiceDateFragment.noOpAction$lambda$2();
            case 12:
                return NewEpnGuaranteeFormFragment.doNothingAction$lambda$2();
            case 13:
                return NewEPNSettlementRequestDetailsFragment.noOpBridge2$lambda$3();
            case 14:
                return NewEPNSettlementRequestDetailsFragment.noOpBridge$lambda$2();
            case 15:
                return NewEpnAllBankDetailsFragment.noOpUnit3$lambda$2();
            case 16:
                return ProfileDisableEnableBioMetricFragment.emptyResult$lambda$34();
            case 17:
                return ProfileResetTransactionPinStep3Fragment.onNoOpEvent$lambda$2();
            case 18:
                return StandingOrderTransferOrderDetailsFragment.forwardIgnoreFirstAction$lambda$2();
            case 19:
                return StandingOrderTransferOrderDetailsFragment.forwardIgnoreSecondAction$lambda$2();
            case 20:
                return BaseDialogTransparentFragment.unitValueStatic$lambda$2();
            case 21:
                return BaseDialogTransparentFragment.unitValueStaticAlt$lambda$3();
            case 22:
                return BaseDialogFragment.noOpUnitStaticAlt$lambda$2();
            case 23:
                return BaseDialogFragment.noOpUnitStatic$lambda$2();
            case 24:
                return BaseFragment.ignoreVoidAlt$lambda$3();
            case 25:
                return BaseFragment.noOpVoid$lambda$2();
            case 26:
                return BaseFragment.noOpUnit$lambda$2();
            case 27:
                return BaseFragment.ignoreVoid$lambda$2();
            case 28:
                return AuthenticationActions.emptyAction();
            // Reached for 29 and above and for negative values, so an out-of-range selector yields
            // the CommonActions result rather than an exception.
            default:
                return CommonActions.emptyAction();
        }
    }
}
