/*
 * Binds the switch_row layout to typed fields: an icon, a title, a toggle, a subtitle and a detail
 * text. inflate creates the tree and calls bind, which resolves the five children in that order
 * under the root. It returns a binding only if all of them are present; otherwise it throws naming
 * the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;


/**
 * Constructed only by bind through the private constructor, so all five child fields are non-null
 * in any instance.
 */
public final class SwitchRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final MaterialTextView title;
    public final SwitchMaterial toggle;
    public final MaterialTextView subtitle;
    public final MaterialTextView detail;

    /**
     * Argument order is position-sensitive: title, subtitle and detail are all MaterialTextView,
     * so only their place in the call keeps them apart.
     */
    private SwitchRowBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialTextView materialTextView,
            SwitchMaterial switchMaterial, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.title = materialTextView;
        this.toggle = switchMaterial;
        this.subtitle = materialTextView2;
        this.detail = materialTextView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SwitchRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false; otherwise addView is called on it.
     */
    public static SwitchRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.switch_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SwitchRowBinding bind(View view) {
        // Lookup order decides the reported id: with switchRowToggle and switchRowDetail both
        // missing, the chain stops at the toggle and the detail is never searched.
        int id = R.id.switchRowIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.switchRowTitle;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (materialTextView != null) {
                id = R.id.switchRowToggle;
                // A view of another class under switchRowToggle fails this cast with
                // ClassCastException before the null check runs.
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                if (switchMaterial != null) {
                    id = R.id.switchRowSubtitle;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (materialTextView2 != null) {
                        id = R.id.switchRowDetail;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (materialTextView3 != null) {
                            return new SwitchRowBinding((ConstraintLayout) view,
                                    imageView,
                                    materialTextView,
                                    switchMaterial,
                                    materialTextView2,
                                    materialTextView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
