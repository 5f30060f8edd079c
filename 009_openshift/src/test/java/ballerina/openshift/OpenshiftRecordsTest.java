/*
 * Runs the module init directly on a new strand, fetches the registered creator and checks that
 * each record comes back as its own value class, with a type named after it and no fields.
 */
package ballerina.openshift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

/**
 * The module's records, made by its value creator after the module init.
 */
class OpenshiftRecordsTest {

    @Test
    void recordsAreCreatedWithoutDefaults() {
        // This call is what registers the creator fetched on the next line, so it has to come
        // first.
        ___init.ballerina_openshift__init_(new Strand(null));
        ValueCreator creator = ValueCreator.getValueCreator("ballerina", "openshift", "");
        MapValue route = creator.createRecordValue("RouteConfiguration");
        assertInstanceOf($value$RouteConfiguration.class, route);
        assertEquals("RouteConfiguration", route.getType().getName());
        // Empty shows that $init added no field.
        assertTrue(route.isEmpty());
        MapValue domain = creator.createRecordValue("RouteDomainConfig");
        assertInstanceOf($value$RouteDomainConfig.class, domain);
        assertEquals("RouteDomainConfig", domain.getType().getName());
        assertTrue(domain.isEmpty());
    }
}
