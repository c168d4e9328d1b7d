/*
 * Lists the entries of Constants.arr_app_info as rows of name and image, and opens the store page
 * for an entry's package when its row is tapped. The count and every row read the shared list at
 * call time, so the list must be filled before it is shown. getView inflates a new row on each
 * call and lets Holder bind its views through ButterKnife.
 */
package com.IxneDor.suraharrahman.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.IxneDor.suraharrahman.Constants;
import com.IxneDor.suraharrahman.DeviceUtils;
import com.IxneDor.suraharrahman.R;

public class MoreAppsAdapter extends BaseAdapter{
    Context context;
    private LayoutInflater inflater;

    public MoreAppsAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Constants.arr_app_info.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than an entry, matching getItemId.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View v = inflater.inflate(R.layout.fragment_more_apps_inner, null);
        final Holder viewHolder = new Holder(v);

        viewHolder.tv.setText(Constants.arr_app_info.get(i).getAppName());
        viewHolder.img.setImageResource(Constants.arr_app_info.get(i).getAppImage());
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position captured when this row was built, so the tap opens that
                // entry's package.
                DeviceUtils.goToAppStore(Constants.arr_app_info.get(i).getPackageName(), context);
            }
        });

        return v;
    }

    public class Holder{
        @BindView(R.id.textView1) TextView tv;
        @BindView(R.id.imageView1) ImageView img;

        public Holder(View v) {
            ButterKnife.bind(this, v);

        }
    }
}
