/*
 * Supplies HckPackageCartViewModel instances to ViewModelProvider, passing along the Context that
 * the model's constructor requires.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class HckPackageCartViewModelFactory implements ViewModelProvider.Factory {

    private Context context;

    public HckPackageCartViewModelFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Returns an HckPackageCartViewModel whatever modelClass is requested, using an unchecked
        // cast.
        return (T) new HckPackageCartViewModel(context);
    }
}
