/*
 * Runs a stop-and-wait exchange of framed command packets over the BLE transport. onRawData either
 * forwards bytes straight to rawSubject (raw mode) or queues them for a receive loop on its own
 * thread. Under a fair lock, that loop reassembles incoming frames through FrameReader, acks them,
 * splits each decoded command into one PacketData per key and publishes them. writePacket encodes
 * a command, waits for the shared state to be idle, marks it sending, then writes the frame and
 * waits on the same condition for the loop to see a matching ack. Observers receive data on one
 * new-thread scheduler, and disconnects reach them as errors.
 */
package com.garmetor.wristband2.transport.packet;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.garmetor.wristband2.bean.ConnectionState;
import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.transport.ble.BleTransport;
import com.garmetor.wristband2.queue.OperationLock;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Package组装协议
 */
public abstract class TransportLayer extends BleTransport {

    private static final String TAG = "TransportLayer";
    private static final boolean DEBUG = false;

    /**
     * writePacket writes a frame at most this many times, waiting up to ACK_TIMEOUT_MS after each
     * write; the receive loop gives up on a partly received frame after POLL_TIMEOUT_MS without
     * data.
     */
    private static final int MAX_SEND_ATTEMPTS = 3;
    private static final int ACK_TIMEOUT_MS = 5000;
    private static final int POLL_TIMEOUT_MS = 10000;

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECEIVING = 1;
    private static final int STATE_SENDING = 2;

    private String connectedAddress;
    /**
     * Set by the receive loop under the lock and read by writePacket after its await returns.
     */
    private boolean ackReceived = false;
    /**
     * Read on the BLE data callback thread without the lock, hence volatile.
     */
    private volatile boolean rawMode = false;
    private Scheduler scheduler = Schedulers.newThread();

    private ConnectionState connectionState = ConnectionState.DISCONNECTED;

