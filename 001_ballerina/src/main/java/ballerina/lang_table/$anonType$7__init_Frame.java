package ballerina.lang_table;

public class $anonType$7__init_Frame {
}
