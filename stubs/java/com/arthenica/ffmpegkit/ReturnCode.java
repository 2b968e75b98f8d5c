// Stand-in for ffmpeg-kit (not served): the exit code of a run (0 success, 255 cancel).
package com.arthenica.ffmpegkit;

/**
 * Unlike ffmpeg-kit's class, this stub lacks isValueSuccess, isValueError and isValueCancel.
 */
public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    public static boolean isCancel(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == CANCEL;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
