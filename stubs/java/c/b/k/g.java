// Stand-in for AndroidX's AlertDialog and its Builder (shrunk names): a dialog showing one view.
package c.b.k;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class g extends Dialog {

    public g(Context context) {
        super(context);
    }

    public static class a {
        public final Context context;
        public View view;

        public a(Context context) {
            this.context = context;
        }

        /** Sets the content view. */
        public a b(View view) {
            this.view = view;
            return this;
        }

        /** Creates the dialog. */
        public g a() {
            g dialog = new g(context);
            if (view != null) {
                dialog.setContentView(view);
            }
            return dialog;
        }
    }
}
