package ballerina.lang_table;

public class $anonType$9__init_Frame {
}
