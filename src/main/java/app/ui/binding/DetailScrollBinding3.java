/*
 * Inflates or wraps the detail_scroll layout, a NestedScrollView holding a submit button, an
 * included header and four text views, and exposes them as fields. inflate creates the tree and
 * always ends in bind. bind looks up each child by id in a fixed order and binds the included
 * header through Header4Binding. It then either returns a fully populated binding or throws naming
 * the first id that was absent.
 */
package app.ui.binding;

import digital.neobank.databinding.Header4Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DetailScrollBinding3 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Holds the binding of the included header rather than the raw view, so the header's children
   * are reached through appHeader's own fields.
   */
  @NonNull
  public final Header4Binding appHeader;

  @NonNull
  public final TextView detailScrollTextViewBody;

  @NonNull
  public final TextView detailScrollTextViewMeta;

  @NonNull
  public final TextView detailScrollTextViewNote;

  @NonNull
  public final TextView detailScrollTextViewSection;

  /**
   * Private: instances come only from bind, which passes only views it has already found.
   */
  private DetailScrollBinding3(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnSubmit,
      @NonNull Header4Binding appHeader, @NonNull TextView detailScrollTextViewBody,
      @NonNull TextView detailScrollTextViewMeta, @NonNull TextView detailScrollTextViewNote,
      @NonNull TextView detailScrollTextViewSection) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.appHeader = appHeader;
    this.detailScrollTextViewBody = detailScrollTextViewBody;
    this.detailScrollTextViewMeta = detailScrollTextViewMeta;
    this.detailScrollTextViewNote = detailScrollTextViewNote;
    this.detailScrollTextViewSection = detailScrollTextViewSection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout parameters from parent but is not
   * added; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static DetailScrollBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding3 bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several views are absent
      // only the first one listed here is reported.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The include is looked up as a plain View first, so a missing include is reported by this
      // method under its own id before Header4Binding is ever called.
      id = R.id.appHeader;
      View appHeader = ViewBindings.findChildViewById(rootView, id);
      if (appHeader == null) {
        break missingId;
      }
      // The included view is bound by Header4Binding, which throws its own exception if one of its
      // own children is missing.
      Header4Binding binding_appHeader = Header4Binding.bind(appHeader);

      id = R.id.detailScrollTextViewBody;
      TextView detailScrollTextViewBody = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollTextViewBody == null) {
        break missingId;
      }

      id = R.id.detailScrollTextViewMeta;
      TextView detailScrollTextViewMeta = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollTextViewMeta == null) {
        break missingId;
      }

      // This field is filled from the view whose id is R.id.textLabel, not an id matching the
      // field name, so the layout must keep that id on the note view.
      id = R.id.textLabel;
      TextView detailScrollTextViewNote = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollTextViewNote == null) {
        break missingId;
      }

      id = R.id.detailScrollTextViewSection;
      TextView detailScrollTextViewSection = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollTextViewSection == null) {
        break missingId;
      }

      // The cast is the only check on the root's type and throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new DetailScrollBinding3((NestedScrollView) rootView, btnSubmit, binding_appHeader,
          detailScrollTextViewBody, detailScrollTextViewMeta, detailScrollTextViewNote,
          detailScrollTextViewSection);
    }
    // Only a break reaches here, with id holding the missing view's id, which getResourceName
    // turns into a name such as package:id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
