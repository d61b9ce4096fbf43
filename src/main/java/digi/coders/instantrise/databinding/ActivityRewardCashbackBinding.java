/*
 * Wraps the reward-cashback layout, a LinearLayout root holding two text views, an app bar, a
 * recycler view and a toolbar, so callers get typed fields instead of repeated findViewById calls.
 * Both inflate methods end in bind, and bind can also take a root that was inflated elsewhere.
 * bind looks the children up one at a time in a fixed order. The first one it cannot find ends the
 * search and is named in the exception, so each returned binding has every field set.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import digi.coders.instantrise.R;

public final class ActivityRewardCashbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arcAmountTxt;

  @NonNull
  public final AppBarLayout arcAppBar;

  @NonNull
  public final RecyclerView arcRecyclerView;

  @NonNull
  public final MaterialToolbar arcToolbar;

  @NonNull
  public final TextView arcWithdraw;

  @NonNull
  public final LinearLayout main;

  private ActivityRewardCashbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arcAmountTxt, @NonNull AppBarLayout arcAppBar,
      @NonNull RecyclerView arcRecyclerView, @NonNull MaterialToolbar arcToolbar,
      @NonNull TextView arcWithdraw, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.arcAmountTxt = arcAmountTxt;
    this.arcAppBar = arcAppBar;
    this.arcRecyclerView = arcRecyclerView;
    this.arcToolbar = arcToolbar;
    this.arcWithdraw = arcWithdraw;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must set it as content or add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // that container without adding the view yet.
    View root = inflater.inflate(R.layout.activity_reward_cashback, parent, false);
    // Attaching is done by hand, so attachToParent true needs a non-null parent, or addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardCashbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.arcAmountTxt;
      TextView arcAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (arcAmountTxt == null) {
        break missingId;
      }

      id = R.id.arcAppBar;
      AppBarLayout arcAppBar = ViewBindings.findChildViewById(rootView, id);
      if (arcAppBar == null) {
        break missingId;
      }

      id = R.id.arcRecyclerView;
      RecyclerView arcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (arcRecyclerView == null) {
        break missingId;
      }

      id = R.id.arcToolbar;
      MaterialToolbar arcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (arcToolbar == null) {
        break missingId;
      }

      id = R.id.arcWithdraw;
      TextView arcWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (arcWithdraw == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. As a result, main and rootView are the same object.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityRewardCashbackBinding((LinearLayout) rootView, arcAmountTxt, arcAppBar,
          arcRecyclerView, arcToolbar, arcWithdraw, main);
    }
    // id still holds the lookup that failed. If arcWithdraw alone is absent, the message ends with
    // its package:id/arcWithdraw resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
