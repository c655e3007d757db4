/*
 * Binds the scroll_list layout, a NestedScrollView root with a MaterialButton, a RecyclerView and
 * a MaterialTextView among its descendants, into public final fields. Callers get an instance only
 * through bind or the two inflate overloads that end in it. bind throws NullPointerException
 * naming the first required ID it cannot find, so a returned binding has no null field.
 * contentScrollView and getRoot() return the same root object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollListBinding2 implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton button;

  /**
   * Filled from the root itself, not from a child lookup.
   */
  public final NestedScrollView contentScrollView;

  public final RecyclerView recyclerView;

  public final MaterialTextView textView;

  private ScrollListBinding2(NestedScrollView rootView, MaterialButton button,
      NestedScrollView contentScrollView, RecyclerView recyclerView, MaterialTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.contentScrollView = contentScrollView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * The root is cast before the RecyclerView and text lookups, so a root that is not a
   * NestedScrollView fails with ClassCastException ahead of any missing-child report for those
   * two.
   */
  public static ScrollListBinding2 bind(View rootView) {
    MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.scrollListButtonId);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.scrollListButtonId)));
    }

    NestedScrollView contentScrollView = (NestedScrollView) rootView;

    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.scrollListRecyclerViewId);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.scrollListRecyclerViewId)));
    }

    MaterialTextView textView = ViewBindings.findChildViewById(rootView, R.id.textViewId);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewId)));
    }

    return new ScrollListBinding2((NestedScrollView) rootView, button, contentScrollView,
        recyclerView, textView);
  }

  public static ScrollListBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached keeps the returned view the layout's own root, which is what bind casts;
   * when attachToRoot is true, root must be non-null or addView throws.
   */
  public static ScrollListBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scroll_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
