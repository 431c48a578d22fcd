/*
 * A ClickableSpan that calls a listener when clicked, plus a helper that attaches it to the first
 * occurrence of a substring in a TextView. linkify spans that range and makes sure the view uses
 * LinkMovementMethod, without which the span would not receive clicks.
 */
package velrato.android.virtuagym.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class LinkSpan extends ClickableSpan {

    public interface LinkClickListener {
        void onLinkClicked();
    }

    private LinkClickListener listener;

    public LinkSpan(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With a null listener, a click does nothing.
        if (listener != null) {
            listener.onLinkClicked();
        }
    }

    /**
     * Makes a part of the TextView's text clickable.
     *
     * @param textView TextView where link applies.
     * @param textLink Link in the TextView. Only its first occurrence is linked.
     * @param listener LinkClickListener whose onLinkClicked will be called on click.
     */
    public static void linkify(TextView textView, String textLink, LinkClickListener listener) {
        Spannable spannable;
        CharSequence originalText = textView.getText();
        String text = originalText.toString();
        LinkSpan linkSpan = new LinkSpan(listener);

        int startIndexOfLink = text.indexOf(textLink);
        int endIndexOfLink = startIndexOfLink + textLink.length();
        // If the substring is absent, the view is left untouched and no movement method is set.
        if (startIndexOfLink == -1) return;

        // Spannable text is updated in place without setText; other text is copied into a
        // SpannableString and set back on the view.
        if (originalText instanceof Spannable) {
            spannable = (Spannable) originalText;
            spannable.setSpan(linkSpan, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable = SpannableString.valueOf(originalText);
            spannable.setSpan(linkSpan, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }

        MovementMethod m = textView.getMovementMethod();
        // An existing LinkMovementMethod is kept; any other movement method is replaced.
        if (m == null || !(m instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }
}
