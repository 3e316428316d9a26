/*
 * Checks the request layer's codecs and binary framing against JDK references. TextCodec is
 * compared with the MIME Base64 decoder, FileCipherUtil with plain Base64, and the RSA request
 * body with a JDK private-key decryption. Packets written by one MessageHub are read back by a
 * second.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;

import org.junit.Test;

/**
 * The codecs and the binary protocol of the request layer, checked against the JDK.
 */
public class NetworkCodecTest {

    @Test
    public void base64CodecRoundTripsAndMatchesTheStandard() {
        // A fixed seed keeps failures repeatable; lengths 0 to 199 cover the empty array, every
        // remainder mod 3 and texts long enough to wrap. The MIME decoder skips line breaks either
        // way.
        Random random = new Random(7);
        for (int n = 0; n < 200; n++) {
            byte[] data = new byte[n];
            random.nextBytes(data);
            String text = TextCodec.encode(data);
            assertArrayEquals(data, Base64.getMimeDecoder().decode(text));
            assertArrayEquals(data, TextCodec.decode(text));
        }
    }

    @Test
    public void fileCipherUtilIsBase64BothWays() throws Exception {
        // The platform charset does not matter here, since only the bytes make the round trip.
        byte[] data = "any bytes \u4e2d".getBytes();
        // decryptToString produces Base64 text, and encryptText turns it back into bytes.
        String encoded = FileCipherUtil.decryptToString(data);
        assertEquals(Base64.getEncoder().encodeToString(data), encoded);
        assertArrayEquals(data, FileCipherUtil.encryptText(encoded));
    }

    @Test
    public void requestBodyDecryptsWithThePrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key gives 128-byte cipher blocks, the step used when decrypting below.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        // The key in XML form, with modulus and exponent as Base64 of their unsigned big-endian
        // bytes.
        String xml = "<RSAKeyValue><Modulus>" + unsigned(pub.getModulus()) + "</Modulus><Exponent>"
                + unsigned(pub.getPublicExponent()) + "</Exponent></RSAKeyValue>";
        PublicKey parsed = RsaKeyParser.parsePublicKey(xml);
        assertEquals(pub, parsed);

        // The 400-character pad makes the URL-encoded text longer than one PKCS#1 block can hold
        // (117 bytes for a 1024-bit key), so several blocks are produced.
        String json = "{\"action\":\"game.mmd.rank\",\"id\":\"12345678\",\"pad\":\"" + "x".repeat(400) + "\u4e2d\"}";
        // The same steps as GameRequestManager.run.
        String body = new String(FileCipherUtil.decryptToString(
                RsaUtil.encryptByPublicKeyObject(URLEncoder.encode(json, "utf-8").getBytes(), parsed)));
        byte[] cipherText = Base64.getDecoder().decode(body);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // Each 128-byte slice is decrypted on its own, and the concatenated plaintexts give the
        // URL-encoded JSON.
        for (int i = 0; i < cipherText.length; i += 128) {
            plain.write(cipher.doFinal(cipherText, i, 128));
        }
        assertEquals(json, URLDecoder.decode(plain.toString("UTF-8"), "utf-8"));
    }

    @Test
    public void packetsWrittenByTheHubAreReadBack() throws Exception {
        MessageHub hub = new MessageHub(new NetConfig() {});
        LevelEventPacket.create(hub, 1234L, 9, false);
        ChatMessagePacket.create(hub, "me", "world", "you", 3, "hello \u4f60\u597d", false);
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        hub.writeFrames(new DataOutputStream(frames));

        MessageHub peer = new MessageHub(new NetConfig() {});
        peer.readFrames(new ByteArrayInputStream(frames.toByteArray()));
        assertEquals(2, peer.messages.size());

        Message2 level = peer.messages.get(0);
        assertEquals(13, level.getProtocolId());
        LevelTimeReader reader = new LevelTimeReader(level);
        assertEquals(1234L, reader.getTime());
        assertEquals(9, reader.getLevel());
        // After the time and level are read nothing is left in the level message.
        assertTrue(level.isFinished());

        Message2 chat = peer.messages.get(1);
        assertEquals(1, chat.getProtocolId());
        assertEquals("me", chat.readString());
        assertEquals("world", chat.readString());
        assertEquals("you", chat.readString());
        assertEquals(3, chat.readInt());
        assertEquals("hello \u4f60\u597d", chat.readString());
    }

    @Test
    public void listReaderSkipsTheUnreadEndOfEachRecord() throws Exception {
        OutgoingMessage message = OutgoingMessage.create(12);
        // one record: length, id, score, level, rank, name, and 4 bytes the reader does not know
        int recordLength = 2 + 8 + 8 + 4 + 4 + (2 + 2 * 3) + 4;
        // The leading writeShort(1) is the record count; the trailing writeInt(-1) is the 4 bytes
        // the reader does not know.
        message.writeShort(1).writeShort(recordLength).writeLong(5L).writeLong(600L).writeInt(7).writeInt(1)
                .writeUTF("abc").writeInt(-1);
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        message.send(new DataOutputStream(frames), 0);

        MessageHub hub = new MessageHub(new NetConfig() {});
        hub.readFrames(new ByteArrayInputStream(frames.toByteArray()));
        Message2 in = hub.messages.get(0);
        ScoreListReader reader = new ScoreListReader(in);
        assertEquals(1, reader.getCount());
        assertEquals(600L, reader.getScores()[0]);
        assertEquals("abc", reader.getNames()[0]);
        // 1 + 2 + 38 = 41: the reader jumped to the record's end by its length, past the 4 unknown
        // bytes.
        assertEquals(1 + 2 + recordLength, in.position());
    }

    /**
     * toByteArray adds a leading zero sign byte when the top bit is set, so a 1024-bit modulus
     * comes out as 129 bytes; dropping it leaves the unsigned 128.
     */
    private static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes[0] == 0) {
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return Base64.getEncoder().encodeToString(bytes);
    }
}
