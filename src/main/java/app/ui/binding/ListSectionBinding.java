/*
 * Binds the list_section layout, a ConstraintLayout whose header is wrapped in a
 * ButtonLayoutBinding, plus an inner layout, a list and three text views. bind finds the header
 * first and builds the nested binding from it before checking the rest. The inflate methods
 * produce the root and delegate to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ListSectionBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Nested binding over the view found at section_header. Code reaches the header's children
     * through this object, not through the root.
     */
    public final ButtonLayoutBinding headerInclude;
    public final ConstraintLayout contentLayout;
    public final LinearLayout sectionLayout;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public final MaterialTextView thirdText;

    private ListSectionBinding(ConstraintLayout root, ButtonLayoutBinding headerInclude,
                               ConstraintLayout contentLayout, LinearLayout sectionLayout,
                               androidx.recyclerview.widget.RecyclerView itemList,
                               MaterialTextView firstText, MaterialTextView secondText,
                               MaterialTextView thirdText) {
        this.root = root;
        this.headerInclude = headerInclude;
        this.contentLayout = contentLayout;
        this.sectionLayout = sectionLayout;
        this.itemList = itemList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Order is section_header, section_content_layout, section_layout, item_list, then the three
     * texts. If section_header alone is missing, the chain stops before ButtonLayoutBinding.bind
     * is called and the message names section_header.
     */
    public static ListSectionBinding bind(View view) {
        int id = R.id.section_header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // Runs as soon as the header exists, ahead of the remaining null checks. It therefore
            // executes even when a later child such as item_list turns out missing.
            ButtonLayoutBinding headerInclude = ButtonLayoutBinding.bind(headerView);
            id = R.id.section_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.section_layout;
                LinearLayout sectionLayout = ViewBindings.findChildViewById(view, id);
                if (sectionLayout != null) {
                    id = R.id.item_list;
                    androidx.recyclerview.widget.RecyclerView itemList = ViewBindings.findChildViewById(view, id);
                    if (itemList != null) {
                        id = R.id.section_first_text;
                        MaterialTextView firstText = ViewBindings.findChildViewById(view, id);
                        if (firstText != null) {
                            id = R.id.section_second_text;
                            MaterialTextView secondText = ViewBindings.findChildViewById(view, id);
                            if (secondText != null) {
                                id = R.id.section_third_text;
                                MaterialTextView thirdText = ViewBindings.findChildViewById(view, id);
                                if (thirdText != null) {
                                    // The root cast happens last. contentLayout is a separate
                                    // inner ConstraintLayout found by id, not the root.
                                    return new ListSectionBinding((ConstraintLayout) view, headerInclude, contentLayout,
                                            sectionLayout, itemList, firstText, secondText, thirdText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ListSectionBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Unlike inflate, this accepts a parent, which the inflater uses for the root's layout
     * parameters. Attaching only happens when attachToParent is true.
     */
    public static ListSectionBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
