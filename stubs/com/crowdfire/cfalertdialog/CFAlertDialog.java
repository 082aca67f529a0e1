// Stand-in for the CFAlertDialog library (bottom-sheet dialogs): a plain android Dialog with the
// title, message, header view and buttons that its builder was given.
package com.crowdfire.cfalertdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CFAlertDialog extends Dialog {

    /**
     * Only the bottom-sheet style exists in this stub; the library also has alert and notification
     * styles.
     */
    public enum CFAlertStyle { BOTTOM_SHEET }

    public enum CFAlertActionStyle { POSITIVE, NEGATIVE }

    public enum CFAlertActionAlignment { JUSTIFIED }

    /** What the dialog is built from. */
    public static class DialogParams {
        public final Context context;
        public CFAlertStyle dialogStyle;
        public View headerView;
        public int headerViewId = -1;
        public CharSequence title;
        public CharSequence message;
        public boolean cancelable = true;
        public final List<Object[]> buttons = new ArrayList<>();

        public DialogParams(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        public final DialogParams params;

        public Builder(Context context) {
            this.params = new DialogParams(context);
        }

        public Builder addButton(String buttonText, int textColor, int backgroundColor, CFAlertActionStyle style,
                                 CFAlertActionAlignment alignment, DialogInterface.OnClickListener onClickListener) {
            // Style and alignment are dropped here, so every button gets the same plain look and
            // an equal share of the row, while the library uses them to style and place each
            // action button.
            params.buttons.add(new Object[]{buttonText, textColor, backgroundColor, onClickListener});
            return this;
        }

        /** Builds a new dialog each call. */
        public CFAlertDialog create() {
            return new CFAlertDialog(params);
        }
    }

    public CFAlertDialog(DialogParams params) {
        super(params.context);
        LinearLayout layout = new LinearLayout(params.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(params.context);
        title.setText(params.title);
        title.setTextSize(20);
        layout.addView(title);
        TextView message = new TextView(params.context);
        message.setText(params.message);
        layout.addView(message);
        if (params.headerView != null) {
            if (params.headerView.getParent() != null) {
                ((ViewGroup) params.headerView.getParent()).removeView(params.headerView);
            }
            layout.addView(params.headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout buttonRow = new LinearLayout(params.context);
        for (int i = 0; i < params.buttons.size(); i++) {
            Object[] spec = params.buttons.get(i);
            Button button = new Button(params.context);
            button.setText((String) spec[0]);
            button.setTextColor((Integer) spec[1]);
            button.setBackgroundColor((Integer) spec[2]);
            final DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) spec[3];
            final int which = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(CFAlertDialog.this, which);
                }
            });
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(buttonRow);
        setContentView(layout);
        setCancelable(params.cancelable);
        if (params.dialogStyle == CFAlertStyle.BOTTOM_SHEET) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
