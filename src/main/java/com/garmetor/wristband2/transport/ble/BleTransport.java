/*
 * Owns one BLE connection through RxAndroidBle. connect opens it, keeps the RxBleConnection for
 * writes, and feeds notification bytes to onRawData; disconnect disposes everything held in link.
 * The connection field is the shared state: it is set once setup reaches the connection and
 * cleared when the connection stream ends. sendRaw and getConnectedAddress read it at the moment
 * they run. Subclasses see CONNECTING first, CONNECTED only if notification setup succeeds, and
 * DISCONNECTED whenever the connection stream ends.
 */
package com.garmetor.wristband2.transport.ble;

import com.garmetor.wristband2.bean.ConnectionState;
import com.garmetor.wristband2.utils.LogUtil;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;

/**
 * The BLE link: notifications of NOTIFY_CHARACTERISTIC go to onRawData, writes go to
 * WRITE_CHARACTERISTIC. CONNECTED is reported once notifications arrive, DISCONNECTED when the
 * connection ends or disconnect is called.
 */
public abstract class BleTransport {

    public static final UUID WRITE_CHARACTERISTIC = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID NOTIFY_CHARACTERISTIC = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    private final CompositeDisposable link = new CompositeDisposable();
    private volatile RxBleDevice device;
    private volatile RxBleConnection connection;

    public void connect(RxBleDevice device) {
        this.device = device;
        onConnectionStateChanged(ConnectionState.CONNECTING);
        // false asks RxAndroidBle for a direct connection rather than auto-connect.
        link.add(device.establishConnection(false)
                .flatMap(rxBleConnection -> {
                    connection = rxBleConnection;
                    return rxBleConnection.setupNotification(NOTIFY_CHARACTERISTIC);
                })
                .doFinally(() -> {
                    connection = null;
                    onConnectionStateChanged(ConnectionState.DISCONNECTED);
                })
                .subscribe(notifications -> {
                    // The notification subscription is also added to link, so disconnect stops it.
                    // Its errors are ignored; the end of the link is reported through the outer
                    // doFinally.
                    link.add(notifications.subscribe(this::onRawData, throwable -> { }));
                    onConnectionStateChanged(ConnectionState.CONNECTED);
                }, throwable -> LogUtil.error(throwable, "BLE connection ended")));
    }

    public void disconnect() {
        // clear, unlike dispose, leaves link usable for a later connect.
        link.clear();
    }

    public String getConnectedAddress() {
        return connection != null ? device.getMacAddress() : null;
    }

    /**
     * Writes data and waits for the write to finish.
     */
    protected void writeData(byte[] data) {
        // blockingAwait holds the calling thread and rethrows a write error, including the
        // BleDisconnectedException sendRaw produces when there is no connection.
        sendRaw(data).blockingAwait();
    }

    public Completable sendRaw(byte[] data) {
        // defer reads connection at subscription time, not when sendRaw is called. So a
        // Completable made while disconnected can still write after a reconnect, and one made
        // while connected fails if the link has dropped by then.
        return Completable.defer(() -> {
            RxBleConnection current = connection;
            return current == null
                    ? Completable.error(new BleDisconnectedException(device == null ? null : device.getMacAddress()))
                    : current.writeCharacteristic(WRITE_CHARACTERISTIC, data).ignoreElement();
        });
    }

    protected abstract void onRawData(byte[] data);

    protected abstract void onConnectionStateChanged(ConnectionState state);
}
