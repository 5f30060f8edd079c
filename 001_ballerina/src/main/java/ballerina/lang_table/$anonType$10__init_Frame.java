package ballerina.lang_table;

public class $anonType$10__init_Frame {
}
