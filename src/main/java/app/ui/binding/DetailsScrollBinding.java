/*
 * Binds the details_scroll layout, whose root must be a NestedScrollView, exposing a header view,
 * seven text fields and a footer divider as public final fields. bind walks the children in the
 * order the fields are declared and throws on the first absent one. inflate and inflateAttached
 * produce the view and hand it to bind, and nothing is reassigned after construction.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class DetailsScrollBinding implements ViewBinding {
    private final NestedScrollView root;
    /**
     * Kept as a generic View since bind checks only that a view with id details_header exists, not
     * its type.
     */
    public final View headerView;
    public final MaterialTextView nameText;
    public final MaterialTextView emailText;
    /**
     * Looked up under the label_text id, not a phone-specific id. Changing which view carries that
     * id in the layout changes which view this field gets.
     */
    public final MaterialTextView phoneText;
    public final MaterialTextView addressText;
    public final MaterialTextView cityText;
    public final MaterialTextView zipText;
    public final MaterialTextView countryText;
    public final View footerDivider;

    private DetailsScrollBinding(NestedScrollView root, View headerView, MaterialTextView nameText,
                                 MaterialTextView emailText, MaterialTextView phoneText,
                                 MaterialTextView addressText, MaterialTextView cityText,
                                 MaterialTextView zipText, MaterialTextView countryText,
                                 View footerDivider) {
        this.root = root;
        this.headerView = headerView;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.zipText = zipText;
        this.countryText = countryText;
        this.footerDivider = footerDivider;
    }

    /**
     * Nine nested lookups, each guarded by a null check. Reaching the throw means at least one
     * failed, and id names the earliest in the sequence. For example, with both zip_text and
     * footer_divider missing, the message names zip_text because the chain stops there.
     */
    public static DetailsScrollBinding bind(View view) {
        int id = R.id.details_header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            id = R.id.name_text;
            MaterialTextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = R.id.email_text;
                MaterialTextView emailText = ViewBindings.findChildViewById(view, id);
                if (emailText != null) {
                    id = R.id.label_text;
                    // The local is typed MaterialTextView, so the view at label_text must be of
                    // that type or the assignment fails with ClassCastException at runtime.
                    MaterialTextView phoneText = ViewBindings.findChildViewById(view, id);
                    if (phoneText != null) {
                        id = R.id.address_text;
                        MaterialTextView addressText = ViewBindings.findChildViewById(view, id);
                        if (addressText != null) {
                            id = R.id.city_text;
                            MaterialTextView cityText = ViewBindings.findChildViewById(view, id);
                            if (cityText != null) {
                                id = R.id.zip_text;
                                MaterialTextView zipText = ViewBindings.findChildViewById(view, id);
                                if (zipText != null) {
                                    id = R.id.country_text;
                                    MaterialTextView countryText = ViewBindings.findChildViewById(view, id);
                                    if (countryText != null) {
                                        id = R.id.footer_divider;
                                        View footerDivider = ViewBindings.findChildViewById(view, id);
                                        if (footerDivider != null) {
                                            // Only here is view cast to NestedScrollView. A root
                                            // of another type throws ClassCastException even
                                            // though all children were found.
                                            return new DetailsScrollBinding((NestedScrollView) view, headerView, nameText,
                                                    emailText, phoneText, addressText, cityText, zipText,
                                                    countryText, footerDivider);
                                        }
                                    }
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

    public static DetailsScrollBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static DetailsScrollBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false to inflate keeps the inflater from adding the view, and addView below does
        // that only on request. bind runs afterward, so a missing child throws after the view is
        // already in parent.
        View view = inflater.inflate(R.layout.details_scroll, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
