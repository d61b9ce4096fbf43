/*
 * Holds typed references to the views of the add-user screen layout. Callers get an instance from
 * inflate, which builds the layout and passes it to bind, or by calling bind on a tree that is
 * already inflated. bind requires the create-contact text, the recycler list and the search field,
 * and it fails at once if any of them is missing. The private root and the public main field hold
 * the same LinearLayout.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digi.coders.instantrise.R;

public final class ActivityAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auCreateContact;

  @NonNull
  public final RecyclerView auRecyclerView;

  @NonNull
  public final EditText auSearch;

  @NonNull
  public final LinearLayout main;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every view passed in here.
   */
  private ActivityAddUserBinding(@NonNull LinearLayout rootView, @NonNull TextView auCreateContact,
      @NonNull RecyclerView auRecyclerView, @NonNull EditText auSearch,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.auCreateContact = auCreateContact;
    this.auRecyclerView = auRecyclerView;
    this.auSearch = auSearch;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a parent supply layout params. Attaching is
    // done by hand below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // that was not found. Views after that one are never looked up.
    missingId: {
      id = R.id.auCreateContact;
      TextView auCreateContact = ViewBindings.findChildViewById(rootView, id);
      if (auCreateContact == null) {
        break missingId;
      }

      id = R.id.auRecyclerView;
      RecyclerView auRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (auRecyclerView == null) {
        break missingId;
      }

      id = R.id.auSearch;
      EditText auSearch = ViewBindings.findChildViewById(rootView, id);
      if (auSearch == null) {
        break missingId;
      }

      // The root is itself the main view. If the bound tree's root is not a LinearLayout, this
      // cast throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityAddUserBinding((LinearLayout) rootView, auCreateContact, auRecyclerView,
          auSearch, main);
    }
    // Turns the numeric ID into its package:type/entry resource name. For example, a missing
    // search field produces a message ending in digi.coders.instantrise:id/auSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
