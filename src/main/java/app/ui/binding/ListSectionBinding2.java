/*
 * Binds the view_list_section layout to typed fields: a LinearLayout root with header texts, a
 * summary ConstraintLayout, a list container, a RecyclerView, a divider and a footer text. inflate
 * hands the new tree to bind, which looks up seven children in order and throws a
 * NullPointerException naming the first missing id. The root is kept under two fields: the private
 * one behind getRoot and the public footerContainer.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ListSectionBinding2 implements ViewBinding
{
  private final LinearLayout rootLayout;

  public final MaterialTextView headerTitle;

  public final MaterialTextView headerSubtitle;

  public final ConstraintLayout summaryLayout;

  public final LinearLayout listContainer;

  /**
   * Required like every other child; bind fails if recycler_view is absent or is not a
   * RecyclerView.
   */
  public final RecyclerView recyclerView;

  public final View divider;

  public final MaterialTextView footerText;

  /**
   * Not looked up by id: it holds the root itself, so changes made through it apply to the whole
   * section.
   */
  public final LinearLayout footerContainer;

  private ListSectionBinding2(LinearLayout rootLayout, MaterialTextView headerTitle,
      MaterialTextView headerSubtitle, ConstraintLayout summaryLayout, LinearLayout listContainer,
      RecyclerView recyclerView, View divider, MaterialTextView footerText,
      LinearLayout footerContainer) {
    this.rootLayout = rootLayout;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.summaryLayout = summaryLayout;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListSectionBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSectionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns this layout's root for bind. The flag is
    // applied by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.header_title;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      MaterialTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.section_footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups, so a missing child is reported before a
      // root that is not a LinearLayout would throw ClassCastException. The same cast is repeated
      // for the first constructor argument.
      LinearLayout footerContainer = (LinearLayout) rootView;

      return new ListSectionBinding2((LinearLayout) rootView, headerTitle, headerSubtitle,
          summaryLayout, listContainer, recyclerView, divider, footerText, footerContainer);
    }
    // id holds the lookup that broke. For example, with recycler_view and divider both absent, the
    // message carries the full name of recycler_view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
