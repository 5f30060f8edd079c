/*
 * Registers sixteen native function definitions, all under the "ballerina" organisation and
 * "transactions" package, into the repository passed in by the caller. Each definition pairs a
 * function name with its parameter kinds, its return kinds and the fully qualified name of a Java
 * class, given as a string. The provider keeps no state, so all the work happens during one call
 * to populateNatives.
 */
package org.belmezo.transactions.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

/**
 * Holds no fields, so any instance registers the same sixteen definitions; it is meant to be
 * reached through the NativeElementProvider interface.
 */
public class StandardNativeElementProvider implements NativeElementProvider {

    /**
     * Builds one NativeFunctionDef per function and hands it straight to
     * repo.registerNativeFunction. The constructor arguments are, in order: organisation, package,
     * function name, parameter TypeKind array, return TypeKind array, and implementing class name.
     * Functions that take no arguments get an empty parameter array, while functions with no
     * result get an array holding TypeKind.VOID rather than an empty one. For example,
     * prepareResourceManagers, commitResourceManagers and abortResourceManagers each take two
     * STRING parameters and return BOOLEAN. registerLocalParticipant takes STRING, BOOLEAN and two
     * FUNCTION values and returns MAP, and registerRemoteParticipant has the same signature
     * without the BOOLEAN. No registration reads the result of another. The class names are plain
     * strings, so the compiler does not check them against real classes. The name, parameter
     * arrays and class string of a definition must be changed together.
     */
    @Override
    public void populateNatives(NativeElementRepository repo) {

        //registerLocalParticipant
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "registerLocalParticipant", new TypeKind[]{TypeKind.STRING, TypeKind.BOOLEAN, TypeKind.FUNCTION, TypeKind.FUNCTION}, new TypeKind[]{TypeKind.MAP}, "io.ballerina.transactions.RegisterLocalParticipant"));
        //cleanupTransactionContext
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "cleanupTransactionContext", new TypeKind[]{TypeKind.STRING}, new TypeKind[]{TypeKind.VOID}, "io.ballerina.transactions.CleanupTransactionContext"));
        //isNestedTransaction
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "isNestedTransaction", new TypeKind[]{}, new TypeKind[]{TypeKind.BOOLEAN}, "io.ballerina.transactions.IsNestedTransaction"));
        //getAndClearFailure
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "getAndClearFailure", new TypeKind[]{}, new TypeKind[]{TypeKind.VOID}, "io.ballerina.transactions.GetAndClearFailure"));
        //registerRemoteParticipant
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "registerRemoteParticipant", new TypeKind[]{TypeKind.STRING, TypeKind.FUNCTION, TypeKind.FUNCTION}, new TypeKind[]{TypeKind.MAP}, "io.ballerina.transactions.RegisterRemoteParticipant"));
        //getAvailablePort
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "getAvailablePort", new TypeKind[]{}, new TypeKind[]{TypeKind.INT}, "io.ballerina.transactions.GetAvailablePort"));
        //prepareResourceManagers
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "prepareResourceManagers", new TypeKind[]{TypeKind.STRING, TypeKind.STRING}, new TypeKind[]{TypeKind.BOOLEAN}, "io.ballerina.transactions.PrepareResourceManagers"));
        //notifyRemoteParticipantOnFailure
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "notifyRemoteParticipantOnFailure", new TypeKind[]{}, new TypeKind[]{TypeKind.VOID}, "io.ballerina.transactions.NotifyRemoteParticipantOnFailure"));
        //setTransactionContext
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "setTransactionContext", new TypeKind[]{TypeKind.MAP}, new TypeKind[]{TypeKind.VOID}, "io.ballerina.transactions.SetTransactionContext"));
        //getCurrentTransactionId
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "getCurrentTransactionId", new TypeKind[]{}, new TypeKind[]{TypeKind.STRING}, "io.ballerina.transactions.GetCurrentTransactionId"));
        //getHostAddress
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "getHostAddress", new TypeKind[]{}, new TypeKind[]{TypeKind.STRING}, "io.ballerina.transactions.GetHostAddress"));
        //abortResourceManagers
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "abortResourceManagers", new TypeKind[]{TypeKind.STRING, TypeKind.STRING}, new TypeKind[]{TypeKind.BOOLEAN}, "io.ballerina.transactions.AbortResourceManagers"));
        //rollbackTransaction
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "rollbackTransaction", new TypeKind[]{TypeKind.STRING}, new TypeKind[]{TypeKind.VOID}, "io.ballerina.transactions.RollbackTransaction"));
        //notifyResourceManagerOnAbort
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "notifyResourceManagerOnAbort", new TypeKind[]{TypeKind.STRING}, new TypeKind[]{TypeKind.VOID}, "io.ballerina.transactions.NotifyResourceManagerOnAbort"));
        //commitResourceManagers
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "commitResourceManagers", new TypeKind[]{TypeKind.STRING, TypeKind.STRING}, new TypeKind[]{TypeKind.BOOLEAN}, "io.ballerina.transactions.CommitResourceManagers"));
        //notifyLocalParticipantOnFailure
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "transactions", "notifyLocalParticipantOnFailure", new TypeKind[]{}, new TypeKind[]{TypeKind.VOID}, "io.ballerina.transactions.NotifyLocalParticipantOnFailure"));

    }
}
