package ballerina.kafka;

public class $moduleInitFrame {
}
