/*
 * Inflates the activity_smalltosell layout and binds its ConstraintLayout root with fifteen
 * children: a Button, an EditText, a RecyclerView, a ScrollView, two plain Views and nine
 * SuperView instances. bind searches the IDs in a fixed order and returns a binding only if every
 * one resolves; otherwise it throws naming the first missing ID. Nothing here sets text, adapters
 * or listeners, so callers configure the views after inflating.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;
import com.tellerel.core.uis.SuperView;

/**
 * A view Binding object for inflating a layout into a [{@link android.view.View}].
 */
public final class SmallToSellBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button sell;

    @NonNull
    public final EditText desc;

    /**
     * Only found, never configured here; the caller must set a layout manager and adapter before
     * the RecyclerView shows items.
     */
    @NonNull
    public final RecyclerView images;

    /**
     * spacer1 and spacer2 are typed as plain View, so any kind of view under sp1 and sp2 is
     * accepted.
     */
    @NonNull
    public final View spacer1;

    @NonNull
    public final View spacer2;

    @NonNull
    public final ScrollView scroll;

    /**
     * The nine SuperView fields share the type com.tellerel.core.uis.SuperView; a view of another
     * type under their IDs throws ClassCastException in bind.
     */
    @NonNull
    public final SuperView game;

    @NonNull
    public final SuperView password;

    @NonNull
    public final SuperView pictureTitle;

    @NonNull
    public final SuperView price;

    @NonNull
    public final SuperView price2;

    @NonNull
    public final SuperView server;

    @NonNull
    public final SuperView small;

    @NonNull
    public final SuperView system;

    @NonNull
    public final SuperView title;

    /**
     * Private; bind is the only caller and passes sixteen non-null views in the same order as the
     * fields.
     */
    private SmallToSellBinding(@NonNull ConstraintLayout root, @NonNull Button sell,
            @NonNull EditText desc, @NonNull RecyclerView images, @NonNull View spacer1,
            @NonNull View spacer2, @NonNull ScrollView scroll, @NonNull SuperView game,
            @NonNull SuperView password, @NonNull SuperView pictureTitle, @NonNull SuperView price,
            @NonNull SuperView price2, @NonNull SuperView server, @NonNull SuperView small,
            @NonNull SuperView system, @NonNull SuperView title) {
        this.root = root;
        this.sell = sell;
        this.desc = desc;
        this.images = images;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.scroll = scroll;
        this.game = game;
        this.password = password;
        this.pictureTitle = pictureTitle;
        this.price = price;
        this.price2 = price2;
        this.server = server;
        this.small = small;
        this.system = system;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SmallToSellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmallToSellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the ConstraintLayout root is returned; parent, when present,
        // supplies its layout params.
        View root = inflater.inflate(R.layout.activity_smalltosell, parent, false);
        // A null parent with attachToParent true fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmallToSellBinding bind(@NonNull View rootView) {
        int id;
        // The fifteen lookups run in alphabetical order of their IDs, from btSell to svTitle, each
        // storing its ID in id first; if svPrice and svTitle are both absent, the search stops at
        // svPrice and only that name is reported.
        missingId: {
            id = R.id.btSell;
            Button sell = rootView.findViewById(id);
            if (sell == null) {
                break missingId;
            }

            id = R.id.etDesc;
            EditText desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.rvImages;
            RecyclerView images = rootView.findViewById(id);
            if (images == null) {
                break missingId;
            }

            // sp1 is still required even though its type is plain View; a missing spacer aborts
            // the bind like any other child.
            id = R.id.sp1;
            View spacer1 = rootView.findViewById(id);
            if (spacer1 == null) {
                break missingId;
            }

            id = R.id.sp2;
            View spacer2 = rootView.findViewById(id);
            if (spacer2 == null) {
                break missingId;
            }

            id = R.id.sv;
            ScrollView scroll = rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }

            // From here on every lookup is a SuperView, nine in total, ending with svTitle.
            id = R.id.svGame;
            SuperView game = rootView.findViewById(id);
            if (game == null) {
                break missingId;
            }

            id = R.id.svPassword;
            SuperView password = rootView.findViewById(id);
            if (password == null) {
                break missingId;
            }

            id = R.id.svPictureTitle;
            SuperView pictureTitle = rootView.findViewById(id);
            if (pictureTitle == null) {
                break missingId;
            }

            id = R.id.svPrice;
            SuperView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.svPrice2;
            SuperView price2 = rootView.findViewById(id);
            if (price2 == null) {
                break missingId;
            }

            id = R.id.svServer;
            SuperView server = rootView.findViewById(id);
            if (server == null) {
                break missingId;
            }

            id = R.id.svSmall;
            SuperView small = rootView.findViewById(id);
            if (small == null) {
                break missingId;
            }

            id = R.id.svSystem;
            SuperView system = rootView.findViewById(id);
            if (system == null) {
                break missingId;
            }

            id = R.id.svTitle;
            SuperView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // All fifteen children were found; the root cast requires a ConstraintLayout at the
            // top of the layout.
            return new SmallToSellBinding((ConstraintLayout) rootView, sell, desc, images, spacer1,
                    spacer2, scroll, game, password, pictureTitle, price, price2, server, small,
                    system, title);
        }
        // Builds the message from the full resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
