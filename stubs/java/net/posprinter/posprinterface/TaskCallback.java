// Stand-in for the receipt printer's SDK (net.posprinter), written from its callers.
package net.posprinter.posprinterface;

/** The result of one port task, called on the main thread. */
public interface TaskCallback {
    void OnSucceed();

    void OnFailed();
}
