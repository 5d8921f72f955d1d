/*
 * Tests the frame layer of BleOperationClient without a radio. Peer plays the device: it captures
 * every write and feeds raw chunks back through onRawData. The tests cover resending on error
 * acks, sequence numbers across two senders, acking and dropping repeated frames, reassembly from
 * split chunks, and the answer to damaged frames.
 */
package com.garmetor.wristband2.transport.packet;

import com.garmetor.wristband2.bean.ConnectionState;
import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.queue.BleOperationClient;
import com.garmetor.wristband2.queue.OperationLock;

import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class TransportLayerTest {

    /**
     * The frame payload expected for command 0x05 with key 0x24 and data {1, 2, 3}, which is the
     * packet the send tests use.
     */
    private static final byte[] PAYLOAD = CmdPacket.encode((byte) 0x05, KeyPacket.encode((byte) 0x24, new byte[]{1, 2, 3}));

    private Peer peer;

    /**
     * The far end of the frame layer: keeps what the library writes, answers its data frames with
     * errorAcks error acks and then with acks, and feeds chunks to it.
     */
    private static class Peer extends BleOperationClient {
        /**
         * Every byte array the library writes, in order.
         */
        final BlockingQueue<byte[]> written = new LinkedBlockingQueue<>();
        /**
         * Counts down once per acked frame; while it is above zero, the ack is an error ack.
         */
        volatile int errorAcks;
        /**
         * When set, data frames get no automatic ack and the test feeds acks itself.
         */
        volatile boolean holdAcks;

        Peer() {
            // Marks the client connected, so operations run without a real link.
            onConnectionStateChanged(ConnectionState.CONNECTED);
        }

        @Override
        protected void writeData(byte[] data) {
            written.add(data);
            // A new FrameReader per write, so each write is parsed as one whole frame; anything
            // that is not a complete frame gets no answer.
            FrameReader reader = new FrameReader();
            if (!holdAcks && reader.readFrame(data) == FrameReader.FRAME_COMPLETE) {
                // Post-decrement: with errorAcks at 1, the first ack tests 1 > 0 and is an error;
                // the next tests 0 > 0 and is a normal ack.
                feed(FrameReader.createAck(errorAcks-- > 0, reader.getSequence()));
            }
        }

        void feed(byte[] chunk) {
            // Delivers the chunk as if it came from the device.
            onRawData(chunk);
        }
    }

    @Before
    public void setUp() {
        peer = new Peer();
    }

    private byte[] nextWritten() throws InterruptedException {
        // Waits up to 5 seconds, so an expected write that never comes fails the test instead of
        // hanging it.
        byte[] data = peer.written.poll(5, TimeUnit.SECONDS);
        assertNotNull(data);
        return data;
    }

    @Test
    public void aFrameIsResentUntilAckedAtMostMaxSendAttemptsTimes() throws InterruptedException {
        PacketData packet = new PacketData((byte) 0x05, (byte) 0x24, new byte[]{1, 2, 3});
        // Five error acks outlast the first packet's three attempts at sequence 1, yet the send is
        // expected to complete. The counter is then reset to 1, so the second packet, sequence 2,
        // is refused once and acked on its second try.
        peer.errorAcks = 5;
        peer.sendPacket(packet).timeout(10, TimeUnit.SECONDS).blockingAwait();
        peer.errorAcks = 1;
        peer.sendPacket(packet).timeout(10, TimeUnit.SECONDS).blockingAwait();

        List<Integer> sequences = new ArrayList<>();
        FrameReader reader = new FrameReader();
        for (byte[] frame : peer.written) {
            assertEquals(FrameReader.FRAME_COMPLETE, reader.readFrame(frame));
            // Each resend carries the same payload.
            assertArrayEquals(PAYLOAD, reader.getData());
            sequences.add(reader.getSequence());
        }
        assertEquals(Arrays.asList(1, 1, 1, 2, 2), sequences);
    }

    @Test
    public void aSenderThatWaitedForAnotherSendsTheNextSequence() throws Exception {
        PacketData packet = new PacketData((byte) 0x05, (byte) 0x24, new byte[]{1, 2, 3});
        // No automatic acks, so the first send waits until the test feeds one.
        peer.holdAcks = true;
        FrameReader reader = new FrameReader();
        Runnable send = () -> {
            try {
                // Calls the frame layer directly. Each thread gets its own OperationLock, and
                // failures are ignored because only the writes are checked.
                peer.writePacket(packet, new OperationLock());
            } catch (Exception ignored) {
            }
        };
        new Thread(send).start();
        reader.readFrame(nextWritten());
        assertEquals(1, reader.getSequence());
        Thread second = new Thread(send);
        second.start();
        // Spins until the second sender is parked in a timed wait behind the first.
        while (second.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(10);
        }
        // Acking sequence 1 lets the first sender finish and lets the waiting one write the next
        // sequence.
        peer.feed(FrameReader.createAck(false, 1));
        reader.readFrame(nextWritten());
        assertEquals(2, reader.getSequence());
        peer.feed(FrameReader.createAck(false, 2));
        // TERMINATED shows that the ack for sequence 2 released the second sender within 5
        // seconds.
        second.join(5000);
        assertEquals(Thread.State.TERMINATED, second.getState());
    }

    @Test
    public void aRepeatedFrameIsAckedButDeliveredOnce() throws InterruptedException {
        TestObserver<PacketData> delivered = peer.observePackets().test();
        byte[] first = FrameReader.createFrame(PAYLOAD, 7);
        // Sequence 8 carries two keys in one command, 0x24 with {4} and 0x25 with {5, 6}, so it
        // becomes two delivered packets.
        byte[] second = FrameReader.createFrame(CmdPacket.encode((byte) 0x05,
                concat(KeyPacket.encode((byte) 0x24, new byte[]{4}), KeyPacket.encode((byte) 0x25, new byte[]{5, 6}))), 8);

        peer.feed(first);
        assertArrayEquals(FrameReader.createAck(false, 7), nextWritten());
        // The same sequence sent again is acked again but not delivered twice.
        peer.feed(first);
        assertArrayEquals(FrameReader.createAck(false, 7), nextWritten());
        // a repeat is acked as soon as its header is read; the rest of it is dropped
        peer.feed(Arrays.copyOf(first, FrameReader.HEADER_LENGTH));
        assertArrayEquals(FrameReader.createAck(false, 7), nextWritten());
        // This chunk gets no ack; if it did, the next written array would not be the ack for 8.
        peer.feed(Arrays.copyOfRange(first, FrameReader.HEADER_LENGTH, first.length));
        // a new frame in two chunks
        peer.feed(Arrays.copyOf(second, 10));
        peer.feed(Arrays.copyOfRange(second, 10, second.length));
        assertArrayEquals(FrameReader.createAck(false, 8), nextWritten());

        // Three packets: one from sequence 7, counted once, and two from sequence 8. Keys 0x24 and
        // 0x25 print as 36 and 37.
        delivered.awaitCount(3);
        List<String> packets = new ArrayList<>();
        for (PacketData packet : delivered.values()) {
            packets.add(packet.getCmdId() + "/" + packet.getKeyId() + Arrays.toString(packet.getKeyData()));
        }
        assertEquals(Arrays.asList("5/36[1, 2, 3]", "5/36[4]", "5/37[5, 6]"), packets.subList(0, 3));
    }

    @Test
    public void brokenFramesAreAnsweredWithAnErrorAckOrDropped() throws InterruptedException {
        byte[] frame = FrameReader.createFrame(PAYLOAD, 3);
        byte[] badCrc = frame.clone();
        // Flipping the low bit of the last byte breaks the frame's check, so it is error-acked
        // with its sequence, 3.
        badCrc[frame.length - 1] ^= 1;
        byte[] notAFrame = frame.clone();
        // With its first byte zeroed, the array is not recognised as a frame.
        notAFrame[0] = 0;

        peer.feed(badCrc);
        assertArrayEquals(FrameReader.createAck(true, 3), nextWritten());
        // Two trailing bytes past the frame also earn an error ack.
        peer.feed(Arrays.copyOf(frame, frame.length + 2));
        assertArrayEquals(FrameReader.createAck(true, 3), nextWritten());
        peer.feed(notAFrame);
        // notAFrame got no answer: the next write is the plain ack for the good frame.
        peer.feed(frame);
        assertArrayEquals(FrameReader.createAck(false, 3), nextWritten());
    }

    /**
     * Joins two arrays, a first and then b.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }
}
