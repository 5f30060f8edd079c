/*
 * Registers three native functions of the lang.error module under the ballerina organization. Each
 * takes a single ERROR argument and names its implementing class by a fully qualified string. The
 * method works only on the repository passed in, and the provider holds no fields.
 */
package org.belmezo.error.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {

        // The three entries differ only in function name, return kind and class: detail returns
        // ANYDATA, stackTrace returns OBJECT, and only reason returns a STRING kind.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.error",
                "reason",
                new TypeKind[]{ TypeKind.ERROR },
                new TypeKind[]{ TypeKind.STRING },
                "org.belmezo.langlib.error.Reason"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.error",
                "detail",
                new TypeKind[]{ TypeKind.ERROR },
                new TypeKind[]{ TypeKind.ANYDATA },
                "org.belmezo.langlib.error.Detail"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.error",
                "stackTrace",
                new TypeKind[]{ TypeKind.ERROR },
                new TypeKind[]{ TypeKind.OBJECT },
                "org.belmezo.langlib.error.StackTrace"));

    }
}
