/*
 * Exposes the view tree of R.layout.activity_contact_us as final fields: a LinearLayout root plus
 * one plain View, two TextViews, an EditText and a Button. Callers inflate through either inflate
 * overload or wrap an existing tree with bind, and every path builds the object in bind after each
 * child is checked. Fields are set once and never change, so a binding stays tied to the one tree
 * it was made from.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_contact_us.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View vv;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final EditText etHelp;

  @NonNull
  public final Button btSubmit;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull View vv,
      @NonNull TextView ivBack, @NonNull TextView helpTitle, @NonNull EditText etHelp,
      @NonNull Button btSubmit) {
    this.rootView = rootView;
    this.vv = vv;
    this.ivBack = ivBack;
    this.helpTitle = helpTitle;
    this.etHelp = etHelp;
    this.btSubmit = btSubmit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the returned root carries no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.vv;
      // findChildViewById searches through the children of rootView and finds nothing when
      // rootView is not a ViewGroup, so such a root fails at this first lookup.
      View vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.helpTitle;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.etHelp;
      // The generic lookup is cast to EditText at this assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      EditText etHelp = ViewBindings.findChildViewById(rootView, id);
      if (etHelp == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      // Lookup order decides the report: if both etHelp and btSubmit are absent, etHelp's name is
      // thrown because the block is left at the first null.
      return new ActivityContactUsBinding((LinearLayout) rootView, vv, ivBack, helpTitle, etHelp,
          btSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
