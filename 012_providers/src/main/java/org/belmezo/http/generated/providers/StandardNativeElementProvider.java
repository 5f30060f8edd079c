/*
 * Fills a NativeElementRepository with a fixed table of native function definitions, all under the
 * "ballerina" and "http" strings, with one registerNativeFunction call per entry. Each definition
 * joins a function name, two TypeKind arrays and the fully qualified name of a Java class given as
 * a plain string. The class holds no state. Everything flows from the single populateNatives call
 * into the repository the caller passes in, and entries are sent in the order the calls are
 * written. Names are grouped by the prefix before the dot, such as Request, Caller, PushPromise,
 * Response, WebSocketConnector, HttpClient, MockListener and Listener, with some bare names such
 * as parseHeader and nativeGet mixed in.
 */
package org.belmezo.http.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

/**
 * Implements NativeElementProvider with no fields and no constructor, so any instance behaves the
 * same and populateNatives is its only entry point.
 */
public class StandardNativeElementProvider implements NativeElementProvider {
    /**
     * Registers every definition in one pass. Each call builds a new NativeFunctionDef with
     * freshly created arrays, so no array is shared between two definitions. The method keeps no
     * record of having run, so a second call sends every definition to the repository again, and
     * what happens then is up to registerNativeFunction. Nothing here catches exceptions, so if
     * one registration throws, none of the later calls are made.
     */
    @Override
    public void populateNatives(NativeElementRepository repo) {

        // The handler class is a string literal, so the compiler never checks it against a real
        // class, and renaming or moving a class means editing its string here. CreateNewEntity is
        // also the simple class name of the Response.createNewEntity entry below. Only the request
        // and response package segments keep the two apart.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Request.createNewEntity",
                 new TypeKind[] {TypeKind.OBJECT},
                 new TypeKind[] {TypeKind.OBJECT},
                 "org.belmezo.net.http.nativeimpl.request.CreateNewEntity"));

        // The first array is empty, written as a zero-length array rather than null. The second
        // holds a single OBJECT, and Request.getEntity and the Response entries of the same names
        // repeat this shape.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Request.getEntityWithoutBody",
                 new TypeKind[] {},
                 new TypeKind[] {TypeKind.OBJECT},
                 "org.belmezo.net.http.nativeimpl.request.GetEntityWithoutBody"));

        // Mirrors getEntityWithoutBody: OBJECT sits in the first array and the second is empty.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Request.setEntity",
                 new TypeKind[] {TypeKind.OBJECT},
                 new TypeKind[] {},
                 "org.belmezo.net.http.nativeimpl.request.SetEntity"));

        // Both arrays are empty, so this entry carries only its name and handler class.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Request.checkEntityBodyAvailability",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.nativeimpl.request.CheckEntityBodyAvailability"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Request.getEntity",
                 new TypeKind[] {},
                 new TypeKind[] {TypeKind.OBJECT},
                 "org.belmezo.net.http.nativeimpl.request.GetEntity"));

        // getQueryParams has an empty first array, while getMatrixParams below puts a STRING
        // there; both end with a single MAP.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Request.getQueryParams",
                 new TypeKind[] {},
                 new TypeKind[] {TypeKind.MAP},
                 "org.belmezo.net.http.nativeimpl.request.GetQueryParams"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Request.getMatrixParams",
                 new TypeKind[] {TypeKind.STRING},
                 new TypeKind[] {TypeKind.MAP},
                 "org.belmezo.net.http.nativeimpl.request.GetMatrixParams"));

        // parseHeader is a bare name with no prefix and dot, unlike the Request entries above. Its
        // first array is empty and its second lists three kinds in the order STRING, MAP, RECORD.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "parseHeader",
                 new TypeKind[] {},
                 new TypeKind[] {TypeKind.STRING, TypeKind.MAP, TypeKind.RECORD},
                 "org.belmezo.net.http.nativeimpl.ParseHeader"));

        // The name nativeRespond and the class Respond differ, so a search for one will not find
        // the other. The class sits in the connection package with the Caller entries that follow,
        // and two OBJECT kinds fill the first array.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativeRespond",
                 new TypeKind[] {TypeKind.OBJECT, TypeKind.OBJECT},
                 new TypeKind[] {TypeKind.RECORD},
                 "org.belmezo.net.http.nativeimpl.connection.Respond"));

        // cancelWebSocketUpgrade and acceptWebSocketUpgrade both have empty arrays and differ only
        // in name and class.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Caller.cancelWebSocketUpgrade",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.nativeimpl.connection.CancelWebSocketUpgrade"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Caller.acceptWebSocketUpgrade",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.nativeimpl.connection.AcceptWebSocketUpgrade"));

        // promise and pushPromisedResponse both end with a single RECORD. pushPromisedResponse has
        // two OBJECT kinds in its first array where promise has one.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Caller.promise",
                 new TypeKind[] {TypeKind.OBJECT},
                 new TypeKind[] {TypeKind.RECORD},
                 "org.belmezo.net.http.nativeimpl.connection.Promise"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Caller.pushPromisedResponse",
                 new TypeKind[] {TypeKind.OBJECT, TypeKind.OBJECT},
                 new TypeKind[] {TypeKind.RECORD},
                 "org.belmezo.net.http.nativeimpl.connection.PushPromisedResponse"));

        // All PushPromise entries point at classes in the promise package. setHeader and addHeader
        // take a STRING pair in the first array, while getHeaderNames and removeAllHeaders have an
        // empty first array.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "PushPromise.removeHeader",
                 new TypeKind[] {TypeKind.STRING},
                 new TypeKind[] {},
                 "org.belmezo.net.http.nativeimpl.promise.RemoveHeader"));

        // hasHeader pairs a STRING in the first array with a BOOLEAN in the second.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "PushPromise.hasHeader",
                 new TypeKind[] {TypeKind.STRING},
                 new TypeKind[] {TypeKind.BOOLEAN},
                 "org.belmezo.net.http.nativeimpl.promise.HasHeader"));

        // getHeaders and getHeaderNames both end with ARRAY; getHeaders takes a STRING first, and
        // getHeaderNames takes nothing.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "PushPromise.getHeaders",
                 new TypeKind[] {TypeKind.STRING},
                 new TypeKind[] {TypeKind.ARRAY},
                 "org.belmezo.net.http.nativeimpl.promise.GetHeaders"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "PushPromise.getHeaderNames",
                 new TypeKind[] {},
                 new TypeKind[] {TypeKind.ARRAY},
                 "org.belmezo.net.http.nativeimpl.promise.GetHeaderNames"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "PushPromise.removeAllHeaders",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.nativeimpl.promise.RemoveAllHeaders"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "PushPromise.setHeader",
                 new TypeKind[] {TypeKind.STRING, TypeKind.STRING},
                 new TypeKind[] {},
                 "org.belmezo.net.http.nativeimpl.promise.SetHeader"));

        // getHeader holds a single STRING in each array.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "PushPromise.getHeader",
                 new TypeKind[] {TypeKind.STRING},
                 new TypeKind[] {TypeKind.STRING},
                 "org.belmezo.net.http.nativeimpl.promise.GetHeader"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "PushPromise.addHeader",
                 new TypeKind[] {TypeKind.STRING, TypeKind.STRING},
                 new TypeKind[] {},
                 "org.belmezo.net.http.nativeimpl.promise.AddHeader"));

        // The Response entries reuse the Request names createNewEntity, getEntityWithoutBody,
        // setEntity and getEntity, each with the same two arrays as its Request twin. The prefix
        // before the dot and the response package keep each pair distinct.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Response.createNewEntity",
                 new TypeKind[] {TypeKind.OBJECT},
                 new TypeKind[] {TypeKind.OBJECT},
                 "org.belmezo.net.http.nativeimpl.response.CreateNewEntity"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Response.getEntityWithoutBody",
                 new TypeKind[] {},
                 new TypeKind[] {TypeKind.OBJECT},
                 "org.belmezo.net.http.nativeimpl.response.GetEntityWithoutBody"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Response.setEntity",
                 new TypeKind[] {TypeKind.OBJECT},
                 new TypeKind[] {},
                 "org.belmezo.net.http.nativeimpl.response.SetEntity"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Response.getEntity",
                 new TypeKind[] {},
                 new TypeKind[] {TypeKind.OBJECT},
                 "org.belmezo.net.http.nativeimpl.response.GetEntity"));

        // Every WebSocketConnector entry has both arrays empty and points at a class in
        // actions.websocketconnector rather than a nativeimpl package.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "WebSocketConnector.ready",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.websocketconnector.Ready"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "WebSocketConnector.ping",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.websocketconnector.Ping"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "WebSocketConnector.pushBinary",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.websocketconnector.PushBinary"));

        // The name externPushText differs from its class PushText, just as externClose below maps
        // to Close. The other WebSocketConnector names match their class names apart from the
        // first letter's case.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "WebSocketConnector.externPushText",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.websocketconnector.PushText"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "WebSocketConnector.pong",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.websocketconnector.Pong"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "WebSocketConnector.externClose",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.websocketconnector.Close"));

        // From here, bare names beginning with native and HttpClient-prefixed names all point at
        // actions.httpclient classes with both arrays empty. The class drops the native prefix, so
        // nativePost maps to Post and nativeGet maps to Get.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativePost",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.Post"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativeForward",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.Forward"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativePatch",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.Patch"));

        // getPromisedResponse, hasPromise, getResponse, rejectPromise and getNextPromise use the
        // HttpClient prefix and are interleaved with the bare native entries, so the call order
        // follows no grouping by name.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "HttpClient.getPromisedResponse",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.GetPromisedResponse"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "HttpClient.hasPromise",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.HasPromise"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativePut",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.Put"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "HttpClient.getResponse",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.GetResponse"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativeSubmit",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.Submit"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativeHead",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.Head"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "HttpClient.rejectPromise",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.RejectPromise"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativeOptions",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.Options"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "HttpClient.getNextPromise",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.GetNextPromise"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativeExecute",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.Execute"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativeDelete",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.Delete"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "nativeGet",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.actions.httpclient.Get"));

        // MockListener names map to classes in mock.nonlistening whose names differ from the
        // registered names. detach maps to NonListeningDetachEndpoint, and the others only gain
        // the NonListening prefix, as start maps to NonListeningStart.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "MockListener.detach",
                 new TypeKind[] {},
                 new TypeKind[] {TypeKind.OBJECT},
                 "org.belmezo.net.http.mock.nonlistening.NonListeningDetachEndpoint"));

        // MockListener.register starts its first array with TYPEDESC, while Listener.register
        // below starts with SERVICE; both follow it with MAP and have an empty second array.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "MockListener.register",
                 new TypeKind[] {TypeKind.TYPEDESC, TypeKind.MAP},
                 new TypeKind[] {},
                 "org.belmezo.net.http.mock.nonlistening.NonListeningRegister"));

        // MockListener.initEndpoint ends with a single OBJECT, while Listener.initEndpoint below
        // has both arrays empty.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "MockListener.initEndpoint",
                 new TypeKind[] {},
                 new TypeKind[] {TypeKind.OBJECT},
                 "org.belmezo.net.http.mock.nonlistening.NonListeningInitEndpoint"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "MockListener.stop",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.mock.nonlistening.NonListeningStop"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "MockListener.start",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.mock.nonlistening.NonListeningStart"));

        // The Listener entries point at serviceendpoint classes. This InitEndpoint and the one for
        // WebSocketClient.initEndpoint share a simple class name and differ only in package.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Listener.initEndpoint",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.serviceendpoint.InitEndpoint"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Listener.stop",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.serviceendpoint.Stop"));

        // detach takes a single SERVICE, and register adds a MAP after it.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Listener.detach",
                 new TypeKind[] {TypeKind.SERVICE},
                 new TypeKind[] {},
                 "org.belmezo.net.http.serviceendpoint.Detach"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Listener.register",
                 new TypeKind[] {TypeKind.SERVICE, TypeKind.MAP},
                 new TypeKind[] {},
                 "org.belmezo.net.http.serviceendpoint.Register"));

        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "Listener.start",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.serviceendpoint.Start"));

        // createSimpleHttpClient is a bare name whose class lives in clientendpoint. Its first
        // array holds STRING then OBJECT, and its second is empty.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "createSimpleHttpClient",
                 new TypeKind[] {TypeKind.STRING, TypeKind.OBJECT},
                 new TypeKind[] {},
                 "org.belmezo.net.http.clientendpoint.CreateSimpleHttpClient"));

        // ConnectionManager.initGlobalPool takes a single RECORD and shares the clientendpoint
        // package with createSimpleHttpClient.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "ConnectionManager.initGlobalPool",
                 new TypeKind[] {TypeKind.RECORD},
                 new TypeKind[] {},
                 "org.belmezo.net.http.clientendpoint.InitGlobalPool"));

        // WebSocketClient.initEndpoint has both arrays empty and is the last entry before resolve;
        // its class lives in websocketclientendpoint.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "WebSocketClient.initEndpoint",
                 new TypeKind[] {},
                 new TypeKind[] {},
                 "org.belmezo.net.http.websocketclientendpoint.InitEndpoint"));

        // resolve is registered under the http module, but its class lives in
        // org.belmezo.net.uri. Moving that class means changing this string as well.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef(
                "ballerina", "http", "resolve",
                 new TypeKind[] {TypeKind.STRING, TypeKind.STRING},
                 new TypeKind[] {TypeKind.STRING, TypeKind.RECORD},
                 "org.belmezo.net.uri.nativeimpl.Resolve"));

    }
}
