// Stand-in for the receipt printer's SDK (net.posprinter), written from its callers.
package net.posprinter.posprinterface;

/**
 * The printer service's binder. Each call is queued on one worker thread, in call order, and its
 * TaskCallback is posted to the main thread.
 */
public interface IMyBinder {
    void ConnectNetPort(String ip, int port, TaskCallback callback);

    void ConnectBtPort(String mac, TaskCallback callback);

    void DisconnectCurrentPort(TaskCallback callback);

    void WriteSendData(TaskCallback callback, ProcessData processData);

    /** Reads one reply of at most n bytes into an n-byte buffer and keeps it in ReadBuffer(). */
    void Acceptdatafromprinter(TaskCallback callback, int n);

    ReplyBuffer ReadBuffer();
}
