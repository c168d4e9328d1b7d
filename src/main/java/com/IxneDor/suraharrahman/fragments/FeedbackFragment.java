/*
 * Builds the feedback page: it inflates fragment_feedback, binds its views through ButterKnife,
 * loads a banner ad and fills a horizontal list with a fixed set of AppFriends entries. Two
 * tappable views start activities, a privacy policy screen and the channel link, and each does so
 * only when DeviceUtils reports a network. onDestroyView releases both the ButterKnife bindings
 * and the ad view made in onCreateView, so the two must pair up on every view creation.
 */
package com.IxneDor.suraharrahman.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.IxneDor.suraharrahman.DeviceUtils;
import com.IxneDor.suraharrahman.R;
import com.IxneDor.suraharrahman.adapters.AppFriendsAdapter;
import com.IxneDor.suraharrahman.models.AppFriends;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FeedbackFragment extends Fragment {

    @BindView(R.id.et_about)
    TextView etAbout;
    @BindView(R.id.recycler_view)
    RecyclerView recList;
    AppFriendsAdapter faceBookFriendAdapter;
    ArrayList<AppFriends> arr_fb_friends;
    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView to clear the
     * bound fields.
     */
    private Unbinder unbinder;
    private AdView adView;

    public FeedbackFragment() {

    }


    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View RootView = inflater.inflate(R.layout.fragment_feedback, null);
        // Binding must come before setAppFriendsList, which uses recList.
        unbinder = ButterKnife.bind(this, RootView);
        adView = RootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        setAppFriendsList();
        return RootView;
    }

    private void setAppFriendsList() {
        // setHasFixedSize tells RecyclerView that item changes won't alter its own size, so it can
        // skip a full relayout.
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recList.setLayoutManager(llm);
        // Eight entries, each a first name, a last name and a drawable resource id, are rebuilt
        // every time the view is created.
        arr_fb_friends = new ArrayList<>();
        arr_fb_friends.add(new AppFriends("ilyas", "Qadri", R.drawable.temp_ilyas_qadri));
        arr_fb_friends.add(new AppFriends("Yousuf", "Memon", R.drawable.temp_yousuf_memon));
        arr_fb_friends.add(new AppFriends("Mahnoor", "Baloch", R.drawable.temp_mahnoor_baloch));
        arr_fb_friends.add(new AppFriends("Mustafa", "Kamal", R.drawable.temp_mustafa_kamal));
        arr_fb_friends.add(new AppFriends("Saba", "Qamar", R.drawable.temp_saba_qamar));
        arr_fb_friends.add(new AppFriends("Ahmed", "Butt", R.drawable.temp_ahmed_butt));
        arr_fb_friends.add(new AppFriends("Humaira", "Arshad", R.drawable.temp_humaira_arshad));
        arr_fb_friends.add(new AppFriends("Zafri", "Khan", R.drawable.temp_zafri_khan));
        faceBookFriendAdapter = new AppFriendsAdapter(getActivity(), arr_fb_friends);
        recList.setAdapter(faceBookFriendAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so this relies on onCreateView having run bind exactly
        // once for this view.
        unbinder.unbind();
        adView.destroy();
    }

    @OnClick(R.id.tv_my_privacy_policy)
    public void privacyPolicy(View view) {
        // With no network the tap does nothing, unlike subscribeChannel, which shows a toast.
        if (DeviceUtils.isNetworkAvailable(getActivity())) {
            // Starts whatever activity is registered for this custom action string.
            startActivity(new Intent("com.IxneDor.suraharrahman.PRIVACYPOLICY"));
        }
    }

    @OnClick(R.id.btnSubscribe)
    public void subscribeChannel(View v) {
        try {
            if (DeviceUtils.isNetworkAvailable(getActivity())) {
                // The link comes from a string resource; a missing resource is caught below and
                // only logged.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.youtube_channel_link))));
            } else {
                Toast.makeText(getActivity(), "Internet not available", Toast.LENGTH_LONG).show();
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
