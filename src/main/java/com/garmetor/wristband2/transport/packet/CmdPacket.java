/*
 * Builds and parses command packets. Each packet has a two-byte header: a command id, then a
 * version in the high nibble of the second byte. After the header come zero or more key packets,
 * laid end to end. parse reads the body one key packet at a time through KeyPacket, advancing by
 * each one's header plus payload length. encode only prepends the header to key bytes that
 * KeyPacket.encode has already produced.
 */
package com.garmetor.wristband2.transport.packet;

import java.util.ArrayList;
import java.util.List;

public class CmdPacket {

    private static final String TAG = "CmdPacket";
    private static final boolean DEBUG = false;

    private static final int VERSION = 0;

    private static final int HEADER_SIZE = 2;

    private byte mCmdId;
    private int mVersion;

    private List<KeyPacket> mKeyPackets;

    private CmdPacket() {

    }

    public static int defaultVersion() {
        return VERSION;
    }

    /**
     * Returns null only when the header itself is incomplete; a header with no body, or trailing
     * bytes too short for another key packet, just yields a shorter or empty list. Example: 9
     * bytes holding two key packets with payloads of 1 and 0 start with remaining 7, then 7 - 4 =
     * 3, then 3 - 3 = 0, giving two entries.
     */
    public static CmdPacket parse(byte[] data) {
        if (data.length < HEADER_SIZE) {
            return null;
        }

        CmdPacket packet = new CmdPacket();

        packet.mCmdId = data[0];
        // Only the top four bits carry the version; the low nibble is discarded.
        packet.mVersion = (data[1] >> 4) & 0x0F;

        packet.mKeyPackets = new ArrayList<>();

        byte[] subData;
        int remaining = data.length - HEADER_SIZE;

        while (true) {
            subData = new byte[remaining];
            System.arraycopy(data, data.length - remaining, subData, 0, subData.length);
            KeyPacket keyPacket = KeyPacket.parse(subData);
            if (keyPacket == null) {
                break;
            }

            packet.mKeyPackets.add(keyPacket);

            remaining -= keyPacket.getPayloadLength() + KeyPacket.HEADER_LENGTH;

            if (remaining <= 0) {
                break;
            }
        }

        return packet;
    }

    /**
     * @param cmdId   指令ID
     * @param keyData 已经包装好键的数据包
     * @return 指令数据包
     */
    public static byte[] encode(byte cmdId, byte[] keyData) {
        byte[] data = new byte[HEADER_SIZE + keyData.length];

        data[0] = cmdId;
        // With VERSION at 0 the second header byte is always 0.
        data[1] = (byte) ((VERSION << 4) & 0xFF);

        System.arraycopy(keyData, 0, data, HEADER_SIZE, keyData.length);

        return data;
    }

    public void setCmdId(byte cmdId) {
        mCmdId = cmdId;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    public void setKeyPackets(List<KeyPacket> keyPackets) {
        mKeyPackets = keyPackets;
    }

    public List<KeyPacket> getKeyPackets() {
        return mKeyPackets;
    }

    public int getVersion() {
        return mVersion;
    }

    public byte getCmdId() {
        return mCmdId;
    }

    @Override
    public String toString() {
        return "cmdId: " + mCmdId
                + ", version: " + mVersion;
    }
}
