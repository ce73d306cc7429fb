/*
 * Stand-in for the support library's AlertDialog and its shrunken Builder, which can't be had
 * here: a framework AlertDialog whose single-choice list is a ListView of its own.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AlertDialog extends android.app.AlertDialog {
    private ListView listView;

    protected AlertDialog(Context context) {
        super(context);
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        // The title.
        public Builder a(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            ListView list = new ListView(dialog.getContext());
            list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_single_choice, items));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setItemChecked(checkedItem, true);
            dialog.listView = list;
            dialog.setView(list);
            return this;
        }

        // The positive button.
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        // The negative button.
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        // Shows the dialog.
        public AlertDialog c() {
            dialog.show();
            return dialog;
        }
    }
}
