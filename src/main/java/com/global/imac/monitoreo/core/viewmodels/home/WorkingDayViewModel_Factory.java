/*
 * Supplies WorkingDayViewModel instances to Dagger through one shared factory object; get forwards
 * to newInstance, which calls the no-argument constructor, so each call returns a new view model.
 */
package com.global.imac.monitoreo.core.viewmodels.home;

import dagger.internal.Factory;

public final class WorkingDayViewModel_Factory implements Factory<WorkingDayViewModel> {
  @Override
  public WorkingDayViewModel get() {
    return newInstance();
  }

  public static WorkingDayViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkingDayViewModel newInstance() {
    return new WorkingDayViewModel();
  }

  /**
   * Holding the instance in a nested class delays its creation until create first runs.
   */
  private static final class InstanceHolder {
    static final WorkingDayViewModel_Factory INSTANCE = new WorkingDayViewModel_Factory();
  }
}
