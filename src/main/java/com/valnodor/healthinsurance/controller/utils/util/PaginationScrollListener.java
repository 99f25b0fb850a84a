/*
 * Abstract RecyclerView scroll listener that asks its subclass for the next page when a
 * LinearLayoutManager list nears its end. On each scroll callback it reads the visible and total
 * counts from the layout manager, checks isLoading and isLastPage, and calls loadMoreItems when
 * neither blocks. If isLoading stays false after loadMoreItems, each further scroll event near the
 * end calls it again.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        // Example: 10 items with 4 visible from position 5 gives 4 + 5 + 1 = 10 >= 10, so a load
        // starts while position 9 is still off screen.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // findFirstVisibleItemPosition returns -1 when nothing is visible, and the >= 0 check
        // below stops an empty list from loading.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {

            // Load the next page once the last item comes into view
            if (visibleItemCount + firstVisibleItemPosition + 1 >= totalItemCount && firstVisibleItemPosition >= 0) {

                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

}
