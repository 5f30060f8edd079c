package org.belmezo.natives;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.belmezo.model.types.TypeKind;
import org.belmezo.spi.NativeElementProvider;

/**
 * Holds the native functions that the providers register, keyed by organization, module and
 * function name.
 */
public class NativeElementRepository {

    private final Map<String, NativeFunctionDef> functions = new LinkedHashMap<>();

    /**
     * A repository filled by every provider that ServiceLoader finds on the class path.
     */
    public static NativeElementRepository load() {
        NativeElementRepository repo = new NativeElementRepository();
        for (NativeElementProvider provider : ServiceLoader.load(NativeElementProvider.class)) {
            provider.populateNatives(repo);
        }
        return repo;
    }

    public void registerNativeFunction(NativeFunctionDef def) {
        functions.put(key(def.org, def.module, def.name), def);
    }

    public NativeFunctionDef lookupNativeFunction(String org, String module, String name) {
        return functions.get(key(org, module, name));
    }

    private static String key(String org, String module, String name) {
        return org + "/" + module + ":" + name;
    }

    /**
     * One native function: where it lives, the kinds of its parameters and results, and the class
     * that implements it.
     */
    public static class NativeFunctionDef {

        public final String org;
        public final String module;
        public final String name;
        public final TypeKind[] argTypes;
        public final TypeKind[] retTypes;
        public final String className;

        public NativeFunctionDef(String org, String module, String name, TypeKind[] argTypes, TypeKind[] retTypes,
                String className) {
            this.org = org;
            this.module = module;
            this.name = name;
            this.argTypes = argTypes;
            this.retTypes = retTypes;
            this.className = className;
        }
    }
}
