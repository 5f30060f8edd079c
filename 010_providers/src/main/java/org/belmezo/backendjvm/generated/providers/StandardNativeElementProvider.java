/*
 * Registers two native function definitions with the repository it is handed. Each definition
 * pairs an org and module name, a function name and two TypeKind arrays with the name of the class
 * that implements it.
 */
package org.belmezo.backendjvm.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {
    @Override
    public void populateNatives(NativeElementRepository repo) {
        // The first kind array holds RECORD then STRING, and the second array is empty.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
            "ballerina", "compiler_backend_jvm", "writeExecutableJarToFile", new TypeKind[] {TypeKind.RECORD, TypeKind.STRING}, new TypeKind[] {}, "org.belmezo.compiler.backend.jvm.WriteExecutableJarFile"
        ));
        // This uses the same org and module as above, with a single STRING kind in the first
        // array.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
            "ballerina", "compiler_backend_jvm", "readFileFully", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {}, "org.belmezo.compiler.backend.jvm.ReadFileFully"
        ));
    }
}
