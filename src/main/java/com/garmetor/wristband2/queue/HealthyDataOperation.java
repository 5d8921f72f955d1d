/*
 * Starts a timed health measurement of the given type, then turns every incoming packet with
 * command 0x05 and key 0x24 into a HealthyDataResult. The listening stream is subscribed before
 * the start command is written, and it ends itself after durationMinutes. On termination or
 * disposal, CommandPackets.build with typeId, 0 and false is written.
 */
package com.garmetor.wristband2.queue;

import com.garmetor.wristband2.transport.command.CommandPackets;
import com.garmetor.wristband2.bean.HealthyDataResult;
import com.garmetor.wristband2.exceptions.PacketDataFormatException;
import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.transport.packet.TransportLayer;

import io.reactivex.ObservableEmitter;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class HealthyDataOperation extends QueueOperation<HealthyDataResult> {

    public final static int DEFAULT_INTERVAL = 2;

    private final int typeId;
    private final int durationMinutes;

    public HealthyDataOperation(TransportLayer client, int typeId, int durationMinutes) {
        super(client);
        this.typeId = typeId;
        this.durationMinutes = durationMinutes;
    }

    @Override
    protected void run(ObservableEmitter<HealthyDataResult> emitter, OperationLock lock) {
        final HealthyDataObserver observer = new HealthyDataObserver(emitter, lock);
        final Predicate<PacketData> packetDataFilter = new Predicate<PacketData>() {
            @Override
            public boolean test(PacketData packetData) {
                return packetData.getCmdId() == 0x05 && packetData.getKeyId() == 0x24;
            }
        };

        client.observeAllPackets()
                .filter(packetDataFilter)
                .take(durationMinutes, TimeUnit.MINUTES)
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        client.writePacket(CommandPackets.build(typeId, 0, false), lock);
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        client.writePacket(CommandPackets.build(typeId, 0, false), lock);
                    }
                })
                .subscribe(observer);

        try {
            // A write failure is routed through fail, which releases the lock and errors the
            // emitter, instead of escaping run.
            client.writePacket(CommandPackets.build(typeId, durationMinutes, true), lock);
        } catch (Exception e) {
            observer.fail(e);
        }
    }

    private class HealthyDataObserver extends ResultObserver<PacketData, HealthyDataResult> {
        private HealthyDataObserver(ObservableEmitter<HealthyDataResult> emitter, OperationLock lock) {
            super(emitter, lock);
        }

        private void parseHealthyData(PacketData packetData) throws PacketDataFormatException {
            byte[] data = packetData.getKeyData();
            // A null or short payload fails the whole operation rather than being skipped, because
            // processPacket turns the exception into onError.
            if (data == null || data.length < 11) {
                throw new PacketDataFormatException("HealthyDataOperation", packetData);
            }

            HealthyDataResult result = new HealthyDataResult();
            // Bytes 6 to 10 are read unsigned, e.g. 0xB4 gives 180 rather than -76; bytes 0 to 5
            // are not read.
            result.setHeartRate(data[6] & 0xff);
            result.setOxygen(data[7] & 0xff);
            result.setDiastolicPressure(data[8] & 0xff);
            result.setSystolicPressure(data[9] & 0xff);
            result.setRespiratoryRate(data[10] & 0xff);

            emitter.onNext(result);
        }

        public void processPacket(PacketData packetData) {
            try {
                parseHealthyData(packetData);
            } catch (Exception e) {
                // Fatal errors are rethrown; any other exception ends the operation through
                // onError.
                Exceptions.throwIfFatal(e);
                onError(e);
            }
        }

        @Override
        public void onNext(PacketData packetData) {
            processPacket(packetData);
        }
    }
}
