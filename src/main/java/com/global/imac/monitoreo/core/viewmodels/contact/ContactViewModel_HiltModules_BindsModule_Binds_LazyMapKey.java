/*
 * Holds ContactViewModel's class name as the string key for the BindsModule map entry, along with
 * a typed field that references the class.
 */
package com.global.imac.monitoreo.core.viewmodels.contact;

public final class ContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  static {
    lazyClassKeyName = "com.global.imac.monitoreo.core.viewmodels.contact.ContactViewModel";
  }

  static ContactViewModel keepFieldType;
}
