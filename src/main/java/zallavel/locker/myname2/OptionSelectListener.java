/*
 * Receives the menu, the tapped row's position and that item's optionId.
 */
package zallavel.locker.myname2;

interface OptionSelectListener {

    void onOptionSelected(OptionMenu menu, int index, int optionId);

}
