/*
 * Kafka producer object whose methods run on a strand that can yield and later resume the same
 * call. Each method checks for cancellation, pops its saved frame when strand.resumeIndex is
 * positive, runs its native Kafka operation, and on a yield pushes a frame holding its arguments,
 * locals and state before returning. Every method except init and __init also opens a callable
 * observation on a fresh call and stops it when the call completes or throws. __init stores a uuid
 * in connectorId and the config map in producerConfig, then calls init by name through call, so
 * both fields are set when the native init runs. call, get and set dispatch by name string to the
 * methods and the two fields.
 */
package ballerina.kafka;

import ballerina.system.system;

import org.belmezo.jvm.values.ErrorValue;

/**
 * Fields are reached by name through get and set, and methods through call, so the name strings in
 * those switches must match the ones __init passes to set and call.
 */
public class $value$Producer extends org.belmezo.jvm.values.AbstractObjectValue implements org.belmezo.jvm.values.ObjectValue {

    /**
     * Set twice by __init: first to nil, then to the config map passed to __init.
     */
    Object producerConfig;
    public final org.belmezo.jvm.BLock $lockproducerConfig = new org.belmezo.jvm.BLock();
    /**
     * Set by __init from system.uuid before init is called, so it is already filled when the
     * native init receives this object.
     */
    String connectorId;
    public final org.belmezo.jvm.BLock $lockconnectorId = new org.belmezo.jvm.BLock();

