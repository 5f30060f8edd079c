/*
 * Registers the openshift module's two record types and a value creator that builds records of
 * them. The init method has to run before any lookup, since it fills the static type fields that
 * createRecordValue reads. Each record is made and then passed through its own $init on a new
 * strand; an unknown record name, and every object name, raise a BLangRuntimeException.
 */
package ballerina.openshift;

import java.util.Map;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * The types of the openshift module and the creator of its records. No file names the records'
 * fields, so both are open records of anydata fields.
 */
public class ___init extends ValueCreator {

    /**
     * Null until the init method runs; createRecordValue reads it each time it builds a record.
     */
    public static BType $type$RouteConfiguration;

    /**
     * Assigned in the init method together with the other type field.
     */
    public static BType $type$RouteDomainConfig;

    @Override
    public MapValue createRecordValue(String recordName) {
        switch (recordName) {
            case "RouteConfiguration": {
                $value$RouteConfiguration recordValue = new $value$RouteConfiguration($type$RouteConfiguration);
                // Runs the record's own $init on a fresh strand before the record is handed out.
                $value$RouteConfiguration.$init(new Strand(null), recordValue);
                return recordValue;
            }
            case "RouteDomainConfig": {
                $value$RouteDomainConfig recordValue = new $value$RouteDomainConfig($type$RouteDomainConfig);
                $value$RouteDomainConfig.$init(new Strand(null), recordValue);
                return recordValue;
            }
            default:
                break;
        }
        // Reached through the default branch's break, so any name other than the two cases ends
        // here.
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    @Override
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parent,
            Map<String, Object> properties, Object[] paramValues) {
        // No object name is accepted, so every call fails.
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    /**
     * Makes the record types, then registers the value creator, so no record is built from a
     * missing type.
     */
    public static Object ballerina_openshift__init_(Strand strand) {
        $type$RouteConfiguration = openRecord("RouteConfiguration");
        $type$RouteDomainConfig = openRecord("RouteDomainConfig");
        // Registered under ballerina/openshift with an empty version, the same key the test passes
        // to getValueCreator.
        ValueCreator.addValueCreator("ballerina", "openshift", "", new ___init());
        return null;
    }

    private static BRecordType openRecord(String name) {
        BRecordType recordType = new BRecordType(name, new BPackage("ballerina", "openshift", ""), 0, false, 0);
        // An anydata rest field type lets the record take any field name with an anydata value.
        recordType.restFieldType = BTypes.typeAnydata;
        return recordType;
    }
}
