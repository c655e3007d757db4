/*
 * Holds typed references to twelve required child views of the gallery layout, whose root is a
 * NestedScrollView. The children are four image views, three RecyclerViews, four Material text
 * views and one plain TextView. Inflation and binding follow one path: the inflate overloads
 * inflate and optionally attach the root, then hand it to bind. bind checks all twelve ids in a
 * fixed order and either returns the populated holder or throws naming the first missing one. The
 * RecyclerViews are exposed as-is, so setting their adapters and layout managers is left to
 * callers.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class GalleryBinding implements ViewBinding {
    /**
     * Private root, returned typed by getRoot.
     */
    private final NestedScrollView rootView;
    /**
     * The four icon fields are looked up first, in the order icon1 to icon4.
     */
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final AppCompatImageView icon4;
    /**
     * The three RecyclerViews are checked after all four icons; this class only holds them and
     * sets no adapter or layout manager.
     */
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    /**
     * text1 to text4 are bound from R.id.galleryText1 to R.id.galleryText4, not from ids named
     * text.
     */
    public final MaterialTextView text1;
    public final MaterialTextView text2;
    public final MaterialTextView text3;
    public final MaterialTextView text4;
    /**
     * The only child typed as a plain TextView rather than a MaterialTextView; it comes from
     * R.id.label.
     */
    public final TextView label;

    /**
     * Private so that a GalleryBinding exists only after bind has confirmed all twelve children.
     */
    private GalleryBinding(NestedScrollView rootView, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4, RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3, MaterialTextView text1, MaterialTextView text2, MaterialTextView text3, MaterialTextView text4, TextView label) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.label = label;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent-derived layout params are applied and the root is left
     * unattached.
     */
    public static GalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false and then calling addView keeps the layout params the parent
     * provides while letting this method decide attachment. attachToParent true requires a
     * non-null parent.
     */
    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        root = inflater.inflate(R.layout.gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order: icons, then RecyclerViews, then texts, then label. Because each
     * one sits inside the previous success check, id names the first failure. Example: with icon1
     * to icon4 found and recyclerView1 missing, only five lookups run and the message names
     * R.id.recyclerView1.
     */
    public static GalleryBinding bind(View rootView) {
        int id;
        id = R.id.icon1;
        AppCompatImageView icon1;
        icon1 = ViewBindings.findChildViewById(rootView, id);
        if (icon1 != null) {
            id = R.id.icon2;
            AppCompatImageView icon2;
            icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 != null) {
                id = R.id.icon3;
                AppCompatImageView icon3;
                icon3 = ViewBindings.findChildViewById(rootView, id);
                if (icon3 != null) {
                    id = R.id.icon4;
                    AppCompatImageView icon4;
                    icon4 = ViewBindings.findChildViewById(rootView, id);
                    if (icon4 != null) {
                        id = R.id.recyclerView1;
                        RecyclerView recyclerView1;
                        recyclerView1 = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView1 != null) {
                            id = R.id.recyclerView2;
                            RecyclerView recyclerView2;
                            recyclerView2 = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView2 != null) {
                                id = R.id.recyclerView3;
                                RecyclerView recyclerView3;
                                recyclerView3 = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView3 != null) {
                                    id = R.id.galleryText1;
                                    MaterialTextView text1;
                                    text1 = ViewBindings.findChildViewById(rootView, id);
                                    if (text1 != null) {
                                        id = R.id.galleryText2;
                                        MaterialTextView text2;
                                        text2 = ViewBindings.findChildViewById(rootView, id);
                                        if (text2 != null) {
                                            id = R.id.galleryText3;
                                            MaterialTextView text3;
                                            text3 = ViewBindings.findChildViewById(rootView, id);
                                            if (text3 != null) {
                                                id = R.id.galleryText4;
                                                MaterialTextView text4;
                                                text4 = ViewBindings.findChildViewById(rootView, id);
                                                if (text4 != null) {
                                                    // label uses R.id.label, which the animated dialog
                                                    // and panel bindings also read for their text6
                                                    // field.
                                                    id = R.id.label;
                                                    TextView label;
                                                    label = ViewBindings.findChildViewById(rootView, id);
                                                    if (label != null) {
                                                        // Requires the root passed in to be a
                                                        // NestedScrollView; otherwise the cast throws
                                                        // ClassCastException after every lookup has
                                                        // succeeded.
                                                        return new GalleryBinding((NestedScrollView) rootView, icon1, icon2, icon3, icon4, recyclerView1, recyclerView2, recyclerView3, text1, text2, text3, text4, label);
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
        // Reached only on a failed lookup; the numeric id is turned into its resource name for the
        // message.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
