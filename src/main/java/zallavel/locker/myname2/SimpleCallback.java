/*
 * A callback with no arguments; ActionPopup runs it whenever its popup is dismissed.
 */
package zallavel.locker.myname2;

interface SimpleCallback {

    void onCallback();

}
