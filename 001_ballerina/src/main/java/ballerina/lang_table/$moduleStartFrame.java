package ballerina.lang_table;

public class $moduleStartFrame {
}
