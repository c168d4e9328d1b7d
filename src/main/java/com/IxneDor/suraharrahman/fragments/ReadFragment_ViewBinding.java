/*
 * Sets ReadFragment's btn and rg from the inflated view by id, checking each view's type, and
 * clears them again in unbind, which throws if run a second time.
 */
package com.IxneDor.suraharrahman.fragments;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.IxneDor.suraharrahman.R;

public class ReadFragment_ViewBinding implements Unbinder {
  private ReadFragment target;

  public ReadFragment_ViewBinding(ReadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view found is not a TextView.
    target.btn = Utils.findRequiredViewAsType(source, R.id.button1, "field 'btn'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.radio_group1, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.rg = null;
  }
}
