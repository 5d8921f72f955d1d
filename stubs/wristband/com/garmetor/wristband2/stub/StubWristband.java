package com.garmetor.wristband2.stub;

import android.bluetooth.BluetoothDevice;

import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.transport.packet.CmdPacket;
import com.garmetor.wristband2.transport.packet.FrameReader;
import com.garmetor.wristband2.transport.packet.KeyPacket;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the wristband, a device that can't be had here: an RxBleDevice whose firmware reads
 * what is written to it with the library's frame rules, acks it and answers from it, sending its
 * own frames one at a time (header, then 20-byte chunks) until acked. establishConnection(boolean)
 * and getMacAddress work; the other members throw UnsupportedOperationException.
 * Commands: the measurement command (0x05/0x20, CommandPackets) sends a health packet (0x05/0x24,
 * kept as a record) every 500 ms for its minutes, or for type 16 answers 0x05/0x41, then sends raw
 * ECG samples for a second and a closing 0x05/0x41 frame. Key READ sends the records of its
 * command (0: all), then READ with their count. Any other key with data is kept as a record;
 * without data it is answered on the same command and key with its latest record.
 */
public class StubWristband implements RxBleDevice {

    public static final byte READ = 0x7F;
    private static final int ECG_TYPE = 16;
    private static final int CHUNK = 20;
    private static final int MAX_ATTEMPTS = 3;
    private static final long RETRY_MS = 1000;
    private static final long HEALTH_INTERVAL_MS = 500;
    private static final int ECG_GAP_MS = 4;
    private static final int ECG_SAMPLES = 250;
    private static final long ECG_DELAY_MS = 300;

