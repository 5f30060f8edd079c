package ballerina.lang_table;

public class $anonType$11__init_Frame {
}
