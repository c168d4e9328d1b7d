/*
 * Connects FeedbackFragment to its inflated view: it fills etAbout and recList, and routes taps on
 * the privacy policy text and the subscribe button to privacyPolicy and subscribeChannel. Each
 * lookup throws if its view is absent. The clicked views are kept so unbind can remove their
 * listeners and drop references to the fragment; a second unbind throws.
 */
package com.IxneDor.suraharrahman.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.IxneDor.suraharrahman.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View tvMyPrivacyPolicyView;

  private View btnSubscribeView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.etAbout = Utils.findRequiredViewAsType(source, R.id.et_about, "field 'etAbout'", TextView.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_privacy_policy, "method 'privacyPolicy'");
    tvMyPrivacyPolicyView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
    // privacyPolicy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubscribe, "method 'subscribeChannel'");
    btnSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeChannel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAbout = null;
    target.recList = null;

    // Clearing the listeners matters because each anonymous listener holds the fragment as its
    // target.
    tvMyPrivacyPolicyView.setOnClickListener(null);
    tvMyPrivacyPolicyView = null;
    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
  }
}
