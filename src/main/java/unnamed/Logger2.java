/*
 * Holds an int value and a kind that decide how it behaves. As a logger, each log method compares
 * value with its own threshold: the shared instance (value 3) passes all of them and silentLogger
 * (value 255) passes none. parseFloat reuses value as a cursor and leaves in it the index where
 * parsing stopped. It builds a long mantissa and a decimal exponent from the text, then scales the
 * mantissa with the two power-of-ten tables. toString depends on kind.
 */
package unnamed;

public final class Logger2 {
    /**
     * 255 is above every log threshold (the highest is 6), so no level check passes. hasMaxValue
     * is true for this logger.
     */
    public static final Logger2 silentLogger = new Logger2(255, 1);
    /**
     * Created on first use by getInstance with value 3 and kind 0, under the class lock.
     */
    public static Logger2 instance;
    /**
     * Fixed at construction. toString gives an AspectRatio label for 1, the bare value for 3, and
     * Object's form for anything else.
     */
    public final int kind;
    /**
     * The log level for the log methods, or, after parseFloat, the index in the string where
     * parsing ended.
     */
    public int value;

    /**
     * Index n holds 10^n for n from 0 to 38. It is used only for positive exponents, and the range
     * check caps those at 38, because magnitude must be at most 39 and numDigits is at least 1.
     */
    public static final float[] powersOfTen = {1f, 10f, 100f, 1000f, 10000f,
            100000f, 1000000f, 10000000f, 100000000f,
            1000000000f, 10000000000f, 100000000000f,
            1000000000000f, 10000000000000f,
            100000000000000f, 1000000000000000f,
            10000000000000000f, 100000000000000000f,
            1000000000000000000f, 10000000000000000000f,
            100000000000000000000f, 1000000000000000000000f,
            10000000000000000000000f,
            100000000000000000000000f,
            1000000000000000000000000f,
            10000000000000000000000000f,
            100000000000000000000000000f,
            1000000000000000000000000000f,
            10000000000000000000000000000f,
            100000000000000000000000000000f,
            1000000000000000000000000000000f,
            10000000000000000000000000000000f,
            100000000000000000000000000000000f,
            1000000000000000000000000000000000f,
            10000000000000000000000000000000000f,
            100000000000000000000000000000000000f,
            1000000000000000000000000000000000000f,
            10000000000000000000000000000000000000f,
            100000000000000000000000000000000000000f,
    };
    /**
     * Index n holds 10^-n for n from 0 to 38. Exponents below -38 are first multiplied by 1e-20
     * before this table is used.
     */
    public static final float[] negativePowersOfTen = {1f, .1f, .01f, .001f, .0001f,
            .00001f, .000001f, .0000001f, .00000001f,
            .000000001f, .0000000001f, .00000000001f,
            .000000000001f, .0000000000001f,
            .00000000000001f, .000000000000001f,
            .0000000000000001f, .00000000000000001f,
            .000000000000000001f,
            .0000000000000000001f,
            .00000000000000000001f,
            .000000000000000000001f,
            .0000000000000000000001f,
            .00000000000000000000001f,
            .000000000000000000000001f,
            .0000000000000000000000001f,
            .00000000000000000000000001f,
            .000000000000000000000000001f,
            .0000000000000000000000000001f,
            .00000000000000000000000000001f,
            .000000000000000000000000000001f,
            .0000000000000000000000000000001f,
            .00000000000000000000000000000001f,
            .000000000000000000000000000000001f,
            .0000000000000000000000000000000001f,
            .00000000000000000000000000000000001f,
            .000000000000000000000000000000000001f,
            .0000000000000000000000000000000000001f,
            .00000000000000000000000000000000000001f};

    /**
     * Kind 2 and value 0, so every log threshold passes and toString uses Object's form.
     */
    public Logger2() {
        kind = 2;
    }

