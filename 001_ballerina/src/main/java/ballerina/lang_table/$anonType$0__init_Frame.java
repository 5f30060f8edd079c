package ballerina.lang_table;

public class $anonType$0__init_Frame {
}
