/*
 * Single-method callback that hands an int position to the implementer's delete handling.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface DeletionItemClickListener {
    void onClickDelete(int position);
}
