/*
 * Binds the vp_img_slider_layout layout, a MaterialCardView root holding one ImageView. inflate
 * creates the tree and passes it to bind, which finds the ImageView by ID. bind then returns the
 * binding, or throws a NullPointerException naming the ID if the ImageView is missing.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import digi.coders.instantrise.R;

public final class VpImgSliderLayoutBinding implements ViewBinding {
  /**
   * getRoot returns the card as a MaterialCardView, not a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgSliderImg;

  private VpImgSliderLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgSliderImg) {
    this.rootView = rootView;
    this.imgSliderImg = imgSliderImg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VpImgSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpImgSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card itself is returned, and attaching depends on
    // attachToParent with a non-null parent.
    View root = inflater.inflate(R.layout.vp_img_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpImgSliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any failure reported below is always for imgSliderImg.
    missingId: {
      id = R.id.imgSliderImg;
      ImageView imgSliderImg = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderImg == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a MaterialCardView.
      return new VpImgSliderLayoutBinding((MaterialCardView) rootView, imgSliderImg);
    }
    // getResourceName turns the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
