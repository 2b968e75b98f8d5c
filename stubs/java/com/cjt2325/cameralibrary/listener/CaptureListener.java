// Stand-in for cjt2325 CameraView's CaptureListener (not served): the type of CaptureLayout.a;
// the app calls its handlers through its own class.
package com.cjt2325.cameralibrary.listener;

public interface CaptureListener {
}
