package ballerina.lang_table;

public class $anonType$1__init_Frame {
}
