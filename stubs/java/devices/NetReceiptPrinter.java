// Stand-in for a network receipt printer (a device): it listens on this machine's port 9100,
// keeps every byte it receives and answers the status query DLE EOT 2 (16 4 2) with one status
// byte, 18 (ready) unless status is set to another; a status below 0 makes it hang up instead of
// answering. close() stops it; a new one starts it again.
package devices;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetReceiptPrinter implements Closeable {
    public static final int PORT = 9100;

    public volatile int status = 18;
    private final ServerSocket server = new ServerSocket();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public NetReceiptPrinter() throws IOException {
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        startDaemon(() -> {
            try {
                while (true) {
                    Socket client = server.accept();
                    clients.add(client);
                    startDaemon(() -> serve(client));
                }
            } catch (IOException closed) {
                // close() ends the accept loop.
            }
        });
    }

    private static void startDaemon(Runnable task) {
        Thread thread = new Thread(task, "receipt-printer");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            int before2 = -1;
            int before1 = -1;
            for (int b = in.read(); b >= 0; b = in.read()) {
                synchronized (received) {
                    received.write(b);
                }
                if (before2 == 16 && before1 == 4 && b == 2) {
                    if (status < 0) {
                        return;
                    }
                    socket.getOutputStream().write(status);
                    socket.getOutputStream().flush();
                }
                before2 = before1;
                before1 = b;
            }
        } catch (IOException closed) {
            // The app or close() closed the connection.
        }
    }

    /** Every byte received so far, over all connections. */
    public byte[] received() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket client : clients) {
            client.close();
        }
    }
}
