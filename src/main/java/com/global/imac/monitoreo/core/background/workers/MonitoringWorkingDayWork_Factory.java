/*
 * Builds MonitoringWorkingDayWork objects from two Dagger providers, one for a Context and one for
 * WorkerParameters. create wraps the providers, get reads both and passes them to newInstance, and
 * newInstance calls the worker constructor directly.
 */
package com.global.imac.monitoreo.core.background.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

public final class MonitoringWorkingDayWork_Factory {
    private final Provider<Context> appContextProvider;

    private final Provider<WorkerParameters> paramsProvider;

    /**
     * Private, so create is the only way to obtain a factory.
     */
    private MonitoringWorkingDayWork_Factory(Provider<Context> appContextProvider,
            Provider<WorkerParameters> paramsProvider) {
        this.appContextProvider = appContextProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Reads both providers on every call, so each call returns a new worker.
     */
    public MonitoringWorkingDayWork get() {
        return newInstance(appContextProvider.get(), paramsProvider.get());
    }

    public static MonitoringWorkingDayWork_Factory create(Provider<Context> appContextProvider,
            Provider<WorkerParameters> paramsProvider) {
        return new MonitoringWorkingDayWork_Factory(appContextProvider, paramsProvider);
    }

    public static MonitoringWorkingDayWork newInstance(Context appContext, WorkerParameters params) {
        return new MonitoringWorkingDayWork(appContext, params);
    }
}
