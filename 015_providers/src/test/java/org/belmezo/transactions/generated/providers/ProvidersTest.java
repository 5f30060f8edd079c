/*
 * Checks through ServiceLoader that the http, jsonutils, socket and transactions providers are all
 * found under their expected class names. It then checks that the loaded repository resolves one
 * native of each part to its implementing class.
 */
package org.belmezo.transactions.generated.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;
import org.junit.jupiter.api.Test;

class ProvidersTest {

    @Test
    void providersOfTheHttpJsonSocketAndTransactionPartsRegisterByName() {
        List<String> found = new ArrayList<>();
        // Only collects class names; extra providers do not fail the test.
        ServiceLoader.load(NativeElementProvider.class).forEach(p -> found.add(p.getClass().getName()));
        for (String part : new String[]{"http", "jsonutils", "socket", "transactions"}) {
            // The name is built from the part, so http gives
            // org.belmezo.http.generated.providers.StandardNativeElementProvider, and the part
            // alone is the failure message.
            assertTrue(found.contains("org.belmezo." + part + ".generated.providers.StandardNativeElementProvider"), part);
        }
        NativeElementRepository repo = NativeElementRepository.load();
        // Implementation packages differ from provider packages, e.g. http natives live under
        // org.belmezo.net.http.
        assertEquals("org.belmezo.net.http.nativeimpl.request.CreateNewEntity",
                repo.lookupNativeFunction("ballerina", "http", "Request.createNewEntity").className);
        assertEquals("org.belmezo.stdlib.jsonutils.FromTable",
                repo.lookupNativeFunction("ballerina", "jsonutils", "fromTable").className);
        assertEquals("org.belmezo.stdlib.socket.endpoint.udp.client.ReceiveFrom",
                repo.lookupNativeFunction("ballerina", "socket", "UdpClient.receiveFrom").className);
        // Only the class name's tail is compared, so any package ending in transactions passes.
        assertTrue(repo.lookupNativeFunction("ballerina", "transactions", "registerLocalParticipant").className
                .endsWith(".transactions.RegisterLocalParticipant"));
    }
}
