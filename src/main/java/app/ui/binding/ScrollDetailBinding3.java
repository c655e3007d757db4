/*
 * Gives typed access to the scroll_detail layout, a NestedScrollView root. It holds a button, four
 * plain views, five images, a RecyclerView, a ConstraintLayout Group, sixteen MaterialTextViews
 * and a footer view. bind looks each child up in a fixed order, stops at the first one it cannot
 * find and throws. Otherwise it passes all twenty-nine children plus the root to the private
 * constructor. Both inflate overloads create the tree unattached, optionally add it to the parent,
 * then delegate to bind, so every entry point yields the same binding for the same tree.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollDetailBinding3 implements ViewBinding {
    public final MaterialButton actionButton;
    /**
     * A ConstraintLayout Group, a helper that refers to other views by id rather than containing
     * them. bind still requires it to be present like any other child.
     */
    public final Group contentGroup;
    /**
     * These plain View fields, and footerView, are typed as View because bind only needs them to
     * exist. Any widget type the layout uses for these ids satisfies the lookup.
     */
    public final View dividerOne;
    public final View dividerTwo;
    public final View emptyView;
    public final View footerView;
    /**
     * The five image fields are found under ids with the same names. imageFive is looked up after
     * the list and group, not together with the other four.
     */
    public final AppCompatImageView imageFive;
    public final AppCompatImageView imageFour;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageTwo;
    /**
     * The label fields are declared alphabetically but filled in bind's lookup order, from
     * labelName through labelRef.
     */
    public final MaterialTextView labelAddress;
    public final MaterialTextView labelCode;
    public final MaterialTextView labelDate;
    public final MaterialTextView labelDiscount;
    public final MaterialTextView labelEmail;
    public final MaterialTextView labelFax;
    public final MaterialTextView labelName;
    public final MaterialTextView labelNote;
    public final MaterialTextView labelPhone;
    public final MaterialTextView labelRef;
    public final MaterialTextView labelShipping;
    public final MaterialTextView labelStatus;
    public final MaterialTextView labelTax;
    public final MaterialTextView labelTotal;
    public final MaterialTextView labelValue;
    public final MaterialTextView labelWebsite;
    public final View progressView;
    /**
     * Looked up under R.id.detailList, not R.id.recyclerView, so the field name and the layout id
     * differ.
     */
    public final RecyclerView recyclerView;
    /**
     * Same object as the view bind receives, cast to NestedScrollView. getRoot returns it.
     */
    private final NestedScrollView root;

    /**
     * Parameter order differs from field order and follows the order in which bind finds the
     * children. The argument list in bind must match it position by position. Sixteen parameters
     * share the type MaterialTextView, so a swap still compiles but puts text in the wrong view.
     */
    private ScrollDetailBinding3(NestedScrollView root, MaterialButton actionButton, View dividerOne, View dividerTwo, View emptyView, View progressView, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour, RecyclerView recyclerView, Group contentGroup, AppCompatImageView imageFive, MaterialTextView labelName, MaterialTextView labelValue, MaterialTextView labelDate, MaterialTextView labelStatus, MaterialTextView labelTotal, MaterialTextView labelTax, MaterialTextView labelDiscount, MaterialTextView labelShipping, MaterialTextView labelNote, MaterialTextView labelPhone, MaterialTextView labelEmail, MaterialTextView labelAddress, MaterialTextView labelWebsite, MaterialTextView labelFax, MaterialTextView labelCode, MaterialTextView labelRef, View footerView) {
        // Each argument goes straight into a final field with no checks, since bind has already
        // rejected nulls.
        this.root = root;
        this.actionButton = actionButton;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.recyclerView = recyclerView;
        this.contentGroup = contentGroup;
        this.imageFive = imageFive;
        this.labelName = labelName;
        this.labelValue = labelValue;
        this.labelDate = labelDate;
        this.labelStatus = labelStatus;
        this.labelTotal = labelTotal;
        this.labelTax = labelTax;
        this.labelDiscount = labelDiscount;
        this.labelShipping = labelShipping;
        this.labelNote = labelNote;
        this.labelPhone = labelPhone;
        this.labelEmail = labelEmail;
        this.labelAddress = labelAddress;
        this.labelWebsite = labelWebsite;
        this.labelFax = labelFax;
        this.labelCode = labelCode;
        this.labelRef = labelRef;
        this.footerView = footerView;
    }

    /**
     * Every child is required. i is set to each id just before that id is searched, so on any null
     * the nested ifs fall through to the throw with i still naming the missing view.
     */
    public static ScrollDetailBinding3 bind(View view) {
        // These four are assigned inside the compound condition below, so they must be declared
        // before it. Java's definite-assignment rules allow their use in the body only because the
        // && chain guarantees each assignment ran.
        View dividerOne;
        View dividerTwo;
        View emptyView;
        View progressView;
        // The search starts at the button. findChildViewById looks only below view, so the root
        // itself cannot satisfy any of these ids.
        int i = R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, i);
        // The && chain short-circuits: each (i = id) assignment runs only if every earlier lookup
        // succeeded. For example, if dividerTwo is missing, i becomes R.id.dividerTwo and the
        // lookup returns null. emptyView and progressView are then never searched, and the error
        // names dividerTwo.
        if (actionButton != null && (dividerOne = ViewBindings.findChildViewById(view, (i = R.id.dividerOne))) != null && (dividerTwo = ViewBindings.findChildViewById(view, (i = R.id.dividerTwo))) != null && (emptyView = ViewBindings.findChildViewById(view, (i = R.id.emptyView))) != null && (progressView = ViewBindings.findChildViewById(view, (i = R.id.progressView))) != null) {
            // From here the checks nest one per child. The order only affects which missing id is
            // reported first when several are absent.
            i = R.id.imageOne;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(view, i);
            if (imageOne != null) {
                i = R.id.imageTwo;
                AppCompatImageView imageTwo = ViewBindings.findChildViewById(view, i);
                if (imageTwo != null) {
                    i = R.id.imageThree;
                    AppCompatImageView imageThree = ViewBindings.findChildViewById(view, i);
                    if (imageThree != null) {
                        i = R.id.imageFour;
                        AppCompatImageView imageFour = ViewBindings.findChildViewById(view, i);
                        if (imageFour != null) {
                            i = R.id.detailList;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.contentGroup;
                                Group contentGroup = ViewBindings.findChildViewById(view, i);
                                if (contentGroup != null) {
                                    i = R.id.imageFive;
                                    AppCompatImageView imageFive = ViewBindings.findChildViewById(view, i);
                                    if (imageFive != null) {
                                        // Sixteen MaterialTextView lookups follow, each cast
                                        // through the generic return type. A view with one of
                                        // these ids that is not a MaterialTextView fails with
                                        // ClassCastException at the assignment, not with the
                                        // NullPointerException below.
                                        i = R.id.labelName;
                                        MaterialTextView labelName = ViewBindings.findChildViewById(view, i);
                                        if (labelName != null) {
                                            i = R.id.labelValue;
                                            MaterialTextView labelValue = ViewBindings.findChildViewById(view, i);
                                            if (labelValue != null) {
                                                i = R.id.labelDate;
                                                MaterialTextView labelDate = ViewBindings.findChildViewById(view, i);
                                                if (labelDate != null) {
                                                    i = R.id.labelStatus;
                                                    MaterialTextView labelStatus = ViewBindings.findChildViewById(view, i);
                                                    if (labelStatus != null) {
                                                        i = R.id.labelTotal;
                                                        MaterialTextView labelTotal = ViewBindings.findChildViewById(view, i);
                                                        if (labelTotal != null) {
                                                            i = R.id.labelTax;
                                                            MaterialTextView labelTax = ViewBindings.findChildViewById(view, i);
                                                            if (labelTax != null) {
                                                                i = R.id.labelDiscount;
                                                                MaterialTextView labelDiscount = ViewBindings.findChildViewById(view, i);
                                                                if (labelDiscount != null) {
                                                                    i = R.id.labelShipping;
                                                                    MaterialTextView labelShipping = ViewBindings.findChildViewById(view, i);
                                                                    if (labelShipping != null) {
                                                                        i = R.id.labelNote;
                                                                        MaterialTextView labelNote = ViewBindings.findChildViewById(view, i);
                                                                        if (labelNote != null) {
                                                                            i = R.id.labelPhone;
                                                                            MaterialTextView labelPhone = ViewBindings.findChildViewById(view, i);
                                                                            if (labelPhone != null) {
                                                                                i = R.id.labelEmail;
                                                                                MaterialTextView labelEmail = ViewBindings.findChildViewById(view, i);
                                                                                if (labelEmail != null) {
                                                                                    i = R.id.labelAddress;
                                                                                    MaterialTextView labelAddress = ViewBindings.findChildViewById(view, i);
                                                                                    if (labelAddress != null) {
                                                                                        i = R.id.labelWebsite;
                                                                                        MaterialTextView labelWebsite = ViewBindings.findChildViewById(view, i);
                                                                                        if (labelWebsite != null) {
                                                                                            i = R.id.labelFax;
                                                                                            MaterialTextView labelFax = ViewBindings.findChildViewById(view, i);
                                                                                            if (labelFax != null) {
                                                                                                i = R.id.labelCode;
                                                                                                MaterialTextView labelCode = ViewBindings.findChildViewById(view, i);
                                                                                                if (labelCode != null) {
                                                                                                    i = R.id.labelRef;
                                                                                                    MaterialTextView labelRef = ViewBindings.findChildViewById(view, i);
                                                                                                    if (labelRef != null) {
                                                                                                        // footerView is the last lookup, so a layout that
                                                                                                        // has every other child but no footer reports
                                                                                                        // R.id.footerView.
                                                                                                        i = R.id.footerView;
                                                                                                        View footerView = ViewBindings.findChildViewById(view, i);
                                                                                                        if (footerView != null) {
                                                                                                            // Arguments follow constructor order, which is not
                                                                                                            // field declaration order. The view is cast to
                                                                                                            // NestedScrollView only here, so a different root
                                                                                                            // type throws ClassCastException even after every
                                                                                                            // child was found.
                                                                                                            return new ScrollDetailBinding3((NestedScrollView) view, actionButton, dividerOne, dividerTwo, emptyView, progressView, imageOne, imageTwo, imageThree, imageFour, recyclerView, contentGroup, imageFive, labelName, labelValue, labelDate, labelStatus, labelTotal, labelTax, labelDiscount, labelShipping, labelNote, labelPhone, labelEmail, labelAddress, labelWebsite, labelFax, labelCode, labelRef, footerView);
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
        }
        // getResourceName turns the int id back into its package:type/name string for the message.
        // It throws Resources.NotFoundException for an id that is not in the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent, so the root gets no layout params from a parent and is
     * never attached.
     */
    public static ScrollDetailBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ScrollDetailBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The third argument is always false, so inflate returns the layout root itself rather
        // than the parent. Attaching is then done explicitly, which keeps bind's argument the
        // NestedScrollView root in both cases.
        View view = layoutInflater.inflate(R.layout.scroll_detail, viewGroup, false);
        // addView keeps the layout params generated from viewGroup during inflation. viewGroup
        // must be non-null when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }
}
