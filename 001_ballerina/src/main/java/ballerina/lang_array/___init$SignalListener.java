package ballerina.lang_array;

/**
 * The shutdown hook that main installs: running it stops the module with ___init.$moduleStop().
 */
class ___init$SignalListener extends Thread {

    public ___init$SignalListener() {}

    @Override
    public void run() {
        ___init.$moduleStop();
    }

}
