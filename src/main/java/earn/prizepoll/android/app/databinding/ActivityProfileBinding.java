/*
 * Supplies the profile layout's views as final, typed fields. Callers obtain an instance from
 * inflate, which inflates activity_profile, attaches it to a parent only when asked and passes the
 * root to bind. Callers can also call bind themselves on an inflated view. bind resolves twelve
 * children in the order the fields are declared and gives up at the first missing one with a
 * NullPointerException naming it, so an instance exists only when every child was found.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_profile.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View statusbar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only ImageView among the children; every other child except statusbar is a TextView.
   */
  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * All six ll fields, this one through llLogout, are typed as TextView; bind throws
   * ClassCastException if the layout puts a view of an unrelated class under any of their ids.
   */
  @NonNull
  public final TextView llProfile;

  @NonNull
  public final TextView llUploadReceipt;

  @NonNull
  public final TextView llContact;

  @NonNull
  public final TextView llFaq;

  @NonNull
  public final TextView llDeleteAccount;

  @NonNull
  public final TextView llLogout;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull View statusbar,
      @NonNull TextView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivProfile,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView llProfile,
      @NonNull TextView llUploadReceipt, @NonNull TextView llContact, @NonNull TextView llFaq,
      @NonNull TextView llDeleteAccount, @NonNull TextView llLogout) {
    this.rootView = rootView;
    this.statusbar = statusbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.llProfile = llProfile;
    this.llUploadReceipt = llUploadReceipt;
    this.llContact = llContact;
    this.llFaq = llFaq;
    this.llDeleteAccount = llDeleteAccount;
    this.llLogout = llLogout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, once the block is left, it still names the
      // child that was not found.
      id = R.id.statusbar;
      View statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // A view under this id that is not an ImageView throws ClassCastException here instead of
      // the missing-view error.
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.llProfile;
      TextView llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llUploadReceipt;
      TextView llUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llUploadReceipt == null) {
        break missingId;
      }

      id = R.id.llContact;
      TextView llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      // With both llContact and llLogout absent, the block breaks here and only llContact is
      // reported.
      id = R.id.llFaq;
      TextView llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      TextView llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llLogout;
      TextView llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, statusbar, ivBack, tvTitle,
          ivProfile, tvName, tvNumber, llProfile, llUploadReceipt, llContact, llFaq,
          llDeleteAccount, llLogout);
    }
    // For an absent llFaq this gives earn.prizepoll.android.app:id/llFaq in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
