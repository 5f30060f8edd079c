package ballerina.lang_table;

public class $anonType$5__init_Frame {
}
