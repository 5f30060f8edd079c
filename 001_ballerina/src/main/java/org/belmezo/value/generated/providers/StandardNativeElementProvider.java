/*
 * Registers seven lang.value native functions of the ballerina organization with the repository
 * given to populateNatives. Each entry pairs a function name with its argument kinds, its result
 * kinds and an implementing class named only by a string.
 */
package org.belmezo.value.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {
        // cloneReadOnly and clone both map ANYDATA to ANYDATA, so their definitions differ only in
        // name and implementing class.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.value", "cloneReadOnly", new TypeKind[] {TypeKind.ANYDATA}, new TypeKind[] {TypeKind.ANYDATA}, "org.belmezo.langlib.value.CloneReadOnly"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.value", "toString", new TypeKind[] {TypeKind.ANY}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.value.ToString"));
        // fromJsonString and mergeJson list two result kinds, JSON and ERROR, and are the only
        // entries in this module with more than one; toJsonString and toString list only STRING.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.value", "fromJsonString", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {TypeKind.JSON, TypeKind.ERROR}, "org.belmezo.langlib.value.FromJsonString"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.value", "mergeJson", new TypeKind[] {TypeKind.JSON, TypeKind.JSON}, new TypeKind[] {TypeKind.JSON, TypeKind.ERROR}, "org.belmezo.langlib.value.MergeJson"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.value", "isReadOnly", new TypeKind[] {TypeKind.ANYDATA}, new TypeKind[] {TypeKind.BOOLEAN}, "org.belmezo.langlib.value.IsReadOnly"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.value", "toJsonString", new TypeKind[] {TypeKind.JSON}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.value.ToJsonString"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.value", "clone", new TypeKind[] {TypeKind.ANYDATA}, new TypeKind[] {TypeKind.ANYDATA}, "org.belmezo.langlib.value.Clone"));
    }
}
