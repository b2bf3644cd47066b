/*
 * Declares the data-binding class for the fragment_video_play layout: view fields for its children
 * plus a bindable Video value. All four inflate overloads end in ViewDataBinding.inflateInternal
 * with this layout id. Both bind overloads end in ViewDataBinding.bind, so the view fields are
 * filled in by the data-binding library, not by explicit lookups here. setVideo is abstract, which
 * leaves storing the value and updating the views to a concrete subclass.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gushenge.atools.ui.AutoHeightImage;
import com.tellerel.core.R;
import com.tellerel.core.beans.Video;
import com.tellerel.core.uis.VideoView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class VideoPlayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout barrage;

  @NonNull
  public final RecyclerView bq;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivDanmuku;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final RoundedImageView ivPost;

  @NonNull
  public final AutoHeightImage ivThumb;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvKonggeBrand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final View vGame;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * Backs getVideo; it is null until something assigns it, because this class's constructor never
   * sets it.
   */
  @Bindable
  protected Video mVideo;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding and keeps
   * each child view; the order of the view arguments decides which field gets which view.
   */
  protected VideoPlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout barrage, RecyclerView bq, ConstraintLayout constraintLayout,
      ImageView ivDanmuku, RoundedImageView ivIcon, ImageView ivFollow,
      RoundedImageView ivPost, AutoHeightImage ivThumb, TextView tvDetail,
      TextView tvDesc, TextView tvId, TextView tvKonggeBrand, TextView tvName,
      TextView tvZan, View vGame, VideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrage = barrage;
    this.bq = bq;
    this.constraintLayout = constraintLayout;
    this.ivDanmuku = ivDanmuku;
    this.ivIcon = ivIcon;
    this.ivFollow = ivFollow;
    this.ivPost = ivPost;
    this.ivThumb = ivThumb;
    this.tvDetail = tvDetail;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
    this.tvKonggeBrand = tvKonggeBrand;
    this.tvName = tvName;
    this.tvZan = tvZan;
    this.vGame = vGame;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Abstract, so this class cannot be used alone. An instance is obtained through inflate or bind,
   * which return a concrete object.
   */
  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  @NonNull
  public static VideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent(), so a caller
    // never needs to pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass this layout id; the one-argument form below uses a null root
    // and false, so the inflated view is not attached to anything.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_play, null, false, component);
  }

  public static VideoPlayFragmentBinding bind(@NonNull View view) {
    // Uses the default component, like the plain inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must have been created from the
    // fragment_video_play layout.
    return (VideoPlayFragmentBinding)bind(component, view, R.layout.fragment_video_play);
  }
}
