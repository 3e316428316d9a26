/*
 * Builds one outgoing binary message in memory and writes it to a stream. The constructor writes
 * messageId as the first byte, and the chained write methods then append big-endian values to
 * byteStream. Each write also adds a tagged entry to the text log and prints any IOException
 * instead of throwing it. send and writeTo register the message in MessageHub.pendingMessages
 * under the string form of msgCode before writing, and the close methods record finished and pass
 * the log to MessageHub.log.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class OutgoingMessage {
   ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
   DataOutputStream dataStream;
   public final int messageId;
   private final long timeoutMillis = 30000L;
   private final long createdAtMillis = System.currentTimeMillis();
   public boolean finished;
   private boolean expired;
   protected boolean enabled;
   public boolean valid;
   StringBuffer log;

   private OutgoingMessage(int messageId) {
      this.dataStream = new DataOutputStream(this.byteStream);
      this.enabled = true;
      this.valid = false;
      this.log = new StringBuffer();
      this.messageId = messageId;

      try {
         this.dataStream.writeByte(messageId);
      } catch (IOException e) {
         e.printStackTrace();
      }

      // The log starts with a fixed prefix and the message id, and later entries are appended as
      // [type]value.
      this.log.append("\u53d1\u9001\u534f\u8bae[MSG][" + messageId + "]Write:");
   }

   public static OutgoingMessage create(int messageId) {
      return new OutgoingMessage(messageId);
   }

   /**
    * Frames the body as the msgCode byte, a 16-bit length and the buffered bytes, which include
    * the leading messageId byte; a message holding messageId and one writeInt sends length 5. The
    * reset afterwards empties the buffer, messageId byte included, so a repeated send carries only
    * bytes written since.
    */
   public void send(DataOutputStream channelDataOutputStream, int msgCode) throws IOException {
      MessageHub.pendingMessages.put(String.valueOf(msgCode), this);
      channelDataOutputStream.writeByte(msgCode);
      channelDataOutputStream.writeShort(this.byteStream.size());
      channelDataOutputStream.write(this.byteStream.toByteArray(), 0, this.byteStream.size());
      channelDataOutputStream.flush();
      this.byteStream.reset();
   }

   int payloadLength() {
      return this.byteStream.size() - 4;
   }

   /**
    * Writes the buffered bytes without a code or length header and leaves the buffer intact.
    */
   public void writeTo(DataOutputStream outputStream, int msgCode) throws IOException {
      MessageHub.pendingMessages.put(String.valueOf(msgCode), this);
      byte[] data = this.byteStream.toByteArray();
      outputStream.write(data, 0, 0 + data.length);
   }

   void resetExpiry() {
      this.expired = false;
   }

   public final void closeWith(boolean done, MessageHub sender, boolean synchronous) {
      this.finished = done;
      // The expiry flag is cleared only when the sender's handleClose returns true, whereas close
      // clears it unconditionally.
      if (sender.handleClose(this, done, synchronous)) {
         this.resetExpiry();
      }

      this.appendLog("Close", "");
      MessageHub.log(this.log.toString() + this.finished);
   }

   public final void close(boolean done) {
      this.finished = done;
      this.resetExpiry();
      this.appendLog("Close", "");
      MessageHub.log(this.log.toString() + this.finished);
   }

   public final OutgoingMessage writeBoolean(boolean b) {
      this.appendLog("Boolean", String.valueOf(b));

      try {
         this.dataStream.writeBoolean(b);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return this;
   }

   public final OutgoingMessage writeByte(int v) {
      // Out-of-range values are only tagged in the log; writeByte keeps the low 8 bits, so 300 is
      // written as 44.
      this.appendLog("Byte", v >= -128 && v <= 127 ? String.valueOf(v) : "[OverFlow]" + v);

      try {
         this.dataStream.writeByte(v);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return this;
   }

   public final OutgoingMessage writeShort(int v) {
      // Only the low 16 bits are written here as well, so 40000 goes out as the two bytes 0x9C
      // 0x40.
      this.appendLog("Short", v >= -32768 && v <= 32767 ? String.valueOf(v) : "[OverFlow]" + v);

      try {
         this.dataStream.writeShort(v);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return this;
   }

   public final OutgoingMessage writeInt(int v) {
      this.appendLog("Int", String.valueOf(v));

      try {
         this.dataStream.writeInt(v);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return this;
   }

   public final OutgoingMessage writeLong(long v) {
      this.appendLog("Long", String.valueOf(v));

      try {
         this.dataStream.writeLong(v);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return this;
   }

   public final OutgoingMessage writeUTF(String v) {
      this.appendLog("UTF", v);

      // Unlike DataOutputStream.writeUTF, the prefix counts chars and each char takes two bytes,
      // so "ab" becomes 00 02 00 61 00 62.
      try {
         // length prefix followed by UTF-16 chars
         this.dataStream.writeShort(v.length());
         this.dataStream.writeChars(v);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return this;
   }

   public final OutgoingMessage writeBytes(byte[] v) {
      this.appendLog("ByteArray", "len=" + v.length);

      try {
         this.dataStream.write(v);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return this;
   }

   public final OutgoingMessage writeBytesRange(byte[] v, int off, int len) {
      this.appendLog("ByteArray", "len=" + len);

      try {
         this.dataStream.write(v, off, len);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return this;
   }

   private void appendLog(String info, String content) {
      this.log.append("[" + info + "]" + content);
   }

   /**
    * Reports true once when the age first passes 30 seconds, then false on later calls until
    * resetExpiry clears the flag; because the creation time never changes, the next call after
    * that reports true again.
    */
   public boolean isTimedOut() {
      if (!this.expired) {
         boolean timedOut = System.currentTimeMillis() - this.createdAtMillis > this.timeoutMillis;
         if (timedOut) {
            this.expired = true;
         }

         return this.expired;
      } else {
         return false;
      }
   }

   public int getCode() {
      return 0;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
