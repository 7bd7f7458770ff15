/*
 * Holds the three child views of the refer_code layout, one EditText and two Buttons, plus its
 * LinearLayout root. inflate inflates activity_refer_code, optionally attaches it and delegates to
 * bind. bind finds each child in order and throws NullPointerException naming the first one
 * absent.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_refer_code.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityReferCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSkip;

  /**
   * Called only by bind, after all three views have been found.
   */
  private ActivityReferCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextCode,
      @NonNull Button btnDone, @NonNull Button btnSkip) {
    this.rootView = rootView;
    this.editTextCode = editTextCode;
    this.btnDone = btnDone;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching is done by addView,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_refer_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id tracks the current lookup: with btnDone missing, id is left at R.id.btnDone and btnSkip
      // is never looked up.
      id = R.id.editTextCode;
      EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityReferCodeBinding((LinearLayout) rootView, editTextCode, btnDone, btnSkip);
    }
    // Gives package:type/entry, e.g. earn.prizepoll.android.app:id/btnSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
