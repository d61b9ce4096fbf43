/*
 * Binds the fragment_transaction layout, a LinearLayout root with a ProgressBar and a
 * RecyclerView, to two final fields. inflate creates the tree, and bind finds both children by ID
 * before calling the private constructor. If either child is missing, bind throws a
 * NullPointerException that names its ID.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digi.coders.instantrise.R;

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ftProgressbar;

  @NonNull
  public final RecyclerView ftRecyclerView;

  private FragmentTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ftProgressbar, @NonNull RecyclerView ftRecyclerView) {
    this.rootView = rootView;
    this.ftProgressbar = ftProgressbar;
    this.ftRecyclerView = ftRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, and false keeps the inflater
    // from adding the root itself.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks to the throw below, with id still set to the ID that
    // failed. ftProgressbar is checked first, so if both are missing, it is the one named.
    missingId: {
      id = R.id.ftProgressbar;
      ProgressBar ftProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ftProgressbar == null) {
        break missingId;
      }

      id = R.id.ftRecyclerView;
      RecyclerView ftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ftRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root element of fragment_transaction is a LinearLayout.
      return new FragmentTransactionBinding((LinearLayout) rootView, ftProgressbar, ftRecyclerView);
    }
    // Only reached by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
