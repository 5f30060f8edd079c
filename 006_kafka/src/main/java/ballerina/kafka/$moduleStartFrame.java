package ballerina.kafka;

public class $moduleStartFrame {
}
