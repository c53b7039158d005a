/*
 * Exposes a static sendLogReport entry point taking a Context; its body is empty.
 */
package com.dranolio.running.util;

import android.content.Context;

public class DebugUtil
{
    public static void sendLogReport(final Context context) {
    }
}
