/*
 * Checks the key packet layout, a key id then a two-byte big-endian payload length. Also checks
 * that command packets parse their keys and return null for short input.
 */
package com.garmetor.wristband2.transport.packet;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CmdPacketTest {

    @Test
    public void keyAndCommandPacketsParseTheirHeaders() {
        // 300 is 0x012C, so the length bytes are 0x01 then 0x2C.
        byte[] key = KeyPacket.encode((byte) 0x41, new byte[300]);
        assertArrayEquals(new byte[]{0x41, 0x01, 0x2C}, new byte[]{key[0], key[1], key[2]});
        assertEquals(300, KeyPacket.parse(key).getPayloadLength());
        // Length 5 with only two payload bytes present gives null.
        assertNull(KeyPacket.parse(new byte[]{0x41, 0x00, 0x05, 1, 2}));

        // two whole keys, then a key cut short, which is dropped
        byte[] data = {0x05, 0x3A, 0x24, 0x00, 0x02, 7, 8, 0x25, 0x00, 0x00, 0x26, 0x00, 0x09, 1};
        // After the header bytes 0x05 and 0x3A, key 0x24 has length 2 with {7, 8}, key 0x25 has
        // length 0, and key 0x26 claims 9 bytes but has only 1.
        CmdPacket packet = CmdPacket.parse(data);
        assertEquals(0x05, packet.getCmdId());
        assertEquals(3, packet.getVersion());
        assertEquals(2, packet.getKeyPackets().size());
        assertArrayEquals(new byte[]{7, 8}, packet.getKeyPackets().get(0).getPayload());
        assertEquals(0x25, packet.getKeyPackets().get(1).getKeyId());
        assertEquals(0, packet.getKeyPackets().get(1).getPayload().length);
        // A lone command id with no second header byte is not a packet.
        assertNull(CmdPacket.parse(new byte[]{0x05}));
    }
}
