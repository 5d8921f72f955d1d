/*
 * Runs an ECG measurement. It writes the start command, waits up to 10 seconds for the reply with
 * command 0x05 and key 0x41, and, if the first reply byte is 1, emits a one-element array holding
 * the sample rate. The client then switches to raw mode, and for at most 33 seconds
 * EcgResultObserver turns raw byte chunks into sample arrays; it finishes early when a held frame
 * header is followed by the closing data packet. However the stream ends, raw mode is switched off
 * and the stop command is written.
 */
package com.garmetor.wristband2.queue;

import androidx.annotation.NonNull;

import com.garmetor.wristband2.transport.command.CommandPackets;
import com.garmetor.wristband2.exceptions.EcgStartFailedException;
import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.transport.packet.FrameReader;
import com.garmetor.wristband2.transport.packet.TransportLayer;
import com.garmetor.wristband2.utils.BytesUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.TimeUnit;

public class EcgOperation extends QueueOperation<int[]> {

    public EcgOperation(TransportLayer client) {
        super(client);
    }

    private void sendEcgStartRequest() {
        PacketData packetData = new PacketData();
        packetData.setCmdId((byte) 0x05);
        packetData.setKeyId((byte) 0x41);
        packetData.setKeyData(new byte[]{0x00, 0x00});
        client.postDelayed(packetData, 3000L);
    }

    @Override
    protected void run(ObservableEmitter<int[]> emitter, OperationLock lock) {
        EcgResultObserver resultObserver = new EcgResultObserver(emitter, lock);

        // Subscribing before the start command is written at the end of run means a fast reply
        // cannot be missed.
        client.observeAllPackets()
                .filter(packetData -> packetData.getCmdId() == 0x05 && packetData.getKeyId() == 0x41)
                .timeout(10, TimeUnit.SECONDS)
                .firstOrError()
                .observeOn(client.getScheduler())
                .flatMapObservable(packetData -> {
                    byte[] data = packetData.getKeyData();
                    boolean ecg = data[0] == 1;
                    if (!ecg) throw new EcgStartFailedException();
                    int ecgGap = data[1];
                    if (ecgGap > 0) {
                        // This is integer division, e.g. a gap of 4 gives 250 and a gap of 3 gives
                        // 333; a gap of 0, or a byte of 0x80 or above (which reads as negative),
                        // falls to the default of 100.
                        int frequency = 1000 / ecgGap;
                        resultObserver.emitter.onNext(new int[]{frequency});
                    } else {
                        resultObserver.emitter.onNext(new int[]{100});
                    }

                    client.setRawMode(true);

                    // If 33 seconds pass without the closing packet, the raw stream completes and
                    // the inherited onComplete releases the lock.
                    return client.observeRaw().take(33, TimeUnit.SECONDS);
                })
                .doOnTerminate(() -> {
                    client.setRawMode(false);
                    client.writePacket(CommandPackets.build(16, 0, false), lock);
                })
                .doOnDispose(() -> {
                    client.setRawMode(false);
                    client.writePacket(CommandPackets.build(16, 0, false), lock);
                })
                .subscribe(resultObserver);

        try {
            client.writePacket(CommandPackets.build(16, 0, true), lock);
        } catch (Exception e) {
            resultObserver.fail(e);
        }
    }


    private class EcgResultObserver extends ResultObserver<byte[], int[]> {

        private byte[] pendingPacket;

        private EcgResultObserver(ObservableEmitter<int[]> emitter, OperationLock lock) {
            super(emitter, lock);
        }

        private boolean isFrameHeader(@NonNull byte[] packet) {
            return packet.length == FrameReader.HEADER_LENGTH
                    && packet[0] == (byte) 0xab
                    && packet[1] == 0x00
                    && packet[2] == 0x00
                    && packet[3] == 0x0f;
        }

        private boolean isEcgDataPacket(@NonNull byte[] packet) {
            return packet.length == 15
                    && packet[0] == 0x05
                    && packet[1] == 0x00
                    && packet[2] == 0x41
                    && packet[3] == 0x00
                    && packet[4] == 0x0a;
        }

        private void emitSamples(byte[] packet) {
            // Each pair of bytes becomes one sample, so an odd trailing byte is dropped, e.g. a
            // 9-byte chunk gives 4 samples.
            int[] samples = new int[packet.length / 2];
            for (int i = 0; i < samples.length; i++) {
                samples[i] = BytesUtil.bytesToInt(packet, i * 2, 2, true);
            }
            emitter.onNext(samples);
        }

        private void handlePacket(byte[] packet) {
            // A header held from the previous chunk, followed by the 15-byte data packet, marks
            // the end; the header's bytes 6 and 7 give the sequence that is acknowledged.
            if (pendingPacket != null && isEcgDataPacket(packet)) {
                // A flag of 1 drops the held packet without finishing
                final boolean discardFlag = packet[5] == 0x01;
                if (discardFlag) {
                    pendingPacket = null;
                    return;
                }
                // This reads an unsigned big-endian 16-bit value; the outer mask removes sign
                // extension from byte 6, e.g. bytes 0x01 and 0x02 give 258.
                int sequence = (pendingPacket[6] << 8 | (pendingPacket[7]) & 0xff) & 0xffff;
                client.setRawMode(false);
                byte[] buffer = FrameReader.createAck(false, sequence);
                // The acknowledgement is fire-and-forget: a send error is swallowed and completion
                // does not wait for it.
                client.sendRaw(buffer).onErrorComplete().subscribe();
                onComplete();
                return;
            }
            // A held header that is not followed by the data packet is emitted as samples after
            // all.
            if (pendingPacket != null) {
                emitSamples(pendingPacket);
                pendingPacket = null;
            }
            if (isFrameHeader(packet)) {
                pendingPacket = packet;
            } else {
                emitSamples(packet);
            }
        }

        public void processBytes(byte[] bytes) {
            try {
                handlePacket(bytes);
            } catch (Exception e) {
                Exceptions.throwIfFatal(e);
                onError(e);
            }
        }

        @Override
        public void onNext(byte[] bytes) {
            processBytes(bytes);
        }
    }

}
