package ballerina.lang_table;

public class $anonType$3__init_Frame {
}
