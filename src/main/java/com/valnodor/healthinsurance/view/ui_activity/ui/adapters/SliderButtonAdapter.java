/*
 * RecyclerView adapter that shows each ButtonItem as a button sized to a third of the list's
 * width. The item's title goes on the button, and its id, as a string, goes on the button's tag.
 * onAttachedToRecyclerView stores the list, and onCreateViewHolder reads that stored list to size
 * each item.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.graphics.Point;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.valnodor.healthinsurance.R;

import java.util.List;

public class SliderButtonAdapter extends RecyclerView.Adapter<SliderButtonAdapter.SliderButtonViewHolder> {

    private List<SliderButtonPagerAdapter.ButtonItem> buttonItems;
    private RecyclerView recyclerView;

    public SliderButtonAdapter(@NonNull List<SliderButtonPagerAdapter.ButtonItem> buttonItems) {
        this.buttonItems = buttonItems;
    }

    @NonNull
    @Override
    public SliderButtonAdapter.SliderButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_button, parent, false);
        // Relies on recyclerView having been stored by onAttachedToRecyclerView, which runs when
        // the adapter is set. For example, a 900 px wide list gives 300 px items, so three fit
        // side by side.
        view.getLayoutParams().width = recyclerView.getMeasuredWidth() / 3;
        return new SliderButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderButtonViewHolder holder, int position) {
        // getId() must not return null here, because toString() is called on it directly.
        holder.bind(buttonItems.get(position).getTitle(), buttonItems.get(position).getId().toString());
    }

    @Override
    public int getItemCount() {
        return buttonItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the default display's width in pixels, read through the WindowManager system
     * service.
     */
    public int getScreenWidth(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    static class SliderButtonViewHolder extends RecyclerView.ViewHolder {

        private Button button;

        public SliderButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            this.button = itemView.findViewById(R.id.btn_item);
        }

        public void bind(String title, String id) {
            button.setText(title);
            // The tag carries the item id so that a click handler can tell which item was pressed
            // from the Button alone.
            button.setTag(id);
        }
    }
}
