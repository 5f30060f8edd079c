/*
 * Populates a native-function repository with the lang.string functions of the ballerina
 * organization, one registerNativeFunction call per function inside populateNatives. Each
 * definition carries, in order, the organization, the module, the function name, the argument
 * kinds, the result kinds and the fully qualified name of the implementing class. The class shares
 * its simple name with the providers of other modules, so its package alone tells them apart.
 */
package org.belmezo.string.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {
        // The implementing class is given as a plain string, so the compiler cannot catch a
        // misspelt or moved class name. concat takes its parts as one ARRAY argument rather than
        // as separate STRING arguments.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "concat", new TypeKind[] {TypeKind.ARRAY}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.string.Concat"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "toLowerAscii", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.string.ToLowerAscii"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "substring", new TypeKind[] {TypeKind.STRING, TypeKind.INT, TypeKind.INT}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.string.Substring"));
        // indexOf records a single UNION result kind, as do fromCodePointInts and fromBytes below,
        // so the member kinds of those unions are not spelled out in these definitions.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "indexOf", new TypeKind[] {TypeKind.STRING, TypeKind.STRING}, new TypeKind[] {TypeKind.UNION}, "org.belmezo.langlib.string.IndexOf"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "getCodePoint", new TypeKind[] {TypeKind.STRING, TypeKind.INT}, new TypeKind[] {TypeKind.INT}, "org.belmezo.langlib.string.GetCodePoint"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "length", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {TypeKind.INT}, "org.belmezo.langlib.string.Length"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "trim", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.string.Trim"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "codePointCompare", new TypeKind[] {TypeKind.STRING, TypeKind.STRING}, new TypeKind[] {TypeKind.INT}, "org.belmezo.langlib.string.CodePointCompare"));
        // The iterator's next method is registered under the dotted name StringIterator.next, with
        // no argument kinds and a RECORD result, so the type prefix keeps its name distinct from
        // any plain function called next in this module.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "StringIterator.next", new TypeKind[] {}, new TypeKind[] {TypeKind.RECORD}, "org.belmezo.langlib.string.Next"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "join", new TypeKind[] {TypeKind.STRING, TypeKind.ARRAY}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.string.Join"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "toCodePointInts", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {TypeKind.ARRAY}, "org.belmezo.langlib.string.ToCodePointInts"));
        // toBytes takes two STRING arguments where toCodePointInts takes one; both produce an
        // ARRAY.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "toBytes", new TypeKind[] {TypeKind.STRING, TypeKind.STRING}, new TypeKind[] {TypeKind.ARRAY}, "org.belmezo.langlib.string.ToBytes"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "toUpperAscii", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.string.ToUpperAscii"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "fromCodePointInts", new TypeKind[] {TypeKind.ARRAY}, new TypeKind[] {TypeKind.UNION}, "org.belmezo.langlib.string.FromCodePointInts"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "startsWith", new TypeKind[] {TypeKind.STRING, TypeKind.STRING}, new TypeKind[] {TypeKind.BOOLEAN}, "org.belmezo.langlib.string.StartsWith"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "endsWith", new TypeKind[] {TypeKind.STRING, TypeKind.STRING}, new TypeKind[] {TypeKind.BOOLEAN}, "org.belmezo.langlib.string.EndsWith"));
        // fromBytes takes just the ARRAY, with no counterpart to the second STRING argument of
        // toBytes, and yields a UNION.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.string", "fromBytes", new TypeKind[] {TypeKind.ARRAY}, new TypeKind[] {TypeKind.UNION}, "org.belmezo.langlib.string.FromBytes"));
    }
}
