/*
 * A SimpleCallback whose onCallback has no effect.
 */
package zallavel.locker.myname2;

class EmptyCallbackListener implements SimpleCallback {

    final MyPhoto photo;

    EmptyCallbackListener(MyPhoto photo) { this.photo = photo; }

    @Override
    public void onCallback() {}

}
