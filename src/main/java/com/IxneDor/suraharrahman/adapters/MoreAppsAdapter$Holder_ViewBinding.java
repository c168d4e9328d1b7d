/*
 * Binds MoreAppsAdapter.Holder's two fields to the text and image views of a row, and each lookup
 * throws if its view is missing or of another type. unbind clears both fields and throws if called
 * a second time.
 */
package com.IxneDor.suraharrahman.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.IxneDor.suraharrahman.R;

public class MoreAppsAdapter$Holder_ViewBinding implements Unbinder {
  private MoreAppsAdapter.Holder target;

  public MoreAppsAdapter$Holder_ViewBinding(MoreAppsAdapter.Holder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'tv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreAppsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.img = null;
  }
}
