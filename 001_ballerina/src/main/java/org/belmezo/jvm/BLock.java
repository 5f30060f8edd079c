package org.belmezo.jvm;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock that guards a module variable or an object field.
 */
public class BLock extends ReentrantLock {
}
