// Compile-time stand-in for the platform's hidden ITelephony interface: android-all 15's copy has
// no endCall, which IncomingCallReceiver calls through reflection below API 28. At run time the
// device's own interface is used.
package com.android.internal.telephony;

public interface ITelephony {
    boolean endCall();
}
