package org.belmezo.model.types;

/**
 * The kinds of types that a native function's parameters and results have.
 */
public enum TypeKind {
    ANY, ANYDATA, ARRAY, BOOLEAN, ERROR, FLOAT, FUNCTION, INT, JSON, MAP, NIL, OBJECT, RECORD, SERVICE, STREAM,
    STRING, TABLE, TYPEDESC, UNION, VOID, XML
}
