package ballerina.prometheus;

/**
 * The shutdown hook that main installs: running it stops the module with ___init.$moduleStop().
 */
class ___init$SignalListener extends Thread {

    @Override
    public void run() {
        ___init.$moduleStop();
    }
}
