/*
 * Registers fifteen socket native function definitions with a NativeElementRepository when
 * populateNatives is called, using one registerNativeFunction call for each. Every definition
 * starts with the same two strings, "ballerina" and "socket", names a member as "Owner.method",
 * passes two empty TypeKind arrays and ends with a dotted class name under
 * org.belmezo.stdlib.socket. The entries fall into three groups: four for UdpClient, four for
 * Listener and seven for Client. The UdpClient entries point at the udp.client package, and the
 * others point at tcp.server or tcp.client. The class keeps no state, so each call repeats the
 * same registrations against whatever repository it receives.
 */
package org.belmezo.socket.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;

/**
 * Implements NativeElementProvider, so its only job is to fill a repository that is handed to it.
 * It has no fields and no constructor of its own.
 */
public class StandardNativeElementProvider
        implements NativeElementProvider {
    /**
     * Calls go straight to repo with no null check, so a null repository fails with a
     * NullPointerException on the first registration. The repository receives the registrations in
     * the order they appear here.
     */
    public void populateNatives(NativeElementRepository repo) {
        // The arguments are, in order, the two shared strings, the qualified member name, two
        // empty TypeKind arrays and the class name to bind. Every entry below follows this shape,
        // so adding a native means copying one block and changing only the member name and the
        // class.
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "UdpClient.receiveFrom",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.udp.client.ReceiveFrom"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "UdpClient.initEndpoint",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.udp.client.InitEndpoint"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "UdpClient.sendTo",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.udp.client.SendTo"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "UdpClient.close",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.udp.client.Close"));
        // The Listener entries map to the tcp.server package, while the Client entries that follow
        // map to tcp.client.
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Listener.initServer",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.server.InitServer"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Listener.stop",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.server.Stop"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Listener.register",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.server.Register"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Listener.start",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.server.Start"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Client.read",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.client.Read"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Client.initEndpoint",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.client.InitEndpoint"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Client.shutdownWrite",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.client.ShutdownWrite"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Client.write",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.client.Write"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Client.start",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.client.Start"));
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Client.shutdownRead",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.client.ShutdownRead"));
        // This is the last registration. The method returns nothing, so its effect shows only in
        // the repository's own state.
        repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina",
                "socket",
                "Client.close",
                new TypeKind[]{},
                new TypeKind[]{},
                "org.belmezo.stdlib.socket.endpoint.tcp.client.Close"));
    }
}
