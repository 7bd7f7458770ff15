/*
 * Binding without fields whose getRoot returns null, so there is no root view.
 */
package earn.prizepoll.android.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DeleteaccountBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
