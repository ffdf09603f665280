/*
 * Holds one process-wide list of enabled modules, which setEnabledModules replaces as a whole, and
 * finds a module by type and class.
 */
package com.q2.app.core.modules;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the modules that the settings enable.
 */
public class MobModuleStore {

    private static final MobModuleStore instance = new MobModuleStore();

    /**
     * Starts empty, so lookups made before setEnabledModules return null.
     */
    private List<MobModule> enabledModules = new ArrayList<>();

    public static MobModuleStore getInstance() {
        return instance;
    }

    public void setEnabledModules(List<MobModule> modules) {
        // Copies the list, so later changes to the caller's list do not reach the store.
        enabledModules = new ArrayList<>(modules);
    }

    /**
     * The enabled module of the given type as the given class, or null when there is none.
     */
    public <T> T getModuleByType(Class<T> moduleClass, ModuleTypes type) {
        // Scans in list order and returns the first match; a null type matches modules whose type
        // is null.
        for (MobModule module : enabledModules) {
            if (module.type == type && moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }
}
