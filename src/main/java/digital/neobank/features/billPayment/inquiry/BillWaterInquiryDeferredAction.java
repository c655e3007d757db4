/*
 * Defers one of two unrelated calls until invoke, and the constructor that was used decides which
 * one. The form taking a water inquiry fragment and two strings sets actionId 0. The form taking
 * an EPN response, a client type and an individual-type fragment sets actionId 1. Arguments are
 * kept in generic Object slots plus a boolean flag and are cast back to their types when the call
 * runs.
 */
package digital.neobank.features.billPayment.inquiry;

import digital.neobank.features.profile.newEPromissoryNote.ClientType;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNIndividualTypeFragment;

public final class BillWaterInquiryDeferredAction implements CallbackTypes.NoArgCallback {
    public final int actionId;
    /**
     * The meaning of the three Object slots depends on actionId; each constructor fixes both, so
     * the casts in invoke match what was stored.
     */
    public final Object firstArg;
    public final boolean flag;
    public final Object secondArg;
    public final Object thirdArg;

    public BillWaterInquiryDeferredAction(GetEpnResponse epnResponse, boolean flag, ClientType clientType, NewEPNIndividualTypeFragment epnFragment) {
        this.actionId = 1;
        this.firstArg = epnResponse;
        this.flag = flag;
        this.secondArg = clientType;
        this.thirdArg = epnFragment;
    }

    public BillWaterInquiryDeferredAction(boolean flag, BillWaterInquiryFragment billWaterInquiryFragment, String str, String str2) {
        this.actionId = 0;
        this.flag = flag;
        this.firstArg = billWaterInquiryFragment;
        this.secondArg = str;
        this.thirdArg = str2;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // The flag comes first here, followed by the fragment and the two strings in the
                // order the constructor received them.
                return BillWaterInquiryFragment$DeferredAction.run(this.flag, (BillWaterInquiryFragment) this.firstArg, (String) this.secondArg, (String) this.thirdArg);
            default:
                {
                    // Any id other than 0 lands here; the argument order differs from the storage
                    // order, with response, flag, client type and then fragment.
                    NewEPNIndividualTypeFragment epnFragment = (NewEPNIndividualTypeFragment) this.thirdArg;
                    return NewEPNIndividualTypeFragment.applyEpnResponse((GetEpnResponse) this.firstArg, this.flag, (ClientType) this.secondArg, epnFragment);
                }
        }
    }
}
