/*
 * Text view that sets its typeface to a bold font from the app's assets. Only the two-argument
 * inflation constructor exists.
 */
package com.talradex.booster;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextViewBold extends AppCompatTextView {
    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font file is loaded from assets again each time a view is constructed.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "apercu-bold-webfont.ttf");
        setTypeface(customFont);
    }
}
