/*
 * Routes runnables to one of three shared executors, created on first use: a single thread that
 * runs disk tasks one at a time in submission order, a pool of three threads for network tasks,
 * and the Android main thread.
 */
package com.quanozo.saassdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class AppExecutors {
    private final Executor diskExecutor;
    private final Executor networkExecutor;
    private final Executor mainExecutor;

    private static AppExecutors instance;

    private static AppExecutors getInstance(){
        if(instance == null){
            instance = new AppExecutors();
        }
        return instance;
    }

    private AppExecutors(){
        this(Executors.newSingleThreadExecutor(),Executors.newFixedThreadPool(3),new MainThreadExecutor());
    }

    AppExecutors(Executor diskExecutor, Executor networkExecutor, Executor mainExecutor){
        this.diskExecutor = diskExecutor;
        this.networkExecutor = networkExecutor;
        this.mainExecutor = mainExecutor;
    }

    private static class MainThreadExecutor implements Executor{
        /**
         * A handler on the main looper queues each runnable for the UI thread, so execute returns
         * at once even when it is called from that thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }

    static void executeOnMain(Runnable runnable){
        getInstance().mainExecutor.execute(runnable);
    }

    static void executeOnNetwork(Runnable runnable){
        getInstance().networkExecutor.execute(runnable);
    }

    static void executeOnDisk(Runnable runnable){
        getInstance().diskExecutor.execute(runnable);
    }

}
