package ballerina.nats;

/**
 * Running this thread only calls ___init.$moduleStop(), with no arguments.
 */
class ___init$SignalListener extends Thread {

    public ___init$SignalListener() {}

    @Override
    public void run() {
        ___init.$moduleStop();
    }

}
