/*
 * Gives direct references to the ten views of the fragment_profile layout under its LinearLayout
 * root: seven TextViews, an ImageView, a ShapeableImageView and a ProgressBar. The two inflate
 * overloads create the view tree and hand its root to bind, which looks up each view by ID in
 * declaration order. bind calls the private constructor only when every view has been found.
 * Otherwise it throws a NullPointerException that holds the resource name of the first ID it could
 * not find, so it never returns a partly filled binding.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import digi.coders.instantrise.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fpAccNo;

  @NonNull
  public final ImageView fpChooseImgBtn;

  @NonNull
  public final TextView fpCode;

  @NonNull
  public final TextView fpDate;

  @NonNull
  public final TextView fpDoCreation;

  @NonNull
  public final TextView fpMobile;

  @NonNull
  public final ShapeableImageView fpProfileImage;

  @NonNull
  public final ProgressBar fpProgressbar;

  @NonNull
  public final TextView fpUserId;

  @NonNull
  public final TextView fpUserName;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView fpAccNo,
      @NonNull ImageView fpChooseImgBtn, @NonNull TextView fpCode, @NonNull TextView fpDate,
      @NonNull TextView fpDoCreation, @NonNull TextView fpMobile,
      @NonNull ShapeableImageView fpProfileImage, @NonNull ProgressBar fpProgressbar,
      @NonNull TextView fpUserId, @NonNull TextView fpUserName) {
    this.rootView = rootView;
    this.fpAccNo = fpAccNo;
    this.fpChooseImgBtn = fpChooseImgBtn;
    this.fpCode = fpCode;
    this.fpDate = fpDate;
    this.fpDoCreation = fpDoCreation;
    this.fpMobile = fpMobile;
    this.fpProfileImage = fpProfileImage;
    this.fpProgressbar = fpProgressbar;
    this.fpUserId = fpUserId;
    this.fpUserName = fpUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the new root and not the
    // parent. Attaching, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, because addView is called
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break from any step leaves the
    // failing ID in place for the message after the block.
    missingId: {
      id = R.id.fpAccNo;
      TextView fpAccNo = ViewBindings.findChildViewById(rootView, id);
      if (fpAccNo == null) {
        break missingId;
      }

      id = R.id.fpChooseImgBtn;
      // An ImageView variable accepts any ImageView subclass found under this ID. A view of
      // another type makes the assignment throw a ClassCastException.
      ImageView fpChooseImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpChooseImgBtn == null) {
        break missingId;
      }

      id = R.id.fpCode;
      TextView fpCode = ViewBindings.findChildViewById(rootView, id);
      if (fpCode == null) {
        break missingId;
      }

      id = R.id.fpDate;
      TextView fpDate = ViewBindings.findChildViewById(rootView, id);
      if (fpDate == null) {
        break missingId;
      }

      id = R.id.fpDoCreation;
      TextView fpDoCreation = ViewBindings.findChildViewById(rootView, id);
      if (fpDoCreation == null) {
        break missingId;
      }

      id = R.id.fpMobile;
      TextView fpMobile = ViewBindings.findChildViewById(rootView, id);
      if (fpMobile == null) {
        break missingId;
      }

      id = R.id.fpProfileImage;
      // ShapeableImageView is a Material ImageView subclass, so the view under this ID must be
      // that class or a subclass of it.
      ShapeableImageView fpProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (fpProfileImage == null) {
        break missingId;
      }

      id = R.id.fpProgressbar;
      ProgressBar fpProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fpProgressbar == null) {
        break missingId;
      }

      id = R.id.fpUserId;
      TextView fpUserId = ViewBindings.findChildViewById(rootView, id);
      if (fpUserId == null) {
        break missingId;
      }

      id = R.id.fpUserName;
      TextView fpUserName = ViewBindings.findChildViewById(rootView, id);
      if (fpUserName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All ten of these are views,
      // so a swap between two TextViews would still compile.
      return new FragmentProfileBinding((LinearLayout) rootView, fpAccNo, fpChooseImgBtn, fpCode,
          fpDate, fpDoCreation, fpMobile, fpProfileImage, fpProgressbar, fpUserId, fpUserName);
    }
    // getResourceName gives the full package:type/entry name of the ID, which makes the failing
    // view easy to find in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
