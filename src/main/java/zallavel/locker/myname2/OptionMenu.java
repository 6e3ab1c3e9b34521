package zallavel.locker.myname2;

/**
 * A menu of options, handed to OptionSelectListener with the chosen one.
 */
interface OptionMenu {
}
