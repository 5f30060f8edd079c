package ballerina.lang_xml;

public class $anonType$8__init_Frame {
}
