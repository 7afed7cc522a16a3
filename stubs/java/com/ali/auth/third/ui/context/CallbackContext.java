// Stand-in for the Ali member SDK's activity-result hook (no registry serves it). This stand-in opens no
// screen of its own, so no result is waited for.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
