/*
 * Inflates a row layout with a RelativeLayout root and binds eight views inside it to typed
 * fields: two image views, one plain view and five text views. bind checks them in a fixed order
 * through nested null checks. Once all eight are found, it casts the root and builds the instance.
 * If a view is missing, the first one found missing ends in a single NullPointerException carrying
 * that view's resource name.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class RelativeRowBinding3 implements ViewBinding {
    private final RelativeLayout root;
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    /**
     * Bound as a plain View, so any view type under fd0 is accepted; it is the only lookup in this
     * binding without a cast.
     */
    public final View divider;
    public final MaterialTextView text1;
    public final MaterialTextView text2;
    public final MaterialTextView text3;
    public final MaterialTextView text4;
    public final MaterialTextView text5;

    /**
     * The arguments are positional, and the five MaterialTextView parameters share one type, so
     * their order must match the lookups in bind or the text fields silently swap.
     */
    private RelativeRowBinding3(RelativeLayout root, AppCompatImageView icon1, AppCompatImageView icon2, View divider, MaterialTextView text1, MaterialTextView text2, MaterialTextView text3, MaterialTextView text4, MaterialTextView text5) {
        this.root = root;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.divider = divider;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static RelativeRowBinding3 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * The view is inflated unattached, so the parent only gives layout params; a true
     * attachToParent with a null parent fails at addView.
     */
    public static RelativeRowBinding3 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.cg, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RelativeRowBinding3 bind(View view) {
        // id always holds the view id looked up last, so the error names the missing one
        int id = R.id.WN;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.GS;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                id = R.id.fd0;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = R.id.nr0;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (materialTextView != null) {
                        id = R.id.Cr0;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (materialTextView2 != null) {
                            id = R.id.SH0;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (materialTextView3 != null) {
                                id = R.id.TH0;
                                MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (materialTextView4 != null) {
                                    id = R.id.kK0;
                                    MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (materialTextView5 != null) {
                                        // The root is cast last, so a root that is not a
                                        // RelativeLayout throws ClassCastException only after all
                                        // eight children were found.
                                        return new RelativeRowBinding3((RelativeLayout) view, appCompatImageView, appCompatImageView2, divider, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both icons are found but fd0 is not, id was last set to fd0 and the
        // message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
