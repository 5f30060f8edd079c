package ballerina.lang_object;

public class $moduleInitFrame {
}
