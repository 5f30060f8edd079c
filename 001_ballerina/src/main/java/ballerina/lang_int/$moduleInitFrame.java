package ballerina.lang_int;

public class $moduleInitFrame {
}
