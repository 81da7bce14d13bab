/*
 * Shows app entries in a RecyclerView, one row each with label, icon and checkbox, and lets a
 * search box filter them by name. Two lists are kept: appList, the full source, and filterList,
 * the one actually drawn; they are the same object until a non-empty query puts a filtered copy in
 * filterList. When the user presses a checkbox, the adapter reports the entry's index in appList
 * to the registered onTriggerListener, then stores the new state on the entry itself.
 */
package com.talradex.booster;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.MyViewHolder> implements Filterable {

    /**
     * Caches the three child views of one row, so binding doesn't search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView appName;
        ImageView appImage;
        CheckBox appSwitch;

        MyViewHolder(View view) {
            super(view);
            appName = (TextView) view.findViewById(R.id.app_name);
            appImage = (ImageView) view.findViewById(R.id.app_icon);
            appSwitch = (CheckBox) view.findViewById(R.id.app_switch);
        }
    }

    /**
     * Optional; when it is null, checkbox changes are still stored on the entry.
     */
    private onTriggerListener mOnTriggerListener;
    private List<AppList> appList;
    /**
     * Rows are drawn from this list, since getItemCount and onBindViewHolder both read it, so
     * adapter positions are positions here, not in appList.
     */
    private List<AppList> filterList;

    public void setOnDataChangeListener(onTriggerListener onTriggerListener) {
        mOnTriggerListener = onTriggerListener;
    }

    /**
     * Clears any filter, because both lists become the same object; callers must call
     * notifyDataSetChanged afterwards, as AppsListActivity does.
     */
    public void setData(List<AppList> appList) {
        this.appList = appList;
        this.filterList = appList;
    }

    public AppListAdapter(List<AppList> appList) {
        this.appList = appList;
        this.filterList = appList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_app_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AppList appModel = filterList.get(position);
        holder.appName.setText(appModel.getName());
        holder.appImage.setImageDrawable(appModel.getIcon());
        // A recycled holder still carries the previous row's listener when this runs; the
        // isPressed check below keeps that listener from reporting this programmatic change.
        holder.appSwitch.setChecked(appModel.isAdd());

        holder.appSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes made by setChecked during binding arrive while the box isn't pressed, so
                // only changes from the user's touch are reported.
                if (buttonView.isPressed()) {
                    // Report the index in the full list, not in the filtered one
                    int index = appList.indexOf(appModel);
                    // indexOf uses the default equals, so it looks for this exact object; -1 means
                    // the entry is no longer in appList, for example after setData swapped in a
                    // new list, and the drawn position is used instead.
                    if (index < 0) {
                        index = position;
                    }
                    if (isChecked) {

                        if (mOnTriggerListener != null) {
                            mOnTriggerListener.onTriggerAdd(index);
                        }
                    } else {
                        if (mOnTriggerListener != null) {
                            mOnTriggerListener.onTriggerRemove(index);
                        }
                    }
                    // Storing the state on the entry keeps the box as the user left it when the
                    // row is rebound or the filter changes.
                    appModel.setAdd(isChecked);
                    // Passing the entry as a payload asks for a partial rebind of just this row.
                    notifyItemChanged(position, appModel);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it reads appList when it runs, so it always filters
        // the current source list.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a background thread. An empty query restores the full list. Otherwise
                // names are matched case-insensitively as substrings, so "cam" matches "Camera".
                // Every name must be non-null. The result is handed to publishResults, so the shown
                // list is left alone here.
                String charString = charSequence.toString();
                List<AppList> filtered;
                if (charString.isEmpty()) {
                    // Returns the same list object, not a copy, so clearing the query makes
                    // filterList and appList identical again.
                    filtered = appList;
                } else {
                    ArrayList<AppList> filteredList = new ArrayList<>();
                    for (AppList appModel : appList) {
                        if (appModel.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(appModel);
                        }
                    }
                    filtered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; swapping filterList and then notifying redraws every
                // row from the new list.
                filterList = (ArrayList<AppList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}
