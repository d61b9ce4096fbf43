/*
 * Collects the nine views of the fragment_home layout under a NestedScrollView root: a ViewPager,
 * a WormDotsIndicator, a RelativeLayout, a RecyclerView, a progress bar and four TextViews.
 * Inflation through either inflate overload ends in bind. bind resolves every id below the root
 * and either returns an object with all fields set or throws an exception naming the first id it
 * could not find. The class only holds references and sets no adapters, text or listeners itself.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import digi.coders.instantrise.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is the androidx.viewpager ViewPager rather than ViewPager2, so code that fills it works
   * with that class's PagerAdapter API.
   */
  @NonNull
  public final ViewPager fhImageSlider;

  @NonNull
  public final RecyclerView fhOptionRecycler;

  @NonNull
  public final ProgressBar fhProgressbar;

  @NonNull
  public final WormDotsIndicator fhSliderIndicator;

  @NonNull
  public final RelativeLayout fhSliderLay;

  @NonNull
  public final TextView fhUserAccNo;

  @NonNull
  public final TextView fhUserCode;

  @NonNull
  public final TextView fhUserName;

  @NonNull
  public final TextView fhUserWallet;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewPager fhImageSlider, @NonNull RecyclerView fhOptionRecycler,
      @NonNull ProgressBar fhProgressbar, @NonNull WormDotsIndicator fhSliderIndicator,
      @NonNull RelativeLayout fhSliderLay, @NonNull TextView fhUserAccNo,
      @NonNull TextView fhUserCode, @NonNull TextView fhUserName, @NonNull TextView fhUserWallet) {
    this.rootView = rootView;
    this.fhImageSlider = fhImageSlider;
    this.fhOptionRecycler = fhOptionRecycler;
    this.fhProgressbar = fhProgressbar;
    this.fhSliderIndicator = fhSliderIndicator;
    this.fhSliderLay = fhSliderLay;
    this.fhUserAccNo = fhUserAccNo;
    this.fhUserCode = fhUserCode;
    this.fhUserName = fhUserName;
    this.fhUserWallet = fhUserWallet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's NestedScrollView instead of parent,
    // which the cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow field order, from fhImageSlider to fhUserWallet; a layout lacking both
    // fhProgressbar and fhUserName reports fhProgressbar, because its break runs first.
    missingId: {
      id = R.id.fhImageSlider;
      ViewPager fhImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (fhImageSlider == null) {
        break missingId;
      }

      id = R.id.fhOptionRecycler;
      RecyclerView fhOptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fhOptionRecycler == null) {
        break missingId;
      }

      id = R.id.fhProgressbar;
      ProgressBar fhProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fhProgressbar == null) {
        break missingId;
      }

      id = R.id.fhSliderIndicator;
      // The found view is cast to WormDotsIndicator on assignment, so a view with this id but of
      // another class throws ClassCastException instead of taking the missing-view path.
      WormDotsIndicator fhSliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fhSliderIndicator == null) {
        break missingId;
      }

      id = R.id.fhSliderLay;
      RelativeLayout fhSliderLay = ViewBindings.findChildViewById(rootView, id);
      if (fhSliderLay == null) {
        break missingId;
      }

      id = R.id.fhUserAccNo;
      TextView fhUserAccNo = ViewBindings.findChildViewById(rootView, id);
      if (fhUserAccNo == null) {
        break missingId;
      }

      id = R.id.fhUserCode;
      TextView fhUserCode = ViewBindings.findChildViewById(rootView, id);
      if (fhUserCode == null) {
        break missingId;
      }

      id = R.id.fhUserName;
      TextView fhUserName = ViewBindings.findChildViewById(rootView, id);
      if (fhUserName == null) {
        break missingId;
      }

      id = R.id.fhUserWallet;
      TextView fhUserWallet = ViewBindings.findChildViewById(rootView, id);
      if (fhUserWallet == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast demands a NestedScrollView root and
      // throws ClassCastException otherwise.
      return new FragmentHomeBinding((NestedScrollView) rootView, fhImageSlider, fhOptionRecycler,
          fhProgressbar, fhSliderIndicator, fhSliderLay, fhUserAccNo, fhUserCode, fhUserName,
          fhUserWallet);
    }
    // Builds the message from the resource name of the failed id in package:id/entry form, ending
    // in :id/fhProgressbar for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
