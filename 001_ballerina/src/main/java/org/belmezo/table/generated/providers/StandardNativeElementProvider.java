/*
 * Registers the lang.table native functions of the ballerina organization into the repository
 * passed to populateNatives, one call per function. Each entry gives argument kinds, result kinds
 * and the implementing class name as a string. hasNext, getNext and close each take a single
 * TABLE, while TableIterator.next lists no argument kinds at all and returns a RECORD.
 */
package org.belmezo.table.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {
        // add and remove both list empty result arrays; the second argument kind of add is RECORD
        // while that of remove is ANY.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.table", "add", new TypeKind[] {TypeKind.TABLE, TypeKind.RECORD}, new TypeKind[] {}, "org.belmezo.langlib.table.Add"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.table", "remove", new TypeKind[] {TypeKind.TABLE, TypeKind.ANY}, new TypeKind[] {}, "org.belmezo.langlib.table.Remove"));
        // The join form takes a STRING, two TABLEs, an ARRAY and an ANY, where the form without a
        // join clause below takes one TABLE and puts a TYPEDESC in the last place; both return a
        // TABLE.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.table", "queryTableWithJoinClause", new TypeKind[] {TypeKind.STRING, TypeKind.TABLE, TypeKind.TABLE, TypeKind.ARRAY, TypeKind.ANY}, new TypeKind[] {TypeKind.TABLE}, "org.belmezo.langlib.table.QueryTableWithJoinClause"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.table", "hasNext", new TypeKind[] {TypeKind.TABLE}, new TypeKind[] {TypeKind.BOOLEAN}, "org.belmezo.langlib.table.HasNext"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.table", "queryTableWithoutJoinClause", new TypeKind[] {TypeKind.STRING, TypeKind.TABLE, TypeKind.ARRAY, TypeKind.TYPEDESC}, new TypeKind[] {TypeKind.TABLE}, "org.belmezo.langlib.table.QueryTableWithoutJoinClause"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.table", "TableIterator.next", new TypeKind[] {}, new TypeKind[] {TypeKind.RECORD}, "org.belmezo.langlib.table.Next"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.table", "close", new TypeKind[] {TypeKind.TABLE}, new TypeKind[] {}, "org.belmezo.langlib.table.Close"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.table", "getNext", new TypeKind[] {TypeKind.TABLE}, new TypeKind[] {TypeKind.ANY}, "org.belmezo.langlib.table.GetNext"));
    }
}
