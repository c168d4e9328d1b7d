/*
 * Renders DialogModel entries as rows, each holding a radio button labelled with the entry's name
 * and a checkbox showing its repeat flag. getView inflates the given layout only when no recycled
 * row is offered, and caches the two views in a DialogHolder stored as the row's tag. Tapping the
 * checkbox flips that entry's repeat flag, clears it on every other entry and redraws the list.
 * Tapping the radio button passes the position and the current repeat flag to the
 * ListenPresenter's onPlay.
 */
package com.IxneDor.suraharrahman.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.IxneDor.suraharrahman.R;
import com.IxneDor.suraharrahman.listeners.ListenPresenter;
import com.IxneDor.suraharrahman.models.DialogModel;

import java.util.ArrayList;

public class DialogAdapter extends ArrayAdapter<DialogModel> {

    ListenPresenter mCallBack;
    DialogHolder holder = null;
    ArrayList<DialogModel> arrayListDialog;
    int layoutResourceId;
    private final Context context;

    public DialogAdapter(Context context, ListenPresenter callBack, int layoutResourceId, ArrayList<DialogModel> arrayListDialog) {
        super(context, layoutResourceId, arrayListDialog);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.arrayListDialog = arrayListDialog;
        this.mCallBack = callBack;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // The context is cast to Activity to get its inflater, so the adapter must be built
            // with an Activity context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new DialogHolder();
            holder.radioButton = row.findViewById(R.id.radio_button);
            holder.checkBox = row.findViewById(R.id.checkbox);
            row.setTag(holder);
        } else {
            holder = (DialogHolder) row.getTag();
        }
        holder.radioButton.setText(arrayListDialog.get(position).getName());
        if (arrayListDialog.get(position).isRepeat()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Listeners are set again on every bind because a recycled row may now show another
        // position; each listener captures the position it was bound for.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayListDialog.get(position).isRepeat()) {
                    arrayListDialog.get(position).setRepeat(false);
                } else {
                    arrayListDialog.get(position).setRepeat(true);
                }
                // at most one entry may be set to repeat
                for (int i=0; i<arrayListDialog.size();i++){
                    if (i!=position) {
                        arrayListDialog.get(i).setRepeat(false);
                    }
                }
                // Redrawing refreshes every visible checkbox from the flags; for example, with
                // entry 0 checked, tapping entry 2 leaves only entry 2 checked.
                DialogAdapter.this.notifyDataSetChanged();
            }
        });

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, so a checkbox change made just before is passed
                // on.
                mCallBack.onPlay(position, arrayListDialog.get(position).isRepeat());
            }
        });
        return row;
    }


    class DialogHolder {
        CheckBox checkBox;
        RadioButton radioButton;
    }
}
