/*
 * Tests CustomDialog's layout and buttons by recording each listener callback in one string and
 * encoding the visible parts as letters, so each case is a single string comparison. Each dialog
 * is built on a freshly started screen.
 */
package com.caldelia.ganeshmantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.caldelia.ganeshmantra.customviews.CustomDialog;
import com.caldelia.ganeshmantra.interfaces.IDialogListener;

import org.junit.Test;

public class CustomDialogTest extends AppTest {

    /**
     * Cleared with setLength(0) between dialogs, so each assertion sees only the latest callback.
     */
    private final StringBuilder calls = new StringBuilder();

    private final IDialogListener listener = new IDialogListener() {
        @Override
        public void onCancelPress(String params) {
            calls.append("cancel ").append(params);
        }

        @Override
        public void onYesPress(String param, String value) {
            calls.append("yes ").append(param).append(" [").append(value).append("]");
        }
    };

    private CustomDialog show(String params, String title) {
        CustomDialog dialog = new CustomDialog(start(), listener, title, "Message", params, false);
        dialog.show();
        return dialog;
    }

    /** Which of title, msg, cancel and view show, as a string of T, M, C and V. */
    private static String shown(CustomDialog dialog) {
        StringBuilder parts = new StringBuilder();
        int[] ids = {R.id.title, R.id.msg, R.id.cancel, R.id.view};
        // The letter at i stands for ids[i]; for example, only title and cancel visible gives TC.
        for (int i = 0; i < ids.length; i++) {
            if (dialog.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                parts.append("TMCV".charAt(i));
            }
        }
        return parts.toString();
    }

    @Test
    public void okAndCancelCloseTheDialogAndReport() {
        CustomDialog dialog = show("Logout", "Title");
        assertEquals("TCV", shown(dialog));
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The expected width truncates 20% of the screen width to an int; a 480-pixel screen gives
        // 96.
        int fifth = (int) (Utils.getScreenWidth(activity) * 0.20f);
        assertEquals(fifth, dialog.findViewById(R.id.ok).getLayoutParams().width);
        assertEquals(fifth, dialog.findViewById(R.id.cancel).getLayoutParams().width);
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // The empty brackets show that onYesPress got an empty value, since a null would append
        // the word null.
        assertEquals("yes Logout []", calls.toString());

        calls.setLength(0);
        dialog = show("Logout", "Title");
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("cancel Logout", calls.toString());
    }

    @Test
    public void paramsPickWhichPartsShow() {
        // Each named params value shows a different subset of parts, while an unknown value shows
        // all four.
        assertEquals("M", shown(show("school_list", "Title")));
        assertEquals("M", shown(show("Login", "Title")));
        assertEquals("T", shown(show("NO_BUS_ASSIGNED", "Title")));
        assertEquals("M", shown(show("ONFAILED", "Title")));
        assertEquals("TMCV", shown(show("other", "Title")));
        // An empty title hides the title part, compared with TCV for the same params above.
        assertEquals("CV", shown(show("Logout", "")));
        // A null title still leaves the message text set.
        assertEquals("Message", ((TextView) show("other", null).findViewById(R.id.msg)).getText().toString());
    }
}
