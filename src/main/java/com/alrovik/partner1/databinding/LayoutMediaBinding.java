/*
 * Binds the media layout to typed fields. bind takes the root RelativeLayout as llMedia, finds the
 * pager indicator and the RecyclerView below it by id, and builds the binding only when both
 * exist. getRoot and llMedia return the same view.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class LayoutMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, so bind never looks it up and it cannot be the missing view.
   */
  @NonNull
  public final RelativeLayout llMedia;

  @NonNull
  public final ScrollingPagerIndicator mediaIndicators;

  @NonNull
  public final RecyclerView rvMedia;

  private LayoutMediaBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llMedia,
      @NonNull ScrollingPagerIndicator mediaIndicators, @NonNull RecyclerView rvMedia) {
    this.rootView = rootView;
    this.llMedia = llMedia;
    this.mediaIndicators = mediaIndicators;
    this.rvMedia = rvMedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the llMedia container.
      RelativeLayout llMedia = (RelativeLayout) rootView;

      // Only these two lookups can break out, and the first missing one sets the id in the
      // message.
      id = R.id.mediaIndicators;
      ScrollingPagerIndicator mediaIndicators = ViewBindings.findChildViewById(rootView, id);
      if (mediaIndicators == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here and for llMedia, so a root of any other type
      // throws ClassCastException.
      return new LayoutMediaBinding((RelativeLayout) rootView, llMedia, mediaIndicators, rvMedia);
    }
    // Example: with mediaIndicators present but rvMedia absent, id is R.id.rvMedia and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
