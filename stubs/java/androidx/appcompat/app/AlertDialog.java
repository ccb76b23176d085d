// Stand-in for AndroidX's AlertDialog and its Builder: a dialog showing one view.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (view != null) {
                // Here the view is the whole dialog, with no AndroidX title or button panel.
                dialog.setContentView(view);
            }
            return dialog;
        }
    }
}
