package ballerina.lang_table;

public class $anonType$4__init_Frame {
}
