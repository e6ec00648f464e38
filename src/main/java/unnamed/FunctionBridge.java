/*
 * Gives function calls a memoized lookup. The constructor builds two lookups from the storage
 * provider, one with a state function and one with a call function, and passes this bridge to each
 * function. invokeFunction wraps a class key and its arguments in a CallRequest, runs it through
 * the call lookup and casts the result to ClassEntry.
 */
package unnamed;

import java.util.List;

public final class FunctionBridge {
    public final MemoizedLookup callSubscription;
    public final StorageProvider bridge;
    public final CallHandler handler;
    public final MemoizedLookup stateSubscription;

    public FunctionBridge(StorageProvider bridge, CallHandler handler) {
        this.bridge = bridge;
        this.handler = handler;
        
        StateLookupFunction stateObserver = new StateLookupFunction(this);
        stateSubscription = ((LockingStorage) bridge).createMemoizedLookup(stateObserver);
        
        CallLookupFunction responseObserver = new CallLookupFunction(this);
        callSubscription = ((LockingStorage) bridge).createMemoizedLookup(responseObserver);
    }

    public ClassEntry invokeFunction(ClassKey classId, List args) {
        CallRequest action = new CallRequest(classId, args);
        return (ClassEntry) callSubscription.invoke(action);
    }
}
