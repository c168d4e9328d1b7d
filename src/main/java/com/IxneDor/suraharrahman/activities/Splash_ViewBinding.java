/*
 * Binds Splash's countdown text view and ad border view by ID from a view tree, and clears those
 * fields again on unbind.
 */
package com.IxneDor.suraharrahman.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.IxneDor.suraharrahman.R;

public class Splash_ViewBinding implements Unbinder {
  private Splash target;

  public Splash_ViewBinding(Splash target) {
    this(target, target.getWindow().getDecorView());
  }

  public Splash_ViewBinding(Splash target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // The border is bound as a plain View, so no type check is made for it.
    target.adBoarder = Utils.findRequiredView(source, R.id.ad_border, "field 'adBoarder'");
  }

  @Override
  public void unbind() {
    Splash target = this.target;
    // Unbinding twice throws, since the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.adBoarder = null;
  }
}
