/*
 * Adapts three one-argument result handlers of NewEpnGuaranteeFormFragment to a Kotlin Function1:
 * showing a Failure, handling a CreateEpnActionResponse on success, and showing a
 * GeneralServerError. The callbackId fixed at construction decides both which handler runs and
 * what type the incoming object is cast to.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse;

public final class GuaranteeFormResultCallback implements Function1 {
    public final int callbackId;
    public final NewEpnGuaranteeFormFragment fragment;

    public GuaranteeFormResultCallback(NewEpnGuaranteeFormFragment newEpnGuaranteeFormFragment, int i) {
        this.callbackId = i;
        this.fragment = newEpnGuaranteeFormFragment;
    }

    @Override // CallbackTypes.Function1
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its handler expects, so passing the wrong type for an id
        // throws ClassCastException; a null obj passes the cast unchanged.
        switch (this.callbackId) {
            case 0:
                return NewEpnGuaranteeFormFragment.showFailure$lambda$7(this.fragment, (Failure) obj);
            case 1:
                return NewEpnGuaranteeFormFragment.onCreateSuccess$lambda$1(this.fragment, (CreateEpnActionResponse) obj);
            default:
                // Unlike the other cases, this handler takes the error first and the fragment
                // second.
                return NewEpnGuaranteeFormFragment.showGuaranteeError$lambda$9((GeneralServerError) obj, this.fragment);
        }
    }
}
