/*
 * Builds the More tab with ButterKnife: views and click handlers are bound to the inflated layout
 * in onCreateView and released in onDestroyView. The benefits button reveals two language links,
 * and each link starts an activity through the FLIPIMAGES action with extras naming the language.
 * The rate and banner buttons pass a package name to DeviceUtils.goToAppStore.
 */
package com.IxneDor.suraharrahman.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.IxneDor.suraharrahman.DeviceUtils;
import com.IxneDor.suraharrahman.R;

/**
 * More tab: the benefits pages in Urdu or English, rate us, and the promoted app's banner.
 */
public class More extends Fragment {

    @BindView(R.id.tv_benefits_urdu)
    TextView tvBenefitsUrdu;
    @BindView(R.id.tv_benefits_english)
    TextView tvBenefitsEnglish;
    @BindView(R.id.btn_rate_us)
    Button btnRateUs;
    private Unbinder unbinder;

    public static More newInstance() {
        return new More();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_more, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields so they don't hold the destroyed view; they stay
        // unusable until the next onCreateView binds again.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_benefits)
    public void benefits() {
        tvBenefitsUrdu.setVisibility(View.VISIBLE);
        tvBenefitsEnglish.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_benefits_urdu)
    public void benefitsUrdu() {
        openBenefits("benefitsUrdu");
    }

    @OnClick(R.id.tv_benefits_english)
    public void benefitsEnglish() {
        openBenefits("benefitsEnglish");
    }

    private void openBenefits(String language) {
        // An implicit action intent, matched against activities declared in the manifest;
        // startActivity throws ActivityNotFoundException if none matches.
        Intent intent = new Intent("com.IxneDor.suraharrahman.FLIPIMAGES");
        intent.putExtra("trans", true);
        intent.putExtra("language", language);
        startActivity(intent);
    }

    @OnClick(R.id.btn_rate_us)
    public void rateUs() {
        // Passes this app's own package, so the store opens on this app's page.
        DeviceUtils.goToAppStore(getActivity().getPackageName(), getActivity());
    }

    @OnClick(R.id.btn_kq_dishes_banner)
    public void promoBanner() {
        DeviceUtils.goToAppStore(getString(R.string.promo_package), getActivity());
    }
}
