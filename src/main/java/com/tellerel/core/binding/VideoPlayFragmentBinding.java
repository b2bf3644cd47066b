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

/**
 * Data-binding class for R.layout.fragment_video_play. It is abstract, so a concrete subclass must
 * supply setVideo. The video variable lives in mVideo.
 */
public abstract class VideoPlayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final AutoHeightImage bannerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final VideoView videoView;

  /**
   * getVideo() reads this value and setVideo in the subclass writes it. It stays null until a
   * video is set.
   */
  @Bindable
  protected Video mVideo;

  protected VideoPlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout,
      ImageView imageView, RoundedImageView avatarImage, ImageView posterImage,
      RoundedImageView coverImage, AutoHeightImage bannerImage, TextView titleText,
      TextView descriptionText, TextView timeText, TextView countText, TextView nameText,
      TextView dateText, View divider, VideoView videoView) {
    // _bindingComponent and _localFieldCount go to ViewDataBinding unchanged. The view fields are
    // assigned only after the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.avatarImage = avatarImage;
    this.posterImage = posterImage;
    this.coverImage = coverImage;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.timeText = timeText;
    this.countText = countText;
    this.nameText = nameText;
    this.dateText = dateText;
    this.divider = divider;
    this.videoView = videoView;
  }

  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  @NonNull
  public static VideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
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
    // Unlike the ViewBinding classes, attachToRoot goes straight to the inflater. With true, the
    // view is added to root during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_play, null, false, component);
  }

  public static VideoPlayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed to bind; the cast assumes the view was inflated from
    // fragment_video_play.
    return (VideoPlayFragmentBinding)bind(component, view, R.layout.fragment_video_play);
  }
}
