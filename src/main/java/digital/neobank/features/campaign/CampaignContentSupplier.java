/*
 * Captures a view model and one Content item so that selecting or dismissing that item can run
 * later with no arguments. Kind 0 selects, and every other kind dismisses.
 */
package digital.neobank.features.campaign;

import kotlin.jvm.functions.Function0;

// Selects or dismisses the stored content, chosen by kind.
public final class CampaignContentSupplier implements Function0 {
    public final int kind;
    public final CampaignViewModel2 viewModel;
    public final Content content;

    public CampaignContentSupplier(CampaignViewModel2 viewModel, Content content, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        // The Content is fixed at construction, so a given supplier acts on the same item every
        // time it is invoked.
        switch (kind) {
            case 0:
                return CampaignViewModel2.ContentSelector.apply(viewModel, content);
            default:
                return CampaignViewModel2.ContentDismisser.apply(viewModel, content);
        }
    }
}
