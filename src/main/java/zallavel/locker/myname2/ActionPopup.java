/*
 * Builds a white popup whose content is a LinearLayout of text rows, one per PickerItem, and shows
 * it as a drop-down under an anchor view. Each row's click handler holds the row's position and
 * its item. On a tap it reports both, with the item's optionId, to the select listener, then
 * dismisses the popup unless the item is sticky. Every dismissal, by a tap or any other cause,
 * goes through the window's dismiss listener, which runs the callback.
 */
package zallavel.locker.myname2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup listing its items, icon and title, in the given LinearLayout orientation, anchored to a
 * view. A tap on an item reports it to the select listener and dismisses the popup unless the
 * item is sticky; every dismissal calls the callback.
 */
class ActionPopup implements OptionMenu {

    /**
     * Child order here is the index that the select listener receives.
     */
    private final LinearLayout itemList;
    private final PopupWindow window;
    private OptionSelectListener selectListener;
    private SimpleCallback callback;

    ActionPopup(Context context, int orientation) {
        itemList = new LinearLayout(context);
        itemList.setOrientation(orientation);
        window = new PopupWindow(itemList, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The callback field is read when the dismissal happens, so setOnCallback may be called at
        // any time after construction.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (callback != null) {
                    callback.onCallback();
                }
            }
        });
    }

    void addItem(final PickerItem item) {
        // Read before addView, so the first row gets 0, the second 1, and so on; each click
        // handler keeps its own value.
        final int index = itemList.getChildCount();
        TextView itemView = new TextView(itemList.getContext());
        itemView.setText(item.title);
        itemView.setTextColor(Color.BLACK);
        itemView.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        itemView.setCompoundDrawablePadding(16);
        itemView.setPadding(24, 16, 24, 16);
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (selectListener != null) {
                    // The listener runs before a non-sticky dismiss, so it sees the popup still
                    // showing.
                    selectListener.onOptionSelected(ActionPopup.this, index, item.optionId);
                }
                // Sticky is read at tap time, so setSticky takes effect even after the item was
                // added.
                if (!item.sticky) {
                    dismiss();
                }
            }
        });
        itemList.addView(itemView);
    }

    void setOnSelectListener(OptionSelectListener listener) { selectListener = listener; }

    void setOnCallback(SimpleCallback callback) { this.callback = callback; }

    void show(View anchor) {
        window.showAsDropDown(anchor);
    }

    void dismiss() {
        window.dismiss();
    }

}
