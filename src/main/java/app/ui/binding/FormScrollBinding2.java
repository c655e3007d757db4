/*
 * Inflates a scrolling form and binds twelve views inside its NestedScrollView root to typed
 * fields: a button, a text input with its TextInputLayout and container, two radio buttons and
 * several labels. inflate delegates to inflateAttached, which delegates to bind. bind nests one
 * null check per required view in a fixed order, and a failure at any level drops out to a single
 * throw naming the id recorded last. The root itself is exposed twice, through getRoot and through
 * contentScroll.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FormScrollBinding2 implements ViewBinding {
    private final NestedScrollView root;
    public final MaterialButton button;
    public final TextInputEditText input;
    public final ConstraintLayout inputContainer;
    /**
     * Holds the root NestedScrollView, the same object that getRoot returns, not a separate child.
     */
    public final NestedScrollView contentScroll;
    public final RadioButton radioA;
    public final RadioButton radioB;
    public final TextInputLayout inputLayout;
    public final MaterialTextView label1;
    public final MaterialTextView label2;
    /**
     * Typed as plain TextView rather than MaterialTextView; bind casts the St0 lookup to TextView,
     * so any TextView subclass in the layout binds here.
     */
    public final TextView textView;
    public final MaterialTextView label3;
    public final MaterialTextView label4;
    public final MaterialTextView label5;

    /**
     * The labelStatus parameter feeds the textView field. The argument order must match the call
     * in bind exactly, because several neighbouring parameters share a type and a swap would still
     * compile.
     */
    private FormScrollBinding2(NestedScrollView root, MaterialButton button, TextInputEditText input, ConstraintLayout inputContainer, NestedScrollView contentScroll, RadioButton radioA, RadioButton radioB, TextInputLayout inputLayout, MaterialTextView label1, MaterialTextView label2, TextView labelStatus, MaterialTextView label3, MaterialTextView label4, MaterialTextView label5) {
        this.root = root;
        this.button = button;
        this.input = input;
        this.inputContainer = inputContainer;
        this.contentScroll = contentScroll;
        this.radioA = radioA;
        this.radioB = radioB;
        this.inputLayout = inputLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.textView = labelStatus;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }

    public static FormScrollBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Inflates unattached so that the parent only supplies layout params, then adds the view by
     * hand when attachToParent is true; parent must be non-null in that case or addView throws.
     */
    public static FormScrollBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.qd, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each null check guards the next lookup, so the lookups stop at the first missing view and
     * the views after it are never searched.
     */
    public static FormScrollBinding2 bind(View rootView) {
        // id always holds the view id looked up last, so the error names the missing one
        int id = R.id.Zr;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (materialButton != null) {
            id = R.id.LG;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText != null) {
                id = R.id.eL;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    // The root is cast after the first three lookups; a root of another type fails
                    // here with ClassCastException instead of the missing-view message.
                    NestedScrollView nestedScrollView = (NestedScrollView) rootView;
                    id = R.id.a60;
                    // A cast like this one throws ClassCastException if a view exists under the id
                    // but has another type; only an absent view reaches the throw at the end.
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (radioButton != null) {
                        id = R.id.c60;
                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (radioButton2 != null) {
                            id = R.id.lh0;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (textInputLayout != null) {
                                id = R.id.Qt0;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (materialTextView != null) {
                                    id = R.id.Rt0;
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (materialTextView2 != null) {
                                        id = R.id.St0;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = R.id.Tt0;
                                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (materialTextView3 != null) {
                                                id = R.id.Av0;
                                                MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (materialTextView4 != null) {
                                                    id = R.id.DN0;
                                                    MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (materialTextView5 != null) {
                                                        // nestedScrollView is passed twice, once as root and
                                                        // once as contentScroll.
                                                        return new FormScrollBinding2(nestedScrollView, materialButton, textInputEditText, constraintLayout, nestedScrollView, radioButton, radioButton2, textInputLayout, materialTextView, materialTextView2, textView, materialTextView3, materialTextView4, materialTextView5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if R.id.c60 is missing, id was
        // set to c60 just before that lookup, so getResourceName puts its package:type/entry name
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
