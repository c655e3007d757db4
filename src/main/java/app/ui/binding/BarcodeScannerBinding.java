/*
 * Holds the views of the barcode_scanner layout, rooted at a ConstraintLayout: a LinearLayout, a
 * Guideline, a BarcodeView from the journeyapps scanner library, a hint text and two overlay
 * views. bind looks up these six children in order and either builds the holder or throws for the
 * first one missing. inflate creates the view and passes it to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.journeyapps.barcodescanner.BarcodeView;


public final class BarcodeScannerBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public final androidx.constraintlayout.widget.Guideline guideline;

    public final com.journeyapps.barcodescanner.BarcodeView barcodeView;

    public final android.widget.LinearLayout contentLayout;

    public final com.google.android.material.textview.MaterialTextView hintText;

    public final android.view.View overlayTop;

    public final android.view.View overlayBottom;

    /**
     * Takes contentLayout before guideline, unlike the field order; bind passes its arguments in
     * this parameter order, so any reordering here must be matched at the call in bind.
     */
    private BarcodeScannerBinding(androidx.constraintlayout.widget.ConstraintLayout root,
            android.widget.LinearLayout contentLayout,
            androidx.constraintlayout.widget.Guideline guideline,
            com.journeyapps.barcodescanner.BarcodeView barcodeView,
            com.google.android.material.textview.MaterialTextView hintText,
            android.view.View overlayTop,
            android.view.View overlayBottom) {
        this.root = root;
        this.guideline = guideline;
        this.barcodeView = barcodeView;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.overlayTop = overlayTop;
        this.overlayBottom = overlayBottom;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    public static BarcodeScannerBinding bind(View rootView) {
        int id;
        // Six nested checks; id always names the last lookup attempted, which is the one that
        // failed when control falls out of the nesting.
        id = R.id.idContentLayout; LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id); if (contentLayout != null) {
        id = R.id.idGuideline; Guideline guideline = ViewBindings.findChildViewById(rootView, id); if (guideline != null) {
        id = R.id.idBarcodeView; BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id); if (barcodeView != null) {
        id = R.id.idHintText; MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id); if (hintText != null) {
        id = R.id.idOverlayTop; View overlayTop = ViewBindings.findChildViewById(rootView, id); if (overlayTop != null) {
        id = R.id.idOverlayBottom; View overlayBottom = ViewBindings.findChildViewById(rootView, id); if (overlayBottom != null) {
                    return new BarcodeScannerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentLayout, guideline, barcodeView, hintText, overlayTop, overlayBottom); }
        }
        }
        }
        }
        }

        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if those resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BarcodeScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BarcodeScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.barcode_scanner, parent, false);
        // The view is added to parent only after being inflated detached, so the view returned by
        // inflate is the one that gets bound; with attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
