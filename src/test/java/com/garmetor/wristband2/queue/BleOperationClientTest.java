/*
 * Tests WristbandExample against a StubWristband. Each test starts from a freshly connected pair,
 * sends, reads and streams packets through the client, and checks the parsed results and how
 * operations fail across a dropped link. Every blocking call has a timeout, so a lost reply fails
 * the test instead of hanging it.
 */
package com.garmetor.wristband2.queue;

import com.garmetor.wristband2.bean.ConnectionState;
import com.garmetor.wristband2.bean.HealthyDataResult;
import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.stub.StubWristband;
import com.garmetor.wristband2.stub.WristbandExample;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static com.garmetor.wristband2.queue.BleOperationClient.CMD_2;
import static com.garmetor.wristband2.queue.BleOperationClient.CMD_3;
import static com.garmetor.wristband2.queue.BleOperationClient.CMD_7;
import static com.garmetor.wristband2.queue.BleOperationClient.KEY_16;
import static com.garmetor.wristband2.queue.BleOperationClient.KEY_17;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BleOperationClientTest {

    /**
     * Command CMD_2 with key KEY_16 and no data, used both as a request and as the reply to wait
     * for.
     */
    private static final PacketData QUERY = new PacketData(CMD_2, KEY_16, null);

    private StubWristband wristband;
    private WristbandExample client;

    /**
     * Builds a new wristband and client for every test and blocks until the client reports
     * CONNECTED, so no test starts mid-connect.
     */
    @Before
    public void connect() throws InterruptedException {
        wristband = new StubWristband("C0:FF:EE:00:00:01");
        client = new WristbandExample();
        client.connect(wristband);
        client.awaitState(ConnectionState.CONNECTED);
    }

    @After
    public void disconnect() {
        client.disconnect();
    }

    /**
     * Renders each byte array with Arrays.toString inside the list's brackets, giving text such as
     * "[[1], [3], [2]]".
     */
    private static String dataOf(List<byte[]> read) {
        return read.stream().map(Arrays::toString).collect(Collectors.toList()).toString();
    }

    @Test
    public void sendPacketReachesTheWristbandAndSendAndAwaitReplyGetsItsAnswer() {
        client.sendPacket(new PacketData(CMD_2, KEY_16, new byte[]{7, 30})).timeout(10, TimeUnit.SECONDS).blockingAwait();

        // Querying CMD_2/KEY_16 with no data returns the {7, 30} written above, which shows the
        // write reached the wristband.
        PacketData reply = client.sendAndAwaitReply(QUERY, QUERY).timeout(10, TimeUnit.SECONDS).blockingGet();

        assertEquals(CMD_2, reply.getCmdId());
        assertEquals(KEY_16, reply.getKeyId());
        assertArrayEquals(new byte[]{7, 30}, reply.getKeyData());
    }

    @Test
    public void observeHealthyDataParsesEachReading() {
        // take(3) bounds the stream to three readings so that toList can finish.
        List<HealthyDataResult> results = client.observeHealthyData(BleOperationClient.TYPE_1, 1)
                .take(3).toList().timeout(10, TimeUnit.SECONDS).blockingGet();

        assertEquals(3, results.size());
        for (HealthyDataResult result : results) {
            assertTrue(result.getHeartRate() >= 40 && result.getHeartRate() <= 120);
            assertTrue(result.getOxygen() >= 90 && result.getOxygen() <= 100);
            // the stand-in's systolic values are 128 and above: read unsigned
            assertTrue(result.getSystolicPressure() >= 128 && result.getDiastolicPressure() < result.getSystolicPressure());
            assertTrue(result.getRespiratoryRate() >= 10 && result.getRespiratoryRate() <= 30);
        }
    }

    @Test
    public void getStateGivesTheSampleRateThenTheSamples() {
        // toList needs getState to complete, so the recording must end within 20 seconds. The
        // first array holds the sample rate, 250.
        List<int[]> ecg = client.getState().toList().timeout(20, TimeUnit.SECONDS).blockingGet();

        assertArrayEquals(new int[]{250}, ecg.get(0));
        assertTrue(ecg.size() > 1);
        for (int[] samples : ecg.subList(1, ecg.size())) {
            // big-endian 16-bit samples around 2048; the closing frame is not among them
            for (int sample : samples) {
                // The sample is used as the failure message, so a misread value shows in the
                // report.
                assertTrue(String.valueOf(sample), sample > 1500 && sample < 3500);
            }
        }
    }

    @Test
    public void readsCollectKeyDataUntilTheCallbackCompletes() {
        client.sendPacket(new PacketData(CMD_2, KEY_16, new byte[]{1})).timeout(10, TimeUnit.SECONDS).blockingAwait();
        client.sendPacket(new PacketData(CMD_3, KEY_16, new byte[]{2})).timeout(10, TimeUnit.SECONDS).blockingAwait();
        client.sendPacket(new PacketData(CMD_2, KEY_17, new byte[]{3})).timeout(10, TimeUnit.SECONDS).blockingAwait();

        // CMD_2 was written with {1} under KEY_16 and {3} under KEY_17, so its records are [1] and
        // [3] followed by a count of 2. The CMD_3 write of {2} is left out.
        List<byte[]> command2 = client.readPackets(CMD_2, WristbandExample.records(CMD_2)).timeout(10, TimeUnit.SECONDS).blockingGet();
        // Reading every command gives the three records in write order, then a count of 3.
        List<byte[]> all = client.readAllPackets(WristbandExample.records((byte) 0)).timeout(10, TimeUnit.SECONDS).blockingGet();

        // the records, then the wristband's closing count
        assertEquals("[[1], [3], [2]]", dataOf(command2));
        assertEquals("[[1], [2], [3], [3]]", dataOf(all));
    }

    @Test
    public void operationsFailWhileDisconnectedAndRunAgainOnceReconnected() throws InterruptedException {
        // A client that was never connected fails the send with BleDisconnectedException.
        new WristbandExample().sendPacket(QUERY).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(BleDisconnectedException.class);

        // running waits for a CMD_7 reply and is still in flight when the link drops; pending is
        // started while running is still open.
        TestObserver<PacketData> running = client.sendAndAwaitReply(QUERY, new PacketData(CMD_7, KEY_16, null)).test();
        TestObserver<Void> pending = client.sendPacket(QUERY).test();
        wristband.dropLink();
        // Waiting for DISCONNECTED first ensures the next three assertions see the dropped link.
        client.awaitState(ConnectionState.DISCONNECTED);

        running.awaitDone(10, TimeUnit.SECONDS).assertError(BleDisconnectedException.class);
        pending.awaitDone(10, TimeUnit.SECONDS).assertError(BleDisconnectedException.class);
        // Sends started after the drop fail as well.
        client.sendPacket(QUERY).test().awaitDone(10, TimeUnit.SECONDS).assertError(BleDisconnectedException.class);

        // Reconnecting the same wristband makes the client usable again: a fresh query gets its
        // KEY_16 reply.
        client.connect(wristband);
        client.awaitState(ConnectionState.CONNECTED);
        assertEquals(KEY_16, client.sendAndAwaitReply(QUERY, QUERY).timeout(10, TimeUnit.SECONDS).blockingGet().getKeyId());
    }
}
