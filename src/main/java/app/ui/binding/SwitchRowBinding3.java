/*
 * Inflates a row layout with a ConstraintLayout root and binds eight views inside it to typed
 * fields: a SwitchMaterial, three image views, two plain views and two text views. bind looks them
 * up in a fixed order starting with the switch, each lookup nested inside the previous success. It
 * builds the instance only when all eight exist; otherwise a single NullPointerException names the
 * id that failed.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SwitchRowBinding3 implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Filled from the first lookup in bind, so a layout without this switch fails before any other
     * view is searched.
     */
    public final SwitchMaterial toggle;
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final View view1;
    public final View view2;
    public final MaterialTextView text1;
    public final MaterialTextView text2;

    /**
     * Three AppCompatImageView and two View parameters sit next to each other, so their order here
     * must match the call in bind or the icons bind to the wrong fields.
     */
    private SwitchRowBinding3(ConstraintLayout root, SwitchMaterial toggle, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, View view1, View view2, MaterialTextView text1, MaterialTextView text2) {
        this.root = root;
        this.toggle = toggle;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.view1 = view1;
        this.view2 = view2;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static SwitchRowBinding3 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * The view is inflated unattached, so the parent only contributes layout params. Attaching
     * happens afterwards through addView, so a true attachToParent requires a non-null parent.
     */
    public static SwitchRowBinding3 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.yh, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SwitchRowBinding3 bind(View view) {
        // id always holds the view id looked up last, so the error names the missing one
        int id = R.id.EQ;
        SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
        if (switchMaterial != null) {
            id = R.id.UR;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.MS;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView2 != null) {
                    id = R.id.mX;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView3 != null) {
                        id = R.id.Qa0;
                        // view1 and view2 are plain View lookups with no cast, so any view type
                        // under Qa0 and Ud0 is accepted.
                        View view1 = ViewBindings.findChildViewById(view, id);
                        if (view1 != null) {
                            id = R.id.Ud0;
                            View view2 = ViewBindings.findChildViewById(view, id);
                            if (view2 != null) {
                                id = R.id.kH0;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (materialTextView != null) {
                                    id = R.id.eP0;
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (materialTextView2 != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // all eight children were found, so a root of another type
                                        // throws ClassCastException instead of the missing-view
                                        // message.
                                        return new SwitchRowBinding3((ConstraintLayout) view, switchMaterial, appCompatImageView, appCompatImageView2, appCompatImageView3, view1, view2, materialTextView, materialTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if UR is missing after the switch was found, id holds UR and
        // getResourceName yields its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
