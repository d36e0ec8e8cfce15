// Stand-in for the receipt printer's SDK (net.posprinter), written from its callers.
package net.posprinter.posprinterface;

import java.util.List;

/** Gives the byte arrays to send, built on the SDK's worker thread just before sending. */
public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}
