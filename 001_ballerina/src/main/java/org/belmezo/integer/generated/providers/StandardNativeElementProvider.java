/*
 * Declares the lang.int native bindings: populateNatives registers seven definitions with the
 * given repository, all under the ballerina organization. Each definition names its implementing
 * class in org.belmezo.langlib.integer as a string. Function names such as max, min, abs and sum
 * are also used by the lang.float provider, and the module string and class package tell them
 * apart.
 */
package org.belmezo.integer.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {

        // max and min list two parameter kinds, INT then ARRAY, where the float versions list only
        // ARRAY; sum here keeps the single-ARRAY shape.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.int",
                "max",
                new TypeKind[]{ TypeKind.INT, TypeKind.ARRAY },
                new TypeKind[]{ TypeKind.INT },
                "org.belmezo.langlib.integer.Max"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.int",
                "abs",
                new TypeKind[]{ TypeKind.INT },
                new TypeKind[]{ TypeKind.INT },
                "org.belmezo.langlib.integer.Abs"));

        // fromHexString and fromString take a STRING and declare UNION as their single return
        // kind, just as the lang.float string conversions do.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.int",
                "fromHexString",
                new TypeKind[]{ TypeKind.STRING },
                new TypeKind[]{ TypeKind.UNION },
                "org.belmezo.langlib.integer.FromHexString"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.int",
                "min",
                new TypeKind[]{ TypeKind.INT, TypeKind.ARRAY },
                new TypeKind[]{ TypeKind.INT },
                "org.belmezo.langlib.integer.Min"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.int",
                "sum",
                new TypeKind[]{ TypeKind.ARRAY },
                new TypeKind[]{ TypeKind.INT },
                "org.belmezo.langlib.integer.Sum"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.int",
                "fromString",
                new TypeKind[]{ TypeKind.STRING },
                new TypeKind[]{ TypeKind.UNION },
                "org.belmezo.langlib.integer.FromString"));

        // toHexString goes from INT to STRING and, unlike the two string conversions above it,
        // declares a plain return kind.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.int",
                "toHexString",
                new TypeKind[]{ TypeKind.INT },
                new TypeKind[]{ TypeKind.STRING },
                "org.belmezo.langlib.integer.ToHexString"));

    }
}
