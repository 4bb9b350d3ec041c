/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.global.imac.monitoreo.ui.app;

public final class Application360_ComponentTreeDeps {
}
