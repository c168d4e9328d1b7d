package com.IxneDor.suraharrahman.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.IxneDor.suraharrahman.R;
import com.IxneDor.suraharrahman.adapters.MoreAppsAdapter;

/**
 * More Apps tab: the listed apps that are not installed; a tap opens the app's store page.
 */
public class MoreApssFragment extends Fragment {

    public static MoreApssFragment newInstance() {
        return new MoreApssFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_more_apps, container, false);
        gridView.setAdapter(new MoreAppsAdapter(getActivity()));
        return gridView;
    }
}
