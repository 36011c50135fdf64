/*
 * Runs TcpSocketImpl against a real local ServerSocket to check the length framing in both
 * directions and the error reported when the peer closes. A listener pushes received bodies and
 * errors into blocking queues, so the test thread can wait for the callbacks with a timeout. The
 * peer side reads and writes through DataInputStream and DataOutputStream, whose big-endian ints
 * carry the 4-byte length.
 */
package com.yx.quote.network.tcp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.yx.quote.network.tcp.def.TcpSocketError;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The socket's framing: every packet goes out and comes in behind a 4-byte length that counts itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TcpSocketImplTest {

    @Test
    public void packetsAreFramedByALengthThatCountsItself() throws Exception {
        // Queues with poll and a timeout let the test wait for callbacks that may arrive off the
        // test thread; a capacity of 4 is enough for this exchange.
        BlockingQueue<byte[]> received = new ArrayBlockingQueue<>(4);
        BlockingQueue<String> errors = new ArrayBlockingQueue<>(4);
        TcpSocketImpl socket = new TcpSocketImpl(RuntimeEnvironment.getApplication(), false);
        socket.setOnTcpSocketListener(new TcpSocketImpl.OnTcpSocketImplListener() {
            @Override
            public void onReceived(ByteBuffer byteBuffer, long beginTime, long endTime) {
                byte[] body = new byte[byteBuffer.remaining()];
                byteBuffer.get(body);
                received.add(body);
            }

            @Override
            public void onError(TcpSocketError error, String msg, Object data) {
                errors.add(error + ":" + msg);
            }

            @Override
            public void onConntected() {
            }
        });

        // Port 0 lets the system pick a free port, and try-with-resources closes the server
        // however the test ends.
        try (ServerSocket server = new ServerSocket(0)) {
            assertTrue(socket.connect("127.0.0.1", server.getLocalPort()));
            try (Socket peer = server.accept()) {
                long deadline = System.currentTimeMillis() + 5000;
                // Even after connect returns true, the test polls isConnected for up to 5 s in 10
                // ms steps before sending.
                while (!socket.isConnected() && System.currentTimeMillis() < deadline) {
                    Thread.sleep(10);
                }
                // A 14-byte request; the peer compares its bytes as they stand, without reading
                // any meaning into them.
                byte[] request = {0, (byte) 0xfe, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0};
                assertTrue(socket.sendData(ByteBuffer.wrap(request)));

                DataInputStream in = new DataInputStream(peer.getInputStream());
                // The length prefix counts its own 4 bytes: 14 + 4 = 18.
                assertEquals(request.length + 4, in.readInt());
                byte[] sent = new byte[request.length];
                in.readFully(sent);
                assertArrayEquals(request, sent);

                // A 20-byte reply is framed as 24, and onReceived must get exactly the 20 bytes
                // with the prefix stripped.
                byte[] reply = new byte[20];
                reply[1] = (byte) 0xfd;
                reply[19] = 7;
                DataOutputStream out = new DataOutputStream(peer.getOutputStream());
                out.writeInt(reply.length + 4);
                out.write(reply);
                out.flush();

                // poll returns null if nothing arrived within 5 s, which fails the array
                // comparison.
                assertArrayEquals(reply, received.poll(5, TimeUnit.SECONDS));
                // The queue's contents serve as the failure message, so any reported error is
                // shown.
                assertTrue(errors.toString(), errors.isEmpty());
            } finally {
                // stopConnect runs in finally, so the socket is stopped even when an assertion
                // fails.
                socket.stopConnect();
            }
        }
    }

    @Test
    public void aServerCloseIsReportedAsADisconnect() throws Exception {
        BlockingQueue<TcpSocketError> errors = new ArrayBlockingQueue<>(4);
        TcpSocketImpl socket = new TcpSocketImpl(RuntimeEnvironment.getApplication(), false);
        socket.setOnTcpSocketListener(new TcpSocketImpl.OnTcpSocketImplListener() {
            @Override
            public void onReceived(ByteBuffer byteBuffer, long beginTime, long endTime) {
            }

            @Override
            public void onError(TcpSocketError error, String msg, Object data) {
                errors.add(error);
            }

            @Override
            public void onConntected() {
            }
        });

        try (ServerSocket server = new ServerSocket(0)) {
            assertTrue(socket.connect("127.0.0.1", server.getLocalPort()));
            // The server accepts the connection and closes it at once, so the socket's side sees
            // the stream end.
            server.accept().close();
            // The first error must be disconnect, and it must arrive within 5 s.
            assertEquals(TcpSocketError.disconnect, errors.poll(5, TimeUnit.SECONDS));
        } finally {
            socket.stopConnect();
        }
    }
}
