/*
 * Builds the default contents of a BIR package record. On a fresh call it stores empty typed
 * arrays for imported modules, type definitions, functions and types, plus initialized Name
 * records for the name, org and version fields, and then returns. It registers no worker channels,
 * throws a cancelled-future error on a cancelled strand, and pops a saved frame when resuming.
 * Each Name is created with $value$Name and run through its $init before being stored, so nested
 * records are already initialized.
 */
package ballerina.bir;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Record value for a BIR package; the initializer fills in the default field values.
 */
public class $value$Package extends MapValueImpl implements MapValue {

    /**
     * Every default is written into $_self with MapUtils.handleMapStore, keyed by field name. Only
     * state 0 stores anything. States 1 to 5 return without change, and any other state is saved
     * back as a frame.
     */
    public static void Package__init_( Strand _strand, MapValue $_self ) {
            ChannelDetails[] channels = new ChannelDetails[0];
            _strand.updateChannelDetails(channels);

            if (_strand.cancel){
                throw BallerinaErrors.createCancelledFutureError();
            }
            // temporaries carried in the frame across suspension
            ArrayValue array1 = null;
            long length1 = 0L;
            MapValue map1 = null;
            String key1 = null;
            ArrayValue array2 = null;
            long length2 = 0L;
            MapValue map2 = null;
            String key2 = null;
            ArrayValue array3 = null;
            long length3 = 0L;
            MapValue map3 = null;
            String key3 = null;
            MapValue map4 = null;
            MapValue map5 = null;
            String key4 = null;
            MapValue map6 = null;
            MapValue map7 = null;
            String key5 = null;
            ArrayValue array4 = null;
            long length4 = 0L;
            MapValue map8 = null;
            String key6 = null;
            MapValue map9 = null;
            MapValue map10 = null;
            String key7 = null;
            Object pending = null;
            int state = 0;
            // All temporaries and the state are restored from the popped frame, so pushing a new
            // frame back in the default case keeps the same values.
            if (_strand.resumeIndex > 0) {
                Package__init_Frame _frame = ((Package__init_Frame)_strand.frames[--_strand.resumeIndex]);
                $_self = _frame.$_self;
                array1 = _frame._2;
                length1 = _frame._3;
                map1 = _frame._4;
                key1 = _frame._5;
                array2 = _frame._6;
                length2 = _frame._7;
                map2 = _frame._8;
                key2 = _frame._9;
                array3 = _frame._10;
                length3 = _frame._11;
                map3 = _frame._12;
                key3 = _frame._13;
                map4 = _frame._14;
                map5 = _frame._15;
                key4 = _frame._16;
                map6 = _frame._17;
                map7 = _frame._18;
                key5 = _frame._19;
                array4 = _frame._20;
                length4 = _frame._21;
                map8 = _frame._22;
                key6 = _frame._23;
                map9 = _frame._24;
                map10 = _frame._25;
                key7 = _frame._26;
                pending = _frame._27;
                state = _frame.state;
            }

            Object _result = null;

            switch (state) {
                case 0:
                    // The importModules array takes its element type from
                    // ___init.$type$ImportModule. The same -1 length argument is used for every
                    // array this method stores.
                    MapUtils.handleMapStore($_self, "importModules",
                            new ArrayValue(new BArrayType(___init.$type$ImportModule, -1), -1L));
                    long typeDefsLength = -1L;
                    // The two-element BType array is the member list of the union, so a typeDefs
                    // entry may be a TypeDef or nil.
                    BType[] typeDefTypes = new BType[2];
                    typeDefTypes[0] = ___init.$type$TypeDef;
                    typeDefTypes[1] = BTypes.typeNull;
                    MapUtils.handleMapStore($_self, "typeDefs",
                            new ArrayValue(new BArrayType(new BUnionType(typeDefTypes, 7), -1), typeDefsLength));
                    long functionsLength = -1L;
                    // functions follows the same pattern: entries may be a Function or nil.
                    BType[] functionTypes = new BType[2];
                    functionTypes[0] = ___init.$type$Function;
                    functionTypes[1] = BTypes.typeNull;
                    MapUtils.handleMapStore($_self, "functions",
                            new ArrayValue(new BArrayType(new BUnionType(functionTypes, 7), -1), functionsLength));
                    // name and org each get their own Name instance, so writing to one never
                    // changes the other. $init runs on the current strand before the store.
                    $value$Name name = new $value$Name(___init.$type$Name);
                    $value$Name.$init(_strand, name);
                    MapUtils.handleMapStore($_self, "name", name);
                    $value$Name org = new $value$Name(___init.$type$Name);
                    $value$Name.$init(_strand, org);
                    MapUtils.handleMapStore($_self, "org", org);
                    long typesLength = -1L;
                    // The types array's element type is a union of 29 members. Indices 0 to 6, 15,
                    // 16, 18, 21 and 26 are finite types, each built from one type-name string
                    // such as "int" or "json". Index 28 is nil, and the other sixteen are type
                    // records from ___init.
                    BType[] typeKinds = new BType[29];
                    // Each LinkedHashSet holds one string and becomes the value set of one
                    // BFiniteType.
                    Set<Object> intSet = new LinkedHashSet<>();
                    intSet.add("int");
                    typeKinds[0] = new BFiniteType("$anonType$99", intSet, 6);
                    Set<Object> booleanSet = new LinkedHashSet<>();
                    booleanSet.add("boolean");
                    typeKinds[1] = new BFiniteType("$anonType$102", booleanSet, 6);
                    Set<Object> anySet = new LinkedHashSet<>();
                    anySet.add("any");
                    typeKinds[2] = new BFiniteType("$anonType$95", anySet, 6);
                    Set<Object> nilSet = new LinkedHashSet<>();
                    nilSet.add("()");
                    typeKinds[3] = new BFiniteType("$anonType$98", nilSet, 6);
                    Set<Object> byteSet = new LinkedHashSet<>();
                    byteSet.add("byte");
                    typeKinds[4] = new BFiniteType("$anonType$104", byteSet, 6);
                    Set<Object> floatSet = new LinkedHashSet<>();
                    floatSet.add("float");
                    typeKinds[5] = new BFiniteType("$anonType$101", floatSet, 6);
                    Set<Object> stringSet = new LinkedHashSet<>();
                    stringSet.add("string");
                    typeKinds[6] = new BFiniteType("$anonType$103", stringSet, 6);
                    typeKinds[7] = ___init.$type$BUnionType;
                    typeKinds[8] = ___init.$type$BTupleType;
                    typeKinds[9] = ___init.$type$BInvokableType;
                    typeKinds[10] = ___init.$type$BArrayType;
                    typeKinds[11] = ___init.$type$BRecordType;
                    typeKinds[12] = ___init.$type$BObjectType;
                    typeKinds[13] = ___init.$type$BMapType;
                    typeKinds[14] = ___init.$type$BErrorType;
                    Set<Object> anydataSet = new LinkedHashSet<>();
                    anydataSet.add("anydata");
                    typeKinds[15] = new BFiniteType("$anonType$96", anydataSet, 6);
                    Set<Object> noneSet = new LinkedHashSet<>();
                    noneSet.add("none");
                    typeKinds[16] = new BFiniteType("$anonType$97", noneSet, 6);
                    typeKinds[17] = ___init.$type$BFutureType;
                    Set<Object> jsonSet = new LinkedHashSet<>();
                    jsonSet.add("json");
                    typeKinds[18] = new BFiniteType("$anonType$105", jsonSet, 6);
                    typeKinds[19] = ___init.$type$Self;
                    typeKinds[20] = ___init.$type$BTypeDesc;
                    Set<Object> xmlSet = new LinkedHashSet<>();
                    xmlSet.add("xml");
                    typeKinds[21] = new BFiniteType("$anonType$106", xmlSet, 6);
                    typeKinds[22] = ___init.$type$BServiceType;
                    typeKinds[23] = ___init.$type$BFiniteType;
                    typeKinds[24] = ___init.$type$BTableType;
                    typeKinds[25] = ___init.$type$BStreamType;
                    Set<Object> decimalSet = new LinkedHashSet<>();
                    decimalSet.add("decimal");
                    typeKinds[26] = new BFiniteType("$anonType$100", decimalSet, 6);
                    typeKinds[27] = ___init.$type$BTypeHandle;
                    // Nil is the last member, so an entry of the types list may be nil.
                    typeKinds[28] = BTypes.typeNull;
                    MapUtils.handleMapStore($_self, "types",
                            new ArrayValue(new BArrayType(new BUnionType(typeKinds, 7), -1), typesLength));
                    // versionValue is stored last. Like name and org, it is a fresh Name that has
                    // already run its own initializer.
                    $value$Name versionValue = new $value$Name(___init.$type$Name);
                    $value$Name.$init(_strand, versionValue);
                    MapUtils.handleMapStore($_self, "versionValue", versionValue);
                    // After the defaults are stored, the method leaves the switch and returns
                    // normally without pushing a frame.
                    break;
                // These states store nothing, so a resumed call in one of them leaves the record's
                // current fields as they are.
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    break;
                default:
                    // unknown state: push the frame back so the strand can resume later
                    Package__init_Frame _frame = new Package__init_Frame();
                    // _result is still null at this point, and the frame keeps it in slot _1.
                    _frame._1 = _result;
                    _frame.$_self = $_self;
                    _frame._2 = array1;
                    _frame._3 = length1;
                    _frame._4 = map1;
                    _frame._5 = key1;
                    _frame._6 = array2;
                    _frame._7 = length2;
                    _frame._8 = map2;
                    _frame._9 = key2;
                    _frame._10 = array3;
                    _frame._11 = length3;
                    _frame._12 = map3;
                    _frame._13 = key3;
                    _frame._14 = map4;
                    _frame._15 = map5;
                    _frame._16 = key4;
                    _frame._17 = map6;
                    _frame._18 = map7;
                    _frame._19 = key5;
                    _frame._20 = array4;
                    _frame._21 = length4;
                    _frame._22 = map8;
                    _frame._23 = key6;
                    _frame._24 = map9;
                    _frame._25 = map10;
                    _frame._26 = key7;
                    _frame._27 = pending;
                    _frame.state = state;
                    _strand.frames[_strand.resumeIndex++] = _frame;
                    return;
            }
    }


    /**
     * The constructor only passes the type to the superclass. The defaults above come from $init.
     */
    public $value$Package(BType type) {
        super(type);
    }

    /**
     * Entry point that delegates to Package__init_. Call it on a newly constructed record to give
     * it its default fields.
     */
    public static void $init(Strand strand, MapValue self) {
        Package__init_(strand, self);
    }
}
