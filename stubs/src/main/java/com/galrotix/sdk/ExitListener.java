// Stand-in for the galrotix ad SDK (an ad service, not served): the exit prompt's answers.
package com.galrotix.sdk;

public interface ExitListener {
    void onExit();

    void onNo();
}
