/*
 * Adapts four UpdateCheckViewModel callbacks to one Kotlin Function1 type. The index given at
 * construction picks which static lambda body invoke calls. That body receives the stored view
 * model and the argument, cast to the type it expects.
 */
package digital.neobank.core.util;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.UpdateApp.BaseUrlVersion;
import digital.neobank.features.splash.CheckVersionDto;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {
    public final int caseIndex;
    public final UpdateCheckViewModel handler;

    public CallbackAdapter(UpdateCheckViewModel updateCheckViewModel, int i) {
        this.caseIndex = i;
        this.handler = updateCheckViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 call CheckVersionRequest's failure and success bodies, and 2 and 3 those
        // of DownloadUpdateRequest. An argument of the wrong type throws ClassCastException at the
        // cast.
        switch (this.caseIndex) {
            case 0:
                return UpdateCheckViewModel.CheckVersionRequest.onFailureCallback$lambda$0(this.handler, (Failure) obj);
            case 1:
                return UpdateCheckViewModel.CheckVersionRequest.onSuccessCallback$lambda$1(this.handler, (CheckVersionDto) obj);
            case 2:
                return UpdateCheckViewModel.DownloadUpdateRequest.onFailureCallback$lambda$2(this.handler, (Failure) obj);
            // Any index other than 0, 1 or 2 lands here, not only 3.
            default:
                return UpdateCheckViewModel.DownloadUpdateRequest.onSuccessCallback$lambda$3(this.handler, (BaseUrlVersion) obj);
        }
    }
}
