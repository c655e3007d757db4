/*
 * Wraps the single_text layout, whose root is itself the text view: bind casts the root to
 * TextView and stores it as both the root and the text field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;


public final class SingleTextBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView text;

    private SingleTextBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.text = textView2;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static SingleTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SingleTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.single_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SingleTextBinding bind(View view) {
        // No child lookup happens here; a null view throws with the message rootView, and a root
        // that is not a TextView fails the cast.
        if (view != null) {
            TextView textView = (TextView) view;
            return new SingleTextBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
