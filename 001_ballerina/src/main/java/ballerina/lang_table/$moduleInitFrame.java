package ballerina.lang_table;

public class $moduleInitFrame {
}
