/*
 * Keeps a process-wide registry that maps a module's org, name and version to its creator. A
 * lookup fails with BLangRuntimeException until that module has registered.
 */
package org.belmezo.jvm.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;

/**
 * Creates a module's records and objects by type name. Each module registers one when its types
 * are ready.
 */
public abstract class ValueCreator {

    /**
     * A ConcurrentHashMap lets modules register and look up from different threads. Registering
     * the same key again replaces the earlier creator.
     */
    private static final Map<String, ValueCreator> CREATORS = new ConcurrentHashMap<>();

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion, ValueCreator creator) {
        CREATORS.put(key(orgName, moduleName, moduleVersion), creator);
    }

    public static ValueCreator getValueCreator(String orgName, String moduleName, String moduleVersion) {
        ValueCreator creator = CREATORS.get(key(orgName, moduleName, moduleVersion));
        if (creator == null) {
            // The message uses the same key that registration uses, so it shows exactly which org,
            // module and version is missing.
            throw new BLangRuntimeException("module not initialized: " + key(orgName, moduleName, moduleVersion));
        }
        return creator;
    }

    private static String key(String orgName, String moduleName, String moduleVersion) {
        // For example, org o, module m and version v give the key "o/m:v".
        return orgName + "/" + moduleName + ":" + moduleVersion;
    }

    public abstract MapValue createRecordValue(String recordTypeName);

    public abstract ObjectValue createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent,
            Map<String, Object> properties, Object[] args);
}
