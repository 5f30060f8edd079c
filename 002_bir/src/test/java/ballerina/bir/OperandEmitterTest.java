/*
 * emit() builds a VariableDcl through RecordDefaultsTest.make, sets its name, wraps it in an open
 * map under the key variableDcl, then calls __init and emitOp on a new emitter while capturing
 * standard output. The test compares the captured text for two names.
 */
package ballerina.bir;

import static ballerina.bir.RecordDefaultsTest.make;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.junit.jupiter.api.Test;

/**
 * OperandEmitter.emitOp prints the operand's variable name, or %ret for %0, to standard output.
 */
class OperandEmitterTest {

    private static String emit(String varName) throws Exception {
        MapValue<String, Object> variable = make("VariableDcl");
        MapUtils.handleMapStore((MapValue) variable.get("name"), "value", varName);
        MapValue<String, Object> op = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        op.put("variableDcl", variable);
        $value$OperandEmitter emitter = new $value$OperandEmitter((BObjectType) ___init.$type$OperandEmitter);
        Strand strand = new Strand(null);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped before the calls and restored in finally, so a panic inside
        // emitOp does not leave later tests writing into this buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            emitter.call(strand, "__init", new Object[0]);
            emitter.call(strand, "emitOp", new Object[] {op, true, "\t", false});
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void printsTheReturnRegisterAsRetAndOtherVariablesByName() throws Exception {
        // Each emit() call builds a fresh emitter and buffer, so the two checks see only their own
        // text, with no newline after it.
        assertEquals("%ret", emit("%0"));
        assertEquals("%3", emit("%3"));
    }
}
