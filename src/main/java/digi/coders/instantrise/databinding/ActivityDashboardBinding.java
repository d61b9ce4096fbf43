/*
 * Binds the dashboard layout: three ImageViews, a user name text and a wallet text, a wallet
 * progress bar, a bottom navigation view, a fragment container and the LinearLayout root. inflate
 * builds the layout from R.layout.activity_dashboard and hands the result to bind. bind resolves
 * eight child views by ID and builds the binding only if every one of them exists. If one is
 * missing, it throws NullPointerException naming the first absent ID. Once an instance exists,
 * callers can use the fields directly for the life of that view tree.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import digi.coders.instantrise.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adAddAmt;

  @NonNull
  public final ImageView adNotificationIcon;

  @NonNull
  public final ImageView adUserImage;

  @NonNull
  public final TextView adUserName;

  @NonNull
  public final TextView adUserWallet;

  @NonNull
  public final ProgressBar adWalletProgressBar;

  @NonNull
  public final BottomNavigationView ahBottomNavigation;

  /**
   * The fragment container is located by ID like any other child, so it must be present in the
   * layout even before any fragment is placed in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LinearLayout main;

  /**
   * The constructor is private, so every instance comes from bind after all its lookups have
   * succeeded.
   */
  private ActivityDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView adAddAmt,
      @NonNull ImageView adNotificationIcon, @NonNull ImageView adUserImage,
      @NonNull TextView adUserName, @NonNull TextView adUserWallet,
      @NonNull ProgressBar adWalletProgressBar,
      @NonNull BottomNavigationView ahBottomNavigation,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.adAddAmt = adAddAmt;
    this.adNotificationIcon = adNotificationIcon;
    this.adUserImage = adUserImage;
    this.adUserName = adUserName;
    this.adUserWallet = adUserWallet;
    this.adWalletProgressBar = adWalletProgressBar;
    this.ahBottomNavigation = ahBottomNavigation;
    this.fragmentContainerView = fragmentContainerView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false, giving an unattached root the
    // caller can pass to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. When attachToParent is true,
    // the root is added to parent afterwards, which means parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants, not the root itself. It returns null when
    // nothing matches, which triggers the break below.
    missingId: {
      id = R.id.adAddAmt;
      ImageView adAddAmt = ViewBindings.findChildViewById(rootView, id);
      if (adAddAmt == null) {
        break missingId;
      }

      id = R.id.adNotificationIcon;
      ImageView adNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationIcon == null) {
        break missingId;
      }

      id = R.id.adUserImage;
      ImageView adUserImage = ViewBindings.findChildViewById(rootView, id);
      if (adUserImage == null) {
        break missingId;
      }

      id = R.id.adUserName;
      TextView adUserName = ViewBindings.findChildViewById(rootView, id);
      if (adUserName == null) {
        break missingId;
      }

      id = R.id.adUserWallet;
      TextView adUserWallet = ViewBindings.findChildViewById(rootView, id);
      if (adUserWallet == null) {
        break missingId;
      }

      id = R.id.adWalletProgressBar;
      ProgressBar adWalletProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adWalletProgressBar == null) {
        break missingId;
      }

      // The bottom navigation is checked after the six header views and before the fragment
      // container. A layout missing both of those reports ahBottomNavigation.
      id = R.id.ahBottomNavigation;
      BottomNavigationView ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The cast follows the lookups, so a non-LinearLayout root that contains all eight views
      // fails here with ClassCastException instead of the missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityDashboardBinding((LinearLayout) rootView, adAddAmt, adNotificationIcon,
          adUserImage, adUserName, adUserWallet, adWalletProgressBar, ahBottomNavigation,
          fragmentContainerView, main);
    }
    // getResourceName turns the integer ID into readable text. For example, a missing wallet text
    // gives "Missing required view with ID: digi.coders.instantrise:id/adUserWallet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
