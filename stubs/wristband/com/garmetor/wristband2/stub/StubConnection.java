package com.garmetor.wristband2.stub;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.garmetor.wristband2.transport.ble.BleTransport;
import com.polidea.rxandroidble2.ConnectionParameters;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException;
import com.polidea.rxandroidble2.internal.Priority;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for an RxAndroidBle connection to the stand-in wristband (StubWristband): notifications
 * of BleTransport.NOTIFY_CHARACTERISTIC and writes to BleTransport.WRITE_CHARACTERISTIC work;
 * every other member throws UnsupportedOperationException.
 */
class StubConnection implements RxBleConnection {

    private final StubWristband wristband;
    private final Observable<byte[]> notifications;

    StubConnection(StubWristband wristband, Observable<byte[]> notifications) {
        this.wristband = wristband;
        this.notifications = notifications;
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid) {
        // Observable.just completes right after handing over the notification stream, but
        // RxAndroidBle keeps this outer Observable open until it is disposed or the link fails.
        // Nothing is written to the characteristic's client configuration descriptor here, while
        // RxAndroidBle writes it by default to switch notifications on.
        return BleTransport.NOTIFY_CHARACTERISTIC.equals(characteristicUuid)
                ? Observable.just(notifications)
                : Observable.error(new BleCharacteristicNotFoundException(characteristicUuid));
    }

    @Override
    public Single<byte[]> writeCharacteristic(UUID characteristicUuid, byte[] data) {
        if (!BleTransport.WRITE_CHARACTERISTIC.equals(characteristicUuid)) {
            return Single.error(new BleCharacteristicNotFoundException(characteristicUuid));
        }
        return Single.fromCallable(() -> {
            wristband.write(data);
            return data;
        });
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid, NotificationSetupMode setupMode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid, NotificationSetupMode setupMode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<BluetoothGattCharacteristic> getCharacteristic(UUID characteristicUuid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> readCharacteristic(UUID characteristicUuid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> readCharacteristic(BluetoothGattCharacteristic characteristic) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public LongWriteOperationBuilder createNewLongWriteBuilder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> readDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> readDescriptor(BluetoothGattDescriptor descriptor) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Completable writeDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Completable writeDescriptor(BluetoothGattDescriptor descriptor, byte[] data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Completable requestConnectionPriority(int connectionPriority, long delay, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ConnectionParameters> observeConnectionParametersUpdates() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<Integer> readRssi() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<Integer> requestMtu(int mtu) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getMtu() {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation, Priority priority) {
        throw new UnsupportedOperationException();
    }
}
