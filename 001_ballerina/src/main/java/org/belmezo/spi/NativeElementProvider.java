package org.belmezo.spi;

import org.belmezo.natives.NativeElementRepository;

/**
 * Registers a module's native functions. Implementations are found through ServiceLoader.
 */
public interface NativeElementProvider {

    void populateNatives(NativeElementRepository repo);
}
