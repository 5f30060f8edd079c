/*
 * Builds the starting contents of a record-type map: it stores a fixed "record" type name, a
 * freshly initialized module ID and name, and an empty open array of fields. A caller constructs
 * the map with its type and then calls $init on a strand. The static initializer restores its
 * locals from the strand's frame stack when resumeIndex is above zero. For any state other than 0
 * to 5, it pushes its locals back onto that stack.
 */
package ballerina.bir;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$BRecordType extends MapValueImpl implements org.belmezo.jvm.values.MapValue {
  public static void BRecordType__init_(org.belmezo.jvm.scheduling.Strand strand, MapValue self) {
    Object pendingException = null;
    org.belmezo.jvm.values.ChannelDetails[] channels = new org.belmezo.jvm.values.ChannelDetails[0];
    // An empty channel list is registered before any work, and a strand already marked cancelled
    // then fails at once with a cancelled-future error, leaving self untouched.
    strand.updateChannelDetails(channels);
    if (strand.cancel)
        throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
 // State 0 is a fresh run; the locals below exist only so a suspended call has something to save
 // and restore, and state 0 never reads them.
 int state = 0;
 Object object;
 String text;
 MapValue map;
 String text1;
 MapValue map1;
 MapValue map2;
 String text2;
 MapValue map3;
 MapValue map4;
 String text3;
 ArrayValue array;
 long count;
 MapValue map5;
 String text4;
 Object object1;
 object = null;
 text = null;
 map = null;
 text1 = null;
 map1 = null;
 map2 = null;
 text2 = null;
 map3 = null;
 map4 = null;
 text3 = null;
 array = null;
 count = 0;
 map5 = null;
 text4 = null;
 object1 = null;
 // A suspended strand resumes from its saved frame
 if (strand.resumeIndex > 0) {
  // resumeIndex is decremented before the read, so it pops the latest frame, and that frame must
  // be of this exact class or the cast fails.
  BRecordType__init_Frame frame = (BRecordType__init_Frame)strand.frames[--strand.resumeIndex];
  self = frame.$_self;
  object = frame._2;
  text = frame._3;
  map = frame._4;
  text1 = frame._5;
  map1 = frame._6;
  map2 = frame._7;
  text2 = frame._8;
  map3 = frame._9;
  map4 = frame._10;
  text3 = frame._11;
  array = frame._12;
  count = frame._13;
  map5 = frame._14;
  text4 = frame._15;
  object1 = frame._16;
  state = frame.state;
 }
 for(;;) {
  switch(state){
   case 0:
String typeName = "record";
Set<Object> valueSpace = new LinkedHashSet<>();
valueSpace.add("record");
// The finite type's value space holds only the string "record", so the cast admits just that
// literal as typeName.
Object typeNameValue = TypeChecker.checkCast(typeName, new BFiniteType("$anonType$109", valueSpace, 6));
MapUtils.handleMapStore(self, "typeName", typeNameValue);
$value$ModuleID moduleId = new $value$ModuleID(___init.$type$ModuleID);
// Each nested value is initialized on the same strand before it is stored, so self is handed an
// already initialized module ID and name.
$value$ModuleID.$init(strand, moduleId);
MapUtils.handleMapStore(self, "moduleId", moduleId);
$value$Name name = new $value$Name(___init.$type$Name);
$value$Name.$init(strand, name);
MapUtils.handleMapStore(self, "name", name);
        long fieldsLength = -1;
        BType[] memberTypes = new BType[2];
        memberTypes[0] = ___init.$type$BRecordField;
        memberTypes[1] = BTypes.typeNull;
        // Each slot of fields may hold a record field or nil (typeNull).
        BUnionType fieldType = new BUnionType(memberTypes, 7);
        // a size of -1 makes the array open
        BArrayType fieldsType = new BArrayType(fieldType, -1);
// fieldsLength is passed as -1 rather than an element count.
ArrayValue fields = new ArrayValue(fieldsType, fieldsLength);
MapUtils.handleMapStore(self, "fields", fields);
  // State 0 falls through here, so a fresh run returns straight after the last store.
  case 1:
return;
  case 2:
  // States 2 to 5 only leave the switch; the break after it then ends the loop and the method
  // returns with no further work.
  case 3:
break;
  case 4:
break;
  case 5:
break;
  default: {
   // Save the locals so the strand can resume this call later
   BRecordType__init_Frame frame = new BRecordType__init_Frame();
   frame._1 = pendingException;
   frame.$_self = self;
   frame._2 = object;
   frame._3 = text;
   frame._4 = map;
   frame._5 = text1;
   frame._6 = map1;
   frame._7 = map2;
   frame._8 = text2;
   frame._9 = map3;
   frame._10 = map4;
   frame._11 = text3;
   frame._12 = array;
   frame._13 = count;
   frame._14 = map5;
   frame._15 = text4;
   frame._16 = object1;
   frame.state = state;
   strand.frames[strand.resumeIndex++] = frame;
   return;
  }
 }break;
 }
  }
  public $value$BRecordType(org.belmezo.jvm.types.BType type) {
    // Only hands the type to MapValueImpl; the fields are filled in by $init.
    super(type);
  }

 public static void $init(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.MapValue self) {
  BRecordType__init_(strand, self);
 }
}
