package me.dkzwm.widget.fet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for FormatEditText's MaskNumberEditText, which no registry serves: the app calls only
 * EditText methods on it, so it is a plain EditText.
 */
public class MaskNumberEditText extends AppCompatEditText {
    public MaskNumberEditText(Context context) {
        super(context);
    }

    public MaskNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
