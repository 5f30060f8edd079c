/*
 * Registers two jsonutils native functions with the given repository, each pairing a function name
 * with arrays of type kinds and the name of an implementation class.
 */
package org.belmezo.jsonutils.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {
    public void populateNatives(NativeElementRepository repo) {
        // fromTable is listed with a single TABLE kind and a single JSON kind, and its
        // implementation is named only as a class-name string.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "jsonutils", "fromTable", new TypeKind[] { TypeKind.TABLE }, new TypeKind[] { TypeKind.JSON }, "org.belmezo.stdlib.jsonutils.FromTable"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "jsonutils", "fromXML", new TypeKind[] { }, new TypeKind[] { }, "org.belmezo.stdlib.jsonutils.FromXML"));
    }
}
