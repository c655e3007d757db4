/*
 * Binds the scroll_form layout, a ScrollView root holding six texts, an action button and an
 * included header whose own views are bound by Header4Binding. bind looks up each child in a fixed
 * order, casts the root partway through so it can double as scrollView, and builds the holder only
 * when every child has been found. A missing child raises a NullPointerException naming its ID,
 * and lookups after it are not run.
 */
package app.ui.binding;

import digital.neobank.databinding.Header4Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollFormBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and also stored in scrollView.
   */
  private final ScrollView rootView;

  public final MaterialTextView textView1;

  public final MaterialTextView textView2;

  public final MaterialTextView textView3;

  public final MaterialButton actionButton;

  public final ScrollView scrollView;

  /**
   * Nested binding for the included header; its views are reached through this object, not through
   * fields of this class.
   */
  public final Header4Binding headerBinding;

  public final MaterialTextView textView4;

  public final MaterialTextView textView5;

  public final MaterialTextView textView6;

  /**
   * Called only by bind once every view and the nested header binding exist.
   */
  private ScrollFormBinding(final ScrollView rootView, final MaterialTextView textView1,
      final MaterialTextView textView2, final MaterialTextView textView3,
      final MaterialButton actionButton, final ScrollView scrollView,
      final Header4Binding headerBinding, final MaterialTextView textView4,
      final MaterialTextView textView5, final MaterialTextView textView6) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.headerBinding = headerBinding;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollFormBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so bind gets its root; attachment is a separate addView, which
   * needs a non-null parent.
   */
  public static ScrollFormBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollFormBinding bind(final View rootView) {
    int id;
    // id is set before each lookup and read after the block, so the message names the failed
    // lookup. Example: if scroll_text1 to scroll_text3 and scroll_action_button are found but
    // header_view is not, id is R.id.header_view when the exception is built.
    missingId: {
      id = R.id.scroll_text1;
      final MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.scroll_text2;
      final MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.scroll_text3;
      final MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.scroll_action_button;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Cast after the first four lookups; a root that is not a ScrollView throws
      // ClassCastException here before header_view and the last three texts are checked.
      final ScrollView scrollView = (ScrollView) rootView;

      // The header is found as a plain View and then bound by Header4Binding; a missing
      // header_view ends here, but failures inside that bind come from Header4Binding itself.
      id = R.id.header_view;
      final View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      final Header4Binding headerBinding = Header4Binding.bind(headerView);

      id = R.id.scroll_text4;
      final MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.scroll_text5;
      final MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.scroll_text6;
      final MaterialTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root cast is repeated for the root field, so rootView and scrollView hold the same
      // object.
      return new ScrollFormBinding((ScrollView) rootView, textView1, textView2, textView3,
          actionButton, scrollView, headerBinding, textView4, textView5, textView6);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
