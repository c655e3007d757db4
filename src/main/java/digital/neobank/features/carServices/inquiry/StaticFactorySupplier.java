/*
 * Stands in for many parameterless callbacks with a single NoArgCallback class. The id given at
 * construction picks one of thirty static methods spread across fourteen classes, and invoke
 * returns that method's result. Unlike the other suppliers in this package, it holds no fragment,
 * because every target is static and takes no arguments.
 */
package digital.neobank.features.carServices.inquiry;

import callbacks.NoArgCallback;
import digital.neobank.features.chargePackage.ChargePackageMyPhonesFragment;
import digital.neobank.features.chargePackage.ChargePackagePreInvoiceFragment;
import digital.neobank.features.collatral.brokersAsCollatral.otp.BrokerAsCollateralOtpFragment;
import digital.neobank.features.drugStore.DrugstoreStepView;
import digital.neobank.features.followAccounts.FollowOpenAccountActiveAccountFragment;
import digital.neobank.features.lifeStyle.LifeStyleStepView;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanAmountSelectionDetailFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanStepView;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorStepsView;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorSummaryFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.history.detail.InstallmentLoanGuarantorDetailsFragment;
import digital.neobank.features.loans.vamino.VaminoSelectProductDetailsFragment;
import digital.neobank.features.loans.vamino.VaminoStepView;

public final class StaticFactorySupplier implements NoArgCallback {
    // Selects which static callback this instance runs
    public final int id;

    /**
     * The id is not checked here; its meaning is settled only when invoke runs the switch.
     */
    public StaticFactorySupplier(int id) {
        this.id = id;
    }

    @Override // callbacks.NoArgCallback
    public final Object invoke() {
        // Each id is bound to exactly one target, so changing a number here changes what every
        // instance built with that number runs.
        switch (this.id) {
            // Id 0 is the only target in this package; the remaining cases reach into other
            // feature packages.
            case 0:
                return CarServicesInquiryOtpVerificationFragment.emptyActionStatic();
            case 1:
                return ChargePackageMyPhonesFragment.forwardNoOp();
            case 2:
                return ChargePackagePreInvoiceFragment.onNoOp();
            case 3:
                return BrokerAsCollateralOtpFragment.noopResult();
            case 4:
                return DrugstoreStepView.unit();
            case 5:
                return FollowOpenAccountActiveAccountFragment.unitAction();
            case 6:
                return FollowOpenAccountActiveAccountFragment.unitAction2();
            case 7:
                return LifeStyleStepView.defaultAction();
            case 8:
                return LifeStyleStepView.emptyAction();
            case 9:
                return InstallmentLoanAmountSelectionDetailFragment.onNothing();
            case 10:
                // The step methods are not listed in step order: ids 10 through 16 call first,
                // third, sixth, seventh, fourth, second and fifth, in that order.
                return InstallmentLoanStepView.firstStepNoOp();
            case 11:
                return InstallmentLoanStepView.thirdStepNoOp();
            case 12:
                return InstallmentLoanStepView.sixthStepNoOp();
            case 13:
                return InstallmentLoanStepView.seventhStepNoOp();
            case 14:
                return InstallmentLoanStepView.fourthStepNoOp();
            case 15:
                return InstallmentLoanStepView.secondStepNoOp();
            case 16:
                return InstallmentLoanStepView.fifthStepNoOp();
            case 17:
                // The guarantor steps are also out of order: ids 17 through 21 call first, second,
                // fourth, fifth and third.
                return InstallmentLoanGuarantorStepsView.firstGuarantorStepNoOp();
            case 18:
                return InstallmentLoanGuarantorStepsView.secondGuarantorStepNoOp();
            case 19:
                return InstallmentLoanGuarantorStepsView.fourthGuarantorStepNoOp();
            case 20:
                return InstallmentLoanGuarantorStepsView.fifthGuarantorStepNoOp();
            case 21:
                return InstallmentLoanGuarantorStepsView.thirdGuarantorStepNoOp();
            case 22:
                return InstallmentLoanGuarantorSummaryFragment.onUnitAction();
            case 23:
                return InstallmentLoanGuarantorDetailsFragment.noOpUnit2();
            case 24:
                return VaminoSelectProductDetailsFragment.ignoreResult();
            case 25:
                return VaminoStepView.runDigitalNoOp();
            case 26:
                return VaminoStepView.runButtonNoOp();
            case 27:
                return VaminoStepView.runCollateralNoOp();
            case 28:
                return VaminoStepView.runContainerNoOp();
            // Any id outside 0 to 28, negatives included, reaches runNoOp, so an unexpected id
            // still returns a result instead of throwing.
            default:
                return VaminoStepView.runNoOp();
        }
    }
}
