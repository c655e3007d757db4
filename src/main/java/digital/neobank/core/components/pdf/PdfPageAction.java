/*
 * Adapts a ValueCallback to one of two handlers, chosen by kind, and passes each the stored page
 * index and owner. Kind 0 treats the incoming value as a PdfRenderer.Page and renders it through
 * PdfRendererCore. Every other kind forwards the raw value to ConfigurationsAdapter as a selection
 * at that index.
 */
package digital.neobank.core.components.pdf;

import CallbackTypes.ValueCallback;

import android.graphics.pdf.PdfRenderer;

import digital.neobank.features.openAccount.campaignAndWage.ConfigurationsAdapter;

public final class PdfPageAction implements ValueCallback {

    public final int kind;

    public final Object target;

    public final int pageIndex;

    /**
     * The argument order is index, kind, owner, unlike the owner-first constructors of the sibling
     * callback classes, so check the order at each call site.
     */
    public PdfPageAction(int pageIndex, int kind, Object owner) {
        this.kind = kind;
        this.target = owner;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {

            case 0 -> {
                PdfRenderer.Page page = (PdfRenderer.Page) value;
                return PdfRendererCore.PageRenderJob.renderPage((PdfRendererCore) target, pageIndex, page);
            }

            default -> {
                return ConfigurationsAdapter.invokeSelectionAt((ConfigurationsAdapter) target, pageIndex, value);
            }
        }
    }

}
