/*
 * Replacement for com.yxf.eventlivedata.EventLiveData (not served by any registry), written from the app's calls
 * (logic/EventPool.kt and its observers): a LiveData for events. An observer only gets values set after it
 * subscribed, except one value that nobody has received yet, which waits for the first observer (SEND_ONCE).
 * setValue may be called from any thread; off the main thread it is posted there.
 */
package com.yxf.eventlivedata;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class EventLiveData<T> extends MutableLiveData<T> {
    private final boolean activeForever;
    private int version;
    private boolean delivered = true;

    /**
     * @param stickyCount -2 keeps an undelivered value until its first observer (the only mode the app uses)
     * @param activeForever true delivers to observers whatever their lifecycle state
     */
    public EventLiveData(int stickyCount, boolean activeForever) {
        this.activeForever = activeForever;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        if (activeForever) super.observeForever(wrap(observer));
        else super.observe(owner, wrap(observer));
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        final int since = delivered ? version : version - 1;
        return new Observer<T>() {
            private int seen = since;

            @Override
            public void onChanged(T value) {
                if (seen >= version) return;
                seen = version;
                delivered = true;
                observer.onChanged(value);
            }
        };
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postValue(value);
            return;
        }
        version++;
        delivered = false;
        super.setValue(value);
    }
}
