/*
 * Wires five views of an inflated layout to a More instance. It looks each one up by id, stores
 * three of them in fields on the target as typed views, and gives all five a click listener that
 * calls one method on the target. The private view fields keep a handle on each clicked view so
 * that unbind can detach the listeners later. The constructor runs once on the inflated view.
 * unbind may follow only once, since a second call finds target null and throws.
 */
package com.IxneDor.suraharrahman.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.IxneDor.suraharrahman.R;

public class More_ViewBinding implements Unbinder {
  private More target;

  /**
   * Kept only so unbind can clear this view's listener; the same object is also stored on the
   * target as tvBenefitsUrdu.
   */
  private View tvBenefitsUrduView;

  private View tvBenefitsEnglishView;

  private View btnRateUsView;

  private View btnBenefitsView;

  /**
   * Held here and not on the target, because only a click method is bound to this view.
   */
  private View btnKqDishesBannerView;

  public More_ViewBinding(final More target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_benefits_urdu, "field 'tvBenefitsUrdu' and method 'benefitsUrdu'");
    target.tvBenefitsUrdu = Utils.castView(view, R.id.tv_benefits_urdu, "field 'tvBenefitsUrdu'", TextView.class);
    tvBenefitsUrduView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls benefitsUrdu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benefitsUrdu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benefits_english, "field 'tvBenefitsEnglish' and method 'benefitsEnglish'");
    target.tvBenefitsEnglish = Utils.castView(view, R.id.tv_benefits_english, "field 'tvBenefitsEnglish'", TextView.class);
    tvBenefitsEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benefitsEnglish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rate_us, "field 'btnRateUs' and method 'rateUs'");
    target.btnRateUs = Utils.castView(view, R.id.btn_rate_us, "field 'btnRateUs'", Button.class);
    btnRateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateUs();
      }
    });
    // Only a click method is bound here, so the view is not cast and no target field is set.
    view = Utils.findRequiredView(source, R.id.btn_benefits, "method 'benefits'");
    btnBenefitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benefits();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kq_dishes_banner, "method 'promoBanner'");
    btnKqDishesBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promoBanner();
      }
    });
  }

  @Override
  public void unbind() {
    More target = this.target;
    // Guards against a second unbind: the first call clears target, so a repeat call fails at once
    // instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefitsUrdu = null;
    target.tvBenefitsEnglish = null;
    target.btnRateUs = null;

    // Removing the listeners stops these views from holding anonymous classes that still reference
    // the fragment after unbind.
    tvBenefitsUrduView.setOnClickListener(null);
    tvBenefitsUrduView = null;
    tvBenefitsEnglishView.setOnClickListener(null);
    tvBenefitsEnglishView = null;
    btnRateUsView.setOnClickListener(null);
    btnRateUsView = null;
    btnBenefitsView.setOnClickListener(null);
    btnBenefitsView = null;
    btnKqDishesBannerView.setOnClickListener(null);
    btnKqDishesBannerView = null;
  }
}
