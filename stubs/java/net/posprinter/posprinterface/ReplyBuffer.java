// Stand-in for the receipt printer's SDK (net.posprinter), written from its callers.
package net.posprinter.posprinterface;

import java.util.LinkedList;

/** The printer's replies, oldest first; getLast() is the newest, or null when there is none. */
public class ReplyBuffer extends LinkedList<byte[]> {
    @Override
    public byte[] getLast() {
        return isEmpty() ? null : super.getLast();
    }
}
