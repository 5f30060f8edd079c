package org.belmezo.jvm.types;

/**
 * The organization, name and version of a module.
 */
public class BPackage {

    public final String org;
    public final String name;
    public final String version;

    public BPackage(String org, String name, String version) {
        this.org = org;
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        // Builds org/name and adds :version only when version is non-empty; for example org x,
        // name y and version 1.0 give x/y:1.0.
        return org + "/" + name + (version.isEmpty() ? "" : ":" + version);
    }
}