    private PublishSubject<PacketData> packetSubject = PublishSubject.create();
    private PublishSubject<byte[]> rawSubject = PublishSubject.create();
    private PublishSubject<BleDisconnectedException> disconnectSubject = PublishSubject.create();
    /**
     * Turns each disconnect into an error, so the merged streams in observeAllPackets and
     * observeRaw terminate on disconnect.
     */
    private final Function<BleDisconnectedException, ObservableSource<?>> disconnectHandler =
            new Function<BleDisconnectedException, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(BleDisconnectedException throwable) {
                    return Observable.error(throwable);
                }
            };

    private FrameReader frameReader = new FrameReader();
    /**
     * Guarded by lock; handleIncoming and writePacket assign it directly because they always run
     * with the lock held.
     */
    private int state = STATE_IDLE;
    private ReentrantLock lock = new ReentrantLock(true);
    private Condition stateChanged = lock.newCondition();
    /**
     * Sequence of outgoing frames: reset to 1 on connect and advanced once per writePacket that
     * gets past the idle wait, acked or not.
     */
    private AtomicInteger sequence = new AtomicInteger();
    /**
     * Sequence of the last incoming frame already delivered; -1 after connect, so the first
     * complete frame always counts as new.
     */
    private AtomicInteger lastSequence = new AtomicInteger();
    /**
     * Holds at most 100 chunks; when full, onRawData blocks in put until the loop takes one.
     */
    private ArrayBlockingQueue<byte[]> receiveQueue = new ArrayBlockingQueue<>(100);

    /**
     * Each instance starts one executor thread running runReceiveLoop, which never returns.
     */
    protected TransportLayer() {
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                runReceiveLoop();
            }
        });
    }

    private int getState() {
        lock.lock();
        try {
            return state;
        } finally {
            lock.unlock();
        }
    }

    private void setState(int state) {
        lock.lock();
        try {
            this.state = state;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Acks the sequence of the frame FrameReader last read; write failures are printed and
     * swallowed, so the receive loop keeps running.
     */
    private void sendAck(boolean status) {
        byte[] response = FrameReader.createAck(status, frameReader.getSequence());

        if (response != null && response.length > 0) {
            try {
                writeData(response);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Must be called with lock held. From idle, readFrame starts a new frame; while receiving,
     * readNextFrame appends the chunk to the frame in progress.
     */
    private void handleIncoming(byte[] data) {
        int status;
        if (state == STATE_IDLE) {
            state = STATE_RECEIVING;
            status = frameReader.readFrame(data);
        } else {
            status = frameReader.readNextFrame(data);
        }
        // status: 帧读取结果
        switch (status) {
            case FrameReader.ACK_ERROR:
            case FrameReader.ACK_RECEIVED:
            case FrameReader.FRAME_INVALID:
                state = STATE_IDLE;
                break;

            // An unfinished frame with a new sequence keeps the state at receiving, so the next
            // chunk continues it; one repeating the last delivered sequence is dropped and acked
            // again.
            case FrameReader.FRAME_INCOMPLETE:
                if (frameReader.getSequence() != lastSequence.get()) {
                    break;
                }
                state = STATE_IDLE;
                sendAck(false);
                break;

            case FrameReader.FRAME_COMPLETE: {
                // Acking is done before parsing; a complete frame whose sequence was already
                // delivered is acked again but not re-published, so a resent frame yields its
                // packets once.
                if (frameReader.getSequence() != lastSequence.get()) {
                    lastSequence.set(frameReader.getSequence());
                    int payloadLen = frameReader.getLength();
                    byte[] payload = new byte[payloadLen];
                    System.arraycopy(frameReader.getData(), 0, payload, 0, payloadLen);

                    state = STATE_IDLE;
                    sendAck(false);

                    CmdPacket cmdPacket = CmdPacket.parse(payload);
                    if (cmdPacket != null) {
                        for (KeyPacket packet : cmdPacket.getKeyPackets()) {
                            PacketData packetData = new PacketData();
                            packetData.setCmdId(cmdPacket.getCmdId());
                            packetData.setKeyId(packet.getKeyId());
                            packetData.setKeyData(packet.getPayload());
                            packetSubject.onNext(packetData);
                        }
                    }
                } else {
                    state = STATE_IDLE;
                    sendAck(false);
                }
                break;
            }

            // CRC and overflow failures drop the partial frame and ack with true, the same flag
            // the receive timeout uses.
            case FrameReader.FRAME_CRC_ERROR:
            case FrameReader.FRAME_OVERFLOW:
                state = STATE_IDLE;
                sendAck(true);
                break;
        }
    }

    private void runReceiveLoop() {
        byte[] data;

        while (true) {
            // This snapshot only picks the wait mode; the switch below reads state again under the
            // lock, since writePacket may have changed it meanwhile.
            int localState = getState();

            data = null;
            try {
                if (localState == STATE_RECEIVING) {
                    // Only a frame in progress has a time limit; when idle or sending, take waits
                    // for data indefinitely.
                    data = receiveQueue.poll(POLL_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                } else {
                    data = receiveQueue.take();
                }
                // A timeout abandons the frame in progress: the state goes back to idle and an ack
                // with true is sent.
                if (data == null) {
                    // 10秒内未接收到数据
                    setState(STATE_IDLE);
                    try {
                        sendAck(true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    continue;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // An interrupted wait leaves data null and is skipped like an empty chunk.
            if (data == null || data.length == 0) {
                continue;
            }

            lock.lock();
            try {
                switch (state) {
                    case STATE_IDLE:
                    case STATE_RECEIVING:
                        handleIncoming(data);
                        break;
                    case STATE_SENDING:
                        // While sending, every chunk is read as a fresh frame, and anything other
                        // than the awaited ack is consumed without being published.
                        int result = frameReader.readFrame(data);

                        // Only an ack carrying the current send sequence wakes the sender; only
                        // ACK_RECEIVED counts as acknowledged.
                        if ((result == FrameReader.ACK_ERROR || result == FrameReader.ACK_RECEIVED)
                                && sequence.get() == frameReader.getSequence()) {
                            ackReceived = result == FrameReader.ACK_RECEIVED;
                            // Wakes writePacket from its ACK_TIMEOUT_MS await.
                            stateChanged.signalAll();
                        }
                        break;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * On connect, both sequences and raw mode are reset and the address is recorded for later
     * disconnect errors. A disconnect that follows a connected state wakes every waiter on
     * stateChanged from a separate thread, so writePacket re-checks its loop conditions.
     */
    @Override
    @CallSuper
    protected void onConnectionStateChanged(ConnectionState state) {
        if (state == ConnectionState.CONNECTED) {
            // 清除状态
            sequence.set(1);
            lastSequence.set(-1);

            rawMode = false;
            connectedAddress = getConnectedAddress();
        } else if (state == ConnectionState.DISCONNECTED) {
            if (this.connectionState == ConnectionState.CONNECTED) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        lock.lock();
                        try {
                            stateChanged.signalAll();
                        } catch (Throwable th) {
                            th.printStackTrace();
                        } finally {
                            lock.unlock();
                        }
                    }
                }).start();
            }
            // 连接已断开
            disconnectSubject.onNext(new BleDisconnectedException(connectedAddress));
        }
        // Updated last, so the check above compares against the previous state.
        this.connectionState = state;
    }

    /**
     * Publishes packetData after the delay as if it had been received; an interrupted sleep
     * publishes early. It uses a new thread per call.
     */
    public void postDelayed(final PacketData packetData, final long delayMillis) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                packetSubject.onNext(packetData);
            }
        }).start();
    }

    /**
     * 发送包数据
     */
    public void writePacket(PacketData packetData, OperationLock operationLock) throws Exception {
        byte[] data = CmdPacket.encode(packetData.getCmdId(), KeyPacket.encode(packetData.getKeyId(), packetData.getKeyData()));

        lock.lock();
        try {
            // Waits for any receive or send in progress, re-checking every 500 ms so a released
            // operationLock is noticed even without a signal.
            while (state != STATE_IDLE && !operationLock.isReleased()) {
                stateChanged.await(500, TimeUnit.MILLISECONDS);
            }

            if (operationLock.isReleased()) {
                return;
            }

            // Marking the state as sending makes the receive loop treat incoming data as possible
            // acks instead of incoming frames.
            state = STATE_SENDING;
            // Read once idle, after any sender before this one has advanced it.
            int sequence = this.sequence.get();

            int attemptCount = 0;
            byte[] frame = FrameReader.createFrame(data, sequence);
            ackReceived = false;
            Exception exception = null;
            do {
                try {
                    writeData(frame);

                    // await releases the lock, which lets the receive loop signal; a wake-up
                    // without an accepted ack, such as the disconnect signal, leads to another
                    // write while attempts remain.
                    stateChanged.await(ACK_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                } catch (Exception ex) {
                    exception = ex;
                    // A failed write ends the loop at once, after the state is restored.
                    attemptCount = MAX_SEND_ATTEMPTS;
                }
                attemptCount++;
            } while (!ackReceived && attemptCount < MAX_SEND_ATTEMPTS
                    && !operationLock.isReleased());

            // Runs on every exit path past the idle wait, including a failed write, so the next
            // sender sees idle and a new sequence.
            state = STATE_IDLE;
            this.sequence.incrementAndGet();
            if (exception != null) {
                throw exception;
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * While true, incoming bytes skip the queue and framing and go only to observeRaw; connecting
     * resets it to false.
     */
    public void setRawMode(boolean rawMode) {
        this.rawMode = rawMode;
    }

    @Override
    protected final void onRawData(@NonNull byte[] data) {
        if (rawMode) {
            rawSubject.onNext(data);
        } else {
            // 非rawMode，排队
            try {
                receiveQueue.put(data);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike observeAllPackets, this stream does not end on disconnect.
     */
    public Observable<PacketData> observePackets() {
        return packetSubject.observeOn(scheduler);
    }

    public Observable<PacketData> observeAllPackets() {
        // The cast is needed because the flatMap branch is typed as an unknown source; it only
        // ever emits an error.
        return Observable.merge(disconnectSubject.flatMap(disconnectHandler),
                packetSubject).cast(PacketData.class)
                .observeOn(scheduler);
    }

    public Observable<byte[]> observeRaw() {
        return Observable.merge(disconnectSubject.flatMap(disconnectHandler),
                rawSubject).cast(byte[].class)
                .observeOn(scheduler);
    }

    /**
     * The single scheduler that delivers every observe stream, for callers that want to run work
     * on that same thread.
     */
    public Scheduler getScheduler() {
        return scheduler;
    }
}
