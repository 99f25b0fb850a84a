/*
 * Base for the app's view models. It holds four SingleLiveEvent streams for loading state, error
 * text, exceptions and toast messages. Subclasses push to them through the protected setters, and
 * screens observe them through the LiveData getters.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valnodor.healthinsurance.controller.utils.livedata.SingleLiveEvent;

public abstract class BaseViewModel extends AndroidViewModel {

    private SingleLiveEvent<Boolean> loadingStatus = new SingleLiveEvent<>();
    private SingleLiveEvent<String> error = new SingleLiveEvent<>();
    private SingleLiveEvent<Exception> exception = new SingleLiveEvent<>();
    private SingleLiveEvent<String> toast = new SingleLiveEvent<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The getters expose the streams only as LiveData, so observers cannot post values; only
     * subclasses can, through the setters below.
     */
    public LiveData<Boolean> getIsItLoading() {
        return loadingStatus;
    }

    public LiveData<String> getOnError() {
        return error;
    }

    public LiveData<Exception> getOnException() {
        return exception;
    }

    public LiveData<String> getOnShowToast() {
        return toast;
    }

    protected void setError(String val) {
        error.setValue(val);
    }

    protected void setException(Exception exception) {
        this.exception.setValue(exception);
    }

    protected void setLoadingStatus(boolean data) {
        loadingStatus.setValue(data);
    }

    protected void setToast(String msg) {
        toast.setValue(msg);
    }

}
