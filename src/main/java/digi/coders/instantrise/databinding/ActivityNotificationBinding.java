/*
 * Binds the notification layout, whose root is a ConstraintLayout, to an app bar, a toolbar, a
 * progress bar and a recycler view held in final fields. Both inflate overloads end in bind, which
 * looks up each view by id. If one is absent, bind throws a NullPointerException naming the first
 * such id before any binding object is built.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import digi.coders.instantrise.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout anAppbar;

  @NonNull
  public final ProgressBar anProgressbar;

  @NonNull
  public final RecyclerView anRecycler;

  @NonNull
  public final MaterialToolbar anToolbar;

  @NonNull
  public final ConstraintLayout main;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout anAppbar, @NonNull ProgressBar anProgressbar,
      @NonNull RecyclerView anRecycler, @NonNull MaterialToolbar anToolbar,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.anAppbar = anAppbar;
    this.anProgressbar = anProgressbar;
    this.anRecycler = anRecycler;
    this.anToolbar = anToolbar;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The root is added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The ids are the layout's own names, such as an_appbar here and anProgressbar next, while
      // the fields are in camel case. Renaming an id in the layout changes the R.id constant this
      // lookup refers to.
      id = R.id.an_appbar;
      AppBarLayout anAppbar = ViewBindings.findChildViewById(rootView, id);
      if (anAppbar == null) {
        break missingId;
      }

      id = R.id.anProgressbar;
      ProgressBar anProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (anProgressbar == null) {
        break missingId;
      }

      // If an_recycler is absent, id holds R.id.an_recycler at the break, so the message names it
      // and an_toolbar is not searched.
      id = R.id.an_recycler;
      RecyclerView anRecycler = ViewBindings.findChildViewById(rootView, id);
      if (anRecycler == null) {
        break missingId;
      }

      id = R.id.an_toolbar;
      MaterialToolbar anToolbar = ViewBindings.findChildViewById(rootView, id);
      if (anToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityNotificationBinding((ConstraintLayout) rootView, anAppbar, anProgressbar,
          anRecycler, anToolbar, main);
    }
    // Reached only by a break; the name is looked up through the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
