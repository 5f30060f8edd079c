/*
 * Supplies a fixed table of gRPC native function bindings to a NativeElementRepository and holds
 * no state of its own. Its one method builds a NativeElementRepository.NativeFunctionDef for each
 * binding and passes each one to registerNativeFunction in turn. Each definition pairs the org
 * "ballerina" and the package "grpc" with a qualified name of the form Receiver.function. The
 * receivers are StreamingClient, Listener, Client, ConnectionManager, Headers and Caller. Each
 * definition also names its implementing class, given only as a string. The argument and return
 * TypeKind arrays are empty in every entry.
 */
package org.belmezo.grpc.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

/**
 * Standard Ballerina library native element provider.
 */
public class StandardNativeElementProvider implements NativeElementProvider {
    /**
     * Makes 25 registrations in total: 3 for StreamingClient, 5 for Listener, 5 for Client, 1 for
     * ConnectionManager, 7 for Headers and 4 for Caller. A function name is split across a
     * concatenation, so "StreamingClient." + "sendError" yields "StreamingClient.sendError", the
     * same form as the single literal "Caller.send". sendError, complete and send appear under
     * both StreamingClient and Caller, and only the receiver prefix tells them apart.
     * Implementation classes are plain strings the compiler never checks, so a renamed or moved
     * class must be updated here by hand.
     */
    @Override
    public void populateNatives(NativeElementRepository repo) {
        // Native Function object org.belmezo.net.grpc.nativeimpl.streamingclient.SendError
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "StreamingClient." +
                "sendError", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.streamingclient.SendError"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.streamingclient.Complete
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "StreamingClient." +
                "complete", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.streamingclient.Complete"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.streamingclient.Send
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "StreamingClient." +
                "send", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.streamingclient.Send"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.serviceendpoint.InitEndpoint
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Listener." +
                "initEndpoint", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.serviceendpoint.InitEndpoint"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.serviceendpoint.Stop
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Listener." +
                "stop", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.serviceendpoint.Stop"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.serviceendpoint.GetCallerActions
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Listener." +
                "getCallerActions", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.serviceendpoint.GetCallerActions"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.serviceendpoint.Register
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Listener." +
                "register", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.serviceendpoint.Register"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.serviceendpoint.Start
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Listener." +
                "start", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.serviceendpoint.Start"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.clientendpoint.Init
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Client." +
                "init", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.clientendpoint.Init"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.clientendpoint.InitGlobalPool
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "ConnectionManager." +
                "initGlobalPool", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.clientendpoint.InitGlobalPool"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.headers.Remove
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Headers." +
                "remove", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.headers.Remove"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.headers.Exists
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Headers." +
                "exists", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.headers.Exists"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.headers.SetEntry
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Headers." +
                "setEntry", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.headers.SetEntry"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.headers.GetAll
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Headers." +
                "getAll", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.headers.GetAll"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.headers.AddEntry
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Headers." +
                "addEntry", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.headers.AddEntry"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.headers.RemoveAll
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Headers." +
                "removeAll", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.headers.RemoveAll"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.headers.Get
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Headers." +
                "get", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.headers.Get"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.calleraction.IsCancelled
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Caller." +
                "isCancelled", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.calleraction.IsCancelled"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.calleraction.SendError
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Caller." +
                "sendError", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.calleraction.SendError"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.calleraction.Complete
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Caller." +
                "complete", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.calleraction.Complete"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.calleraction.Send
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Caller.send",
                new TypeKind[]{
                }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.calleraction.Send"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.client.BlockingExecute
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Client." +
                "blockingExecute", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.client.BlockingExecute"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.client.InitStub
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Client." +
                "initStub", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.client.InitStub"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.client.NonBlockingExecute
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Client." +
                "nonBlockingExecute", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.client.NonBlockingExecute"));
        // Native Function object org.belmezo.net.grpc.nativeimpl.client.StreamingExecute
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "grpc", "Client." +
                "streamingExecute", new TypeKind[]{
        }, new TypeKind[]{
        }, "org.belmezo.net.grpc.nativeimpl.client.StreamingExecute"));
    }
    
}
