/*
 * Declares the native bindings of the lang.float module. One call to populateNatives gives the
 * repository thirty-one function definitions, all under the ballerina organization, and each ties
 * a name and its parameter and return type kinds to a class in org.belmezo.langlib.floatingpoint.
 * The provider keeps no state and reads nothing but its argument. The calls are not in
 * alphabetical order or grouped by kind, so search by function name to find or check an entry.
 */
package org.belmezo.floatingpoint.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

/**
 * Registers the lang.float native functions. The arguments are, in order: organization, module,
 * function name, parameter kinds, return kinds, and implementing class. The class is given as a
 * string, so renaming or moving a class under org.belmezo.langlib.floatingpoint is not
 * caught at compile time and must be matched by hand here.
 */
public class StandardNativeElementProvider implements NativeElementProvider {

    /**
     * The repository is the only input and the method returns nothing. Each registerNativeFunction
     * call receives a freshly built definition with its own new kind arrays, so no array is shared
     * between entries.
     */
    @Override
    public void populateNatives(NativeElementRepository repo) {

        // One FLOAT parameter kind and one FLOAT return kind is the most common shape here. It
        // recurs for cos, sin, tan, acos, asin, atan, sinh, tanh, exp, log, log10, sqrt, cbrt and
        // abs.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "cosh",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Cosh"));

        // toBitsInt maps FLOAT to INT, and fromBitsInt further down maps INT back to FLOAT, so the
        // two entries have mirrored kind arrays.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "toBitsInt",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.INT },
                "org.belmezo.langlib.floatingpoint.ToBitsInt"));

        // max takes a single ARRAY kind, not an INT followed by an ARRAY as max and min do in the
        // lang.int provider. Only the fact that the argument is an array is recorded, not its
        // element kind.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "max",
                new TypeKind[]{ TypeKind.ARRAY },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Max"));

        // abs has the same function name as a lang.int entry; the module string and the package of
        // the class are what keep the two registrations apart.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "abs",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Abs"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "atan",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Atan"));

        // fromHexString lists UNION as its return kind, a single entry that stands for the whole
        // union; the definition does not say which members make up that union.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "fromHexString",
                new TypeKind[]{ TypeKind.STRING },
                new TypeKind[]{ TypeKind.UNION },
                "org.belmezo.langlib.floatingpoint.FromHexString"));

        // min and sum use the same one-ARRAY parameter shape as max, so all three take exactly one
        // argument.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "min",
                new TypeKind[]{ TypeKind.ARRAY },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Min"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "cos",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Cos"));

        // isInfinite, isFinite and isNaN are the only entries whose return kind is BOOLEAN.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "isInfinite",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.BOOLEAN },
                "org.belmezo.langlib.floatingpoint.IsInfinite"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "sinh",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Sinh"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "isFinite",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.BOOLEAN },
                "org.belmezo.langlib.floatingpoint.IsFinite"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "sum",
                new TypeKind[]{ TypeKind.ARRAY },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Sum"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "log10",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Log10"));

        // atan2 and pow are the only entries with two parameter kinds; the parameter array holds
        // one kind per argument, so both list FLOAT twice.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "atan2",
                new TypeKind[]{ TypeKind.FLOAT, TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Atan2"));

        // ceiling, floor and round all declare FLOAT as their return kind, so by these definitions
        // their results stay float rather than becoming INT.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "ceiling",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Ceiling"));

        // fromString, like fromHexString, takes a STRING and declares UNION as its return kind.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "fromString",
                new TypeKind[]{ TypeKind.STRING },
                new TypeKind[]{ TypeKind.UNION },
                "org.belmezo.langlib.floatingpoint.FromString"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "sin",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Sin"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "cbrt",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Cbrt"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "acos",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Acos"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "exp",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Exp"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "asin",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Asin"));

        // toHexString runs the opposite way to fromHexString, FLOAT to STRING, and declares a
        // plain STRING return rather than a UNION.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "toHexString",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.STRING },
                "org.belmezo.langlib.floatingpoint.ToHexString"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "log",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Log"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "isNaN",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.BOOLEAN },
                "org.belmezo.langlib.floatingpoint.IsNaN"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "tanh",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Tanh"));

        // The INT to FLOAT counterpart of toBitsInt near the top of the method.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "fromBitsInt",
                new TypeKind[]{ TypeKind.INT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.FromBitsInt"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "tan",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Tan"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "floor",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Floor"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "round",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Round"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "sqrt",
                new TypeKind[]{ TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Sqrt"));

        // pow ends the list. A new lang.float function is added as another call of this same form,
        // and its class string must exactly match the implementing class.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina",
                "lang.float",
                "pow",
                new TypeKind[]{ TypeKind.FLOAT, TypeKind.FLOAT },
                new TypeKind[]{ TypeKind.FLOAT },
                "org.belmezo.langlib.floatingpoint.Pow"));

    }
}
