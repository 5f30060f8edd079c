/*
 * Registers two native functions of the ballerina organization's lang.stream module, publish and
 * subscribe, in the repository handed to populateNatives. Both list a STREAM then an ANY argument
 * kind and an empty result array, and each names its implementing class only as a string.
 */
package org.belmezo.stream.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.stream", "publish", new TypeKind[] {TypeKind.STREAM, TypeKind.ANY}, new TypeKind[] {}, "org.belmezo.langlib.stream.Publish"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.stream", "subscribe", new TypeKind[] {TypeKind.STREAM, TypeKind.ANY}, new TypeKind[] {}, "org.belmezo.langlib.stream.Subscribe"));
    }
}
