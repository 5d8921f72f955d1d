/*
 * Exposes the band's request types as RxJava streams: each method wraps an operation object around
 * this client, hands it to a DefaultOperationExecutor, and adapts the returned Observable to the
 * shape the caller needs. Each operation receives this client as its TransportLayer, so its
 * writes, packet observation and raw mode use this same connection. The executor learns about the
 * connection through onConnectionStateChanged: it gets the connected address on CONNECTED and a
 * disconnect on DISCONNECTED. The class also holds public byte constants, and each constant's
 * numeric suffix equals its value in decimal.
 */
package com.garmetor.wristband2.queue;

import com.garmetor.wristband2.bean.ConnectionState;
import com.garmetor.wristband2.bean.HealthyDataResult;
import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.transport.packet.TransportLayer;
import com.garmetor.wristband2.transport.command.callback.PacketCallback;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public abstract class BleOperationClient extends TransportLayer {

    /**
     * Created once per client and never replaced; every public request method and the connection
     * callback go through this one executor.
     */
    private OperationExecutor operationQueue = new DefaultOperationExecutor();

    protected BleOperationClient() {

    }

    public Completable sendPacket(PacketData packet) {
        // The operation emits no items, so ignoreElements keeps only its completion or error.
        return operationQueue.enqueue(new SendPacketOperation(this, packet)).ignoreElements();
    }

    public Observable<int[]> getState() {
        // Returns the ECG stream unchanged: the first array holds one rate value, and later arrays
        // hold samples.
        return operationQueue.enqueue(new EcgOperation(this));
    }

    public Observable<HealthyDataResult> observeHealthyData(int typeId, int durationMinutes) {
        return operationQueue.enqueue(new HealthyDataOperation(this, typeId, durationMinutes));
    }

    public Single<List<byte[]>> readPackets(byte cmdId, PacketCallback callback) {
        // singleOrError makes the Single fail if the operation completes without an item or emits
        // more than one.
        return operationQueue.enqueue(new PacketReadOperation(this, cmdId, callback)).singleOrError();
    }

    public Single<List<byte[]>> readAllPackets(PacketCallback callback) {
        return operationQueue.enqueue(new ReadAllPacketsOperation(this, callback)).singleOrError();
    }

    /**
     * The returned PacketData is the incoming packet that matched reply's command and key ids, not
     * reply itself.
     */
    public Single<PacketData> sendAndAwaitReply(PacketData request, PacketData reply) {
        return operationQueue.enqueue(new PacketWaitOperation(this, request, reply)).singleOrError();
    }

    @Override
    protected void onConnectionStateChanged(ConnectionState newState) {
        // super runs first, so the base class has handled the new state before the executor learns
        // of it.
        super.onConnectionStateChanged(newState);
        if (newState == ConnectionState.CONNECTED) {
            // Any state other than CONNECTED and DISCONNECTED leaves the executor untouched.
            operationQueue.connect(getConnectedAddress());
        } else if (newState == ConnectionState.DISCONNECTED) {
            operationQueue.disconnect();
        }
    }

    // 协议常量
    public static final byte CMD_1 = 0x01;
    /**
     * EcgOperation and HealthyDataOperation filter on the literals 0x05 (the value of CMD_5), 0x41
     * (KEY_65) and 0x24 (KEY_36), so changing a constant here does not change what they match.
     */
    public static final byte CMD_2 = 0x02;
    public static final byte CMD_3 = 0x03;
    public static final byte CMD_4 = 0x04;
    public static final byte CMD_5 = 0x05;
    public static final byte CMD_7 = 0x07;

    public static final byte FLAG_1 = 0x01;
    public static final byte FLAG_2 = 0x02;

    public static final byte TYPE_1 = 0x01;
    public static final byte TYPE_2 = 0x02;
    public static final byte TYPE_3 = 0x03;
    public static final byte TYPE_4 = 0x04;
    public static final byte TYPE_5 = 0x05;
    public static final byte TYPE_6 = 0x06;

    /**
     * Gaps in the suffixes (29 to 31, 49 to 52, 62, 63 and 69) are values with no constant here;
     * the suffix still equals the value, e.g. KEY_28 is 0X1C = 28 and KEY_32 is 0X20 = 32.
     */
    public static final byte KEY_16 = 0x10;
    public static final byte KEY_17 = 0x11;
    public static final byte KEY_18 = 0x12;
    public static final byte KEY_19 = 0x13;
    public static final byte KEY_20 = 0x14;
    public static final byte KEY_21 = 0x15;
    public static final byte KEY_22 = 0x16;
    public static final byte KEY_23 = 0x17;
    public static final byte KEY_24 = 0x18;
    public static final byte KEY_25 = 0x19;
    public static final byte KEY_26 = 0x1a;
    public static final byte KEY_27 = 0x1b;
    public static final byte KEY_28 = 0X1C;
    public static final byte KEY_32 = 0X20;
    public static final byte KEY_33 = 0x21;
    public static final byte KEY_34 = 0x22;
    public static final byte KEY_35 = 0x23;
    public static final byte KEY_36 = 0x24;
    public static final byte KEY_37 = 0x25;
    public static final byte KEY_38 = 0X26;
    public static final byte KEY_39 = 0x27;
    public static final byte KEY_40 = 0x28;
    public static final byte KEY_41 = 0x29;
    public static final byte KEY_42 = 0X2A;
    public static final byte KEY_43 = 0X2B;
    public static final byte KEY_44 = 0X2C;
    public static final byte KEY_45 = 0X2D;
    public static final byte KEY_46 = 0X2E;
    public static final byte KEY_47 = 0X2F;
    public static final byte KEY_48 = 0X30;
    public static final byte KEY_53 = 0X35;
    public static final byte KEY_54 = 0X36;
    public static final byte KEY_55 = 0X37;
    public static final byte KEY_56 = 0X38;
    public static final byte KEY_57 = 0X39;
    public static final byte KEY_58 = 0X3A;
    public static final byte KEY_59 = 0X3B;
    public static final byte KEY_60 = 0X3C;
    public static final byte KEY_61 = 0X3D;
    public static final byte KEY_64 = 0X40;
    public static final byte KEY_65 = 0X41;
    public static final byte KEY_66 = 0X42;
    public static final byte KEY_67 = 0X43;
    public static final byte KEY_68 = 0X44;
    public static final byte KEY_70 = 0X46;
    public static final byte KEY_71 = 0X47;
    public static final byte KEY_72 = 0X48;
    public static final byte KEY_73 = 0X49;
    public static final byte KEY_74 = 0X4A;
    public static final byte KEY_75 = 0X4B;
    public static final byte KEY_76 = 0X4C;
    public static final byte KEY_77 = 0X4D;
    public static final byte KEY_78 = 0X4E;

    /**
     * These hold the same values as KEY_17 to KEY_22 and KEY_32; only the names differ.
     */
    public static final byte SUB_KEY_17 = 0x11;
    public static final byte SUB_KEY_18 = 0x12;
    public static final byte SUB_KEY_19 = 0x13;
    public static final byte SUB_KEY_20 = 0x14;
    public static final byte SUB_KEY_21 = 0x15;
    public static final byte SUB_KEY_22 = 0x16;
    public static final byte SUB_KEY_32 = 0x20;

    public static final byte ITEM_1 = 0x01;
    public static final byte ITEM_5 = 0x05;
    public static final byte ITEM_6 = 0x06;
    public static final byte ITEM_7 = 0x07;
    public static final byte ITEM_8 = 0x08;
    public static final byte ITEM_32 = 0x20;
    public static final byte ITEM_33 = 0x21;
    public static final byte ITEM_34 = 0x22;
    public static final byte ITEM_35 = 0x23;
    public static final byte ITEM_36 = 0x24;
    public static final byte ITEM_65 = 0x41;
    public static final byte ITEM_48 = 0x30;
    public static final byte ITEM_66 = 0x42;
    public static final byte ITEM_67 = 0x43;

    public static final byte LEVEL_1 = 0x01;
    public static final byte LEVEL_2 = 0x02;
    public static final byte LEVEL_3 = 0x03;
    public static final byte LEVEL_4 = 0x04;
}
