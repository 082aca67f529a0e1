// Stand-in for the bottom-sheet dialog library (obfuscated): a plain android Dialog with the title,
// message, custom view and buttons that its builder was given.
package d.e.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class g_2 extends Dialog {
    public interface OnClickListener {
        void onClick(g_2 dialog);
    }

    /** Style. */
    public enum e_2 { BOTTOM_SHEET }

    /** Button type. */
    public enum d_2 { POSITIVE, NEGATIVE }

    /** Button placement. */
    public enum b_2 { JUSTIFIED }

    /** What the dialog is built from: style m, custom view n with width o, title g, message f, cancelable r. */
    public static class f_2 {
        public final Context context;
        public e_2 m;
        public View n;
        public int o = ViewGroup.LayoutParams.MATCH_PARENT;
        public CharSequence g;
        public CharSequence f;
        public boolean r = true;
        public final List<Object[]> buttons = new ArrayList<>();

        public f_2(Context context) {
            this.context = context;
        }
    }

    public static class a {
        public final f_2 a;

        public a(Context context) {
            this.a = new f_2(context);
        }

        public a a(String text, int textColor, int backgroundColor, d_2 type, b_2 gravity, OnClickListener listener) {
            a.buttons.add(new Object[]{text, textColor, backgroundColor, listener});
            return this;
        }

        /** Builds a new dialog each call. */
        public g_2 b() {
            return new g_2(a);
        }
    }

    public g_2(f_2 params) {
        super(params.context);
        LinearLayout layout = new LinearLayout(params.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(params.context);
        title.setText(params.g);
        title.setTextSize(20);
        layout.addView(title);
        TextView message = new TextView(params.context);
        message.setText(params.f);
        layout.addView(message);
        if (params.n != null) {
            if (params.n.getParent() != null) {
                ((ViewGroup) params.n.getParent()).removeView(params.n);
            }
            layout.addView(params.n, new LinearLayout.LayoutParams(params.o, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout buttonRow = new LinearLayout(params.context);
        for (Object[] spec : params.buttons) {
            Button button = new Button(params.context);
            button.setText((String) spec[0]);
            button.setTextColor((Integer) spec[1]);
            button.setBackgroundColor((Integer) spec[2]);
            final OnClickListener listener = (OnClickListener) spec[3];
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(g_2.this);
                }
            });
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(buttonRow);
        setContentView(layout);
        setCancelable(params.r);
        if (params.m == e_2.BOTTOM_SHEET) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
