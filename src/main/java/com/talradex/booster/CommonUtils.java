/*
 * Opens a mail composer addressed to one recipient, with the subject and body filled in, through a
 * chooser titled with the subject.
 */
package com.talradex.booster;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtils {

    public static void sendEmail(Context context, String recipient, String subject, String message) {
        // With ACTION_SENDTO, a mailto: URI limits the handlers to mail apps, and the recipient
        // goes in the scheme-specific part.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", recipient, null));

        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, message);
        // Verify that the intent will resolve to an activity
        if (email.resolveActivity(context.getPackageManager()) != null) {
            // When no app can handle the intent, nothing happens and no feedback is given.
            context.startActivity(Intent.createChooser(email, subject));
        }
    }
}
