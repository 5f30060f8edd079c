package ballerina.lang_table;

public class $anonType$12__init_Frame {
}
