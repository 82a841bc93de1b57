/*
 * Runnable that ends the whole process with exit status zero.
 */
package com.zenbevio.kg;

final class ExitRunnable implements Runnable {
    ExitRunnable() {
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
