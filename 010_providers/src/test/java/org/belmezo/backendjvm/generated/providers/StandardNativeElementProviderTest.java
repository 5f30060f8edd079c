/*
 * Looks up two natives of the compiler_backend_jvm module by name and compares each registered
 * definition with the expected argument kinds and implementing class name.
 */
package org.belmezo.backendjvm.generated.providers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.junit.jupiter.api.Test;

/**
 * The backend provider, found by ServiceLoader, registers both of its natives.
 */
class StandardNativeElementProviderTest {

    @Test
    void registersBothNativesThroughServiceLoader() {
        NativeElementRepository repo = NativeElementRepository.load();
        NativeFunctionDef write = repo.lookupNativeFunction("ballerina", "compiler_backend_jvm",
                "writeExecutableJarToFile");
        // Order matters: a record and then a string.
        assertArrayEquals(new TypeKind[] {TypeKind.RECORD, TypeKind.STRING}, write.argTypes);
        assertEquals("org.belmezo.compiler.backend.jvm.WriteExecutableJarFile", write.className);
        NativeFunctionDef read = repo.lookupNativeFunction("ballerina", "compiler_backend_jvm", "readFileFully");
        assertArrayEquals(new TypeKind[] {TypeKind.STRING}, read.argTypes);
        // Only readFileFully's return kinds are checked, and there must be none.
        assertEquals(0, read.retTypes.length);
        assertEquals("org.belmezo.compiler.backend.jvm.ReadFileFully", read.className);
    }
}
