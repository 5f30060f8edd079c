package ballerina.lang_array;

public class $moduleInitFrame {
}
