/*
 * Initializes a tuple-type map with typeName set to "tuple" and restType set to nil. The string is
 * first checked against a finite type whose value space holds only "tuple". A caller constructs
 * the map with its type and then runs $init on a strand. The static initializer restores its
 * locals from the strand's frame stack when resumeIndex is above zero. For any state other than 0
 * to 5, it pushes them back there.
 */
package ballerina.bir;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$BTupleType extends MapValueImpl implements org.belmezo.jvm.values.MapValue {
  public static void BTupleType__init_(org.belmezo.jvm.scheduling.Strand strand, MapValue self) {
    Object pendingException = null;
    org.belmezo.jvm.values.ChannelDetails[] channels = new org.belmezo.jvm.values.ChannelDetails[0];
    // An empty channel list is registered, and a cancelled strand throws before either field is
    // stored.
    strand.updateChannelDetails(channels);
    if (strand.cancel)
        throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
 int state = 0;
 Object object;
 String text;
 MapValue map;
 String text1;
 Object object1;
 Object object2;
 MapValue map1;
 String text2;
 Object object3;
 object = null;
 text = null;
 map = null;
 text1 = null;
 object1 = null;
 object2 = null;
 map1 = null;
 text2 = null;
 object3 = null;
 // A suspended strand resumes from its saved frame
 if (strand.resumeIndex > 0) {
  // The pre-decrement takes the most recent frame, which must be a BTupleType__init_Frame for the
  // cast to hold.
  BTupleType__init_Frame frame = (BTupleType__init_Frame)strand.frames[--strand.resumeIndex];
  self = frame.$_self;
  object = frame._2;
  text = frame._3;
  map = frame._4;
  text1 = frame._5;
  object1 = frame._6;
  object2 = frame._7;
  map1 = frame._8;
  text2 = frame._9;
  object3 = frame._10;
  state = frame.state;
 }
 for(;;) {
  switch(state){
   case 0:
String typeName = "tuple";
Set<Object> valueSpace = new LinkedHashSet<>();
valueSpace.add("tuple");
// The cast admits only "tuple", the single member of the finite type's value space.
Object typeNameValue = TypeChecker.checkCast(typeName, new BFiniteType("$anonType$117", valueSpace, 6));
MapUtils.handleMapStore(self, "typeName", typeNameValue);
// restType is stored as nil right after typeName, both before state 0 falls through to the return.
MapUtils.handleMapStore(self, "restType", null);
  // State 0 falls through here, returning once both fields are stored.
  case 1:
return;
  case 2:
  case 3:
break;
  case 4:
break;
  case 5:
break;
  default: {
   // Save the locals so the strand can resume this call later
   BTupleType__init_Frame frame = new BTupleType__init_Frame();
   frame._1 = pendingException;
   frame.$_self = self;
   frame._2 = object;
   frame._3 = text;
   frame._4 = map;
   frame._5 = text1;
   frame._6 = object1;
   frame._7 = object2;
   frame._8 = map1;
   frame._9 = text2;
   frame._10 = object3;
   frame.state = state;
   strand.frames[strand.resumeIndex++] = frame;
   return;
  }
 }break;
 }
  }
  public $value$BTupleType(org.belmezo.jvm.types.BType type) {
    // Construction sets only the type; typeName and restType come from $init.
    super(type);
  }

 public static void $init(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.MapValue self) {
  BTupleType__init_(strand, self);
 }
}
