/*
 * Encodes and decodes one key packet: a key id byte, a nine-bit payload length split as one bit in
 * the second byte and eight bits in the third, then the payload. CmdPacket.parse relies on parse
 * returning null for short input, and on getPayloadLength to step to the next key packet, because
 * parse ignores any bytes past this payload.
 */
package com.garmetor.wristband2.transport.packet;

public class KeyPacket {

    private static final String TAG = "KeyPacket";
    private static final boolean DEBUG = false;

    public static final int HEADER_LENGTH = 3;

    private byte mKeyId;
    private int mPayloadLength;
    private byte[] mPayload;

    private KeyPacket() {

    }

    public static KeyPacket parse(byte[] data) {
        if (data.length < HEADER_LENGTH) {
            return null;
        }

        KeyPacket packet = new KeyPacket();

        packet.mKeyId = data[0];
        // Only bit 0 of the second byte is kept, so lengths run from 0 to 511; for bytes 0x01,
        // 0x2C the length is 256 + 44 = 300.
        packet.mPayloadLength = (data[1] << 8) & 0x0100 | (data[2] & 0xFF);

        // A payload cut short by the end of the buffer makes the whole key packet unreadable
        // rather than partially filled.
        if (data.length < packet.mPayloadLength + HEADER_LENGTH) {
            return null;
        }

        packet.mPayload = new byte[packet.mPayloadLength];
        System.arraycopy(data, HEADER_LENGTH, packet.mPayload, 0, packet.mPayloadLength);

        return packet;
    }

    public static byte[] encode(byte keyId, byte[] payload) {

        byte[] keyData;

        // A null payload is written as a bare header with length zero, which parse reads back as
        // an empty payload.
        if (payload != null) {
            keyData = new byte[HEADER_LENGTH + payload.length];
            System.arraycopy(payload, 0, keyData, HEADER_LENGTH, payload.length);

            keyData[0] = keyId;
            keyData[1] = (byte) ((payload.length >> 8) & 0x01);
            keyData[2] = (byte) (payload.length & 0xFF);
        } else {
            keyData = new byte[]{keyId, 0, 0};
        }

        return keyData;
    }

    public byte getKeyId() {
        return mKeyId;
    }

    public void setKeyId(byte keyId) {
        mKeyId = keyId;
    }

    public void setPayloadLength(int payloadLength) {
        mPayloadLength = payloadLength;
    }

    public int getPayloadLength() {
        return mPayloadLength;
    }

    public void setPayload(byte[] payload) {
        mPayload = payload;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    @Override
    public String toString() {
        return "key: " + mKeyId
                + ", payloadLength: " + mPayloadLength;
    }
}
