/*
 * Helpers for UTF-8 encoding. encodedLength counts the bytes a char sequence needs. The
 * partial-state methods pack up to three bytes of an unfinished sequence into one int, or return
 * -1 when the bytes cannot continue a character. A processor variant is chosen once when the class
 * loads.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Utils {
    public static final ArgChecks processor;

    static {
        // Variant 1 is chosen only when both FieldAccessor flags are true and the platform is not
        // Android; otherwise variant 0.
        processor = FieldAccessor.arrayAccessAvailable && FieldAccessor.bufferAccessAvailable && !PlatformCheck.isAndroid() ?
                new Utf8Processor(1) :
                new Utf8Processor(0);
    }

    /**
     * The lead byte sits just before index. end - index must be 0, 1 or 2, otherwise
     * AssertionError is thrown.
     */
    public static int partialState(byte[] bytes, int index, int end) {
        byte b = bytes[index - 1];
        int remaining = end - index;
        int state;
        if(remaining != 0) {
            if(remaining != 1) {
                if(remaining == 2) {
                    state = Utf8Utils.partialThreeBytes(((int)b), ((int)bytes[index]), ((int)bytes[index + 1]));
                }
                else {
                    throw new AssertionError();
                }
            }
            else {
                state = Utf8Utils.partialTwoBytes(((int)b), ((int)bytes[index]));
            }
        }
        else {
            // With no following bytes the lead byte itself is the state. It becomes -1 if it is
            // above -12 as a signed byte, which covers ASCII and 0xF5 to 0xFF.
            state = b > -12 ? -1 : ((int)b);
        }

        return state;
    }

    /**
     * Same cases as partialState, but the lead byte comes in as first and the remaining count is
     * given directly.
     */
    public static int partialStateBuffer(ByteBuffer byteBuffer, int first, int index, int remaining) {
        int state;
        if(remaining != 0) {
            if(remaining != 1) {
                if(remaining != 2) {
                    throw new AssertionError();
                }

                state = Utf8Utils.partialThreeBytes(first, byteBuffer.get(index), byteBuffer.get(index + 1));
                return state;
            }

            state = Utf8Utils.partialTwoBytes(first, byteBuffer.get(index));
            return state;
        }

        state = first > -12 ? -1 : first;
        return state;
    }

    public static int encodedLength(CharSequence charSequence) {
        int start;
        int length = charSequence.length();
        int extraBytes = 0;
        // Skips the leading ASCII run, since each of those chars is one byte and already counted
        // in length.
        for(start = 0; start < length && charSequence.charAt(start) < 128; ++start) {
        }

        int utf8Length = length;
        int index = start;
        while(true) {
            if(index >= length) {
                break;
            }

            char c = charSequence.charAt(index);
            if(c < 2048) {
                // (127 - c) >>> 31 is 1 when c > 127, otherwise 0. For 0xE9, 127 - 233 = -106,
                // whose sign bit gives 1, so the char takes two bytes.
                utf8Length += 127 - c >>> 31;
                ++index;
                continue;
            }

            int fullLength = charSequence.length();
            while(index < fullLength) {
                c = charSequence.charAt(index);
                if(c < 2048) {
                    extraBytes += 127 - c >>> 31;
                }
                else {
                    // Chars from 0x800 up add two extra bytes. A valid surrogate pair adds 2 once
                    // and skips its low half, so the pair totals 2 + 2 = 4 bytes.
                    extraBytes += 2;
                    if(55296 <= c && c <= 57343) {
                        if(Character.codePointAt(charSequence, index) < 65536) {
                            // For a lone surrogate, codePointAt returns the surrogate itself,
                            // which is below 65536, so it throws.
                            throw new UnpairedSurrogateException(index, fullLength);
                        }

                        ++index;
                    }
                }

                ++index;
            }

            utf8Length += extraBytes;
            break;
        }

        // A total past the int range wraps below length. Adding 2^32 puts the true count in the
        // message.
        if(utf8Length < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (((long)utf8Length) + 4294967296L));
        }

        return utf8Length;
    }

    public static int partialThreeBytes(int first, int second, int third) {
        // A second or third byte above -65 signed, that is outside 0x80 to 0xBF, gives -1.
        // Otherwise the sign-extended bytes are XORed at shifts of 0, 8 and 16.
        return first > -12 || second > -65 || third > -65 ? -1 : first ^ second << 8 ^ third << 16;
    }

    public static int partialTwoBytes(int first, int second) {
        return first > -12 || second > -65 ? -1 : first ^ second << 8;
    }
}
