/*
 * Shows a reading screen where the user picks a language with a radio group and then opens a
 * reader with a button, and an interstitial ad is loaded when the reader returns. The radio
 * listener writes flag_lang, and the button's click listener reads it to choose a path. For 0 and
 * 1, a dialog offers two styles: an image flipper started by an action string, or the BookRead1
 * PDF reader. For 2, the flipper opens directly. Every reader is started with request code 0,
 * which onActivityResult tests before loading the ad.
 */
package com.IxneDor.suraharrahman.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.IxneDor.suraharrahman.Constants;
import com.IxneDor.suraharrahman.R;
import com.IxneDor.suraharrahman.activities.BookRead1;
import com.IxneDor.suraharrahman.activities.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ReadFragment extends Fragment {

    /**
     * Package-private so ReadFragment_ViewBinding can assign it; set by ButterKnife.bind in
     * onCreateView and nulled again by unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.button1)
    TextView btn;
    @BindView(R.id.radio_group1)
    RadioGroup rg;
    private Unbinder unbinder;
    private InterstitialAd interstitial;
    private AdView mAdView;

    public static ReadFragment newInstance() {
        return new ReadFragment();
    }

    // 0 = Arabic, 1 = Arabic with Urdu, 2 = Arabic with English
    int flag_lang = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are not resolved
        // against container.
        View root = inflater.inflate(R.layout.fragment_read, null);
        // Binding must happen before btn and rg are used below, and the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, root);

        // The banner has no @BindView field, so it is found by hand; onDestroyView destroys it.
        mAdView = root.findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // flag_lang starts at 0, so pressing the button before touching the radio group
                // follows the Arabic path.
                if (flag_lang == 0) {

                    TextView title = new TextView(getActivity());
// You Can Customise your Title here
                    title.setText("Select Style");
                    title.setGravity(Gravity.CENTER);
                    title.setTextSize(22);
                    title.setTextColor(Color.WHITE);
                    title.setBackgroundResource(R.drawable.button_style1);
                    // Item order matters: which is 0 for the image flipper and 1 for the PDF
                    // reader.
                    final String[] styles = {"KQ innovations Style", "Normal Style"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCustomTitle(title);

                    // A null listener on Cancel only dismisses the dialog.
                    builder.setNegativeButton("Cancel", null);

                    builder.setItems(styles, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (which == 0) {
                                // This branch sends trans false with arabic; the Urdu and English
                                // branches send trans true with urdu or eng.
                                Intent intent = new Intent("com.IxneDor.suraharrahman.FLIPIMAGES");
                                intent.putExtra("trans", false);
                                intent.putExtra("language", "arabic");
                                startActivityForResult(intent, 0);

                            } else if (which == 1) {
                                // Cleared before leaving for the PDF reader; onActivityResult sets
                                // it back to true on return.
                                MainActivity.isNotificationSet = false;
                                Intent intent = new Intent(getActivity(), BookRead1.class);
                                // Flag 0 opens KQ.pdf, while the Urdu branch opens KQ2.pdf.
                                intent.putExtra("fileName", "KQ.pdf");
                                startActivityForResult(intent, 0);

                            }

                        }

                    }).create().show();

                } else if (flag_lang == 1) {

                    TextView title = new TextView(getActivity());
// You Can Customise your Title here
                    title.setText("Select Style");
                    title.setGravity(Gravity.CENTER);
                    title.setTextSize(22);
                    title.setTextColor(Color.WHITE);
                    title.setBackgroundResource(R.drawable.button_style1);
                    final String[] styles = {"KQ innovations Style", "Normal Style"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCustomTitle(title);
                    builder.setNegativeButton("Cancel", null);

                    builder.setItems(styles, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (which == 0) {
                                Intent intent = new Intent("com.IxneDor.suraharrahman.FLIPIMAGES");
                                intent.putExtra("trans", true);
                                intent.putExtra("language", "urdu");
                                startActivityForResult(intent, 0);

                            } else if (which == 1) {

                                MainActivity.isNotificationSet = false;
                                Intent intent = new Intent(getActivity(), BookRead1.class);
                                intent.putExtra("fileName", "KQ2.pdf");
                                startActivityForResult(intent, 0);

                            }

                        }

                    }).create().show();

                } else if (flag_lang == 2) {

                    // The English choice has no PDF option, so no style dialog is shown and the
                    // flipper opens at once.
                    Intent intent = new Intent("com.IxneDor.suraharrahman.FLIPIMAGES");
                    intent.putExtra("trans", true);
                    intent.putExtra("language", "eng");
                    startActivityForResult(intent, 0);
                }

            }

        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the three cases leaves flag_lang unchanged, such as the -1 a
                // RadioGroup reports when its check is cleared.
                switch (checkedId) {
                    case R.id.radio_arabic:
                        flag_lang = 0;
                        break;
                    case R.id.radio_arabic_urdu:
                        flag_lang = 1;
                        break;
                    case R.id.radio_arabic_english:
                        flag_lang = 2;
                        break;
                }
            }
        });
        return root;

    }

    // Shows an interstitial ad after returning from the reader
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the only code this fragment uses, so this block runs after every
        // reader it opened, whatever resultCode is.
        if (requestCode == 0) {
            // Set back to true even after the image flipper, whose branch never cleared it.
            MainActivity.isNotificationSet = true;
            // A new InterstitialAd is built on each return and overwrites the field, and the
            // listener below reads that field.
            interstitial = new InterstitialAd(getActivity());
            interstitial.setAdUnitId(Constants.getAdUnitInterstitial(getContext()));
            // The ad shows itself as soon as it loads; a failed load does nothing, so the user
            // stays on this screen with no ad.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitial.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {


                }

            });
            interstitial.loadAd(new AdRequest.Builder().build());

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls btn and rg; the next onCreateView binds a fresh set of views.
        unbinder.unbind();
        // Releases the banner ad loaded in onCreateView.
        mAdView.destroy();
    }
}
