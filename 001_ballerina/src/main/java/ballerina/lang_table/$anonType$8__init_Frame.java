package ballerina.lang_table;

public class $anonType$8__init_Frame {
}
