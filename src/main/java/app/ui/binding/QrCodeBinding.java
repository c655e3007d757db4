/*
 * Binds the qr_code layout: a QrCodeView from the app's own components, five text views and a
 * footer divider under a NestedScrollView root. bind resolves the seven children in a fixed order,
 * each attempt depending on the previous one succeeding, and returns a holder whose public final
 * fields give direct access to them. A missing child stops the chain with a NullPointerException
 * naming it. inflate creates the view from R.layout.qr_code, optionally adds it to a parent, and
 * binds it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.qr.QrCodeView;


public final class QrCodeBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which the ViewBinding interface declares and
     * which is narrowed here to NestedScrollView.
     */
    private final androidx.core.widget.NestedScrollView root;

    public final digital.neobank.core.components.qr.QrCodeView qrCodeView;

    public final com.google.android.material.textview.MaterialTextView titleText;

    public final com.google.android.material.textview.MaterialTextView addressText;

    public final com.google.android.material.textview.MaterialTextView amountText;

    public final com.google.android.material.textview.MaterialTextView referenceText;

    public final com.google.android.material.textview.MaterialTextView expiryText;

    public final android.view.View footerDivider;

    private QrCodeBinding(androidx.core.widget.NestedScrollView root,
            digital.neobank.core.components.qr.QrCodeView qrCodeView,
            com.google.android.material.textview.MaterialTextView titleText,
            com.google.android.material.textview.MaterialTextView addressText,
            com.google.android.material.textview.MaterialTextView amountText,
            com.google.android.material.textview.MaterialTextView referenceText,
            com.google.android.material.textview.MaterialTextView expiryText,
            android.view.View footerDivider) {
        this.root = root;
        this.qrCodeView = qrCodeView;
        this.titleText = titleText;
        this.addressText = addressText;
        this.amountText = amountText;
        this.referenceText = referenceText;
        this.expiryText = expiryText;
        this.footerDivider = footerDivider;
    }

    @Override
    public androidx.core.widget.NestedScrollView getRoot() {
        return root;
    }

    public static QrCodeBinding bind(View rootView) {
        int id;
        // Lookup order decides which id the error names when several are absent: if both the title
        // and the expiry text are missing, the title's id is reported because the nesting stops
        // there.
        id = R.id.idQrCodeView; QrCodeView qrCodeView = ViewBindings.findChildViewById(rootView, id); if (qrCodeView != null) {
        id = R.id.idQrTitleText; MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id); if (titleText != null) {
        id = R.id.idAddressText; MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id); if (addressText != null) {
        id = R.id.idQrAmountText; MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id); if (amountText != null) {
        id = R.id.idQrReferenceText; MaterialTextView referenceText = ViewBindings.findChildViewById(rootView, id); if (referenceText != null) {
        id = R.id.idExpiryText; MaterialTextView expiryText = ViewBindings.findChildViewById(rootView, id); if (expiryText != null) {
        id = R.id.idFooterDivider; View footerDivider = ViewBindings.findChildViewById(rootView, id); if (footerDivider != null) {
                    // rootView is cast only after every lookup has succeeded, so a missing child
                    // is reported before any ClassCastException for a wrong root type.
                    return new QrCodeBinding((androidx.core.widget.NestedScrollView) rootView, qrCodeView, titleText, addressText, amountText, referenceText, expiryText, footerDivider); }
        }
        }
        }
        }
        }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static QrCodeBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the layout root's layout attributes are not turned into layout
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static QrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.qr_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
