/*
 * Holds the option id, title and icon that ActionPopup shows in one row. sticky starts false and
 * is read only when the row is tapped.
 */
package zallavel.locker.myname2;

import android.graphics.drawable.Drawable;

/**
 * One option of an ActionPopup. A sticky item leaves the popup open when tapped.
 */
class PickerItem {

    final int optionId;
    final String title;
    final Drawable icon;
    boolean sticky;

    PickerItem(int optionId, String title, Drawable icon) {
        this.optionId = optionId;
        this.title = title;
        this.icon = icon;
    }

    void setSticky(boolean sticky) { this.sticky = sticky; }

}
