/*
 * Inflates or wraps the web view screen layout and returns typed references to its LinearLayout
 * root and five children: a plain view, two text views, a SwipeRefreshLayout and a WebView. Both
 * inflate overloads finish in bind, which looks each child up by id and throws on the first
 * missing one, so a returned binding always has every field set.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_webview.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View topHideView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final SwipeRefreshLayout webRefresh;

  @NonNull
  public final WebView webViewApp;

  /**
   * Called from bind alone, with each view already checked to be non-null.
   */
  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull View topHideView,
      @NonNull TextView backBtn, @NonNull TextView headerTitle,
      @NonNull SwipeRefreshLayout webRefresh, @NonNull WebView webViewApp) {
    this.rootView = rootView;
    this.topHideView = topHideView;
    this.backBtn = backBtn;
    this.headerTitle = headerTitle;
    this.webRefresh = webRefresh;
    this.webViewApp = webViewApp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller must add the root to a hierarchy.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout; attaching, if asked for, happens in the
    // next step and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run top to bottom and the first null breaks out with id naming that view; a missing
    // webRefresh after three found views reports webRefresh.
    missingId: {
      id = R.id.topHideView;
      View topHideView = ViewBindings.findChildViewById(rootView, id);
      if (topHideView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.webRefresh;
      SwipeRefreshLayout webRefresh = ViewBindings.findChildViewById(rootView, id);
      if (webRefresh == null) {
        break missingId;
      }

      id = R.id.webViewApp;
      WebView webViewApp = ViewBindings.findChildViewById(rootView, id);
      if (webViewApp == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, topHideView, backBtn, headerTitle,
          webRefresh, webViewApp);
    }
    // Turns the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
