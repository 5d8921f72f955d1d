package com.garmetor.wristband2.packet;

/**
 * One key packet of a command: the command id, the key id and the key's data.
 */
public class PacketData {

    private byte cmdId;
    private byte keyId;
    private byte[] keyData;

    public PacketData() {

    }

    public PacketData(byte cmdId, byte keyId, byte[] keyData) {
        this.cmdId = cmdId;
        this.keyId = keyId;
        this.keyData = keyData;
    }

    public byte getCmdId() {
        return cmdId;
    }

    public void setCmdId(byte cmdId) {
        this.cmdId = cmdId;
    }

    public byte getKeyId() {
        return keyId;
    }

    public void setKeyId(byte keyId) {
        this.keyId = keyId;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }
}
