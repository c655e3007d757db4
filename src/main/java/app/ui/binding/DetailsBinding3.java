/*
 * Gives typed access to the views of R.layout.details. inflate builds the layout without attaching
 * it, adds it to the parent if asked, and hands the root to bind. bind finds the button, the
 * included subtree and four text views by ID. It wraps the include in an OtpEntryBinding and
 * stores everything through the private constructor. The root must be a NestedScrollView, and
 * getRoot returns that same instance.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsBinding3 implements ViewBinding {
    public final MaterialButton actionButton;
    /**
     * Binding for the view found under R.id.detailsIncluded; bind builds it with
     * OtpEntryBinding.bind instead of keeping the raw view.
     */
    public final OtpEntryBinding included;
    public final TextView detailText;
    public final TextView infoText;
    private final NestedScrollView rootScroll;
    public final TextView noteText;
    public final MaterialTextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments follow the lookup order in bind, not field order: textView is the title,
     * materialTextView the subtitle, then textView2 info, textView3 detail and textView4 note.
     */
    private DetailsBinding3(NestedScrollView nestedScrollView, MaterialButton materialButton, OtpEntryBinding otpEntryBinding, TextView textView, MaterialTextView materialTextView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootScroll = nestedScrollView;
        this.actionButton = materialButton;
        this.included = otpEntryBinding;
        this.titleText = textView;
        this.subtitleText = materialTextView;
        this.infoText = textView2;
        this.detailText = textView3;
        this.noteText = textView4;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootScroll;
    }

    public static DetailsBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true.
     */
    public static DetailsBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater take layout params from it
        // without adding the view; addView below does the attaching, so the view joins the parent
        // at most once.
        View inflate = layoutInflater.inflate(R.layout.details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every child view; the first one missing is reported by its resource name.
    public static DetailsBinding3 bind(View view) {
        View findChildViewById;
        int i14 = R.id.detailsAction;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i14);
        // Short-circuiting shapes the message: if the button is null, i14 still holds
        // R.id.detailsAction; otherwise i14 is switched to R.id.detailsIncluded inside the
        // condition, so a missing include is the ID reported.
        if (materialButton == null || (findChildViewById = ViewBindings.findChildViewById(view, (i14 = R.id.detailsIncluded))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i14)));
        }
        OtpEntryBinding bind = OtpEntryBinding.bind(findChildViewById);
        int i15 = R.id.detailsTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i15);
        if (textView != null) {
            i15 = R.id.detailsSubtitle;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i15);
            if (materialTextView != null) {
                i15 = R.id.detailsInfo;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i15);
                if (textView2 != null) {
                    i15 = R.id.detailsDetail;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i15);
                    if (textView3 != null) {
                        i15 = R.id.detailsNote;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i15);
                        if (textView4 != null) {
                            // The root itself is cast, so a root that is not a NestedScrollView
                            // throws ClassCastException here even when every child was found.
                            return new DetailsBinding3((NestedScrollView) view, materialButton, bind, textView, materialTextView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // i15 holds the text-view ID whose lookup returned null; for example, a layout lacking
        // detailsInfo passes the title and subtitle checks and arrives here with i15 equal to
        // R.id.detailsInfo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i15)));
    }
}
