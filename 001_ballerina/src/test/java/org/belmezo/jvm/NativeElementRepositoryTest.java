/*
 * Checks that ServiceLoader finds exactly the eight native element providers listed here. It then
 * checks that NativeElementRepository.load resolves one function from each to its implementing
 * class.
 */
package org.belmezo.jvm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;
import org.junit.jupiter.api.Test;

class NativeElementRepositoryTest {

    @Test
    void providersOfThisPartAreFoundAndTheirFunctionsLookedUp() {
        List<String> found = new ArrayList<>();
        ServiceLoader.load(NativeElementProvider.class).forEach(p -> found.add(p.getClass().getPackageName()));
        // assertEquals on lists also compares order, so this list must follow the order in which
        // ServiceLoader yields the providers.
        assertEquals(List.of("org.belmezo.error.generated.providers", "org.belmezo.floatingpoint.generated.providers",
                "org.belmezo.integer.generated.providers", "org.belmezo.stream.generated.providers",
                "org.belmezo.string.generated.providers", "org.belmezo.table.generated.providers",
                "org.belmezo.value.generated.providers", "org.belmezo.xml.generated.providers"), found);
        NativeElementRepository repo = NativeElementRepository.load();
        // Each row holds a lang module, a function name and the class name that follows the
        // langlib prefix.
        String[][] oneOfEach = {{"lang.error", "reason", "error.Reason"}, {"lang.float", "sqrt", "floatingpoint.Sqrt"},
            {"lang.int", "max", "integer.Max"}, {"lang.stream", "publish", "stream.Publish"},
            {"lang.string", "toLowerAscii", "string.ToLowerAscii"}, {"lang.table", "add", "table.Add"},
            {"lang.value", "toString", "value.ToString"}, {"lang.xml", "map", "xml.Map"}};
        for (String[] entry : oneOfEach) {
            // For the int row, lookupNativeFunction with ballerina, lang.int and max must name
            // org.belmezo.langlib.integer.Max.
            assertEquals("org.belmezo.langlib." + entry[2], repo.lookupNativeFunction("ballerina", entry[0], entry[1]).className);
        }
    }
}
