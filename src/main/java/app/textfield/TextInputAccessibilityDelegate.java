/*
 * Fills an accessibility node for a text input layout. After the delegate A_3 initializes the
 * node, the layout's text, hint, error, placeholder and counter values are read and mapped onto
 * it. The text passed to info.m is the field's text when non-empty, otherwise the hint, otherwise
 * the placeholder.
 */
package app.textfield;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputAccessibilityDelegate extends k2.b_2 {
    public final TextInputLayout layout;

    public TextInputAccessibilityDelegate(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void d(View host, l2.e_2 info) {
        View.AccessibilityDelegate originalDelegate = A_3;
        AccessibilityNodeInfo nodeInfo = info.a;
        originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        EditText editText = this.layout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = this.layout.getHint();
        CharSequence error = this.layout.getError();
        CharSequence placeholder = this.layout.getPlaceholderText();
        int counterMax = this.layout.getCounterMaxLength();
        CharSequence counterOverflowDesc = this.layout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean shouldUseAccessibility = this.layout.g1;
        boolean hasError = !TextUtils.isEmpty(error);
        boolean hasCounterError = hasError || !TextUtils.isEmpty(counterOverflowDesc);
        String hintStr = hintEmpty ? "" : hint.toString();
        if (!textEmpty) {
            info.m(text);
        } else if (!TextUtils.isEmpty(hintStr)) {
            info.m(hintStr);
            // When layout.g1 is false and a placeholder exists, info.m is called again with the
            // hint and placeholder joined; for example, hint Name and placeholder First give Name,
            // First.
            if (!shouldUseAccessibility && placeholder != null) {
                info.m(hintStr + ", " + ((Object) placeholder));
            }
        } else if (placeholder != null) {
            info.m(placeholder);
        }
        if (!TextUtils.isEmpty(hintStr)) {
            nodeInfo.setHintText(hintStr);
            nodeInfo.setShowingHintText(textEmpty);
        }
        // Example: a counter max of 10 with 10 characters typed sets 10; 9 characters, or no
        // EditText, sets -1.
        nodeInfo.setMaxTextLength((text == null || text.length() != counterMax) ? -1 : counterMax);
        if (hasCounterError) {
            // A non-empty error takes precedence over the counter overflow description.
            nodeInfo.setError(hasError ? error : counterOverflowDesc);
        }
        if (editText != null) {
            editText.setLabelFor(R.id.text_input_error_icon);
        }
    }
}
