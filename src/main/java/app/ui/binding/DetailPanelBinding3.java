/*
 * Binds the layout_detail_panel3 tree to typed fields: seven plain View children, two icons and
 * three text views. inflate builds the tree and passes its root to bind, which looks up the twelve
 * children by ID and fails on the first one missing before building the instance. The root is
 * stored twice, as the private root returned by getRoot and as the public contentLayout, so both
 * name the same ConstraintLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding3 implements ViewBinding {
    private final ConstraintLayout root;

    public final View topDivider;

    public final View headerView;

    /**
     * Same object as root, so a change made through either field, such as visibility or padding,
     * applies to the one view.
     */
    public final ConstraintLayout contentLayout;

    public final View dividerOne;

    public final View dividerTwo;

    public final View sectionView;

    public final View panelView;

    public final View footerView;

    public final AppCompatImageView leadingIcon;

    public final AppCompatImageView trailingIcon;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView valueText;

    private DetailPanelBinding3(
            ConstraintLayout root,
            View topDivider,
            View headerView,
            ConstraintLayout contentLayout,
            View dividerOne,
            View dividerTwo,
            View sectionView,
            View panelView,
            View footerView,
            AppCompatImageView leadingIcon,
            AppCompatImageView trailingIcon,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView valueText
    ) {
        this.root = root;
        this.topDivider = topDivider;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.sectionView = sectionView;
        this.panelView = panelView;
        this.footerView = footerView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * findChildViewById searches only below the root, so the root cannot be found that way;
     * contentLayout is taken from rootView directly. That cast sits after the top divider and
     * header lookups. A missing one of those is therefore reported as NullPointerException even
     * when the root is not a ConstraintLayout. Otherwise a root of the wrong class throws
     * ClassCastException before the remaining ten lookups run.
     */
    public static DetailPanelBinding3 bind(View rootView) {
        int idTopDivider = R.id.idTopDivider;
        View topDivider = ViewBindings.findChildViewById(rootView, idTopDivider);
        if (topDivider == null) {
            // The resource name in the message identifies which layout entry is missing, in
            // package:type/entry form.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idTopDivider));
        }
        int idHeaderView = R.id.idHeaderView;
        View headerView = ViewBindings.findChildViewById(rootView, idHeaderView);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idHeaderView));
        }
        // The root view itself serves as the content layout.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int idDividerOne = R.id.idDividerOne;
        View dividerOne = ViewBindings.findChildViewById(rootView, idDividerOne);
        if (dividerOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idDividerOne));
        }
        int idDividerTwo = R.id.idDividerTwo;
        View dividerTwo = ViewBindings.findChildViewById(rootView, idDividerTwo);
        if (dividerTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idDividerTwo));
        }
        int idSectionView = R.id.idSectionView;
        View sectionView = ViewBindings.findChildViewById(rootView, idSectionView);
        if (sectionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idSectionView));
        }
        int idPanelView = R.id.idPanelView;
        View panelView = ViewBindings.findChildViewById(rootView, idPanelView);
        if (panelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idPanelView));
        }
        int idFooterView = R.id.idFooterView;
        View footerView = ViewBindings.findChildViewById(rootView, idFooterView);
        if (footerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idFooterView));
        }
        int idLeadingIcon = R.id.idLeadingIcon;
        // The cast precedes the null check, so a view of another class under this ID throws
        // ClassCastException rather than NullPointerException.
        AppCompatImageView leadingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, idLeadingIcon);
        if (leadingIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idLeadingIcon));
        }
        int idTrailingIcon = R.id.idTrailingIcon;
        AppCompatImageView trailingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, idTrailingIcon);
        if (trailingIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idTrailingIcon));
        }
        // The three text views use panel-specific IDs. This file's field names match other
        // bindings, but the IDs looked up here do not.
        int idTitleText = R.id.idPanelTitleText;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, idTitleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idTitleText));
        }
        int idSubtitleText = R.id.idPanelSubtitleText;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, idSubtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idSubtitleText));
        }
        int idValueText = R.id.idPanelValueText;
        MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, idValueText);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idValueText));
        }
        // contentLayout fills both the root and the contentLayout parameters. Most parameters are
        // View-typed, so a swapped pair would still compile; the order here must follow the
        // constructor's.
        return new DetailPanelBinding3(contentLayout, topDivider, headerView, contentLayout, dividerOne, dividerTwo, sectionView, panelView, footerView, leadingIcon, trailingIcon, titleText, subtitleText, valueText);
    }

    public static DetailPanelBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailPanelBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the panel root for bind, not the
        // parent. A non-null parent is still used for the root's layout params.
        View root = inflater.inflate(R.layout.layout_detail_panel3, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
