/*
 * Feeds a RecyclerView from a list of AppFriends, one row per entry, showing a first name, a last
 * name and an image. onCreateViewHolder inflates item_app_friend, and MyViewHolder looks up its
 * three views once per row; onBindViewHolder then copies the entry at the bound position into
 * them. The list is held by reference, so its size at each getItemCount call sets the row count.
 */
package com.IxneDor.suraharrahman.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneDor.suraharrahman.R;
import com.IxneDor.suraharrahman.models.AppFriends;
import com.IxneDor.suraharrahman.views.CircleImageView;

import java.util.ArrayList;

public class AppFriendsAdapter extends RecyclerView.Adapter<AppFriendsAdapter.MyViewHolder> {

    private ArrayList<AppFriends> arrayListFbFriends;
    Context context;

    public AppFriendsAdapter(Context context, ArrayList<AppFriends> arrayListFbFriends) {
        this.arrayListFbFriends = arrayListFbFriends;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return arrayListFbFriends.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        holder.tvFirstName.setText(arrayListFbFriends.get(i).getFirstName());
        holder.tvLastName.setText(arrayListFbFriends.get(i).getLastName());
        // getImage is passed to setImageResource, so it must be a drawable resource id.
        holder.ivFbFriend.setImageResource(arrayListFbFriends.get(i).getImage());
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the row
        // without adding it, since RecyclerView adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_friend, viewGroup, false);
        return new MyViewHolder(v);
    }

    /**
     * Shows msg as a long toast centred on screen, using the context given to the constructor.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvFirstName;
        public TextView tvLastName;
        CircleImageView ivFbFriend;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvFirstName = itemView.findViewById(R.id.tv_first_name);
            tvLastName = itemView.findViewById(R.id.tv_last_name);
            ivFbFriend = itemView.findViewById(R.id.iv_fb_friend);
        }
    }
}
