package ballerina.lang_table;

public class $anonType$13__init_Frame {
}
