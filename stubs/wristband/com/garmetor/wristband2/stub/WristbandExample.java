package com.garmetor.wristband2.stub;

import com.garmetor.wristband2.bean.ConnectionState;
import com.garmetor.wristband2.bean.HealthyDataResult;
import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.queue.BleOperationClient;
import com.garmetor.wristband2.transport.command.callback.PacketCallback;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Example caller of the wristband library (not part of it): a BleOperationClient subclass that
 * connects to the stand-in wristband and runs each job, printing what comes back.
 */
public class WristbandExample extends BleOperationClient {

    private final BlockingQueue<ConnectionState> states = new LinkedBlockingQueue<>();

    @Override
    protected void onConnectionStateChanged(ConnectionState newState) {
        super.onConnectionStateChanged(newState);
        states.add(newState);
    }

    /**
     * Waits up to 10 s for the connection to reach state.
     */
    public void awaitState(ConnectionState state) throws InterruptedException {
        ConnectionState reached;
        do {
            reached = states.poll(10, TimeUnit.SECONDS);
            if (reached == null) {
                throw new IllegalStateException("no " + state);
            }
        } while (reached != state);
    }

    /**
     * Reads the stand-in's records of cmdId (0: all); its READ answer ends the read.
     */
    public static PacketCallback records(byte cmdId) {
        return new PacketCallback() {
            @Override
            public PacketData getRequest() {
                return new PacketData(cmdId, StubWristband.READ, null);
            }

            @Override
            public boolean isComplete(PacketData packet) {
                return packet.getKeyId() == StubWristband.READ;
            }
        };
    }

    public static void main(String[] args) throws Exception {
        WristbandExample client = new WristbandExample();
        client.connect(new StubWristband("C0:FF:EE:00:00:01"));
        client.awaitState(ConnectionState.CONNECTED);
        System.out.println("connected: " + client.getConnectedAddress());

        client.sendPacket(new PacketData(CMD_2, KEY_16, new byte[]{7, 30})).blockingAwait();
        System.out.println("sendPacket: 0x02/0x10 = [7, 30]");
        PacketData reply = client.sendAndAwaitReply(new PacketData(CMD_2, KEY_16, null), new PacketData(CMD_2, KEY_16, null)).blockingGet();
        System.out.println("sendAndAwaitReply: " + Arrays.toString(reply.getKeyData()));

        for (HealthyDataResult result : client.observeHealthyData(TYPE_1, 1).take(3).blockingIterable()) {
            System.out.println("observeHealthyData: " + result);
        }

        List<int[]> ecg = client.getState().toList().blockingGet();
        int samples = 0;
        for (int[] values : ecg.subList(1, ecg.size())) {
            samples += values.length;
        }
        System.out.println("getState: " + ecg.get(0)[0] + " Hz, " + samples + " samples, first " + Arrays.toString(ecg.get(1)));

        for (byte[] data : client.readPackets(CMD_5, records(CMD_5)).blockingGet()) {
            System.out.println("readPackets 0x05: " + Arrays.toString(data));
        }
        for (byte[] data : client.readAllPackets(records((byte) 0)).blockingGet()) {
            System.out.println("readAllPackets: " + Arrays.toString(data));
        }

        client.disconnect();
        client.awaitState(ConnectionState.DISCONNECTED);
        System.out.println("disconnected");
        System.exit(0);
    }
}
