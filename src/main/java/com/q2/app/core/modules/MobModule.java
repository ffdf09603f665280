/*
 * A named module from settings, with its type parsed into ModuleTypes.
 */
package com.q2.app.core.modules;

/**
 * A module that the settings enable.
 */
public class MobModule {

    public final String name;
    public final ModuleTypes type;

    public MobModule(String name, String type) {
        this.name = name;
        // A null type stays null; a name not in ModuleTypes throws IllegalArgumentException.
        this.type = type == null ? null : ModuleTypes.valueOf(type);
    }
}
