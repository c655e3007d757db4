/*
 * Binds the otp_entry layout, a FrameLayout holding otpInput and six MaterialTextView labels, to
 * final fields. inflate and inflateAttached inflate it and pass the root to bind. bind checks
 * otpInput first and then otpLabel1 through otpLabel6 in order, returning the binding if all seven
 * are found and otherwise throwing with the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.ArrowOtpEditText;

public final class OtpEntryBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * label1 to label6 are bound to otpLabel1 to otpLabel6 by matching number, so code that works
     * by position can rely on that mapping.
     */
    public final MaterialTextView label1;

    public final MaterialTextView label2;

    public final MaterialTextView label3;

    public final MaterialTextView label4;

    public final MaterialTextView label5;

    public final MaterialTextView label6;

    /**
     * This is looked up before any label, so a layout missing both this view and some labels
     * reports only R.id.otpInput.
     */
    public final ArrowOtpEditText otpInput;

    private OtpEntryBinding(FrameLayout root, ArrowOtpEditText otpInput, MaterialTextView label1, MaterialTextView label2, MaterialTextView label3, MaterialTextView label4, MaterialTextView label5, MaterialTextView label6) {
        this.root = root;
        this.otpInput = otpInput;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    // Root view of the inflated layout.
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static OtpEntryBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false. The explicit addView attaches it only when
     * attachToParent is true, and then parent must not be null.
     */
    public static OtpEntryBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.otp_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup overwrites id. If otpLabel4 is absent, the first four lookups succeed, the fifth
     * sets id to R.id.otpLabel4, and the throw below names it.
     */
    public static OtpEntryBinding bind(View rootView) {
        int id;
        ArrowOtpEditText otpInput = (ArrowOtpEditText) ViewBindings.findChildViewById(rootView, id = R.id.otpInput);
        if (otpInput != null) {
            MaterialTextView label1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.otpLabel1);
            if (label1 != null) {
                MaterialTextView label2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.otpLabel2);
                if (label2 != null) {
                    MaterialTextView label3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.otpLabel3);
                    if (label3 != null) {
                        MaterialTextView label4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.otpLabel4);
                        if (label4 != null) {
                            MaterialTextView label5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.otpLabel5);
                            if (label5 != null) {
                                MaterialTextView label6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.otpLabel6);
                                if (label6 != null) {
                                    // The root must be a FrameLayout, and this cast runs only once
                                    // all children were found.
                                    return new OtpEntryBinding((FrameLayout) rootView, otpInput, label1, label2, label3, label4, label5, label6);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
