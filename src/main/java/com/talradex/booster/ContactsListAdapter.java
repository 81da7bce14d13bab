/*
 * Binds contacts to rows with a name and a checkbox, and reports user toggles to an optional
 * listener by row position. A toggle also writes the new state into the ContactList object. Both
 * lists share that object, so the flag survives filtering. getFilter builds the shown subset off
 * the UI thread and swaps it in when results are published. The constructor and setData point both
 * lists at the caller's list itself, so later changes to that list appear after a refresh.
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

/**
 * Lists contacts with one checkbox each. contactList keeps the full set, while filterList holds
 * what is shown and is the list that positions refer to.
 */
public class ContactsListAdapter extends RecyclerView.Adapter<ContactsListAdapter.MyViewHolder> implements
        Filterable{

    private List<ContactList> contactList;
    private List<ContactList> filterList;

    /**
     * May be null, in which case toggles only update the contact's flag.
     */
    private onTriggerListener mOnTriggerListener;

    public void setOnDataChangeListener(onTriggerListener triggerListener) {
        mOnTriggerListener = triggerListener;
    }

    /**
     * Does not notify the view, so the caller has to trigger a refresh after swapping data.
     */
    public void setData(List<ContactList> contacts) {
        contactList = contacts;
        filterList = contacts;
    }

    public ContactsListAdapter(List<ContactList> contactList) {
        this.contactList = contactList;
        this.filterList = contactList;
    }

    @Override
    public ContactsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_contact_list, parent, false);

        return new ContactsListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ContactsListAdapter.MyViewHolder holder,
                                 final int position) {

        // position indexes filterList, so after filtering it differs from the contact's place in
        // contactList.
        final ContactList contact = filterList.get(position);

        holder.appName.setText(contact.getName());
        holder.appSwitch.setChecked(contact.isAdd());
        // The listener is replaced on every bind because holders are recycled. Until then the
        // previous row's listener is still attached, and it fires from the setChecked call above.
        holder.appSwitch.setOnCheckedChangeListener(new
                CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The isPressed check ignores programmatic changes such as that rebinding
                        // setChecked. This keeps a recycled holder from reporting or writing a
                        // toggle for the row it showed before.
                        if (buttonView.isPressed()) {
                            if (isChecked) {
                                if (null != mOnTriggerListener) {
                                    // The index passed is the position in filterList at bind time,
                                    // not an index into contactList.
                                    mOnTriggerListener.onTriggerAdd(position);
                                }
                            } else {
                                if (null != mOnTriggerListener) {
                                    mOnTriggerListener.onTriggerRemove(position);
                                }
                            }
                            // The new state is written after the listener runs, so the listener
                            // still sees the old flag on the contact.
                            contact.setAdd(isChecked);
                            // The contact is passed as a payload, so only this row is rebound.
                            notifyItemChanged(position, contact);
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
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list. Otherwise matching is a case-insensitive
                // substring test, e.g. "an" matches both "Anna" and "Dan".
                // Runs on a background thread, so the result is handed to publishResults and the
                // shown list is left alone here.
                String charString = charSequence.toString();
                List<ContactList> filtered;
                if (charString.isEmpty()) {
                    filtered = contactList;
                } else {
                    ArrayList<ContactList> filteredList = new ArrayList<>();
                    for (ContactList contact : contactList) {
                        if (contact.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(contact);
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
                // The empty-query branch returns contactList itself. This cast therefore requires
                // the list given to the constructor or setData to be an ArrayList.
                filterList = (ArrayList<ContactList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the row's views once so binding does not search the layout each time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView appName;
        ImageView appImage;
        CheckBox appSwitch;

        MyViewHolder(View view) {
            super(view);
            appName = (TextView) view.findViewById(R.id.app_name);
            appImage = (ImageView) view.findViewById(R.id.app_icon);
            appSwitch = view.findViewById(R.id.app_switch);
        }
    }
}
