/*
 * Shows a checkable list of contacts and narrows it by a search query. The adapter keeps the full
 * list and a filtered list; the filter builds a new filtered list from the full one and swaps it
 * in, and binding always reads from the filtered list. Both lists hold the same contact objects,
 * so a checkbox tick sets the selected flag on the shared contact and the tick survives later
 * filtering.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.ContactsInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> implements Filterable {
    /**
     * The list rows are drawn from; it starts as the same list as allContacts and is replaced by
     * each filter result.
     */
    public List<ContactsInfo> contactListFiltered;
    /**
     * Source that every filter pass searches; the adapter never modifies it.
     */
    private List<ContactsInfo> allContacts;

    public ContactListAdapter(List<ContactsInfo> contactsInfoList) {
        this.allContacts = contactsInfoList;
        this.contactListFiltered = contactsInfoList;
    }

    /**
     * Takes the first character and each character that follows a space, upper-cased, e.g. "john
     * ray smith" gives "JRS". An empty name returns null.
     */
    static StringBuilder toInitials(String fullName) {
        if (fullName.length() == 0)
            return null;
        StringBuilder initials = new StringBuilder();
        initials.append(Character.toUpperCase(fullName.charAt(0)));//add first letter
        // The loop stops before the last character so the i + 1 lookup never runs past the end,
        // which means a trailing space adds nothing.
        for (int i = 1; i < fullName.length() - 1; i++)
            if (fullName.charAt(i) == ' ')//check for space
                initials.append(Character.toUpperCase(fullName.charAt(i + 1)));
        return initials;
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs off the UI thread and only builds the result; the adapter field is
        // changed in publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<ContactsInfo> result;

                // An empty query restores the full list.
                if (charString.isEmpty()) {

                    result = allContacts;//filter all contacts
                } else {
                    List<ContactsInfo> filteredList = new ArrayList<>();
                    for (ContactsInfo row : allContacts) {//keep rows whose name or phone number matches
                        // The name match ignores case but the phone match uses the raw query, e.g.
                        // "ann" matches "Anna" and "98" matches any number containing 98.
                        if (row.getDisplayName().toLowerCase().contains(charString.toLowerCase()) || row.getPhoneNumber().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The list is replaced first and notifyDataSetChanged then makes the RecyclerView
                // redraw every row from the new list.
                contactListFiltered = (ArrayList<ContactsInfo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when no list has been set.
        return contactListFiltered == null ? 0 : contactListFiltered.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.name.setText(contactListFiltered.get(holder.getAdapterPosition()).getDisplayName());//set name
        holder.phone.setText(contactListFiltered.get(holder.getAdapterPosition()).getPhoneNumber());//set phone number

        holder.initials.setText(toInitials(contactListFiltered.get(holder.getAdapterPosition()).getDisplayName()));//set initials.

        // The old listener is removed first so that setting the recycled checkbox's state below
        // does not fire the previous row's listener and overwrite that contact's selection.
        holder.cbContact.setOnCheckedChangeListener(null);
        holder.cbContact.setChecked(contactListFiltered.get(holder.getAdapterPosition()).isSelected());
        // The drawable is picked to match the stored selection, because the checkbox is reused
        // across rows.
        if(contactListFiltered.get(holder.getAdapterPosition()).isSelected()){ //check box is selected or not.
            holder.cbContact.setButtonDrawable(R.drawable.ic_checked_blue);
        }else{
            holder.cbContact.setButtonDrawable(R.drawable.ic_unchecked_blue);
        }

        //checkbox on click listener
        holder.cbContact.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Reads the holder's adapter position at click time, so the flag lands on the contact
            // now shown in this row.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    contactListFiltered.get(holder.getAdapterPosition()).setSelected(true);
                    holder.cbContact.setButtonDrawable(R.drawable.ic_checked_blue);
                }else{
                    contactListFiltered.get(holder.getAdapterPosition()).setSelected(false);
                    holder.cbContact.setButtonDrawable(R.drawable.ic_unchecked_blue);
                }
            }
        });
    }

    @NonNull
    @Override
    public ContactListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_row_item, viewGroup, false);
        return new ContactListAdapter.ViewHolder(view);
    }

    /**
     * ButterKnife.bind fills these fields from the row layout ids, and onBindViewHolder reads
     * them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.initials)
        TextView initials;
        @BindView(R.id.cbContact)
        AppCompatCheckBox cbContact;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
