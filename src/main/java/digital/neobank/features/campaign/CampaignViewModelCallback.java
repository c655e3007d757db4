/*
 * Adapts CampaignViewModel2's select and dismiss handlers to Function1. Kind 0 selects and every
 * other kind dismisses.
 */
package digital.neobank.features.campaign;

import kotlin.jvm.functions.Function1;

// Runs the select or dismiss callback, chosen by kind.
public final class CampaignViewModelCallback implements Function1 {
    public final int kind;
    public final CampaignViewModel2 viewModel;

    public CampaignViewModelCallback(CampaignViewModel2 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // The argument is passed on without a cast, so any type check is left to the
                // handler.
                return CampaignViewModel2.onSelected(viewModel, arg);
            default:
                return CampaignViewModel2.onDismissed(viewModel, arg);
        }
    }
}