    private final String macAddress;
    private final ScheduledExecutorService firmware = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "stub-wristband");
        thread.setDaemon(true);
        return thread;
    });
    private final List<PacketData> records = new ArrayList<>();
    private final Queue<Frame> outbox = new ArrayDeque<>();
    private final FrameReader reader = new FrameReader();

    private volatile ObservableEmitter<RxBleConnection> link;
    private PublishSubject<byte[]> notifications;
    private boolean receiving;
    private int lastSequence;
    private int sequence;
    private Frame inFlight;
    private ScheduledFuture<?> retry;
    private ScheduledFuture<?> measurement;

    public StubWristband(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        // autoConnect is ignored and the connection is handed over at once, while RxAndroidBle
        // with autoConnect true waits until the device is seen. A second subscription while one is
        // live replaces the first link here, and the older emitter's later cancel is dropped by
        // linkDown. RxAndroidBle instead fails that second subscription with
        // BleAlreadyConnectedException.
        return Observable.create(emitter -> firmware.execute(() -> {
            notifications = PublishSubject.create();
            receiving = false;
            lastSequence = -1;
            sequence = 0;
            link = emitter;
            emitter.setCancellable(() -> firmware.execute(() -> linkDown(emitter, null)));
            emitter.onNext(new StubConnection(this, notifications));
        }));
    }

    /**
     * The wristband goes out of range: its connection ends with BleDisconnectedException.
     */
    public void dropLink() {
        firmware.execute(() -> linkDown(link, new BleDisconnectedException(macAddress)));
    }

    private void linkDown(ObservableEmitter<RxBleConnection> ended, BleDisconnectedException error) {
        if (ended == null || ended != link) {
            return;
        }
        link = null;
        stopMeasurement();
        if (retry != null) {
            retry.cancel(false);
        }
        outbox.clear();
        inFlight = null;
        if (error != null) {
            notifications.onError(error);
            ended.onError(error);
        }
    }

    void write(byte[] data) {
        if (link == null) {
            throw new BleDisconnectedException(macAddress);
        }
        firmware.execute(() -> receive(data));
    }

    private void receive(byte[] chunk) {
        if (link == null) {
            return;
        }
        int result = receiving ? reader.readNextFrame(chunk) : reader.readFrame(chunk);
        receiving = result == FrameReader.FRAME_INCOMPLETE;
        int frameSequence = reader.getSequence();
        switch (result) {
            case FrameReader.ACK_ERROR:
            case FrameReader.ACK_RECEIVED:
                if (inFlight != null && inFlight.sequence == frameSequence) {
                    if (result == FrameReader.ACK_RECEIVED) {
                        delivered();
                    } else {
                        transmit();
                    }
                }
                break;
            case FrameReader.FRAME_COMPLETE:
                emit(FrameReader.createAck(false, frameSequence));
                if (frameSequence != lastSequence) {
                    lastSequence = frameSequence;
                    handle(CmdPacket.parse(reader.getData()));
                }
                break;
            case FrameReader.FRAME_CRC_ERROR:
            case FrameReader.FRAME_OVERFLOW:
                emit(FrameReader.createAck(true, frameSequence));
                break;
        }
    }

    private void handle(CmdPacket packet) {
        if (packet == null) {
            return;
        }
        byte cmd = packet.getCmdId();
        for (KeyPacket key : packet.getKeyPackets()) {
            byte[] data = key.getPayload();
            if (cmd == 0x05 && key.getKeyId() == 0x20) {
                measure(data[0] == 1, data[1], data[2]);
            } else if (key.getKeyId() == READ) {
                read(cmd);
            } else if (data.length > 0) {
                records.add(new PacketData(cmd, key.getKeyId(), data));
            } else {
                send(cmd, key.getKeyId(), latest(cmd, key.getKeyId()), null);
            }
        }
    }

    private byte[] latest(byte cmd, byte key) {
        byte[] value = new byte[0];
        for (PacketData record : records) {
            if (record.getCmdId() == cmd && record.getKeyId() == key) {
                value = record.getKeyData();
            }
        }
        return value;
    }

    private void read(byte cmd) {
        int count = 0;
        for (PacketData record : records) {
            if (cmd == 0 || record.getCmdId() == cmd) {
                send(record.getCmdId(), record.getKeyId(), record.getKeyData(), null);
                count++;
            }
        }
        send(cmd, READ, new byte[]{(byte) count}, null);
    }

    private void measure(boolean start, int type, int minutes) {
        stopMeasurement();
        if (!start) {
            return;
        }
        if (type == ECG_TYPE) {
            send((byte) 0x05, (byte) 0x41, new byte[]{1, ECG_GAP_MS},
                    () -> measurement = firmware.schedule(() -> ecg(0), ECG_DELAY_MS, TimeUnit.MILLISECONDS));
        } else {
            measurement = firmware.schedule(() -> health(type, minutes, 1), HEALTH_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void stopMeasurement() {
        if (measurement != null) {
            measurement.cancel(false);
            measurement = null;
        }
    }

    private void health(int type, int minutes, int reading) {
        if (reading > minutes * 60000L / HEALTH_INTERVAL_MS) {
            return;
        }
        byte[] data = {(byte) type, (byte) minutes, 0, 0, (byte) (reading >> 8), (byte) reading,
                (byte) (66 + reading % 7 * 3), (byte) (96 + reading % 3), (byte) (76 + reading % 4),
                (byte) (128 + reading % 5 * 2), (byte) (14 + reading % 4)};
        records.add(new PacketData((byte) 0x05, (byte) 0x24, data));
        send((byte) 0x05, (byte) 0x24, data, null);
        measurement = firmware.schedule(() -> health(type, minutes, reading + 1), HEALTH_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Raw samples (16 bits, big-endian, a beat every 200) as bare notifications, then the closing
     * frame whose first data byte 0 ends the recording.
     */
    private void ecg(int sample) {
        if (sample >= ECG_SAMPLES) {
            send((byte) 0x05, (byte) 0x41, new byte[]{0, (byte) (sample >> 8), (byte) sample, 0, 0, 0, 0, 0, 0, 0}, null);
            return;
        }
        byte[] chunk = new byte[CHUNK];
        for (int i = 0; i < CHUNK / 2; i++) {
            int n = sample + i;
            int value = 2048 + (int) (200 * Math.sin(2 * Math.PI * n / 200)) + (n % 200 < 4 ? 1200 : 0);
            chunk[2 * i] = (byte) (value >> 8);
            chunk[2 * i + 1] = (byte) value;
        }
        emit(chunk);
        measurement = firmware.schedule(() -> ecg(sample + CHUNK / 2), CHUNK / 2 * ECG_GAP_MS, TimeUnit.MILLISECONDS);
    }

    private void send(byte cmd, byte key, byte[] data, Runnable onDelivered) {
        int frameSequence = ++sequence;
        outbox.add(new Frame(frameSequence, FrameReader.createFrame(CmdPacket.encode(cmd, KeyPacket.encode(key, data)), frameSequence), onDelivered));
        if (inFlight == null) {
            next();
        }
    }

    private void next() {
        inFlight = outbox.poll();
        if (inFlight != null) {
            transmit();
        }
    }

    private void transmit() {
        if (retry != null) {
            retry.cancel(false);
        }
        if (inFlight.attempts++ == MAX_ATTEMPTS) {
            next();
            return;
        }
        byte[] bytes = inFlight.bytes;
        emit(Arrays.copyOf(bytes, FrameReader.HEADER_LENGTH));
        for (int i = FrameReader.HEADER_LENGTH; i < bytes.length; i += CHUNK) {
            emit(Arrays.copyOfRange(bytes, i, Math.min(i + CHUNK, bytes.length)));
        }
        retry = firmware.schedule(this::transmit, RETRY_MS, TimeUnit.MILLISECONDS);
    }

    private void delivered() {
        retry.cancel(false);
        Runnable onDelivered = inFlight.onDelivered;
        next();
        if (onDelivered != null) {
            onDelivered.run();
        }
    }

    private void emit(byte[] chunk) {
        if (link != null) {
            notifications.onNext(chunk);
        }
    }

    private static class Frame {
        private final int sequence;
        private final byte[] bytes;
        private final Runnable onDelivered;
        private int attempts;

        private Frame(int sequence, byte[] bytes, Runnable onDelivered) {
            this.sequence = sequence;
            this.bytes = bytes;
            this.onDelivered = onDelivered;
        }
    }

    @Override
    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public Observable<RxBleConnectionState> observeConnectionStateChanges() {
        throw new UnsupportedOperationException();
    }

    @Override
    public RxBleConnectionState getConnectionState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout operationTimeout) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        throw new UnsupportedOperationException();
    }
}
