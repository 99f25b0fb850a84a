/*
 * Base class for paging a list as it scrolls. Subclasses report whether a load is running and
 * whether the last page has arrived, and they supply loadMoreItems. onScrolled reads its positions
 * from the LinearLayoutManager given at construction.
 */
package com.valnodor.healthinsurance.enb.model.steps.leaderboard;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that asks for the next page when the list is scrolled down to its last row and
 * at least one full page is shown.
 */
public abstract class PaginationListener extends RecyclerView.OnScrollListener {

    /**
     * A list holding fewer than 30 rows is treated as the only page, so no further load is
     * requested for it.
     */
    public static final int PAGE_SIZE = 30;

    private final LinearLayoutManager layoutManager;

    public PaginationListener(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls, and layout passes where dy is 0, never trigger a load.
        if (dy <= 0) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // This returns -1 when no rows are laid out, and the >= 0 test below rejects that case.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Example: with 30 rows, the first visible at 22 and 8 visible, 22 + 8 = 30 >= 30, so a
        // load starts. This check runs on every downward scroll event, so isLoading must turn true
        // inside loadMoreItems, or the same position asks again.
        if (!isLoading() && !isLastPage()
                && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0
                && totalItemCount >= PAGE_SIZE) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
