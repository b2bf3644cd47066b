/*
 * Inflates the frag_home_news_item layout, whose root is a RelativeLayout, and binds its single
 * TextView text1. Both inflate overloads hand the inflated root to bind, which throws if text1 is
 * absent.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view Binding object for inflating a layout into a [{@link android.view.View}].
 */
public final class NewsItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView text1;

    private NewsItemBinding(@NonNull RelativeLayout root, @NonNull TextView text1) {
        this.root = root;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because attaching happens below; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.frag_home_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, otherwise it throws
            // ClassCastException.
            return new NewsItemBinding((RelativeLayout) rootView, text1);
        }
        // Reached only when text1 was not found; the message carries the full resource name of
        // R.id.text1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
