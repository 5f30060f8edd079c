package ballerina.lang_object;

public class $moduleStartFrame {
}
