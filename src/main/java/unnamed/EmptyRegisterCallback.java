/*
 * RegisterCallback whose success and failure handlers both do nothing, for calls whose result the
 * panel ignores.
 */
package unnamed;

class EmptyRegisterCallback implements RegisterCallback {
    final UserSdkPanel outer;


    EmptyRegisterCallback(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public void onSuccess(int i) {
    }


    @Override
    public void onFailed(int i, String s) {
    }




}
