/*
 * Provides typed references to the views of the activity_sign layout, whose root is a
 * RelativeLayout. Both inflate overloads create the layout and pass its root to bind. bind checks
 * the children one at a time in a fixed order and builds the binding only if each one is found.
 * The constructor is private and called only from bind, so every public field of a returned
 * binding refers to a real view.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gushenge.atools.ui.ArcButton;
import com.tellerel.core.R;

/**
 * Holds no logic beyond view references; callers get an instance from inflate or bind and reach
 * the layout root through getRoot.
 */
public final class SignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rv1;

  @NonNull
  public final TextView score;

  @NonNull
  public final ArcButton scoreMarket;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView signInfo;

  @NonNull
  public final TextView signInfo2;

  @NonNull
  public final TextView signInfo3;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ArcButton vip;

  /**
   * Arguments are matched only by position, and many share the TextView type, so keeping this
   * order in step with the call in bind is what keeps each field tied to the right view.
   */
  private SignBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout close,
      @NonNull ImageView closeImg, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull TextView info5, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rv1, @NonNull TextView score, @NonNull ArcButton scoreMarket,
      @NonNull TextView sign, @NonNull TextView signInfo, @NonNull TextView signInfo2,
      @NonNull TextView signInfo3, @NonNull RelativeLayout titleBar, @NonNull LinearLayout top,
      @NonNull TextView tvTitle, @NonNull ArcButton vip) {
    this.rootView = rootView;
    this.close = close;
    this.closeImg = closeImg;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info5 = info5;
    this.recyclerView = recyclerView;
    this.rv1 = rv1;
    this.score = score;
    this.scoreMarket = scoreMarket;
    this.sign = sign;
    this.signInfo = signInfo;
    this.signInfo2 = signInfo2;
    this.signInfo3 = signInfo3;
    this.titleBar = titleBar;
    this.top = top;
    this.tvTitle = tvTitle;
    this.vip = vip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // casts to RelativeLayout; attaching is done by hand afterwards, and parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // When a view is absent, the break leaves id set to that view's id, and the code after the
    // block turns it into the error. With several views missing, only the first one in this order
    // is reported.
    missingId: {
      id = R.id.close;
      LinearLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = rootView.findViewById(id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = rootView.findViewById(id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = rootView.findViewById(id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info5;
      TextView info5 = rootView.findViewById(id);
      if (info5 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv1;
      RelativeLayout rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreMarket;
      ArcButton scoreMarket = rootView.findViewById(id);
      if (scoreMarket == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      // These ids use underscores (sign_info, sign_info2, sign_info3) while the fields use camel
      // case, so a search by field name will not find the id.
      id = R.id.sign_info;
      TextView signInfo = rootView.findViewById(id);
      if (signInfo == null) {
        break missingId;
      }

      id = R.id.sign_info2;
      TextView signInfo2 = rootView.findViewById(id);
      if (signInfo2 == null) {
        break missingId;
      }

      id = R.id.sign_info3;
      TextView signInfo3 = rootView.findViewById(id);
      if (signInfo3 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vip;
      // Like scoreMarket, this is looked up as an ArcButton, so the layout must declare that type
      // for the id; findViewById relies on an unchecked generic cast.
      ArcButton vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or left the
      // block; the root is cast to RelativeLayout, which is the type getRoot returns.
      return new SignBinding((RelativeLayout) rootView, close, closeImg, info1, info2, info3, info5,
          recyclerView, rv1, score, scoreMarket, sign, signInfo, signInfo2, signInfo3, titleBar,
          top, tvTitle, vip);
    }
    // Example: if info3 is missing, id holds R.id.info3 at the break, so the message ends with the
    // package:id/info3 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