    public Logger2(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Both the synchronized method and the inner block lock Logger2.class. The first call creates
     * the value-3 logger, and later calls return that same object.
     */
    public static synchronized Logger2 getInstance() {
        Logger2 instance2;
        synchronized (Logger2.class) {
            if (instance == null) {
                instance = new Logger2(3, 0);
            }
            instance2 = instance;
        }
        return instance2;
    }

    public static boolean hasMaxValue(Logger2 logger) {
        // False for null, true when value is 255, as for silentLogger.
        return logger != null && logger.value == 255;
    }

    public static boolean hasZeroValue(Logger2 logger) {
        return logger != null && logger.value == 0;
    }

    public static String tagFor(String str) {
        // A capacity of 23 fits the three-character prefix plus at most 20 characters of the name.
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // Names of 20 or more characters are cut to their first 20, so the tag is never longer
        // than 23 characters. A null str throws.
        if (str.length() >= 20) {
            sb.append(str.substring(0, 20));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }



    /**
     * Parses a decimal float (optional sign, digits, optional fraction and exponent)
     * from str between first and last. The position where parsing stopped is left
     * in {@code value}; malformed or out-of-range input yields NaN.
     */
    public float parseFloat(int first, int last, String str) {
        // value is the cursor. It starts at first and moves past the sign, digits, point and
        // exponent, so afterwards the caller can read how much text was consumed.
        this.value = first;
        float result = Float.NaN;
        if (first >= last) {
            // An empty range returns NaN and leaves value at first.
            return Float.NaN;
        }
        char leadingCharacter = str.charAt(first);
        boolean isNegative;
        // A leading '+' or '-' is consumed, and only '-' sets isNegative.
        if (leadingCharacter != '+') {
            if (leadingCharacter != '-') {
                isNegative = false;
            } else {
                isNegative = true;
                this.value++;
            }
        } else {
            isNegative = false;
            this.value++;
        }
        int start = this.value;
        long mantissa = 0L;
        // numDigits counts digits from the first nonzero one onward, including zeros that a later
        // nonzero digit has absorbed. leadingZeros counts the zeros before that first nonzero
        // digit.
        int numDigits = 0;
        // Counts pending zeros first, later holds the decimal exponent.
        int exponent = 0;
        int leadingZeros = 0;
        boolean hasFraction = false;
        // The offset of the point from start, leading zeros included.
        int decimalPosition = 0;
        while (this.value < last) {
            char digit = str.charAt(this.value);
            if (digit == '0') {
                if (numDigits == 0) {
                    leadingZeros++;
                } else {
                    // Zeros after a nonzero digit are held back in exponent instead of being
                    // multiplied in. For "1200" the mantissa ends as 12 with exponent 2.
                    exponent++;
                }
            } else if (digit >= '1' && digit <= '9') {
                // Held-back zeros are applied only when a later nonzero digit comes. For "1005",
                // the two zeros turn mantissa 1 into 100, then the 5 makes it 1005, and numDigits
                // becomes 4.
                int total = numDigits + exponent;
                for (; exponent > 0; exponent--) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so any larger mantissa would
                    // overflow on the next multiply by ten. Such input returns NaN instead of
                    // losing digits.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    mantissa *= 10L;
                }
                if (mantissa > 922337203685477580L) {
                    return Float.NaN;
                }
                mantissa = mantissa * 10L + (digit - '0');
                numDigits = total + 1;
                // Adding the digit can still pass Long.MAX_VALUE. A wrapped, negative mantissa
                // marks the overflow and returns NaN.
                if (mantissa < 0L) {
                    return Float.NaN;
                }
            } else {
                // A second point or any other character ends the digit scan, with value left on
                // that character.
                if (digit != '.' || hasFraction) {
                    break;
                }
                decimalPosition = this.value - start;
                hasFraction = true;
            }
            this.value++;
        }
        // A point with no digits after it, as in "5." or ".", returns NaN.
        if (hasFraction && this.value == start + decimalPosition + 1) {
            return Float.NaN;
        }
        // Text of only zeros such as "000" counts as one digit and parses to 0. Text with no
        // digits at all, such as "-" or "x", returns NaN.
        if (numDigits == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            numDigits = 1;
        }
        // For "12.5": decimalPosition is 2 and numDigits is 3, so exponent is -1 and the result is
        // 125 × 10^-1. For "0.05": 2 leading zeros and 1 digit give 1 - 2 - 1 = -2, so 5 × 10^-2.
        // Trailing fraction zeros are dropped this way.
        if (hasFraction) {
            exponent = decimalPosition - leadingZeros - numDigits;
        }
        if (this.value < last) {
            char marker = str.charAt(this.value);
            if (marker == 'E' || marker == 'e') {
                // An 'e' or 'E' starts an exponent. If it is the last character in the range, the
                // result is NaN.
                this.value++;
                if (this.value == last) {
                    return Float.NaN;
                }
                char expSign = str.charAt(this.value);
                boolean negativeExponent = false;
                boolean noExponent = false;
                switch (expSign) {
                    case '-':
                        negativeExponent = true;
                        this.value++;
                        break;
                    case '+':
                        this.value++;
                        break;
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        break;
                    default:
                        // A non-digit, non-sign character after the 'e' means there is no
                        // exponent. value steps back onto the 'e', so "3em" parses as 3 with the
                        // cursor on the 'e'.
                        this.value--;
                        noExponent = true;
                        break;
                }
                if (!noExponent) {
                    int expStart = this.value;
                    int exp = 0;
                    while (this.value < last) {
                        char expDigit = str.charAt(this.value);
                        if (expDigit < '0' || expDigit > '9') {
                            break;
                        }
                        // 214748364 is Integer.MAX_VALUE / 10, so any larger running exponent
                        // would overflow on the next step and returns NaN.
                        if (exp > 214748364) {
                            return Float.NaN;
                        }
                        exp = exp * 10 + (expDigit - '0');
                        this.value++;
                    }
                    // A sign with no digits after it, as in "1e+", returns NaN.
                    if (this.value == expStart) {
                        return Float.NaN;
                    }
                    if (negativeExponent) {
                        exponent -= exp;
                    } else {
                        exponent += exp;
                    }
                }
            }
        }
        // magnitude is the decimal position of the leading digit. Outside 39 down to -44, result
        // stays NaN, so "1e38" parses but "1e39" does not.
        int magnitude = numDigits + exponent;
        if (magnitude <= 39 && magnitude >= -44) {
            result = mantissa;
            if (mantissa != 0L) {
                if (exponent > 0) {
                    result *= powersOfTen[exponent];
                } else if (exponent < 0) {
                    // For "1e-45" the exponent is -45. It is scaled by 1e-20 in double first,
                    // leaving -25 for the table lookup.
                    if (exponent < -38) {
                        result = (float) (result * 1e-20);
                        exponent += 20;
                    }
                    result *= negativePowersOfTen[-exponent];
                }
            }
            // Negation comes last, so "-0" gives -0.0f.
            if (isNegative) {
                result = -result;
            }
        }
        return result;
    }


    public void logDebug(Throwable... th) {
        // Debug passes at value 3 or below. Info, warning and error raise the bound to 4, 5 and 6,
        // so a higher value lets fewer methods through.
        if (this.value <= 3 && th.length >= 1) {
            Throwable th2 = th[0];
        }
    }


    /** WorkManager's Logger.debug under its other name: same as logDebug. */
    public void debug(Throwable... th) {
        logDebug(th);
    }

    public void logError(Throwable... th) {
        if (this.value <= 6 && th.length >= 1) {
            Throwable th2 = th[0];
        }
    }


    public void logInfo(Throwable... th) {
        if (this.value <= 4 && th.length >= 1) {
            Throwable th2 = th[0];
        }
    }


    public void logWarning(Throwable... th) {
        if (this.value <= 5 && th.length >= 1) {
            Throwable th2 = th[0];
        }
    }


    public String toString() {
        switch (this.kind) {
            case 1:
                return StringUtils.appendIntAndChar(new StringBuilder("AspectRatio{value="), this.value, '}');
            case 3:
                return String.valueOf(this.value);
            default:
                return super.toString();
        }
    }
}
