package ballerina.lang_table;

public class $anonType$6__init_Frame {
}
