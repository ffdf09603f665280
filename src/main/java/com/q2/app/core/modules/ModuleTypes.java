/*
 * The module types that MobModule accepts as type names from settings.
 */
package com.q2.app.core.modules;

public enum ModuleTypes {
    DEVICE_SECURITY
}
