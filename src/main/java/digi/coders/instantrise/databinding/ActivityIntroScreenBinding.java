/*
 * Binds the intro-screen layout: a ViewPager with a DotsIndicator from the viewpagerdotsindicator
 * library, a next-button frame with its text, a skip text, a progress bar and the LinearLayout
 * root. inflate builds the layout and then calls bind. bind looks up six child views in order and
 * returns a binding only if all of them exist. Any miss ends in NullPointerException naming the
 * first absent ID.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import digi.coders.instantrise.R;

/**
 * Instances are immutable view holders. Every field is final and is set once, from views that bind
 * has already verified.
 */
public final class ActivityIntroScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator aisIndicator;

  @NonNull
  public final FrameLayout aisNextBtnLayout;

  @NonNull
  public final TextView aisNextButton;

  @NonNull
  public final ProgressBar aisProgressbar;

  @NonNull
  public final TextView aisSkipBtn;

  @NonNull
  public final ViewPager aisViewPager;

  @NonNull
  public final LinearLayout main;

  private ActivityIntroScreenBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator aisIndicator, @NonNull FrameLayout aisNextBtnLayout,
      @NonNull TextView aisNextButton, @NonNull ProgressBar aisProgressbar,
      @NonNull TextView aisSkipBtn, @NonNull ViewPager aisViewPager, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.aisIndicator = aisIndicator;
    this.aisNextBtnLayout = aisNextBtnLayout;
    this.aisNextButton = aisNextButton;
    this.aisProgressbar = aisProgressbar;
    this.aisSkipBtn = aisSkipBtn;
    this.aisViewPager = aisViewPager;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from its XML, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the root is attached by the addView below
    // when requested. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, skipping
    // construction.
    missingId: {
      id = R.id.aisIndicator;
      DotsIndicator aisIndicator = ViewBindings.findChildViewById(rootView, id);
      if (aisIndicator == null) {
        break missingId;
      }

      // The frame and the next-button text are checked one after the other. If both are missing,
      // the message names aisNextBtnLayout, because it is looked up first.
      id = R.id.aisNextBtnLayout;
      FrameLayout aisNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (aisNextBtnLayout == null) {
        break missingId;
      }

      id = R.id.aisNextButton;
      TextView aisNextButton = ViewBindings.findChildViewById(rootView, id);
      if (aisNextButton == null) {
        break missingId;
      }

      id = R.id.aisProgressbar;
      ProgressBar aisProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (aisProgressbar == null) {
        break missingId;
      }

      id = R.id.aisSkipBtn;
      TextView aisSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (aisSkipBtn == null) {
        break missingId;
      }

      id = R.id.aisViewPager;
      ViewPager aisViewPager = ViewBindings.findChildViewById(rootView, id);
      if (aisViewPager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      // It runs only after all six lookups have passed.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityIntroScreenBinding((LinearLayout) rootView, aisIndicator, aisNextBtnLayout,
          aisNextButton, aisProgressbar, aisSkipBtn, aisViewPager, main);
    }
    // For example, a missing pager yields "Missing required view with ID:
    // digi.coders.instantrise:id/aisViewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
