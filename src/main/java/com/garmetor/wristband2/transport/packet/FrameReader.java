package com.garmetor.wristband2.transport.packet;

/**
 * Frame: an 8-byte big-endian header (0xAB, flags, payload length, CRC, sequence) and the payload.
 * The CRC is CRC-16/CCITT-FALSE (polynomial 0x1021, initial 0xFFFF) over the payload.
 */
public class FrameReader {

    public static final int HEADER_LENGTH = 8;
    private static final byte MAGIC = (byte) 0xAB;
    private static final int FLAG_ACK = 0x10;
    private static final int FLAG_ERROR = 0x20;

    /** The chunk continues a frame; more payload is due. */
    public static final int FRAME_INCOMPLETE = 0;
    public static final int ACK_ERROR = 1;
    public static final int ACK_RECEIVED = 2;
    public static final int FRAME_COMPLETE = 3;
    /** The payload does not match the header's CRC. */
    public static final int FRAME_CRC_ERROR = 256;
    /** The chunk does not start a frame. */
    public static final int FRAME_INVALID = 257;
    /** More payload arrived than the header announced. */
    public static final int FRAME_OVERFLOW = 258;

    private int sequence;
    private int length;
    private int crc;
    private int received;
    private byte[] data = new byte[0];

    public static byte[] createFrame(byte[] payload, int sequence) {
        return frame(0, payload, sequence);
    }

    /**
     * An ack for the frame with this sequence; error asks for the frame again.
     */
    public static byte[] createAck(boolean error, int sequence) {
        return frame(FLAG_ACK | (error ? FLAG_ERROR : 0), new byte[0], sequence);
    }

    private static byte[] frame(int flags, byte[] payload, int sequence) {
        byte[] frame = new byte[HEADER_LENGTH + payload.length];
        int crc = crc16(payload);
        frame[0] = MAGIC;
        frame[1] = (byte) flags;
        frame[2] = (byte) (payload.length >> 8);
        frame[3] = (byte) payload.length;
        frame[4] = (byte) (crc >> 8);
        frame[5] = (byte) crc;
        frame[6] = (byte) (sequence >> 8);
        frame[7] = (byte) sequence;
        System.arraycopy(payload, 0, frame, HEADER_LENGTH, payload.length);
        return frame;
    }

    private static int crc16(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= (b & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * Reads a chunk that starts a frame: an ack, or a data frame whole or in part.
     */
    public int readFrame(byte[] chunk) {
        if (chunk.length < HEADER_LENGTH || chunk[0] != MAGIC) {
            return FRAME_INVALID;
        }
        sequence = (chunk[6] & 0xff) << 8 | chunk[7] & 0xff;
        if ((chunk[1] & FLAG_ACK) != 0) {
            return (chunk[1] & FLAG_ERROR) != 0 ? ACK_ERROR : ACK_RECEIVED;
        }
        length = (chunk[2] & 0xff) << 8 | chunk[3] & 0xff;
        crc = (chunk[4] & 0xff) << 8 | chunk[5] & 0xff;
        data = new byte[length];
        received = 0;
        return append(chunk, HEADER_LENGTH);
    }

    /**
     * Reads a chunk that continues the data frame begun by readFrame.
     */
    public int readNextFrame(byte[] chunk) {
        return append(chunk, 0);
    }

    private int append(byte[] chunk, int offset) {
        int count = chunk.length - offset;
        if (received + count > length) {
            return FRAME_OVERFLOW;
        }
        System.arraycopy(chunk, offset, data, received, count);
        received += count;
        if (received < length) {
            return FRAME_INCOMPLETE;
        }
        return crc16(data) == crc ? FRAME_COMPLETE : FRAME_CRC_ERROR;
    }

    public int getSequence() {
        return sequence;
    }

    public int getLength() {
        return length;
    }

    public byte[] getData() {
        return data;
    }
}
