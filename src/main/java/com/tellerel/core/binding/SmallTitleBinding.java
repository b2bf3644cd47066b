/*
 * Inflates the activity_small_title layout and binds its LinearLayout root with three TextViews,
 * point, summary and time. bind checks tvPoint, tvSummary and tvTime in that order and throws with
 * the first missing ID's resource name instead of returning a partial binding.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view Binding object for inflating a layout into a [{@link android.view.View}].
 */
public final class SmallTitleBinding implements ViewBinding {

    /**
     * The view passed to bind; getRoot returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView point;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView time;

    private SmallTitleBinding(@NonNull LinearLayout root, @NonNull TextView point,
            @NonNull TextView summary, @NonNull TextView time) {
        this.root = root;
        this.point = point;
        this.summary = summary;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SmallTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmallTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is returned; a given parent only provides
        // layout params.
        View root = inflater.inflate(R.layout.activity_small_title, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmallTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first; with tvSummary missing, the block exits after that check and
        // tvTime is never looked up.
        missingId: {
            id = R.id.tvPoint;
            TextView point = rootView.findViewById(id);
            if (point == null) {
                break missingId;
            }

            id = R.id.tvSummary;
            TextView summary = rootView.findViewById(id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a LinearLayout.
            return new SmallTitleBinding((LinearLayout) rootView, point, summary, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
