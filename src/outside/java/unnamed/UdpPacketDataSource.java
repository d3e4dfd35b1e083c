/*
 * Media data source that receives UDP datagrams, unicast or multicast, from the host and port in
 * the spec's URI. open binds a socket to that address, joining the group for a multicast address,
 * and reports no fixed length. read hands out each received packet's bytes over as many calls as
 * the caller needs, and waits for the next packet only once the current one is used up. close
 * leaves the group, closes the socket, and reports the end of the transfer only after a successful
 * open. Calls must go open, then reads, then close, because read uses the socket that open
 * created.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpPacketDataSource extends BaseTransferSource {
    /**
     * One 2000-byte buffer is reused for every packet. DatagramSocket.receive drops the bytes of
     * any longer datagram beyond this size.
     */
    public final byte[] packetBuffer;
    public final DatagramPacket packet;
    /**
     * Bytes of the current packet not yet returned by read. A value of 0 makes the next read wait
     * for a new packet.
     */
    public int remainingBytes;
    public Uri uri;
    public DatagramSocket unicastSocket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public boolean opened;

    public UdpPacketDataSource() {
        super(true);
        this.packetBuffer = new byte[2000];
        this.packet = new DatagramPacket(this.packetBuffer, 0, 2000);
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(SourceSpec dataSpec) throws UdpDataSource$UdpDataSourceException {
        this.uri = dataSpec.uri;
        String host = this.uri.getHost();
        // The URI must have a host, or getClass throws here. getPort returns -1 when the URI has
        // no port.
        host.getClass();
        int port = this.uri.getPort();
        transferInitializing();
        try {
            this.address = InetAddress.getByName(host);
            InetSocketAddress inetSocketAddress = new InetSocketAddress(this.address, port);
            // For a multicast address, the multicast socket is bound and joins the group. The same
            // object is also stored as unicastSocket, so read and close work through one field.
            if (this.address.isMulticastAddress()) {
                this.multicastSocket = new MulticastSocket(inetSocketAddress);
                this.multicastSocket.joinGroup(this.address);
                this.unicastSocket = this.multicastSocket;
            } else {
                this.unicastSocket = new DatagramSocket(inetSocketAddress);
            }
            // With a receive timeout of 8000 ms, read throws the timeout-coded exception instead
            // of blocking indefinitely.
            this.unicastSocket.setSoTimeout(8000);
        } catch (SecurityException e) {
            // Security failures and I/O failures are wrapped with different error codes so callers
            // can tell them apart.
            throw new UdpDataSource$UdpDataSourceException(e, 2006);
        } catch (IOException e2) {
            throw new UdpDataSource$UdpDataSourceException(e2, 2001);
        }
        this.opened = true;
        transferStarted(dataSpec);
        // Returns -1 as the length because a datagram stream has no fixed size.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws UdpDataSource$UdpDataSourceException {
        // A zero-length request returns at once without touching the socket, so it never waits for
        // a packet.
        if (readLength == 0) {
            return 0;
        }
        if (this.remainingBytes == 0) {
            try {
                this.unicastSocket.getClass();
                this.unicastSocket.receive(this.packet);
            } catch (SocketTimeoutException e) {
                throw new UdpDataSource$UdpDataSourceException(e, 2002);
            } catch (IOException e2) {
                throw new UdpDataSource$UdpDataSourceException(e2, 2001);
            }
            this.remainingBytes = this.packet.getLength();
            bytesTransferred(this.remainingBytes);
        }
        // The copy starts after the part of the packet already consumed. For example, a 500-byte
        // packet with 200 bytes remaining starts copying at offset 300. A request for 1000 bytes
        // then copies 200 and leaves 0, so the next read waits for a new packet.
        int length = this.packet.getLength() - this.remainingBytes;
        int bytesToRead = Math.min(this.remainingBytes, readLength);
        System.arraycopy(this.packetBuffer, length, buffer, offset, bytesToRead);
        this.remainingBytes -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public final void close() {
        this.uri = null;
        if (this.multicastSocket != null) {
            try {
                InetAddress inetAddress = this.address;
                inetAddress.getClass();
                // A failure to leave the group is ignored so that the socket is still closed
                // afterwards.
                this.multicastSocket.leaveGroup(inetAddress);
            } catch (IOException e) {
            }
            this.multicastSocket = null;
        }
        if (this.unicastSocket != null) {
            this.unicastSocket.close();
            this.unicastSocket = null;
        }
        this.address = null;
        this.remainingBytes = 0;
        // transferEnded fires once per successful open. A second close, or a close after a failed
        // open, does not fire it again.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
    }
}
