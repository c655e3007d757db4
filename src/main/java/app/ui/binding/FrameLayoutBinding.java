/*
 * Wraps the root of frame_layout_layout behind the ViewBinding interface. The root is a
 * FrameLayout, and no child views are bound.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
	private final FrameLayout rootView;
	private FrameLayoutBinding(FrameLayout rootView) {
		this.rootView = rootView;
	}
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
	public static FrameLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	public static FrameLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so that the FrameLayout itself is returned; a true
		// attachToParent needs a non-null parent.
		View root = inflater.inflate(R.layout.frame_layout_layout, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	public static FrameLayoutBinding bind(View rootView) {
		// Only the root is checked; a root that is not a FrameLayout throws ClassCastException at
		// the cast.
		if (rootView == null) throw new NullPointerException("rootView");
		return new FrameLayoutBinding((FrameLayout) rootView);
	}
}
