/*
 * Connects the views of the account_summary2 layout to typed fields so callers reach them without
 * their own lookups. Callers either inflate the layout through an inflate method, which hands the
 * new tree to bind, or call bind on a tree inflated elsewhere. bind finds each required view by id
 * in a fixed order and wraps the two included sub-layouts in their own binding objects. Only then
 * does it build the instance through the private constructor. If any view is absent it throws
 * instead of returning a partly filled binding, so every public field of a returned object is
 * non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


/**
 * All fields are final and set once in the constructor, so the binding keeps the references found
 * at bind time and does not track views added or replaced in the tree later.
 */
public final class AccountSummaryBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
     * callers need no cast.
     */
    private final LinearLayout root;

    public final RelativeLayout headerLayout;

    public final ImageView logoImage;

    public final ConstraintLayout bodyLayout;

    /**
     * Holds the binding object built by ToolbarBinding2.bind from the included view, not a View,
     * so the included layout's children are reached through this object.
     */
    public final ToolbarBinding2 toolbarInclude;

    /**
     * Like toolbarInclude, this is a binding built by LottieRelativeBinding.bind from the included
     * view rather than the view itself.
     */
    public final LottieRelativeBinding rowInclude;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final LinearLayout thirdRow;

    public final AppCompatImageView chevronIcon;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView valueText;

    /**
     * Private so instances come only from bind, which has already checked every argument for null
     * before calling here.
     */
    private AccountSummaryBinding2(LinearLayout root, RelativeLayout headerLayout,
            ImageView logoImage, ConstraintLayout bodyLayout, ToolbarBinding2 toolbarInclude,
            LottieRelativeBinding rowInclude, LinearLayout firstRow, LinearLayout secondRow,
            LinearLayout thirdRow, AppCompatImageView chevronIcon, MaterialTextView titleText,
            MaterialTextView subtitleText, MaterialTextView valueText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.bodyLayout = bodyLayout;
        this.toolbarInclude = toolbarInclude;
        this.rowInclude = rowInclude;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.chevronIcon = chevronIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument form when the view will go into a known parent.
     */
    public static AccountSummaryBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountSummaryBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent while still returning the inflated root rather than parent; attaching
        // is then done by hand below only when asked.
        View root = inflater.inflate(R.layout.account_summary2, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountSummaryBinding2 bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step sets id before searching, so a break leaves id naming the view that failed;
        // for example, if headerLayout is found but headerLogoImage is not, the exception reports
        // headerLogoImage. When several views are absent, this order decides which one is
        // reported.
        missingId: {
            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.headerLogoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.toolbarInclude;
            // The included layout is fetched as a plain View and passed to ToolbarBinding2.bind
            // only once it is known to exist.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding2 toolbarInclude = ToolbarBinding2.bind(toolbarView);

            id = R.id.rowInclude;
            View rowView = ViewBindings.findChildViewById(rootView, id);
            if (rowView == null) {
                break missingId;
            }
            LottieRelativeBinding rowInclude = LottieRelativeBinding.bind(rowView);

            id = R.id.firstRow;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.secondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.thirdRow;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = R.id.chevronIcon;
            AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            id = R.id.summaryTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.summarySubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.summaryValueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; a root of any other type
            // throws ClassCastException here.
            return new AccountSummaryBinding2((LinearLayout) rootView, headerLayout, logoImage,
                    bodyLayout, toolbarInclude, rowInclude, firstRow, secondRow, thirdRow,
                    chevronIcon, titleText, subtitleText, valueText);
        }
        // Reached only through a break above; getResourceName gives the full package:type/entry
        // name, so the message identifies the id exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