	/**
	 * Calls the native init directly and opens no observation, unlike the other methods. config
	 * and configProvided are saved across a yield so a resumed call sees the same arguments.
	 */
	public Object init(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.MapValue config, boolean configProvided){
    strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
    // A cancelled strand fails here, before any frame is popped or any native work starts.
    if(strand.cancel){ 
        throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
    } 
    int state = 0;
    // A positive resumeIndex means this call is a resume: the frame pushed at the last yield is
    // popped and its saved arguments and state replace the ones just passed in.
    if (strand.resumeIndex > 0) {
        Producer_initFrame frame = (Producer_initFrame)strand.frames[--strand.resumeIndex];
        config = frame._2;
        configProvided = frame._syn0;
        state = frame.state;
    }

	Object result = null;
    switch(state) { 
        case 0: 
            state = 0;
            // After the strand was blocked on the native call, its value waits in
            // strand.returnValue; taking it and clearing the flag keeps the native init from
            // running a second time.
            if(strand.isBlockedOnExtern()){
                result = strand.returnValue;
                strand.blockedOnExtern = false;
            } else { 
                result = org.belmezo.messaging.kafka.nativeimpl.producer.Init.init(strand, this, config);
            }
            // A yield falls out of the switch to save a frame; otherwise the native result is
            // final and is returned directly.
            if(strand.isYielded()){
                break;
            } else{
                return result;
            } 
        case 1:
            return result;
        default:
            break;
    }
    
    // The strand yielded: save the locals so the call can resume later
    Producer_initFrame frame = new Producer_initFrame();
    frame._2 = config;
    frame._syn0 = configProvided;
    frame.state = state;
    
    // The push mirrors the pre-decrement pop at entry, so the next call into this method finds
    // this frame at resumeIndex - 1.
    strand.frames[strand.resumeIndex++] = frame;
    return result;
		
    }
		public Object close(org.belmezo.jvm.scheduling.Strand strand){
    // The inner catch reports an ErrorValue to observation and rethrows it, and the outer catch
    // then stops the observation, so an ErrorValue is both reported and ends the observation
    // before it propagates.
    try {
    try {
    strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
    if(strand.cancel){ 
        throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
    } 
    int state = 0;
    if (strand.resumeIndex > 0) {
        Producer_closeFrame frame = (Producer_closeFrame)strand.frames[--strand.resumeIndex];
        state = frame.state;
    }

	Object result = null;
    switch(state) { 
        case 0: 
            // Observation starts only on a fresh call; case 0 falls through into case 2, while a
            // resume enters at case 2 and so does not open a second observation over the one
            // opened before the yield.
            org.belmezo.jvm.observability.ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "close");
        case 2:
            // State 2 is the only state saved here, so a resume always lands back at the native
            // call.
            state = 2;
            if(strand.isBlockedOnExtern()){
                result = strand.returnValue;
                strand.blockedOnExtern = false;
            } else { 
                result = org.belmezo.messaging.kafka.nativeimpl.producer.Close.close(strand, this);
            }
            if(strand.isYielded()){
                break;
            } else {
                org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                return result;
            }
        case 1:
            org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
            return result;
        default:
            break;
    }
    
    // close has no arguments or other locals, so the frame carries only the state.
    Producer_closeFrame frame = new Producer_closeFrame();
    frame.state = state;
    
    strand.frames[strand.resumeIndex++] = frame;
    return result;
		
    } catch (org.belmezo.jvm.values.ErrorValue error) {
        org.belmezo.jvm.observability.ObserveUtils.reportError(strand, error);
        throw error;
    }
    } catch (Throwable e) {
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw e;
    }
    }
		/**
		 * The consumerProvided flag is saved across a yield but is not passed to the native call.
		 */
		public Object commitConsumer(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.ObjectValue consumer, boolean consumerProvided){
    try {
    try {
    strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
    if(strand.cancel){ 
        throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
    } 
    int state = 0;
    if (strand.resumeIndex > 0) {
        // The consumer and its provided flag are restored from slots _2 and _syn0, the same slots
        // filled when the frame is saved below.
        Producer_commitConsumerFrame frame = (Producer_commitConsumerFrame)strand.frames[--strand.resumeIndex];
        consumer = frame._2;
        consumerProvided = frame._syn0;
        state = frame.state;
    }

	Object result = null;
    switch(state) { 
        case 0: 
            // Same observation and resume scheme as close, with the consumer and its flag carried
            // in the frame.
            org.belmezo.jvm.observability.ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "commitConsumer");
        case 2:
            state = 2;
            if(strand.isBlockedOnExtern()){
                result = strand.returnValue;
                strand.blockedOnExtern = false;
            } else { 
                result = org.belmezo.messaging.kafka.nativeimpl.producer.CommitConsumer.commitConsumer(strand, this, consumer);
            }
            if(strand.isYielded()){
                break;
            } else {
                org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                return result;
            }
        case 1:
            org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
            return result;
        default:
            break;
    }
    
    Producer_commitConsumerFrame frame = new Producer_commitConsumerFrame();
    frame._2 = consumer;
    frame._syn0 = consumerProvided;
    frame.state = state;
    
    strand.frames[strand.resumeIndex++] = frame;
    return result;
		
    } catch (org.belmezo.jvm.values.ErrorValue error) {
        org.belmezo.jvm.observability.ObserveUtils.reportError(strand, error);
        throw error;
    }
    } catch (Throwable e) {
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw e;
    }
    }
		public Object commitConsumerOffsets(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.ArrayValue offsets, boolean offsetsProvided, String groupId, boolean groupIdProvided){
    try {
    try {
    strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
    if(strand.cancel){ 
        throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
    } 
    int state = 0;
    if (strand.resumeIndex > 0) {
        // Slot _syn0 pairs with offsets and _syn1 with groupId; save and restore must use the same
        // pairing or a resume mixes up the flags.
        Producer_commitConsumerOffsetsFrame frame = (Producer_commitConsumerOffsetsFrame)strand.frames[--strand.resumeIndex];
        offsets = frame._2;
        offsetsProvided = frame._syn0;
        groupId = frame._3;
        groupIdProvided = frame._syn1;
        state = frame.state;
    }

	Object result = null;
    switch(state) { 
        case 0: 
            org.belmezo.jvm.observability.ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "commitConsumerOffsets");
        case 2:
            state = 2;
            if(strand.isBlockedOnExtern()){
                result = strand.returnValue;
                strand.blockedOnExtern = false;
            } else { 
                // Only offsets and groupId reach the native call; their provided flags travel only
                // through the frame.
                result = org.belmezo.messaging.kafka.nativeimpl.producer.CommitConsumerOffsets.commitConsumerOffsets(strand, this, offsets, groupId);
            }
            if(strand.isYielded()){
                break;
            } else {
                org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                return result;
            }
        case 1:
            org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
            return result;
        default:
            break;
    }
    
    Producer_commitConsumerOffsetsFrame frame = new Producer_commitConsumerOffsetsFrame();
    frame._2 = offsets;
    frame._syn0 = offsetsProvided;
    frame._3 = groupId;
    frame._syn1 = groupIdProvided;
    frame.state = state;
    
    strand.frames[strand.resumeIndex++] = frame;
    return result;
		
    } catch (org.belmezo.jvm.values.ErrorValue error) {
        org.belmezo.jvm.observability.ObserveUtils.reportError(strand, error);
        throw error;
    }
    } catch (Throwable e) {
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw e;
    }
    }
		public Object flushRecords(org.belmezo.jvm.scheduling.Strand strand){
    try {
    try {
    strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
    if(strand.cancel){ 
        throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
    } 
    int state = 0;
    if (strand.resumeIndex > 0) {
        Producer_flushRecordsFrame frame = (Producer_flushRecordsFrame)strand.frames[--strand.resumeIndex];
        state = frame.state;
    }

	Object result = null;
    switch(state) { 
        case 0: 
            // Like close, flushRecords takes no arguments, so the frame it saves holds only the
            // state.
            org.belmezo.jvm.observability.ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "flushRecords");
        case 2:
            state = 2;
            if(strand.isBlockedOnExtern()){
                result = strand.returnValue;
                strand.blockedOnExtern = false;
            } else { 
                result = org.belmezo.messaging.kafka.nativeimpl.producer.FlushRecords.flushRecords(strand, this);
            }
            if(strand.isYielded()){
                break;
            } else {
                org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                return result;
            }
        case 1:
            org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
            return result;
        default:
            break;
    }
    
    Producer_flushRecordsFrame frame = new Producer_flushRecordsFrame();
    frame.state = state;
    
    strand.frames[strand.resumeIndex++] = frame;
    return result;
		
    } catch (org.belmezo.jvm.values.ErrorValue error) {
        org.belmezo.jvm.observability.ObserveUtils.reportError(strand, error);
        throw error;
    }
    } catch (Throwable e) {
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw e;
    }
    }
		public Object getTopicPartitions(org.belmezo.jvm.scheduling.Strand strand, String topic, boolean topicProvided){
    try {
    try {
    strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
    if(strand.cancel){ 
        throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
    } 
    int state = 0;
    if (strand.resumeIndex > 0) {
        Producer_getTopicPartitionsFrame frame = (Producer_getTopicPartitionsFrame)strand.frames[--strand.resumeIndex];
        topic = frame._2;
        topicProvided = frame._syn0;
        state = frame.state;
    }

	Object result = null;
    switch(state) { 
        case 0: 
            org.belmezo.jvm.observability.ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "getTopicPartitions");
        case 2:
            state = 2;
            if(strand.isBlockedOnExtern()){
                result = strand.returnValue;
                strand.blockedOnExtern = false;
            } else { 
                // topicProvided is not forwarded; the native call receives the topic string as
                // given.
                result = org.belmezo.messaging.kafka.nativeimpl.producer.GetTopicPartitions.getTopicPartitions(strand, this, topic);
            }
            if(strand.isYielded()){
                break;
            } else {
                org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                return result;
            }
        case 1:
            org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
            return result;
        default:
            break;
    }
    
    Producer_getTopicPartitionsFrame frame = new Producer_getTopicPartitionsFrame();
    frame._2 = topic;
    frame._syn0 = topicProvided;
    frame.state = state;
    
    strand.frames[strand.resumeIndex++] = frame;
    return result;
		
    } catch (org.belmezo.jvm.values.ErrorValue error) {
        org.belmezo.jvm.observability.ObserveUtils.reportError(strand, error);
        throw error;
    }
    } catch (Throwable e) {
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw e;
    }
    }
		public Object send(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.ArrayValue records, boolean recordsProvided, String topic, boolean topicProvided, Object key, boolean keyProvided, Object partition, boolean partitionProvided, Object timestamp, boolean timestampProvided){
    try {
    try {
    strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
    if(strand.cancel){ 
        throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
    } 
    // Locals for the defaulted optional arguments; they go into the frame as well, so a resume
    // sees the values they held at the yield.
    Object defaultKey = null;
    Object nullKey = null;
    Object defaultPartition = null;
    Object nullPartition = null;
    Object defaultTimestamp = null;
    Object nullTimestamp = null;
    int state = 0;
    if (strand.resumeIndex > 0) {
        // Slots _2 to _12 follow the order records, topic, key, defaultKey, nullKey, partition,
        // defaultPartition, nullPartition, timestamp, defaultTimestamp, nullTimestamp, and _syn0
        // to _syn4 hold the five provided flags in the same argument order.
        Producer_sendFrame frame = (Producer_sendFrame)strand.frames[--strand.resumeIndex];
        records = frame._2;
        recordsProvided = frame._syn0;
        topic = frame._3;
        topicProvided = frame._syn1;
        key = frame._4;
        keyProvided = frame._syn2;
        partition = frame._7;
        partitionProvided = frame._syn3;
        timestamp = frame._10;
        timestampProvided = frame._syn4;
        defaultKey = frame._5;
        nullKey = frame._6;
        defaultPartition = frame._8;
        nullPartition = frame._9;
        defaultTimestamp = frame._11;
        nullTimestamp = frame._12;
        state = frame.state;
    }

	Object result = null;
    // Each "provided" flag is inverted; when it is then set, the argument was omitted and defaults to nil
    switch(state) { 
        // A fresh call passes through every case by fall-through, so all three defaults are
        // applied before the native send runs.
        case 0:
            org.belmezo.jvm.observability.ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "send");
            // Example: a caller passing keyProvided false gets true after the inversion, so key
            // becomes nil; a caller passing true gets false and keeps its own key.
            keyProvided = !keyProvided;
            if(keyProvided) {
                nullKey = null;
                defaultKey = nullKey;
                key = defaultKey;
            } 
        case 1:    
        case 2:    
            // Partition and timestamp follow the same rule as key: inverted flag true means the
            // caller omitted the value and it is replaced by nil.
            partitionProvided = !partitionProvided;
        case 3:
            if(partitionProvided) {
                nullPartition = null;
                defaultPartition = nullPartition;
                partition = defaultPartition;
            } 
        case 4:
        case 5:
            timestampProvided = !timestampProvided;
        case 6:
            if(timestampProvided) {
                nullTimestamp = null;
                defaultTimestamp = nullTimestamp;
                timestamp = defaultTimestamp;
            } 
        case 7:
        case 8:
        case 9:
        case 10:
            // Only state 10 is ever saved in this method, so a resume skips all the defaulting
            // above and reuses the key, partition and timestamp restored from the frame rather
            // than inverting the flags a second time.
            state = 10;
            if(strand.isBlockedOnExtern()){
                result = strand.returnValue;
                strand.blockedOnExtern = false;
            } else { 
                // records and topic reach the native send unchanged; key, partition and timestamp
                // are either the caller's values or nil.
                result = org.belmezo.messaging.kafka.nativeimpl.producer.Send.send(strand, this, records, topic, key, partition, timestamp);
            }
            if(strand.isYielded()){
                break;
            } else {
                org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                return result;
            }
        case 11:
            org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
            return result;
        default:
            break;
    }
    
    // Every argument, flag and default local is saved, even though a resume at state 10 reads only
    // the arguments.
    Producer_sendFrame frame = new Producer_sendFrame();
    frame._2 = records;
    frame._syn0 = recordsProvided;
    frame._3 = topic;
    frame._syn1 = topicProvided;
    frame._4 = key;
    frame._syn2 = keyProvided;
    frame._7 = partition;
    frame._syn3 = partitionProvided;
    frame._10 = timestamp;
    frame._syn4 = timestampProvided;
    frame._5 = defaultKey;
    frame._6 = nullKey;
    frame._8 = defaultPartition;
    frame._9 = nullPartition;
    frame._11 = defaultTimestamp;
    frame._12 = nullTimestamp;
    frame.state = state;
    
    strand.frames[strand.resumeIndex++] = frame;
    return result;
		
    } catch (org.belmezo.jvm.values.ErrorValue error) {
        org.belmezo.jvm.observability.ObserveUtils.reportError(strand, error);
        throw error;
    }
    } catch (Throwable e) {
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw e;
    }
    }
		/**
		 * Initializer run on a strand: resets producerConfig to nil, stores a fresh uuid in
		 * connectorId, stores config in producerConfig, then calls init by name and throws the
		 * error if init returned one.
		 */
		public void __init(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.MapValue config, boolean configProvided){
    strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
    if(strand.cancel){ 
        throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
    } 
    // Every local is saved in the frame on a yield; configArg, configValue and configMap all end
    // up referring to the same config map.
    Object initialConfig = null;
    Object nullConfig = null;
    org.belmezo.jvm.values.ObjectValue configTarget = null;
    String configField = null;
    String connectorUuid = null;
    org.belmezo.jvm.values.ObjectValue idTarget = null;
    String idField = null;
    Object configValue = null;
    org.belmezo.jvm.values.MapValue configArg = null;
    org.belmezo.jvm.values.ObjectValue configTarget2 = null;
    String configField2 = null;
    Object initResult = null;
    org.belmezo.jvm.values.ObjectValue initReceiver = null;
    org.belmezo.jvm.values.MapValue configMap = null;
    Object initReturn = null;
    boolean hasError = false;
    Object unusedSlot1 = null;
    ErrorValue error = null;
    Object unusedSlot2 = null;
    Object unusedSlot3 = null;
    int state = 0;
    if (strand.resumeIndex > 0) {
        // Restores the config argument, its flag and all locals, slots _3 to _22 in declaration
        // order, so execution continues at the saved state with the values it had.
        Producer___initFrame frame = (Producer___initFrame)strand.frames[--strand.resumeIndex];
        config = frame._2;
        configProvided = frame._syn0;
        initialConfig = frame._3;
        nullConfig = frame._4;
        configTarget = frame._5;
        configField = frame._6;
        connectorUuid = frame._7;
        idTarget = frame._8;
        idField = frame._9;
        configValue = frame._10;
        configArg = frame._11;
        configTarget2 = frame._12;
        configField2 = frame._13;
        initResult = frame._14;
        initReceiver = frame._15;
        configMap = frame._16;
        initReturn = frame._17;
        hasError = frame._18;
        unusedSlot1 = frame._19;
        error = frame._20;
        unusedSlot2 = frame._21;
        unusedSlot3 = frame._22;
        state = frame.state;
    }

    switch(state) { 
        case 0: 
            // producerConfig is reset to nil before anything can yield, so it has a defined value
            // even if the uuid call yields before config is stored.
            nullConfig = null;
            initialConfig = nullConfig;
            configTarget = this;
            configField = "producerConfig";
            // The write goes through set, so checkFieldUpdate sees it like any other field update.
            configTarget.set(configField, initialConfig);
        case 1:
            // State 1 is saved if system.uuid yields; a resume re-enters here and calls
            // system.uuid again, skipping the nil reset above.
            state = 1;
            connectorUuid = system.uuid(strand);
            if(strand.isYielded()){
                break;
            }    
            idTarget = this;
            idField = "connectorId";
            // connectorId is written before producerConfig receives config and before init runs.
            idTarget.set(idField, connectorUuid);
            configArg = config;
            configValue = configArg;
            configTarget2 = this;
            configField2 = "producerConfig";
            configTarget2.set(configField2, configValue);
            initReceiver = this;
            configMap = config;
        case 2:
        case 3:
            // State 3 is saved if init yields, so a resume rebuilds the argument array from the
            // restored configMap and initReceiver and calls init again.
            state = 3;
            Object[] initArgs = new Object[2];
            initArgs[0] = configMap;
            // configProvided is not consulted: init is always told its config was provided.
            initArgs[1] = true;
            // init is reached through call's name dispatch, so the array must follow the order the
            // init case in call casts: the map first, then the Boolean flag.
            initReturn = initReceiver.call(strand, "init", initArgs);
            if(strand.isYielded()){
                break;
            }
            initResult = initReturn;
            // hasError is true when init's result has the error type; for example a native init
            // returning an ErrorValue makes __init throw it, while any other result, nil included,
            // lets __init return normally.
            hasError = org.belmezo.jvm.TypeChecker.checkIsType(initResult,org.belmezo.jvm.types.BTypes.typeError);
        case 4:
        case 5:
            if(hasError){
                error = (ErrorValue) initResult;
                throw error;
            }
            return;
        case 6:
        case 7:
            throw error;
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
            return;
        default:
            break;
    }
    
    // The frame is saved only after a break from case 1 or case 3, so its state is 1 or 3.
    Producer___initFrame frame = new Producer___initFrame();
    frame._2 = config;
    frame._syn0 = configProvided;
    frame._3 = initialConfig;
    frame._4 = nullConfig;
    frame._5 = configTarget;
    frame._6 = configField;
    frame._7 = connectorUuid;
    frame._8 = idTarget;
    frame._9 = idField;
    frame._10 = configValue;
    frame._11 = configArg;
    frame._12 = configTarget2;
    frame._13 = configField2;
    frame._14 = initResult;
    frame._15 = initReceiver;
    frame._16 = configMap;
    frame._17 = initReturn;
    frame._18 = hasError;
    frame._19 = unusedSlot1;
    frame._20 = error;
    frame._21 = unusedSlot2;
    frame._22 = unusedSlot3;
    frame.state = state;
    
    strand.frames[strand.resumeIndex++] = frame;
    return;
		
    }
	

    /**
     * The object type goes to the superclass; both fields stay null until __init sets them.
     */
    public $value$Producer(org.belmezo.jvm.types.BObjectType type) {
        super(type);
    }

    /**
     * Unboxes args by position for each method, so args must follow the parameter order with a
     * Boolean after each optional argument; the __init case discards nothing but returns null
     * since __init is void.
     */
    @Override
    public Object call(org.belmezo.jvm.scheduling.Strand strand, String methodName, Object[] args) {
        switch (methodName) {
        case "__init":
            this.__init(strand, (org.belmezo.jvm.values.MapValue) args[0], (Boolean) args[1]);
            return null;
        case "init":
            return this.init(strand, (org.belmezo.jvm.values.MapValue) args[0], (Boolean) args[1]);
        case "close":
            return this.close(strand);
        case "commitConsumer":
            return this.commitConsumer(strand, (org.belmezo.jvm.values.ObjectValue) args[0], (Boolean) args[1]);
        case "commitConsumerOffsets":
            return this.commitConsumerOffsets(strand, (org.belmezo.jvm.values.ArrayValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
        case "flushRecords":
            return this.flushRecords(strand);
        case "getTopicPartitions":
            return this.getTopicPartitions(strand, (String) args[0], (Boolean) args[1]);
        case "send":
            return this.send(strand, (org.belmezo.jvm.values.ArrayValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], (Object) args[4], (Boolean) args[5], (Object) args[6], (Boolean) args[7], (Object) args[8], (Boolean) args[9]);

        default:
        // Any name not listed, including a field name, fails with a runtime exception rather than
        // returning null.
        throw new org.belmezo.jvm.util.exceptions.BLangRuntimeException("No such field or method: "
                + methodName);
        }
    }

    /**
     * Only the two fields are readable by name; any other name throws.
     */
    public Object get(String name) {
        switch (name) {

        case "producerConfig":
            return this.producerConfig;
        case "connectorId":
            return this.connectorId;

        default:
        throw new org.belmezo.jvm.util.exceptions.BLangRuntimeException("No such field or method: "
                + name);
        }
    }
    @Override
    public void set(String name, Object value) {
	// checkFieldUpdate runs before the name is matched, so it also sees names that the switch
	// below then rejects.
	this.checkFieldUpdate(name, value);
        switch (name) {

        case "producerConfig":
             this.producerConfig = (Object)value;
            return;
        case "connectorId":
             // The value is cast to String, so a non-string value fails here with a
             // ClassCastException.
             this.connectorId = (String)value;
            return;

        default:
        throw new org.belmezo.jvm.util.exceptions.BLangRuntimeException("No such field or method: "
                + name);
        }
    }
    
}
