/*
 * Decompresses a whole gzip byte array in memory into one output array. gunzip is the synchronized
 * entry point: it runs inflate and turns any out-of-range index, such as a read past the end of
 * the input, into an IOException. inflate skips the gzip header and sizes the output from the
 * trailing four-byte length. It then decodes DEFLATE blocks until it reaches the one flagged
 * final. readBits, decodeSymbol and readCodeLengths all share the cursor in inputPos, bitBuffer
 * and bitCount, so every read advances the same position; buildHuffmanTable turns code lengths
 * into the array-backed trees that decodeSymbol walks.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class GzipInflater {
   private static final int BIT_1 = 1;
   private static final int BIT_2 = 2;
   private static final int BIT_4 = 4;
   private static final int BIT_8 = 8;
   private static final int BIT_16 = 16;
   private static final int BLOCK_STORED = 0;
   private static final int BLOCK_FIXED = 1;
   private static final int BLOCK_DYNAMIC = 2;
   private static final int BLOCK_RESERVED = 3;
   private static final int REPEAT_PREV_CODE = 16;
   private static final int FIXED_LITERAL_MAX = 287;
   private static final int FIXED_DIST_MAX = 31;
   private static final int MAX_CODE_LENGTH_SYMBOL = 18;
   private static final int END_OF_BLOCK = 256;
   // a length/distance pair takes at least two bits and yields at most 258 bytes
   private static final long MAX_EXPANSION = 1032L;
   /**
    * Extra-bit counts and base lengths for length symbols 257 upward, indexed by symbol minus 257;
    * LENGTH_BASE[8] is 11 with 1 extra bit, so symbol 265 yields length 11 or 12.
    */
   private static final int[] LENGTH_EXTRA_BITS;
   private static final int[] LENGTH_BASE;
   /**
    * Extra-bit counts and base distances indexed by distance symbol; DIST_BASE[4] is 5 with 1
    * extra bit, giving distance 5 or 6, and the 30 entries of DIST_BASE are the bound inflate uses
    * for a valid distance symbol.
    */
   private static final int[] DIST_EXTRA_BITS;
   private static final int[] DIST_BASE;
   /**
    * Order in which a dynamic header lists the 3-bit lengths of the 19 code-length symbols: the
    * first value read belongs to symbol 16 and the fourth to symbol 0.
    */
   private static final int[] CODE_LENGTH_ORDER;
   /**
    * Bit cursor: inputPos is the next unread byte, bitBuffer the last byte fetched, and bitCount
    * how many of its low bits are already consumed (0 to 7); bitCount 0 means no bits remain in
    * bitBuffer, so the next read fetches a fresh byte.
    */
   private int inputPos;
   private int bitBuffer;
   private int bitCount;

   static {
      int[] table = new int[31];
      table[8] = 1;
      table[9] = 1;
      table[10] = 1;
      table[11] = 1;
      table[12] = 2;
      table[13] = 2;
      table[14] = 2;
      table[15] = 2;
      table[16] = 3;
      table[17] = 3;
      table[18] = 3;
      table[19] = 3;
      table[20] = 4;
      table[21] = 4;
      table[22] = 4;
      table[23] = 4;
      table[24] = 5;
      table[25] = 5;
      table[26] = 5;
      table[27] = 5;
      table[29] = 99;
      table[30] = 99;
      LENGTH_EXTRA_BITS = table;
      table = new int[31];
      table[0] = 3;
      table[1] = 4;
      table[2] = 5;
      table[3] = 6;
      table[4] = 7;
      table[5] = 8;
      table[6] = 9;
      table[7] = 10;
      table[8] = 11;
      table[9] = 13;
      table[10] = 15;
      table[11] = 17;
      table[12] = 19;
      table[13] = 23;
      table[14] = 27;
      table[15] = 31;
      table[16] = 35;
      table[17] = 43;
      table[18] = 51;
      table[19] = 59;
      table[20] = 67;
      table[21] = 83;
      table[22] = 99;
      table[23] = 115;
      table[24] = 131;
      table[25] = 163;
      table[26] = 195;
      table[27] = 227;
      table[28] = 258;
      LENGTH_BASE = table;
      table = new int[30];
      table[4] = 1;
      table[5] = 1;
      table[6] = 2;
      table[7] = 2;
      table[8] = 3;
      table[9] = 3;
      table[10] = 4;
      table[11] = 4;
      table[12] = 5;
      table[13] = 5;
      table[14] = 6;
      table[15] = 6;
      table[16] = 7;
      table[17] = 7;
      table[18] = 8;
      table[19] = 8;
      table[20] = 9;
      table[21] = 9;
      table[22] = 10;
      table[23] = 10;
      table[24] = 11;
      table[25] = 11;
      table[26] = 12;
      table[27] = 12;
      table[28] = 13;
      table[29] = 13;
      DIST_EXTRA_BITS = table;
      DIST_BASE = new int[]{1, 2, 3, 4, 5, 7, 9, 13, 17, 25, 33, 49, 65, 97, 129, 193, 257, 385, 513, 769, 1025, 1537, 2049, 3073, 4097, 6145, 8193, 12289, 16385, 24577};
      table = new int[19];
      table[0] = 16;
      table[1] = 17;
      table[2] = 18;
      table[4] = 8;
      table[5] = 7;
      table[6] = 9;
      table[7] = 6;
      table[8] = 10;
      table[9] = 5;
      table[10] = 11;
      table[11] = 4;
      table[12] = 12;
      table[13] = 3;
      table[14] = 13;
      table[15] = 2;
      table[16] = 14;
      table[17] = 1;
      table[18] = 15;
      CODE_LENGTH_ORDER = table;
   }

   /**
    * Synchronized because the cursor fields belong to the instance, so two concurrent calls would
    * interleave their reads. Truncated input, or a malformed code that indexes past an array,
    * surfaces as IndexOutOfBoundsException and is reported as a format error.
    */
   public final synchronized byte[] gunzip(byte[] data) throws IOException {
      try {
         return this.inflate(data);
      } catch (IndexOutOfBoundsException e) {
         throw new IOException("Invalid GZIP format");
      }
   }

   private byte[] inflate(byte[] data) throws IOException {
      // Resets the cursor so one instance can decode another stream.
      this.inputPos = this.bitBuffer = this.bitCount = 0;
      // The first two bytes, read little-endian, must be the gzip signature, and the third must be
      // method 8 (deflate); anything else is rejected.
      if (this.readBits(data, 16) == '\u8b1f' && this.readBits(data, 8) == 8) {
         int flags = this.readBits(data, 8);
         // Skips the four-byte modification time and the two single-byte fields after it; header
         // reads are whole bytes, so the bit cursor stays byte-aligned here.
         this.inputPos += 6;
         // Optional header parts are skipped in gzip order: the extra field after its 16-bit
         // little-endian length, the zero-terminated name, the zero-terminated comment, then a
         // two-byte header checksum.
         if ((flags & 4) != 0) {
            this.inputPos += this.readBits(data, 16);
         }

         if ((flags & 8) != 0) {
            while(data[this.inputPos++] != 0) {
            }
         }

         if ((flags & 16) != 0) {
            while(data[this.inputPos++] != 0) {
            }
         }

         if ((flags & 2) != 0) {
            this.inputPos += 2;
         }

         int compressedStart = this.inputPos;
         // the uncompressed size is stored in the last four bytes of the stream
         this.inputPos = data.length - 4;
         // Two 16-bit reads assemble the little-endian 32-bit size; a value of 2^31 or more turns
         // negative and is rejected, and the cap lets 1000 input bytes declare at most 1,032,000
         // output bytes.
         int gzipSize = this.readBits(data, 16) | this.readBits(data, 16) << 16;
         if (gzipSize < 0 || gzipSize > (long)data.length * MAX_EXPANSION) {
            throw new IOException("Invalid GZIP size");
         }

         // Returns to the first compressed byte; decoding stops at the final block, so the trailer
         // is not read as block data.
         this.inputPos = compressedStart;
         byte[] out = new byte[gzipSize];
         int outPos = 0;

         while(true) {
            // Each block starts with the final-block flag and a 2-bit type, read least significant
            // bit first.
            int bFinal = this.readBits(data, 1);
            int blockType = this.readBits(data, 2);
            if (blockType == 0) {
               // Stored block: dropping the unread bits of the current byte aligns the cursor to
               // the next byte, where the 16-bit length starts; the following 16-bit field is read
               // only to move past it.
               this.bitCount = 0;
               int len = this.readBits(data, 16);
               this.readBits(data, 16);
               // Both the input and the output must still hold len bytes before the raw copy.
               if (len > data.length - this.inputPos || len > out.length - outPos) {
                  throw new IOException("Invalid GZIP format");
               }

               System.arraycopy(data, this.inputPos, out, outPos, len);
               this.inputPos += len;
               outPos += len;
            } else {
               int[] literalLengthCode;
               int[] distanceCode;
               if (blockType == 2) {
                  // hlit counts literal/length codes (257 to 288), hdist counts distance codes (1
                  // to 32) and hclen counts code-length codes (4 to 19); each is read as an offset
                  // from its minimum.
                  int hlitMinus257 = this.readBits(data, 5);
                  int hlit = hlitMinus257 + 257;
                  hlitMinus257 = this.readBits(data, 5);
                  int hdist = hlitMinus257 + 1;
                  hlitMinus257 = this.readBits(data, 4);
                  int hclen = hlitMinus257 + 4;
                  byte[] codeLengthLens = new byte[19];

                  // Lengths that are not listed stay 0, so those code-length symbols get no code.
                  for(int i = 0; i < hclen; ++i) {
                     codeLengthLens[CODE_LENGTH_ORDER[i]] = (byte)this.readBits(data, 3);
                  }

                  // The code-length code decodes one run-length sequence that covers both the
                  // literal/length and the distance lengths, and it is split at hlit afterwards,
                  // so a repeat run may cross that boundary.
                  int[] codeLengthCode = this.buildHuffmanTable(codeLengthLens, 18);
                  byte[] allLengthBytes = this.readCodeLengths(data, codeLengthCode, hlit + hdist);
                  byte[] litLengthBytes = Arrays.copyOf(allLengthBytes, hlit);
                  literalLengthCode = this.buildHuffmanTable(litLengthBytes, hlit - 1);
                  byte[] distLengthBytes = Arrays.copyOfRange(allLengthBytes, hlit, hlit + hdist);
                  distanceCode = this.buildHuffmanTable(distLengthBytes, hdist - 1);
               } else if (blockType == BLOCK_RESERVED) {
                  throw new IOException("Invalid GZIP format");
               } else {
                  // Fixed block: the predefined lengths give 8 bits to literals 0 to 143, 9 bits
                  // to 144 to 255, 7 bits to 256 to 279 and 8 bits to 280 to 287, and each of the
                  // 32 distance symbols gets 5 bits.
                  byte[] fixedLitLens = new byte[288];

                  for(int ix = 0; ix < 144; ++ix) {
                     fixedLitLens[ix] = 8;
                  }

                  for(int ix = 144; ix < 256; ++ix) {
                     fixedLitLens[ix] = 9;
                  }

                  for(int ix = 256; ix < 280; ++ix) {
                     fixedLitLens[ix] = 7;
                  }

                  for(int ix = 280; ix < 288; ++ix) {
                     fixedLitLens[ix] = 8;
                  }

                  literalLengthCode = this.buildHuffmanTable(fixedLitLens, 287);
                  byte[] fixedDistLens = new byte[32];

                  for(int fixedDistIndex = 0; fixedDistIndex < fixedDistLens.length; ++fixedDistIndex) {
                     fixedDistLens[fixedDistIndex] = 5;
                  }

                  distanceCode = this.buildHuffmanTable(fixedDistLens, 31);
               }

               // Symbols below 256 are literal bytes, 256 ends the block, and higher symbols start
               // a length/distance back-reference.
               while(true) {
                  int symbol = this.decodeSymbol(data, literalLengthCode);
                  if (symbol == 256) {
                     break;
                  }

                  if (symbol > 256) {
                     int lengthCode = symbol - 257;
                     // Symbols 286 and 287 can be decoded but have no length meaning, so they are
                     // rejected.
                     if (lengthCode >= 29) {
                        throw new IOException("Invalid GZIP format");
                     }

                     int length = LENGTH_BASE[lengthCode];
                     int extraBits = LENGTH_EXTRA_BITS[lengthCode];
                     if (extraBits > 0) {
                        // Example: symbol 266 gives lengthCode 9, base 13 and 1 extra bit, so a
                        // length of 13 or 14; symbol 285 gives 258 with no extra bits.
                        length += this.readBits(data, extraBits);
                     }

                     int distCode = this.decodeSymbol(data, distanceCode);
                     if (distCode >= DIST_BASE.length) {
                        throw new IOException("Invalid GZIP format");
                     }

                     int dist = DIST_BASE[distCode];
                     extraBits = DIST_EXTRA_BITS[distCode];
                     if (extraBits > 0) {
                        dist += this.readBits(data, extraBits);
                     }

                     // The distance may not reach before the first output byte, and the copy must
                     // fit in the output sized from the trailer.
                     if (dist > outPos || length > out.length - outPos) {
                        throw new IOException("Invalid GZIP format");
                     }

                     // srcPos stays at the start of the pattern. After each chunk, the bytes from
                     // srcPos to outPos are whole repeats of it, so the next chunk can be twice as
                     // long and never overlaps its source. Example: outPos 10, dist 1 and length 5
                     // copy 1 byte, then 2, then the last 2 from index 9, which fills indexes 10
                     // to 14 with out[9].
                     int srcPos = outPos - dist;
                     int remaining = length;

                     // copy the repeating pattern in chunks that double each time
                     for(; dist < remaining; remaining -= dist, dist <<= 1) {
                        System.arraycopy(out, srcPos, out, outPos, dist);
                        outPos += dist;
                     }

                     // When dist is already at least the length, the loop never runs and this
                     // single copy moves the whole match.
                     System.arraycopy(out, srcPos, out, outPos, remaining);
                     outPos += remaining;
                  } else {
                     // A literal past the size taken from the trailer is a format error.
                     if (outPos >= out.length) {
                        throw new IOException("Invalid GZIP format");
                     }

                     out[outPos++] = (byte)symbol;
                  }
               }
            }

            // Only the block flagged final returns, and out is returned at the size the trailer
            // declared.
            if (bFinal != 0) {
               return out;
            }
         }
      } else {
         throw new IOException("Invalid GZIP format");
      }
   }

   /**
    * Returns the next n bits least significant first, as DEFLATE packs them, and advances the
    * cursor. Example: with bitCount 5 and n 6, it takes the 3 remaining bits of bitBuffer, fetches
    * one byte and ORs it in shifted by 3, sets bitCount to 11 & 7 = 3, and masks the result to 6
    * bits.
    */
   private final int readBits(byte[] data, int n) {
      int bits;
      // With no bits left, the next byte is fetched, and its low bits are the first ones returned.
      if (this.bitCount == 0) {
         this.bitBuffer = bits = data[this.inputPos++] & 255;
      } else {
         bits = this.bitBuffer >> this.bitCount;
      }

      // shift is how many bits bits already holds; bytes are added until at least n are present.
      for(int shift = 8 - this.bitCount; shift < n; shift += 8) {
         this.bitBuffer = data[this.inputPos++] & 255;
         bits |= this.bitBuffer << shift;
      }

      // Precedence gives (bitCount + n) & 7, so a read that ends on a byte boundary leaves 0 and
      // the last fetched byte counts as used up.
      this.bitCount = this.bitCount + n & 7;
      return (1 << n) - 1 & bits;
   }

   /**
    * Walks the tree one input bit at a time from the root at index 0 until it reaches a leaf,
    * using the same cursor as readBits so that symbol codes and extra bits can interleave. The
    * first bit read chooses the branch nearest the root, which matches buildHuffmanTable inserting
    * codes from their most significant bit.
    */
   private final int decodeSymbol(byte[] data, int[] tree) {
      int node = tree[0];

      // inner nodes hold the 0-branch in the high and the 1-branch in the low 16 bits; leaves are negative
      while(node >= 0) {
         if (this.bitCount == 0) {
            this.bitBuffer = data[this.inputPos++] & 255;
         }

         // Bit number bitCount of bitBuffer is the next unread one.
         if ((this.bitBuffer & 1 << this.bitCount) == 0) {
            node = tree[node >> 16];
         } else {
            node = tree[node & '\uffff'];
         }

         this.bitCount = this.bitCount + 1 & 7;
      }

      // A leaf is 1 << 31 OR the symbol, so the low 16 bits give the symbol.
      return node & '\uffff';
   }

   /**
    * Expands the run-length-encoded code lengths into count entries. Symbols 0 to 15 are lengths
    * themselves; 16 repeats the previous length 3 to 6 times (2 extra bits), 17 writes 3 to 10
    * zeros (3 bits) and 18 writes 11 to 138 zeros (7 bits). Example: a 5 followed by 16 with extra
    * value 1 writes four more 5s. A run that passes count throws ArrayIndexOutOfBoundsException,
    * which gunzip reports as an IOException.
    */
   private final byte[] readCodeLengths(byte[] data, int[] treeCodeLengthTable, int count) {
      byte[] lens = new byte[count];
      // Starts at 0, so a 16 as the first symbol repeats length 0.
      int lastCode = 0;
      int i = 0;

      while(i < count) {
         int code = this.decodeSymbol(data, treeCodeLengthTable);
         int repeat;
         int repeatCount;
         if (code >= 16) {
            if (code == 16) {
               repeat = i;
               code = lastCode;
               repeatCount = this.readBits(data, 2) + 3;
            } else {
               repeatCount = code == 17 ? this.readBits(data, 3) + 3 : this.readBits(data, 7) + 11;
               repeat = i;
               code = 0;
            }

            while(repeatCount-- > 0) {
               lens[repeat++] = (byte)code;
            }
         } else {
            repeat = i + 1;
            lens[i] = (byte)code;
         }

         // After a 17 or 18, code is 0, so a following 16 repeats zeros.
         lastCode = code;
         // repeat holds the index after the last length written, so i advances by the run length
         // or by one.
         i = repeat;
      }

      return lens;
   }

   /**
    * Builds a canonical Huffman decoding tree from per-symbol code lengths: codes of one length
    * are consecutive values assigned in symbol order, and shorter codes come before longer ones.
    * Example: lengths 2, 1, 3, 3 for symbols 0 to 3 give nextCode 0, 2 and 6 for lengths 1, 2 and
    * 3, so symbol 1 is 0, symbol 0 is 10, symbol 2 is 110 and symbol 3 is 111.
    */
   private final int[] buildHuffmanTable(byte[] codeLengths, int maxSymbol) {
      int[] blCount = new int[17];

      for(int i = 0; i < codeLengths.length; ++i) {
         ++blCount[codeLengths[i]];
      }

      // Length 0 marks an unused symbol, so it must not push back the codes of length 1.
      blCount[0] = 0;
      int code = 0;
      int[] nextCode = new int[17];

      for(int bits = 1; bits <= 16; ++bits) {
         // Precedence gives (code + blCount[bits - 1]) << 1: the first code of each length follows
         // all codes one bit shorter, doubled.
         code = code + blCount[bits - 1] << 1;
         nextCode[bits] = code;
      }

      // Index 0 is the root and new nodes are numbered from 1, so a child slot holding 0 means no
      // child yet; the root is never anyone's child, which keeps that marker unambiguous.
      int[] tree = new int[(maxSymbol << 1) + 16];
      int next = 1;

      for(int i = 0; i <= maxSymbol; ++i) {
         int len = codeLengths[i];
         if (len != 0) {
            int bits = nextCode[len]++;
            int pos = 0;

            // Follows or creates one node per code bit, from the most significant bit down, and
            // the node reached after the last bit becomes the leaf.
            for(len = len - 1; len >= 0; --len) {
               int child;
               if ((1 << len & bits) == 0) {
                  child = tree[pos] >> 16;
                  if (child == 0) {
                     tree[pos] |= next << 16;
                     child = next++;
                  }
               } else {
                  child = tree[pos] & '\uffff';
                  if (child == 0) {
                     tree[pos] |= next;
                     child = next++;
                  }
               }

               pos = child;
            }

            // The set sign bit marks a leaf for decodeSymbol, and the symbol sits in the low 16
            // bits.
            tree[pos] = 1 << 31 | i;
         }
      }

      return tree;
   }
}
