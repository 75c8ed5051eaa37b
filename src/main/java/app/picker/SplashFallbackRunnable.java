/*
 * When run, moves the held splash activity on through FirstSplashActivity.proceedToStart, the same
 * call made by SplashDelayRunnable and SplashLaunchRunnable.
 */
package app.picker;

import revel.app.pipcamera.FirstSplashActivity;

public class SplashFallbackRunnable implements  Runnable {
    public final FirstSplashActivity activity;

    public SplashFallbackRunnable(FirstSplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        FirstSplashActivity.proceedToStart(activity);
    }
}
