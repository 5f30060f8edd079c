package ballerina.lang_xml;

public class $anonType$0__init_Frame {
}
